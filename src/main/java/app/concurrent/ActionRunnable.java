package app.concurrent;

import android.graphics.Typeface;
import android.view.inputmethod.InputMethodManager;

import checks.ArgChecks;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind}.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Callers must pass a target and payload whose types match what the chosen kind casts them to;
     * a mismatch throws ClassCastException only when run.
     */
    public ActionRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // Every kind other than 0 takes the default branch, so only 0 selects the keyboard action.
        switch (kind) {
            case 0: {
                // Shows the soft keyboard for the host's view.
                InputMethodManager imm = (InputMethodManager) target;
                TextInputHost this$0 = (TextInputHost) payload;

                // Both checks fail before the keyboard is touched.
                ArgChecks.checkNotNull(imm, "$imm");
                ArgChecks.checkNotNull(this$0, "this$0");

                // Flags of 0 request no special show behaviour.
                imm.showSoftInput(this$0.view, 0);
                break;
            }
            default: {
                // Delivers the retrieved typeface to the font callback.
                androidx.core.content.res.ResourcesCompat.FontCallback callback =
                        (androidx.core.content.res.ResourcesCompat.FontCallback) target;
                Typeface typeface = (Typeface) payload;

                callback.onFontRetrieved(typeface);
            }
        }
    }
}
