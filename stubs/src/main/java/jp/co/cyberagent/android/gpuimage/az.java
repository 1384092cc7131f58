// Stand-in for a GPUImage filter under its ProGuard name "az": in ImageEffects effect 15, slider
// AmountAdjuster (GPUImageVignetteFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class az extends s {
    final PointF center;
    final float[] color;
    float start;
    final float end;

    public az(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    /** Sets where the vignette starts (AmountAdjuster: 0 to 1). */
    public void a(float start) {
        this.start = start;
    }
}
