/*
 * Every mode runs the task inline, so mode has no effect on behaviour, and exceptions from the
 * task propagate straight to the caller of execute.
 */
package app.util;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(final int mode) {
        this.mode = mode;
    }

    // Runs the task on the calling thread.
    @Override
    public final void execute(final Runnable runnable) {
        switch(this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
        }
    }
}
