// Stand-in for GPUImage's result listener (ProGuard name "f"; GPUImage.ResponseListener): told each
// image that a_2.a(Bitmap, List, f) renders.
package jp.co.cyberagent.android.gpuimage;

public interface f<T> {

    void a(T result);
}
