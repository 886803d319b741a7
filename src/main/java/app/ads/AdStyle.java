/*
 * Immutable set of eight colours that layouts read when drawing an ad: one instance per theme,
 * with every value fixed at construction.
 */
package app.ads;

/**
 * Colours of one ad layout theme (InterstitialStyles.colorThemes), as packed ARGB ints.
 */
public final class AdStyle {
    /** Background gradient, top. */
    public final int gradientStart;
    /** Background gradient, bottom. */
    public final int gradientEnd;
    /** Title and description text. */
    public final int textColor;
    /** Button fill. */
    public final int fillColor;
    /** Button fill while pressed. */
    public final int pressedColor;
    /** Button outline; 0 draws none. */
    public final int strokeColor;
    /** Button text. */
    public final int playTextColor;
    /** Accent: play icon and arrow. */
    public final int iconColor;

    /**
     * The fixed dark theme used where a layout takes no theme colours.
     */
    public AdStyle() {
        // Each argument fills the field in the same position of the eight-argument constructor;
        // the sixth is 0, so this theme draws no button outline.
        this(-14474461, -13421773, -1, -14653729, -14653729, 0, -1, -1);
    }

    /**
     * Arguments follow field order, from the gradient to the accent, and none is checked, so any
     * int is taken as a packed ARGB colour.
     */
    public AdStyle(int gradientStart, int gradientEnd, int textColor, int fillColor, int pressedColor,
            int strokeColor, int playTextColor, int iconColor) {
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.pressedColor = pressedColor;
        this.strokeColor = strokeColor;
        this.playTextColor = playTextColor;
        this.iconColor = iconColor;
    }
}
