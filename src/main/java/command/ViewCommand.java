/*
 * Adapts AccessibilityViewCommand to a one-argument form: the two-argument perform ignores its
 * CommandArguments and forwards only the view.
 */
package command;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * An accessibility command that needs only the view it is performed on.
 */
public interface ViewCommand extends AccessibilityViewCommand {
    boolean perform(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return perform(view);
    }
}
