// Stand-in for GPUImage's base filter (ProGuard name "s"; GPUImageFilter). No GL here: a filter
// only holds its parameters; this base one, with none, leaves the image as it is.
package jp.co.cyberagent.android.gpuimage;

public class s {
}
