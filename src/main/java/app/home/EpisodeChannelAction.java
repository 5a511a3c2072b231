package app.home;

import com.selsatec.iptv.core.domain.model.Channel;
import com.selsatec.iptv.core.domain.model.Episode;
import com.selsatec.iptv.core.domain.model.StreamType;

// Wraps a series episode as a VOD channel and hands it on.
public final class EpisodeChannelAction implements F2.a_2 {

    public final F2.c_2 onResult;
    public final Episode episode;
    public final Channel channel;
    public final I.g0_2 loadingState;

    public EpisodeChannelAction(F2.c_2 onResult, Episode episode, Channel channel,
            I.g0_2 loadingState) {
        this.onResult = onResult;
        this.episode = episode;
        this.channel = channel;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // The loading state is cleared before the result is handed on.
        loadingState.setValue(null);
        Episode ep = episode;
        String channelId = C.j_2.v("ep_", ep.getId());
        // A non-numeric episode id gives 0 as the numeric id, while the string id is still "ep_"
        // plus the raw id.
        Integer parsedId = N2.q_2.d0(ep.getId());
        Channel ch = channel;
        Channel episodeChannel = new Channel(
                channelId,
                parsedId != null ? parsedId.intValue() : 0,
                C.j_2.k(new StringBuilder().append(ch.getName()).append(" \u2022 S").append(ep.getSeasonNumber())
                        .append("E").append(ep.getEpisodeNumber()), " ", ep.getTitle()),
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
                false,
                32512,
                null);
        onResult.invoke(episodeChannel);
        return s2.o_2.a;
    }
}
