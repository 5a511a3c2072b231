package app.home;

/**
 * Branch 0 expects a state holder and writes a progress label. Any other branch expects a SafeCollector and
 * folds context elements into a count.
 */
public final class FlowEmissionReducer implements kotlin.jvm.functions.Function2 {

    public final Object state;
    public final int branch;

    public FlowEmissionReducer(int branch, Object state) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke(Object accRaw, Object elemRaw) {
        Integer accBoxed = (Integer) accRaw;
        switch (branch) {
            case 0: {
                // An accumulator of 40 and the element "Loading" set "Loading (40%)".
                int intValue = accBoxed;
                ((androidx.compose.runtime.MutableState) state).setValue(
                        new StringBuilder().append((String) elemRaw)
                                .append(" (").append(intValue).append("%)").toString());
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Counts context elements; a job element must be the collector's job or one of its scoped children.
                int acc = accBoxed;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) elemRaw;
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                kotlin.coroutines.CoroutineContext.Element prev = ((kotlinx.coroutines.flow.internal.SafeCollector) state).collectContext.get(key);
                int count = key == kotlinx.coroutines.Job.Key
                        ? collectFlowElement(acc, (kotlinx.coroutines.Job) prev, (kotlinx.coroutines.Job) element)
                        : (element != prev ? Integer.MIN_VALUE : acc + 1);
                return Integer.valueOf(count);
            }
        }
    }

    /**
     * The walk climbs parents only through ScopeCoroutine instances. Reaching null, or a job of another
     * kind, stops it, and stopping anywhere but expected throws.
     */
    private int collectFlowElement(int acc, kotlinx.coroutines.Job expected, kotlinx.coroutines.Job value) {
        kotlinx.coroutines.Job child = value;
        while (true) {
            if (child == null) { child = null; break; }
            if (child == expected) break;
            if (!(child instanceof kotlinx.coroutines.internal.ScopeCoroutine)) break;
            kotlinx.coroutines.Job parent = null;
            Object owner = ((kotlinx.coroutines.JobSupport) child).getParentHandle$kotlinx_coroutines_core();
            if (owner != null) parent = ((kotlinx.coroutines.ChildHandle) owner).getParent();
            child = parent;
        }
        if (child != expected) {
            throw new IllegalStateException(
                    ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of " + child + ", expected child of " + expected + ".\n\t\t" +
                            "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" +
                            "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString());
        }
        // A null expected job matches only a chain ending in null, and it adds nothing to the
        // count.
        return expected != null ? acc + 1 : acc;
    }
}
