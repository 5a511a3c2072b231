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

/**
 * Maps each emitted movie list to channel entries tagged VOD and publishes them to the state
 * holder given at construction.
 */
public final class VodChannelListLoader extends SuspendLambda implements Function2<List<? extends VodMovie>, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final androidx.compose.runtime.MutableState $vodChannels1;

    public VodChannelListLoader(androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$vodChannels1 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(List<? extends VodMovie> list, Continuation<? super Unit> continuation) {
        return ((VodChannelListLoader) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VodChannelListLoader vodChannelListLoader = new VodChannelListLoader(this.$vodChannels1, continuation);
        // The emitted list must be stored here before invokeSuspend runs, because that method
        // reads it back from L$0.
        vodChannelListLoader.L$0 = obj;
        return vodChannelListLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // invoke always passes Unit, so this throws only when resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        List<VodMovie> list = (List) this.L$0;
        Iterable<VodMovie> iterable = list;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // each movie becomes a VOD channel entry
        for (VodMovie vodMovie : iterable) {
            arrayList.add(new Channel(vodMovie.getId(), vodMovie.getStreamId(), vodMovie.getTitle(), vodMovie.getStreamUrl(),
                    vodMovie.getPosterUrl(), vodMovie.getCategoryId(), vodMovie.getCategoryName(), StreamType.VOD, null, false,
                    0, null, false, false, false));
        }
        // Each emission replaces the whole value, with order and count matching the input. An
        // empty movie list publishes an empty channel list.
        this.$vodChannels1.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
