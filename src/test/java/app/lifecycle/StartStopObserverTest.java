/*
 * Drives a LifecycleRegistry through its events and checks that StartStopObserver allows
 * saved-state saving from ON_START on and withdraws it on ON_STOP, while ON_PAUSE has no effect.
 * The owner is built before the registry and the lifecycle exist, so its getters read the fields
 * at call time.
 */
package app.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartStopObserverTest {
    private final LifecycleRegistry lifecycle;
    private final SavedStateRegistry registry;

    public StartStopObserverTest() {
        SavedStateRegistryOwner owner = new SavedStateRegistryOwner() {
            @Override public Lifecycle getLifecycle() {
                return lifecycle;
            }

            @Override public SavedStateRegistry getSavedStateRegistry() {
                return registry;
            }
        };
        lifecycle = new LifecycleRegistry(owner);
        // Not attached to the lifecycle: only the observer under test moves the flag.
        registry = SavedStateRegistryController.create(owner).getSavedStateRegistry();
        // Added last, once the registry it writes to has been created.
        lifecycle.addObserver(new StartStopObserver(registry));
    }

    @Test
    public void savingIsAllowedFromStartUntilStop() {
        // Jumping to RESUMED dispatches ON_CREATE, ON_START and ON_RESUME to the observer in that
        // order.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        assertTrue(registry.isAllowingSavingState$savedstate_release());
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(registry.isAllowingSavingState$savedstate_release());
        // Restarting from CREATED brings saving back.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(registry.isAllowingSavingState$savedstate_release());
    }
}
