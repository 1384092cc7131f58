// Stand-in for GPUImage's GPUImageNormalBlendFilter (a two-input filter that draws a second image
// over the photo), used by the photo editor's vintage, overlay and frames tools. The name the
// original build gave it is not in the tree, so it stands under the library's own name. No GL
// here: it only holds the image it is given.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageNormalBlendFilter extends s {
    Bitmap bitmap;

    /** Sets the image drawn over the photo. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
