// Stand-in for a GPUImage filter under its ProGuard name "ah": in ImageEffects effect 20. No GL
// here, and it has no parameters.
package jp.co.cyberagent.android.gpuimage;

public class ah extends s {

    public ah() {
    }
}
