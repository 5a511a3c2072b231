package app.iptv.ui;

import callbacks.ActionCallback;
import callbacks.ArgCallback;
import results.NoResult;
import runtime.StateHolder;
import text.TextMatching;
import text.TextTrimming;

public final class UrlInputAction implements ActionCallback {
    public final int kind;
    public final ArgCallback onUrlChanged;
    public final StateHolder inputState;
    public final StateHolder errorState;

    public UrlInputAction(ArgCallback onUrlChanged, StateHolder inputState, StateHolder errorState, int kind) {
        this.kind = kind;
        this.onUrlChanged = onUrlChanged;
        this.inputState = inputState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Closes the input, clears the error and reports an empty URL.
                this.inputState.setValue(Boolean.FALSE);
                this.errorState.setValue("");
                this.onUrlChanged.invoke("");
                return NoResult.INSTANCE;
            case 1:
                StateHolder state = this.inputState;
                // This cast requires inputState to hold a non-null Boolean, while kinds 2 and up
                // cast the same field to String. Each instance needs the holder type its kind
                // expects.
                boolean wasOn = ((Boolean) state.getValue()).booleanValue();
                // Toggles the input. The error and URL are reset only when turning it off.
                state.setValue(Boolean.valueOf(!wasOn));
                if (wasOn) {
                    this.errorState.setValue("");
                    this.onUrlChanged.invoke("");
                }
                return NoResult.INSTANCE;
            case 2:
                String url = TextTrimming.trim((String) this.inputState.getValue()).toString();
                if (TextMatching.startsWith(true, url, "http://") || TextMatching.startsWith(true, url, "https://")) {
                    this.errorState.setValue(Boolean.FALSE);
                    this.onUrlChanged.invoke(url);
                }
                return NoResult.INSTANCE;
            default:
                String enteredUrl = TextTrimming.trim((String) this.inputState.getValue()).toString();
                if (TextMatching.startsWith(true, enteredUrl, "http://") || TextMatching.startsWith(true, enteredUrl, "https://")) {
                    this.errorState.setValue(Boolean.FALSE);
                    this.onUrlChanged.invoke(enteredUrl);
                }
                return NoResult.INSTANCE;
        }
    }
}
