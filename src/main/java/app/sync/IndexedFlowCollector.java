/*
 * Wraps an upstream Flow. Each collect call builds a fresh ChannelListMapper around the downstream
 * collector and the shared repository, then collects upstream into it. The mapper gets variant 0,
 * 1 or 2, and collect finishes with Unit unless upstream suspends.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that passes each upstream item through a ChannelListMapper. The mapper variant is picked by
 * the variant field.
 */
public final class IndexedFlowCollector implements Flow {
    /**
     * Read on every collect call, so one instance always builds the same mapper variant.
     */
    public final int variant;
    public final Flow upstream;
    /**
     * Passed unchanged to every ChannelListMapper this flow creates.
     */
    public final ChannelSyncRepository repository;

    public IndexedFlowCollector(Flow upstream, ChannelSyncRepository repository, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.repository = repository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Values other than 0 and 1 all fall to the default branch, so a variant of 5 or -1 builds
        // mapper variant 2.
        switch (this.variant) {
            case 0:
                ChannelListMapper channelListMapper = new ChannelListMapper(flowCollector, this.repository, 0);
                Object collect = this.upstream.collect(channelListMapper, continuation);
                // The COROUTINE_SUSPENDED marker must be passed up unchanged so the caller
                // suspends too; any other completion is reported as Unit.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            case 1:
                ChannelListMapper channelListMapper2 = new ChannelListMapper(flowCollector, this.repository, 1);
                Object collect2 = this.upstream.collect(channelListMapper2, continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            default:
                ChannelListMapper channelListMapper3 = new ChannelListMapper(flowCollector, this.repository, 2);
                Object collect3 = this.upstream.collect(channelListMapper3, continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
        }
    }
}
