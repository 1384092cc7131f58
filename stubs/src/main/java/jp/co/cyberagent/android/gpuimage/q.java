// Stand-in for a GPUImage filter under its ProGuard name "q": in ImageEffects effect 8 (probably
// GPUImageEmbossFilter). No GL here, and it has no parameters.
package jp.co.cyberagent.android.gpuimage;

public class q extends s {

    public q() {
    }
}
