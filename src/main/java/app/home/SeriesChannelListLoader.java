/*
 * Coroutine body that converts each emitted list of series into channel entries and publishes them
 * to a Compose state. create binds the list to a fresh instance. invokeSuspend then maps every
 * series to a Channel of type SERIES and replaces the state's value with the new list, without
 * suspending.
 */
package app.home;

import com.selsatec.iptv.core.domain.model.Channel;
import com.selsatec.iptv.core.domain.model.Series;
import com.selsatec.iptv.core.domain.model.StreamType;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SeriesChannelListLoader extends SuspendLambda implements Function2<List<? extends Series>, Continuation<? super Unit>, Object> {
    public Object seriesList;
    public final androidx.compose.runtime.MutableState channelsState;

    public SeriesChannelListLoader(androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.channelsState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(List<? extends Series> list, Continuation<? super Unit> continuation) {
        return ((SeriesChannelListLoader) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object series, Continuation continuation) {
        SeriesChannelListLoader loader = new SeriesChannelListLoader(this.channelsState, continuation);
        loader.seriesList = series;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        List<Series> seriesList = (List) this.seriesList;
        // The capacity hint is the list size, or 10 if the size isn't known. An empty input gives
        // an empty list, which still replaces the state.
        ArrayList channels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(seriesList, 10));
        // each series becomes a channel entry without a stream URL
        for (Series series : seriesList) {
            // The series id goes in the second Channel slot, where VodChannelListLoader puts the
            // stream id; the trailing arguments are fixed at null, false and 0.
            channels.add(new Channel(series.getId(), series.getSeriesId(), series.getTitle(), "", series.getCoverUrl(),
                    series.getCategoryId(), series.getCategoryName(), StreamType.SERIES, null, false, 0, null, false,
                    false, false));
        }
        // The whole list is set once, after the loop, so the state never holds a partly built
        // list.
        this.channelsState.setValue(channels);
        return Unit.INSTANCE;
    }
}
