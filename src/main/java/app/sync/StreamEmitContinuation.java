/*
 * Resume holder for CategoryFlowCollector.emit from app.category: invokeSuspend stores the result,
 * sets bit 31 of label and calls emit with a null item and this object.
 */
package app.sync;

import app.category.CategoryFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CategoryFlowCollector this$0;

    public StreamEmitContinuation(CategoryFlowCollector categoryFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = categoryFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit is added without clearing any other bits, so a label of 2 reads -2147483646
        // afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
