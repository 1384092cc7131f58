// Stand-in for GPUImage (ProGuard name "a", here "a_2"), the GL renderer of a photo through a
// filter. There is no GL here (not under Robolectric either): it holds the image and the chosen
// filter and hands back a copy of the image it was given, so the photo editor's code runs end to
// end.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

public class a_2 {
    private Bitmap image;
    private s filter = new s();

    public a_2(Context context) {
    }

    /** Sets the filter the image is shown through. */
    public void a(s filter) {
        this.filter = filter;
    }

    /** Sets the image to show. */
    public void a(Bitmap bitmap) {
        image = bitmap;
    }

    /** Asks for the image to be drawn again; with no GL surface there is nothing to draw. */
    public void a() {
    }

    /** Forgets the image. */
    public void b() {
        image = null;
    }

    /** The given bitmap with the filter applied: a copy of it, as nothing is rendered. */
    public Bitmap b(Bitmap bitmap) {
        return copyOf(bitmap);
    }

    /** Tells listener, once per filter and in their order, the bitmap with that filter applied. */
    public static void a(Bitmap bitmap, List<s> filters, f<Bitmap> listener) {
        for (int i = 0; i < filters.size(); i++) {
            listener.a(copyOf(bitmap));
        }
    }

    private static Bitmap copyOf(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        return bitmap.copy(config != null ? config : Bitmap.Config.ARGB_8888, true);
    }
}
