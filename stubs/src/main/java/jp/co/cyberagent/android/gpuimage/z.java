// Stand-in for a GPUImage filter under its ProGuard name "z": in ImageEffects effect 18. No GL
// here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class z extends s {
    final float value;

    public z(float value) {
        this.value = value;
    }
}
