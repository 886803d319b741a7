// Stand-in for androidx.lifecycle.ViewModelStoreOwner (renamed): only what this project calls.
package w0;

/**
 * Declares no methods, unlike the library interface, which requires getViewModelStore().
 */
public interface f_2 {
}
