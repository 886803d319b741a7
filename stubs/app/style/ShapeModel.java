// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (renamed): only what this
// project calls.
package app.style;

/**
 * Empty in this stub; Material's ShapeAppearanceModel holds four corner and four edge treatments.
 */
public class ShapeModel {
}
