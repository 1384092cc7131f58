// Stand-in for a GPUImage filter under its ProGuard name "r": in ImageEffects effect 12 (probably
// GPUImageExposureFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class r extends s {
    final float value;

    public r(float value) {
        this.value = value;
    }
}
