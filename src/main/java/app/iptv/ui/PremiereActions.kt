package app.iptv.ui

import androidx.compose.runtime.Composable
import app.parental.ParentalControlState
import com.selsatec.iptv.core.domain.model.Channel

/**
 * The premiere card's ▶, as a channel tile's tap (ChannelChoiceAction): a locked or restricted channel goes to
 * [onLocked], any other to [onOpen].
 */
fun startPremiereChannel(
    policy: ParentalControlState,
    channel: Channel,
    onLocked: (Channel) -> Unit,
    onOpen: (Channel) -> Unit,
) = if (channel.isLocked || policy.isChannelLocked(channel)) onLocked(channel) else onOpen(channel)

/** The premiere card's second button, the channel tile's favourite callback: the VIP list badge. */
@Composable
fun PremiereVipBadge(channel: Channel) = BadgeLabelContent(0, channel)
