/*
 * Supplies ShapeDrawable shaders chosen by a style number. Styles 0 and 1 give vertical five-stop
 * linear gradients that span the drawable's height, and any other style gives a radial gradient
 * centred in the drawable.
 */
package app.ads;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int style;
    public final Object target;

    public GradientShaderFactory(Object target, int style) {
        this.style = style;
        this.target = target;
    }
    
    @Override
    public final Shader resize(int w, int h) {
        switch (style) {
            case 0:
               // Both linear styles use the same stops. The edge colour sits at top and bottom, a
               // short transition fills the top 4%, and a flat band runs from 4% to 80% before
               // blending back to the edge colour.
               return new LinearGradient(0.0f, 0.0f, 0.0f, h, new int[]{-10908144, -6372760, -8343745, -8343745, -10908144}, new float[]{0.0f, 0.02f, 0.04f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
            case 1:
               return new LinearGradient(0.0f, 0.0f, 0.0f, h, new int[]{-14408668, -10000280, -12763586, -12763586, -14408668}, new float[]{0.0f, 0.02f, 0.04f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
            default:
               // The radius is half the width. On a 200x100 drawable the circle is centred at
               // (100, 50) and reaches the left and right edges, and CLAMP repeats the last colour
               // beyond it.
               return new RadialGradient(w / 2, h / 2, w / 2.0f, new int[]{-1593835521, 1358954495, 687865855, 150994943, 16777215}, new float[]{0.0f, 0.3f, 0.56f, 0.82f, 1.0f}, Shader.TileMode.CLAMP);
        }

        
    }
    
}
