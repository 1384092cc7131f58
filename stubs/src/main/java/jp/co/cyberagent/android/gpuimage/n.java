// Stand-in for a GPUImage filter under its ProGuard name "n": in ImageEffects effect 4 and in the
// effect-23 group (GPUImageContrastFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class n extends s {
    /** The contrast given; null for n(), which gives none. */
    final Float contrast;

    public n() {
        contrast = null;
    }

    public n(float contrast) {
        this.contrast = contrast;
    }
}
