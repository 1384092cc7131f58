// Stand-in for a GPUImage filter under its ProGuard name "h": in ImageEffects effect 21. No GL
// here, and it has no parameters.
package jp.co.cyberagent.android.gpuimage;

public class h extends s {

    public h() {
    }
}
