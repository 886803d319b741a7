// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (renamed): only what this project calls.
package app.extras;

public abstract class ModelExtras {
}
