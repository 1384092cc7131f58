// Stand-in for a GPUImage filter under its ProGuard name "j": in ImageEffects effect 2 (probably
// GPUImageBrightnessFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class j extends s {
    final float value;

    public j(float value) {
        this.value = value;
    }
}
