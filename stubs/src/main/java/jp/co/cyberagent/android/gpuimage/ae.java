// Stand-in for a GPUImage filter under its ProGuard name "ae": in ImageEffects effect 14
// (GPUImageMonochromeFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class ae extends s {
    final float intensity;
    final float[] color;

    public ae(float intensity, float[] color) {
        this.intensity = intensity;
        this.color = color;
    }
}
