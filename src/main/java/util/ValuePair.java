/*
 * Both references are final and set once in the constructor; either may be null.
 */
package util;

/** Two values kept together. */
public final class ValuePair<F, S> {
    public final F first;
    public final S second;

    public ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
