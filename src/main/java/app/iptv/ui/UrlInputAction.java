package app.iptv.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class UrlInputAction implements Function0 {
    public final int kind;
    public final Function1 onUrlChanged;
    public final MutableState inputState;
    public final MutableState errorState;

    public UrlInputAction(Function1 onUrlChanged, MutableState inputState, MutableState errorState, int kind) {
        this.kind = kind;
        this.onUrlChanged = onUrlChanged;
        this.inputState = inputState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.inputState.setValue(Boolean.FALSE);
                this.errorState.setValue("");
                this.onUrlChanged.invoke("");
                return Unit.INSTANCE;
            case 1:
                MutableState state = this.inputState;
                // Uses the value from before the flip. For example, true becomes false and the
                // error and URL are cleared; false becomes true and no callback runs.
                boolean wasOn = ((Boolean) state.getValue()).booleanValue();
                state.setValue(Boolean.valueOf(!wasOn));
                if (wasOn) {
                    this.errorState.setValue("");
                    this.onUrlChanged.invoke("");
                }
                return Unit.INSTANCE;
            case 2:
                String url = StringsKt.trim((String) this.inputState.getValue()).toString();
                if (StringsKt.startsWith(url, "http://", true) || StringsKt.startsWith(url, "https://", true)) {
                    this.errorState.setValue(Boolean.FALSE);
                    this.onUrlChanged.invoke(url);
                }
                return Unit.INSTANCE;
            default:
                String enteredUrl = StringsKt.trim((String) this.inputState.getValue()).toString();
                if (StringsKt.startsWith(enteredUrl, "http://", true) || StringsKt.startsWith(enteredUrl, "https://", true)) {
                    this.errorState.setValue(Boolean.FALSE);
                    this.onUrlChanged.invoke(enteredUrl);
                }
                return Unit.INSTANCE;
        }
    }
}
