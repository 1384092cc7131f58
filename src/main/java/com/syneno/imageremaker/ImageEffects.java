/*
 * Static bitmap helpers. roundCorners masks an image into a rounded rectangle with transparent
 * corners. applyFilterPreviews builds a fixed list of 24 filter objects and passes them, with the
 * source bitmap, to the library call a_2.a, using a FilterResultCollector that feeds rounded
 * copies into the caller's list.
 */
package com.syneno.imageremaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImageEffects {
    static Bitmap sourceBitmap = null;

    static float defaultStrength = 6.0f;

    /**
     * Returns a new ARGB_8888 bitmap of the same size, so the input is left unchanged. For
     * example, a 100x80 icon gives a 100x80 result whose corners, with a 10-pixel radius, are
     * transparent.
     */
    public static Bitmap roundCorners(Bitmap icon) {

        Bitmap target = Bitmap.createBitmap(icon.getWidth(),
                icon.getHeight(), Bitmap.Config.ARGB_8888);

        int width = icon.getWidth();
        int height = icon.getHeight();

        // The corner radius is in pixels, not a fraction of the size, so small images look more
        // rounded than large ones.
        int radius = 10;

        Canvas canvas = new Canvas(target);

        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);

        // This clears the target to fully transparent, so pixels outside the rounded shape stay
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);

        // Only the alpha of this fill matters. SRC_IN keeps the icon's colors wherever the
        // destination is opaque, so this gray never shows.
        paint.setColor(0xff424242);

        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));
        // With SRC_IN, the icon is drawn only where the rounded rectangle was painted. The same
        // rect is used as source and destination, so the icon is copied one to one and not scaled.
        canvas.drawBitmap(icon, rect, rect, paint);

        return target;

    }

    // Renders the bitmap through each preview filter and collects rounded thumbnails into the list.
    public static void applyFilterPreviews(Bitmap bitmap, jp.co.cyberagent.android.gpuimage.s normalFilter,
                                    final ArrayList<Bitmap> filterBitmapList) {

        // effectList holds the preview filters in display order. overlayList is passed whole to
        // the last entry, the y filter.
        List<jp.co.cyberagent.android.gpuimage.s> effectList = new LinkedList<>();
        List<jp.co.cyberagent.android.gpuimage.s> overlayList = new LinkedList<>();
        // The overlay list holds its own filter instances, separate from the instances in
        // effectList.
        overlayList.add(new jp.co.cyberagent.android.gpuimage.n());
        overlayList.add(new jp.co.cyberagent.android.gpuimage.o());
        overlayList.add(new jp.co.cyberagent.android.gpuimage.aa());

        // 0.5, 0.5 is the middle of the image in normalized coordinates and is passed to the az
        // filter below.
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;

        effectList.add(new jp.co.cyberagent.android.gpuimage.aa());
        effectList.add(new jp.co.cyberagent.android.gpuimage.ac(50.0f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.j(0.2f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.ap(1.5f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.n(1.0f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.aj(1.5f, 1.0f, 1.0f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.aj(1.0f, 1.5f, 1.0f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.aj(1.0f, 1.0f, 1.5f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.q());
        effectList.add(new jp.co.cyberagent.android.gpuimage.ar(1.6f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.ai());
        // 3000 lies inside the 2000 to 8000 span that TemperatureAdjuster maps for this same
        // filter class.
        effectList.add(new jp.co.cyberagent.android.gpuimage.ba(3000.0f, 0.0f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.r(0.5f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.ab(0.5f, 1.0f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.ae(1.0f, new float[]{0.6f, 0.45f, 0.3f,
                1.0f}));
        // For az, AmountAdjuster later sets the float value in the 0.0 to 1.0 range.
        effectList.add(new jp.co.cyberagent.android.gpuimage.az(centerPoint, new float[]{
                0.0f, 0.0f, 0.0f}, 0.3f, 0.75f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.au());
        effectList.add(new jp.co.cyberagent.android.gpuimage.aq());
        effectList.add(new jp.co.cyberagent.android.gpuimage.z(0.3f));
        effectList.add(new jp.co.cyberagent.android.gpuimage.l());
        effectList.add(new jp.co.cyberagent.android.gpuimage.ah());
        effectList.add(new jp.co.cyberagent.android.gpuimage.h());
        // For as, IntensityAdjuster later sets the float value in the 0.0 to 5.0 range.
        effectList.add(new jp.co.cyberagent.android.gpuimage.as());
        effectList.add(new jp.co.cyberagent.android.gpuimage.y(overlayList));

        // filterBitmapList is not cleared, so each bitmap passed to the collector is appended
        // after any entries the caller already had.
        jp.co.cyberagent.android.gpuimage.a_2
                .a(bitmap, effectList, new FilterResultCollector(
                        filterBitmapList));
    }
}
