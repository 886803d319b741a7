/*
 * Holds the shared drawing state for StyledDrawable as a Drawable.ConstantState. This covers the
 * shape model, tint lists and mode, alpha, scale, padding, insets, paint style, elevation and
 * overlay provider. The first constructor sets defaults around a shape model, and the copy
 * constructor clones another state so a drawable can get its own. newDrawable builds a
 * StyledDrawable on this state.
 */
package app.style;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.overlay.OverlayProvider;

public class ShapeState extends Drawable.ConstantState {
    public ShapeModel shape;
    public int alpha;
    public ColorStateList fillTint;
    public ColorStateList strokeTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList textTint;
    public ColorStateList rippleTint;
    public float scaleX;
    public float scaleY;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public Paint.Style paintStyle;
    public Rect padding;
    public float insetLeft;
    public float insetTop;
    public float insetRight;
    public OverlayProvider overlayProvider;
    public float elevation;
    public boolean mutated;

    /**
     * The defaults are fully opaque alpha 255, unit scale, SRC_IN tinting, FILL_AND_STROKE, no
     * tints and no padding rectangle; elevation stays at Java's 0.
     */
    public ShapeState(ShapeModel model) {
        this.fillTint = null;
        this.strokeTint = null;
        this.textTint = null;
        this.rippleTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.padding = null;
        this.insetLeft = 0.0f;
        this.insetTop = 0.0f;
        this.insetRight = 0.0f;
        this.paddingLeft = 0;
        this.paddingTop = 0;
        this.paddingRight = 0;
        this.paddingBottom = 0;
        this.mutated = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = model;
        this.overlayProvider = null;
    }

    /**
     * Copies every field. The tint lists, shape and overlayProvider are shared by reference.
     */
    public ShapeState(ShapeState copy) {
        // These defaults mirror the other constructor; the copies that follow overwrite each of
        // them.
        this.fillTint = null;
        this.strokeTint = null;
        this.textTint = null;
        this.rippleTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.padding = null;
        this.insetLeft = 0.0f;
        this.insetTop = 0.0f;
        this.insetRight = 0.0f;
        this.paddingLeft = 0;
        this.paddingTop = 0;
        this.paddingRight = 0;
        this.paddingBottom = 0;
        this.mutated = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = copy.shape;
        this.overlayProvider = copy.overlayProvider;
        this.elevation = copy.elevation;
        this.fillTint = copy.fillTint;
        this.strokeTint = copy.strokeTint;
        this.tintMode = copy.tintMode;
        this.rippleTint = copy.rippleTint;
        this.alpha = copy.alpha;
        this.scaleX = copy.scaleX;
        this.paddingRight = copy.paddingRight;
        this.paddingLeft = copy.paddingLeft;
        this.mutated = copy.mutated;
        this.scaleY = copy.scaleY;
        this.insetLeft = copy.insetLeft;
        this.insetTop = copy.insetTop;
        this.insetRight = copy.insetRight;
        this.paddingTop = copy.paddingTop;
        this.paddingBottom = copy.paddingBottom;
        this.textTint = copy.textTint;
        this.paintStyle = copy.paintStyle;
        // padding is the one field cloned into a new Rect, so changing it here leaves the source
        // state unchanged. A null source leaves it null.
        if (copy.padding != null) {
            this.padding = new Rect(copy.padding);
        }
    }

    @Override
    public Drawable newDrawable() {
        // The drawable gets this state object itself, not a copy, and starts with dirty set.
        StyledDrawable drawable = new StyledDrawable(this);
        drawable.dirty = true;
        return drawable;
    }

    /**
     * Returning 0 reports that no configuration change affects this state.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }
}
