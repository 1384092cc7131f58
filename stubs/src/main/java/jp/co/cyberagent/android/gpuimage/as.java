// Stand-in for a GPUImage filter under its ProGuard name "as": in ImageEffects effect 22, slider
// IntensityAdjuster (probably an edge filter with a line size). No GL here: it only holds its
// parameters.
package jp.co.cyberagent.android.gpuimage;

public class as extends s {
    /** Set by a(float); 0 until then. */
    float lineSize;

    public as() {
    }

    /** Sets the line size (IntensityAdjuster: 0 to 5). */
    public void a(float lineSize) {
        this.lineSize = lineSize;
    }
}
