/*
 * Wraps a single view in an immutable field that only the constructor sets.
 */
package app.concurrent;

import android.view.View;

/**
 * The host of a text input: the view that the soft keyboard is shown for.
 */
public class TextInputHost {
    public final View view;

    public TextInputHost(View view) {
        this.view = view;
    }
}
