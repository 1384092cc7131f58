// Stand-in for a GPUImage filter under its ProGuard name "l": in ImageEffects effect 19. No GL
// here, and it has no parameters.
package jp.co.cyberagent.android.gpuimage;

public class l extends s {

    public l() {
    }
}
