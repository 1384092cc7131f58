// Stand-in for a GPUImage filter under its ProGuard name "aq": in ImageEffects effect 17 (probably
// GPUImageSepiaFilter). No GL here, and it has no parameters.
package jp.co.cyberagent.android.gpuimage;

public class aq extends s {

    public aq() {
    }
}
