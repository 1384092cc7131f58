// Stand-in for a GPUImage filter under its ProGuard name "o": in ImageEffects in the effect-23
// group (GPUImageDirectionalSobelEdgeDetectionFilter). No GL here, and it has no parameters.
package jp.co.cyberagent.android.gpuimage;

public class o extends s {

    public o() {
    }
}
