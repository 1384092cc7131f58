// Stand-in for a GPUImage filter under its ProGuard name "ar": in ImageEffects effect 9 (probably
// GPUImageSharpenFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class ar extends s {
    final float value;

    public ar(float value) {
        this.value = value;
    }
}
