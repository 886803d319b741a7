// Stand-in for androidx.lifecycle.ViewModelProvider (renamed): only what this project calls.
package w0;

/**
 * The library keeps the owner's store and a factory rather than the owner, and creates view
 * models; this stub only holds the owner.
 */
public final class e_2 {
    public final f_2 owner;

    public e_2(f_2 owner) {
        this.owner = owner;
    }
}
