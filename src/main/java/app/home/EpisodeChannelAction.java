/*
 * Turns a series episode into a playable Channel and passes it to onResult. The new channel takes
 * its stream URL from the episode, borrows logo and category from the parent series channel, and
 * is typed as VOD, with every remaining field left null, false or 0.
 */
package app.home;

import com.selsatec.iptv.core.domain.model.Channel;
import com.selsatec.iptv.core.domain.model.Episode;
import com.selsatec.iptv.core.domain.model.StreamType;

// Wraps a series episode as a VOD channel and hands it on.
public final class EpisodeChannelAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final kotlin.jvm.functions.Function1 onResult;
    public final Episode episode;
    public final Channel channel;
    public final androidx.compose.runtime.MutableState seriesState;

    public EpisodeChannelAction(kotlin.jvm.functions.Function1 onResult, Episode episode, Channel channel,
            androidx.compose.runtime.MutableState seriesState) {
        this.onResult = onResult;
        this.episode = episode;
        this.channel = channel;
        this.seriesState = seriesState;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The series state is cleared, closing the episode dialog, before the result is handed on.
        seriesState.setValue(null);
        Episode ep = episode;
        // An episode id of 1234 gives the channel id ep_1234 and the numeric id 1234. An id of abc
        // gives ep_abc and 0, because toIntOrNull returns null for text that is not an integer.
        String channelId = "ep_" + ep.getId();
        Integer parsedId = kotlin.text.StringsKt.toIntOrNull(ep.getId());
        Channel ch = channel;
        // The name is built as series name, a bullet, then S, season, E, episode and the episode
        // title, e.g. "News • S2E5 Finale".
        Channel episodeChannel = new Channel(
                channelId,
                parsedId != null ? parsedId.intValue() : 0,
                new StringBuilder().append(ch.getName()).append(" \u2022 S").append(ep.getSeasonNumber())
                        .append("E").append(ep.getEpisodeNumber()).append(" ").append(ep.getTitle()).toString(),
                ep.getStreamUrl(),
                ch.getLogoUrl(),
                ch.getCategoryId(),
                ch.getCategoryName(),
                StreamType.VOD,
                null,
                false,
                0,
                null,
                false,
                false,
                false);
        onResult.invoke(episodeChannel);
        return kotlin.Unit.INSTANCE;
    }
}
