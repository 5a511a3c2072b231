/*
 * A zero-argument callback that passes one fixed value to callback, chosen by branch: -1 for
 * branches 0 and 3, 1 for branches 1 and 2, null for branch 4, and the string system for any other
 * branch, so the receiver must accept Integer, null and String.
 */
package app.home;

public final class ValueDispatcher implements kotlin.jvm.functions.Function0 {

    public final int branch;
    public final kotlin.jvm.functions.Function1 callback;

    public ValueDispatcher(int branch, kotlin.jvm.functions.Function1 callback) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: callback.invoke(Integer.valueOf(-1)); return kotlin.Unit.INSTANCE;
            case 1: callback.invoke(Integer.valueOf(1)); return kotlin.Unit.INSTANCE;
            case 2: callback.invoke(Integer.valueOf(1)); return kotlin.Unit.INSTANCE;
            case 3: callback.invoke(Integer.valueOf(-1)); return kotlin.Unit.INSTANCE;
            case 4: callback.invoke(null); return kotlin.Unit.INSTANCE;
            default: callback.invoke("system"); return kotlin.Unit.INSTANCE;
        }
    }
}
