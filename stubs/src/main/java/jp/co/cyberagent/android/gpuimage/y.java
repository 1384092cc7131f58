// Stand-in for a GPUImage filter under its ProGuard name "y": in ImageEffects effect 23, a group of
// filters (GPUImageFilterGroup). No GL here: it only holds its parameters.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class y extends s {
    final List<s> filters;

    public y(List<s> filters) {
        this.filters = filters;
    }
}
