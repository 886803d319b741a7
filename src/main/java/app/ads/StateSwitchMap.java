package app.ads;

// Maps State ordinals to the case labels of a switch over State.
public abstract class StateSwitchMap {
    /**
     * Sized to the current State count; slots left unset stay 0, so such a switch takes its
     * default branch.
     */
    public static final int[] $SwitchMap$app$ads$State = new int[AdState.values().length];

    static {
        try {
            $SwitchMap$app$ads$State[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ads$State[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Slots 2 and 3 get labels in swapped order.
            $SwitchMap$app$ads$State[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ads$State[2] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
