// Stand-in for a GPUImage filter under its ProGuard name "ap": in ImageEffects effect 3 (probably
// GPUImageSaturationFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class ap extends s {
    final float value;

    public ap(float value) {
        this.value = value;
    }
}
