// Stand-in for a GPUImage filter under its ProGuard name "ac": in ImageEffects effect 1 (probably
// GPUImageHueFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class ac extends s {
    final float value;

    public ac(float value) {
        this.value = value;
    }
}
