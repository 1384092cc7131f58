// Stand-in for a GPUImage filter under its ProGuard name "ai": in ImageEffects effect 10. No GL
// here, and it has no parameters.
package jp.co.cyberagent.android.gpuimage;

public class ai extends s {

    public ai() {
    }
}
