// Stand-in for a GPUImage filter under its ProGuard name "ba": in ImageEffects effect 11, slider
// TemperatureAdjuster (GPUImageWhiteBalanceFilter). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

public class ba extends s {
    float temperature;
    final float tint;

    public ba(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    /** Sets the temperature (TemperatureAdjuster: 2000 to 8000). */
    public void a(float temperature) {
        this.temperature = temperature;
    }
}
