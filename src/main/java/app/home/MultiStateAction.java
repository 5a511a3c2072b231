package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes the account panel's three state holders, chosen by kind. Kind 2 (the panel's sign-in / sign-up request)
 * shows both the sign-up and the sign-in button and clears the typed username.
 */
public final class MultiStateAction implements Function0 {
    public final androidx.compose.runtime.MutableState showSignup;
    public final androidx.compose.runtime.MutableState showSignin;
    public final androidx.compose.runtime.MutableState username;
    public final int kind;

    public MultiStateAction(androidx.compose.runtime.MutableState showSignup, androidx.compose.runtime.MutableState showSignin, androidx.compose.runtime.MutableState username, int kind) {
        this.showSignup = showSignup;
        this.showSignin = showSignin;
        this.username = username;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 2) {
            showSignup.setValue(Boolean.TRUE);
            showSignin.setValue(Boolean.TRUE);
            username.setValue("");
        }
        return Unit.INSTANCE;
    }
}
