/*
 * Submits a login form. It holds the form's username, password and remember states plus a
 * three-argument callback. On each invoke it reads the states' current values, trims both strings
 * and passes all three on. Values are read when the action runs, not when it is built, so later
 * edits to the fields are seen.
 */
package app.iptv.ui;

public final class LoginSubmitAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState passwordState;
    public final kotlin.jvm.functions.Function3 onSubmit;
    public final androidx.compose.runtime.MutableState usernameState;
    public final androidx.compose.runtime.MutableState rememberState;
    /**
     * Picks the switch branch in invoke. Any value other than 0 takes the default branch.
     */
    public final int actionType;

    public LoginSubmitAction(kotlin.jvm.functions.Function3 onSubmit, androidx.compose.runtime.MutableState usernameState, androidx.compose.runtime.MutableState passwordState, androidx.compose.runtime.MutableState rememberState, int actionType) {
        this.actionType = actionType;
        this.onSubmit = onSubmit;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.rememberState = rememberState;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical. usernameState and passwordState must hold Strings or the cast
        // throws. Each is trimmed before onSubmit receives username, password and the remember
        // value.
        switch (this.actionType) {
            case 0: {
                String username = kotlin.text.StringsKt.trim((String) this.usernameState.getValue()).toString();
                String password = kotlin.text.StringsKt.trim((String) this.passwordState.getValue()).toString();
                // Cast but not unboxed, so a null remember value reaches onSubmit as null instead
                // of throwing.
                Boolean remember = (Boolean) this.rememberState.getValue();
                this.onSubmit.invoke(username, password, remember);
                // Unit is returned to satisfy Function0. The submit callback's own result is
                // dropped.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String username = kotlin.text.StringsKt.trim((String) this.usernameState.getValue()).toString();
                String password = kotlin.text.StringsKt.trim((String) this.passwordState.getValue()).toString();
                Boolean remember = (Boolean) this.rememberState.getValue();
                this.onSubmit.invoke(username, password, remember);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
