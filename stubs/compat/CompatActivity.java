// Stand-in for androidx.appcompat.app.AppCompatActivity (with the ComponentActivity parts it inlines): only what
// this project calls, over android.app.Activity.
package compat;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An Activity with the saved-state registry, the context-available listeners and the support action bar
 * that the appcompat base class offers.
 */
public class CompatActivity extends Activity {

    public final SavedStateController savedStateController = new SavedStateController();
    public final List<DelegateContextListener> contextListeners = new ArrayList<>();
    public DecorBar supportBar;

    /** ComponentActivity's SavedStateRegistryController: owns the registry. */
    public static final class SavedStateController {
        public final SavedStateRegistry registry = new SavedStateRegistry();
    }

    /** SavedStateRegistry: named providers whose bundles are saved with the activity state. */
    public static final class SavedStateRegistry {
        public final Map<String, DelegateStateProvider> providers = new LinkedHashMap<>();

        public void registerProvider(String key, DelegateStateProvider provider) {
            if (providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            providers.put(key, provider);
        }
    }

    /** Listeners run when the activity has its context, before onCreate goes on. */
    public final void addContextListener(DelegateContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike ComponentActivity, nothing here restores the saved-state registry from
        // savedInstanceState before these listeners run.
        for (DelegateContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each provider's bundle goes straight into outState under its own key. The real registry
        // nests them all in one bundle of its own.
        for (Map.Entry<String, DelegateStateProvider> entry : savedStateController.registry.providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }

    /** The action bar of the window decor; created on first use. */
    public DecorBar getSupportBar() {
        // The bar is never null here. The real getSupportActionBar gives null when the window has
        // no action bar.
        if (supportBar == null) {
            supportBar = new DecorBar(this);
        }
        return supportBar;
    }
}
