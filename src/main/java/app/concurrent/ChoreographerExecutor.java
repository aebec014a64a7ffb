/*
 * Adapts a Choreographer into an Executor: each submitted Runnable is wrapped in a
 * FrameCallbackAdapter and posted as a frame callback, so it runs on the next frame rather than
 * immediately.
 */
package app.concurrent;

import android.view.Choreographer;

import java.util.concurrent.Executor;

import checks.ArgChecks;

/**
 * A simple adapter that wraps the Choreographer instance as an Executor.
 */
public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        Choreographer choreographer = this.choreographer;
        ArgChecks.checkNotNull(choreographer, "$this_asExecutor");
        Choreographer.FrameCallback frameCallback = new FrameCallbackAdapter(runnable);

        // Each call posts a new callback, so submitting the same Runnable twice runs it twice.
        choreographer.postFrameCallback(frameCallback);
    }
}
