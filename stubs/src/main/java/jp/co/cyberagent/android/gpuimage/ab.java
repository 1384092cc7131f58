// Stand-in for a GPUImage filter under its ProGuard name "ab": in ImageEffects effect 13 (probably
// GPUImageHighlightShadowFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class ab extends s {
    final float first;
    final float second;

    public ab(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
