/*
 * Abstract base that fixes one boolean flag at construction.
 */
package app.ads;

public abstract class BaseScreenFlag {
    public final boolean flag;

    public BaseScreenFlag(boolean flag){
        super();
        this.flag = flag;
    }
}
