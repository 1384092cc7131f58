/*
 * Decodes an image file into a bitmap that fits a maximum edge length and is turned upright
 * according to its EXIF orientation. decodeScaledBitmap reads the rotation into the rotation field
 * and computes targetWidth and targetHeight from the file's bounds. It then calls
 * decodeSampledBitmap, which samples down by powers of two, scales to the target and rotates.
 * These steps share state through the fields. Calling decodeSampledBitmap directly therefore
 * applies whatever rotation was read last, or 0 on a new instance.
 */
package com.syneno.photocollage3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageResizer {

    private Context context;

    private int targetWidth;
    private int targetHeight;
    float rotation;


    public ImageResizer(Context context){

        this.context = context;
        Log.i("ResizeImage",  "constructor");
    }

    /**
     * Reading the EXIF data to determine if the image needs to be rotated
     * */
    private float readExifRotation(String imusagePath){

        // Stays 0 when the file cannot be read. Orientation values other than the three plain
        // rotations, such as mirrored ones, also give 0.
        float imageRotation = 0;

        try
        {
            ExifInterface imageExif = new ExifInterface(imusagePath);

            int imageOrientation = imageExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (imageOrientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageRotation = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    imageRotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageRotation = 270;
                    break;
                default:
                    imageRotation = 0;
                    break;
            }

        } catch (IOException ioe){
            ioe.printStackTrace();
        }
        Log.i("ResizeImage imageOrientation",  "rotation :"+ imageRotation);
        return imageRotation;
    }

    /**
     * Fits the image's aspect ratio inside a square of maxORGSize. The longer side becomes
     * maxORGSize and the other side shrinks to match. With maxORGSize 1024, a 4000x3000 image has
     * aspect 1.333 and gets 1024x768; a 3000x4000 image gets 768x1024. The bounds are read before
     * rotation.
     */
    private void computeTargetSize(String path, int maxORGSize) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        //decodes image without allocating memory

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        float sourceaspect = (float)options.outWidth / (float)options.outHeight;

        float maxSize=maxORGSize;
        float afteronescale = 0;
        float aftertwoscale=0;

        if (sourceaspect > 1){
            afteronescale = maxSize;
            aftertwoscale = (maxSize / sourceaspect);
        } else {
            aftertwoscale = maxSize;
            afteronescale = (maxSize * sourceaspect);
        }

        //resized bitmap hieght and width
        targetWidth = (int)afteronescale;
        targetHeight = (int)aftertwoscale;
    }

    public Bitmap decodeScaledBitmap(String path, int maxORGSize){

        rotation = readExifRotation(path);
        computeTargetSize(path, maxORGSize);

        return decodeSampledBitmap(path, targetWidth, targetHeight);
    }

    public Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight){

        try
        {
            Bitmap newbitmap;
            int originalwidth;
            int originalheight;
            int count = 1;

            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;

            // A second stream is opened below because this bounds-only pass reads through the
            // first one.
            FileInputStream boundsStream = new FileInputStream(path);
            BitmapFactory.decodeStream(boundsStream, null, options);
            closeQuietly(boundsStream);

            originalwidth = options.outWidth;
            originalheight = options.outHeight;

            // Halves the size while half of it is still larger than reqWidth, doubling count each
            // time. Only width is tested. For 4000 wide and reqWidth 1024, the loop stops at 2000
            // with count 2, because 1000 is not above 1024.
            while (originalwidth / 2 > reqWidth){

                count *= 2;
                originalwidth /= 2;
                originalheight /= 2;
            }

            // These factors take the halved size exactly to the request. For example, 1024/2000
            // gives 0.512 for x.
            float xscale = (float)reqWidth / (float)originalwidth;
            float yscale = (float)reqHeight / (float)originalheight;

            //decodes image and scales it to reduce memory comsumption

            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize=count;

            // inScaled false turns off density scaling, and ARGB_8888 asks for 32-bit color.
            // Together they keep the sampled size as computed.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            FileInputStream sampleStream = new FileInputStream(path);
            Bitmap samplebitmap= BitmapFactory.decodeStream(sampleStream, null, options);
            closeQuietly(sampleStream);

            if  (samplebitmap !=null){

                Matrix newmatrix = new Matrix();

                newmatrix.postScale(xscale, yscale);
                // Rotation is applied after scaling. At 90 or 270 degrees the resulting width and
                // height are the requested ones swapped.
                newmatrix.postRotate(rotation);

                newbitmap = Bitmap.createBitmap(samplebitmap, 0, 0, samplebitmap.getWidth(),samplebitmap.getHeight(), newmatrix, true);
                return newbitmap;

            }else{

                return null;

            }

        }
        catch (FileNotFoundException fnfe)
        { }
        return null;
    }

    private static void closeQuietly(FileInputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }


}
