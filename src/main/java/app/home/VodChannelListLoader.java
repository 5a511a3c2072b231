/*
 * Coroutine body that turns each emitted list of VOD movies into channel entries of type VOD and
 * writes them into a Compose state. invoke builds a bound instance through create, and
 * invokeSuspend then runs the conversion straight away, with no suspension point.
 */
package app.home;

import com.selsatec.iptv.core.domain.model.Channel;
import com.selsatec.iptv.core.domain.model.StreamType;
import com.selsatec.iptv.core.domain.model.VodMovie;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VodChannelListLoader extends SuspendLambda implements Function2<List<? extends VodMovie>, Continuation<? super Unit>, Object> {
    public Object movieList;
    public final androidx.compose.runtime.MutableState channelsState;

    public VodChannelListLoader(androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.channelsState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(List<? extends VodMovie> list, Continuation<? super Unit> continuation) {
        // Resumes with Unit, because the input arrives through the movieList field and not through
        // the resume value.
        return ((VodChannelListLoader) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object movies, Continuation continuation) {
        VodChannelListLoader loader = new VodChannelListLoader(this.channelsState, continuation);
        // The emitted list must be stored here before invokeSuspend runs, because that method
        // reads it back from movieList.
        loader.movieList = movies;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before any conversion happens.
        ResultKt.throwOnFailure(result);
        List<VodMovie> movies = (List) this.movieList;
        // The list is sized to the movie count; collectionSizeOrDefault uses 10 only for iterables
        // whose size isn't known.
        ArrayList channels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(movies, 10));
        // each movie becomes a VOD channel entry
        for (VodMovie vodMovie : movies) {
            // Unlike the series loader, this one carries over the movie's stream id and stream
            // URL, along with its poster, category id and category name; the trailing arguments
            // are fixed at null, false and 0.
            channels.add(new Channel(vodMovie.getId(), vodMovie.getStreamId(), vodMovie.getTitle(), vodMovie.getStreamUrl(),
                    vodMovie.getPosterUrl(), vodMovie.getCategoryId(), vodMovie.getCategoryName(), StreamType.VOD, null, false,
                    0, null, false, false, false));
        }
        // The state's previous list is replaced, not merged, so an empty emission leaves the state
        // holding an empty list.
        this.channelsState.setValue(channels);
        return Unit.INSTANCE;
    }
}
