package app.iptv.ui;

public final class SearchQueryAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState flagState;
    public final kotlin.jvm.functions.Function3 onSubmit;
    public final androidx.compose.runtime.MutableState queryState;
    public final androidx.compose.runtime.MutableState secondaryState;
    public final int actionType;

    public SearchQueryAction(kotlin.jvm.functions.Function3 onSubmit, androidx.compose.runtime.MutableState queryState, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState secondaryState, int actionType) {
        this.actionType = actionType;
        this.onSubmit = onSubmit;
        this.queryState = queryState;
        this.flagState = flagState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical. queryState and flagState must hold Strings or the cast
        // throws. Each is trimmed before onSubmit receives query, flag and the secondary
        // value.
        switch (this.actionType) {
            case 0: {
                String query = kotlin.text.StringsKt.trim((String) this.queryState.getValue()).toString();
                String flag = kotlin.text.StringsKt.trim((String) this.flagState.getValue()).toString();
                Boolean secondary = (Boolean) this.secondaryState.getValue();
                this.onSubmit.invoke(query, flag, secondary);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String query = kotlin.text.StringsKt.trim((String) this.queryState.getValue()).toString();
                String flag = kotlin.text.StringsKt.trim((String) this.flagState.getValue()).toString();
                Boolean secondary = (Boolean) this.secondaryState.getValue();
                this.onSubmit.invoke(query, flag, secondary);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
