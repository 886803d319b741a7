/*
 * A shader factory that, on every resize, builds a vertical gradient across the drawable's current
 * height.
 */
package app.ads;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Used to create a vertical gradient with the stored colors.
 */
public final class GradientShaderFactory2 extends ShapeDrawable.ShaderFactory {
  public final int[] colors;

  public GradientShaderFactory2(int[] colors) {
    this.colors = colors;
  }

  @Override
  public Shader resize(int width, int height) {
    // With null positions the colors are spaced evenly, and CLAMP repeats the end colors beyond
    // the edges.
    return new LinearGradient(0.0F, 0.0F, 0.0F, height, colors, null, Shader.TileMode.CLAMP);
  }
}
