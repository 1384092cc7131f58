// Stand-in for a GPUImage filter under its ProGuard name "aj": in ImageEffects effects 5 to 7, a
// tint per channel (GPUImageRGBFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class aj extends s {
    final float red;
    final float green;
    final float blue;

    public aj(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
