/*
 * Builds the four-photo poster for EditorActivity_4GridPoster in two phases. doInBackground
 * decodes imagePath1 to imagePath4 through ImageResizer at screenWidth into spareBitmap3 to
 * spareBitmap6. onPostExecute, on the UI thread, wraps each in a SandboxView, assigns view ids,
 * decodes the masks and poster overlay chosen by gridPosition, hands them to applyMasks, adds a
 * caption and fills the galleries. The newly decoded mask and overlay bitmaps then replace the set
 * held in spareBitmap12 to spareBitmap16, which is recycled. A non-cancelable dialog covers the
 * background decoding.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class FrameSetupTask extends AsyncTask<String, Integer, String> {

    ProgressDialog progressDialog;
    final EditorActivity_4GridPoster poster;

    public FrameSetupTask(EditorActivity_4GridPoster context){
        super();
        this.poster = context;

        progressDialog = new ProgressDialog(poster);
    }



    @Override
    protected String doInBackground(String... params) {
        // Each decode creates its own ImageResizer; a null return for any of the four paths makes
        // onPostExecute abandon the editor.
        poster.spareBitmap3 = new ImageResizer(poster.context).decodeScaledBitmap(poster.imagePath1, poster.screenWidth);

        poster.spareBitmap4 = new ImageResizer(poster.context).decodeScaledBitmap(poster.imagePath2, poster.screenWidth);

        poster.spareBitmap5 = new ImageResizer(poster.context).decodeScaledBitmap(poster.imagePath3, poster.screenWidth);

        poster.spareBitmap6 = new ImageResizer(poster.context).decodeScaledBitmap(poster.imagePath4, poster.screenWidth);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        progressDialog.dismiss();


        // All four decodes must succeed; if any is null, the else branch shows a toast and
        // finishes the activity instead of building a partial poster.
        if(poster.spareBitmap3 != null && poster.spareBitmap4 != null && poster.spareBitmap5 != null && poster.spareBitmap6 != null){

            poster.frameView1 = poster.new SandboxView(poster.context, poster.spareBitmap3);
            poster.frameView2 = poster.new SandboxView(poster.context, poster.spareBitmap4);
            poster.frameView3 = poster.new SandboxView(poster.context, poster.spareBitmap5);
            poster.frameView4 = poster.new SandboxView(poster.context, poster.spareBitmap6);


            // View.generateViewId exists from API level 17; older devices get the fixed ids 1 to
            // 4, and in both branches each frameId field mirrors the id set on the matching view.
            if(Build.VERSION.SDK_INT >= 17){

                poster.frameId1 = View.generateViewId();
                poster.frameView1.setId(poster.frameId1);


                poster.frameId2 = View.generateViewId();
                poster.frameView2.setId(poster.frameId2);


                poster.frameId3 = View.generateViewId();
                poster.frameView3.setId(poster.frameId3);

                poster.frameId4 = View.generateViewId();
                poster.frameView4.setId(poster.frameId4);

            }else {
                poster.frameView1.setId(1);
                poster.frameId1 = 1;

                poster.frameView2.setId(2);
                poster.frameId2 = 2;

                poster.frameView3.setId(3);
                poster.frameId3 = 3;

                poster.frameView4.setId(4);
                poster.frameId4 = 4;

            }
            // gridPosition indexes all four mask arrays in parallel, so each array must have an
            // entry for every layout position in use.
            poster.spareBitmap7 = BitmapFactory.decodeResource(poster.resources, poster.maskIds1[poster.gridPosition]);
            poster.spareBitmap8 = BitmapFactory.decodeResource(poster.resources, poster.maskIds2[poster.gridPosition]);
            poster.spareBitmap9 = BitmapFactory.decodeResource(poster.resources, poster.maskIds3[poster.gridPosition]);
            poster.spareBitmap10 = BitmapFactory.decodeResource(poster.resources, poster.maskIds4[poster.gridPosition]);
            // Only posterIds[0] and posterIds[1] are read: position 0 takes index 0, and every
            // higher position, for example 3, takes index 1.
            if(poster.gridPosition > 0)
                poster.spareBitmap11 = BitmapFactory.decodeResource(poster.resources, poster.posterIds[1]);
            else
                poster.spareBitmap11 = BitmapFactory.decodeResource(poster.resources, poster.posterIds[poster.gridPosition]);


            poster.applyMasks(new BitmapDrawable(poster.resources, poster.spareBitmap7), new BitmapDrawable(poster.resources, poster.spareBitmap8),
                    new BitmapDrawable(poster.resources, poster.spareBitmap9), new BitmapDrawable(poster.resources, poster.spareBitmap10), new BitmapDrawable(poster.resources, poster.spareBitmap11));


            // Positions 1 to 5 each get their own caption, passed with 15, black and the default
            // typeface; position 0 or any other value gets no caption.
            if(poster.gridPosition==1) {
                poster.addTextOverlay("Love can only end in indifference", 15, Color.BLACK, Typeface.DEFAULT);
            }else if(poster.gridPosition==2) {
                poster.addTextOverlay("Friends forever", 15, Color.BLACK, Typeface.DEFAULT);
            }else if(poster.gridPosition==3) {
                poster.addTextOverlay("Life is surprise party", 15, Color.BLACK, Typeface.DEFAULT);
            }else if(poster.gridPosition==4) {
                poster.addTextOverlay("Love is an ocean of emotions", 15, Color.BLACK, Typeface.DEFAULT);
            }else if(poster.gridPosition==5) {
                poster.addTextOverlay("Friendship is like the holly-tree", 15, Color.BLACK, Typeface.DEFAULT);
            }



            // The previous set of mask and overlay bitmaps is recycled only after applyMasks has
            // received the new drawables; then each new bitmap takes its slot so a later run can
            // free it. A null or already recycled slot is skipped.
            if(poster.spareBitmap12 != null && !poster.spareBitmap12.isRecycled()){
                poster.spareBitmap12.recycle();
                poster.spareBitmap12 = null;
            }
            poster.spareBitmap12 = poster.spareBitmap7;
            if(poster.spareBitmap13 != null && !poster.spareBitmap13.isRecycled()){
                poster.spareBitmap13.recycle();
                poster.spareBitmap13 = null;
            }
            poster.spareBitmap13 = poster.spareBitmap8;
            if(poster.spareBitmap14 != null && !poster.spareBitmap14.isRecycled()){
                poster.spareBitmap14.recycle();
                poster.spareBitmap14 = null;
            }
            poster.spareBitmap14 = poster.spareBitmap9;
            if(poster.spareBitmap15 != null && !poster.spareBitmap15.isRecycled()){
                poster.spareBitmap15.recycle();
                poster.spareBitmap15 = null;
            }
            poster.spareBitmap15 = poster.spareBitmap10;
            if(poster.spareBitmap16 != null && !poster.spareBitmap16.isRecycled()){
                poster.spareBitmap16.recycle();
                poster.spareBitmap16 = null;
            }
            poster.spareBitmap16 = poster.spareBitmap11;


            // Galleries are filled only after the frames and masks exist, and only on the success
            // path.
            poster.populatePosterGallery();
            poster.populateBackgroundGallery();


            poster.squareImageView.setBackgroundResource(R.drawable.gradiantbig6);

            poster.showFingerHint(poster.context);



        }else{
            Toast.makeText(poster.context, "Image format not supported", Toast.LENGTH_SHORT).show();
            poster.finish();
        }


    }

    @Override
    protected void onPreExecute() {
        // Shown before doInBackground starts and dismissed at the start of onPostExecute, so it
        // covers the background decoding.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

    }

}
