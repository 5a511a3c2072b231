/*
 * Wraps an upstream Flow. On each collect it creates a new MappingCollector around the downstream
 * collector, with a variant picked from the variant field, and collects upstream into it. No
 * repository is involved, unlike IndexedFlowCollector. collect returns COROUTINE_SUSPENDED when
 * upstream suspends, and Unit otherwise.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that feeds upstream items through a MappingCollector. The variant field picks one of seven
 * variants to do the mapping.
 */
public final class MultiIndexFlowCollector implements Flow {
    /**
     * Fixed at construction, so every collect on one instance uses the same mapping variant.
     */
    public final int variant;
    public final Flow upstream;

    public MultiIndexFlowCollector(Flow upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Cases 0 to 5 pass the field through unchanged, and every other value, such as 7 or -3,
        // becomes variant 6.
        switch (this.variant) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 0);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                // The suspension marker has to reach the caller as it is, so the coroutine
                // machinery can resume this collect later; a finished collect is reported as Unit.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 1);
                Object collect2 = this.upstream.collect(mappingCollector2, continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 2:
                MappingCollector mappingCollector3 = new MappingCollector(flowCollector, 2);
                Object collect3 = this.upstream.collect(mappingCollector3, continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
            case 3:
                MappingCollector mappingCollector4 = new MappingCollector(flowCollector, 3);
                Object collect4 = this.upstream.collect(mappingCollector4, continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return Unit.INSTANCE;
            case 4:
                MappingCollector mappingCollector5 = new MappingCollector(flowCollector, 4);
                Object collect5 = this.upstream.collect(mappingCollector5, continuation);
                if (collect5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return Unit.INSTANCE;
            case 5:
                MappingCollector mappingCollector6 = new MappingCollector(flowCollector, 5);
                Object collect6 = this.upstream.collect(mappingCollector6, continuation);
                // Same outcome as the if-form in the earlier cases, written as a conditional
                // expression.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect6 == coroutineSingletons ? collect6 : Unit.INSTANCE;
            default:
                // This is the catch-all branch, so variant 6 is also what any unexpected field
                // value produces.
                MappingCollector mappingCollector7 = new MappingCollector(flowCollector, 6);
                Object collect7 = this.upstream.collect(mappingCollector7, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect7 == coroutineSingletons2 ? collect7 : Unit.INSTANCE;
        }
    }
}
