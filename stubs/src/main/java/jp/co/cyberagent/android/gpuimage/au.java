// Stand-in for a GPUImage filter under its ProGuard name "au": in ImageEffects effect 16. No GL
// here, and it has no parameters.
package jp.co.cyberagent.android.gpuimage;

public class au extends s {

    public au() {
    }
}
