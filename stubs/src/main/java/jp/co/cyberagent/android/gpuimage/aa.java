// Stand-in for a GPUImage filter under its ProGuard name "aa": in ImageEffects effect 0 and in the
// effect-23 group (GPUImageGrayscaleFilter). No GL here, and it has no parameters.
package jp.co.cyberagent.android.gpuimage;

public class aa extends s {

    public aa() {
    }
}
