package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/** LifecycleObserver which sets the SavedStateRegistry's flag on start and clears it on stop */
public final class StartStopObserver implements LifecycleEventObserver {
    public final SavedStateRegistry target;

    public StartStopObserver(SavedStateRegistry registry) {
        this.target = registry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        SavedStateRegistry registry = target;
        // Only ON_START and ON_STOP touch allowingSavingState; every other event leaves it as it was.
        if (event == Lifecycle.Event.ON_START) {
            registry.setAllowingSavingState$savedstate_release(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.setAllowingSavingState$savedstate_release(false);
        }
    }
}
