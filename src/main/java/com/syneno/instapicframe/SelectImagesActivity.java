/*
 * Runs a gallery picker that collects image URI strings for a frame, shows them as a row of
 * thumbnails under a count label, and returns them to FramesActivity. onCreate reads the target
 * count, any preselected list and flags from the launching intent. It then shows the folder
 * fragment, either at once or from onRequestPermissionsResult once read-storage permission is
 * granted. addImage, replaceThumbnail and removeImage keep selectedImages and the children of
 * selectedPhotosContainer in step, by position and by the Uri tag on each child. The tick and done
 * buttons return the list with RESULT_OK, and leaving from the folder screen returns it with
 * RESULT_CANCELED.
 */
package com.syneno.instapicframe;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SelectImagesActivity extends Activity implements View.OnClickListener {
    /**
     * selectedPhotosContainer holds one thumbnail view per selected image in list order, and
     * doneLayout is a finish button wired in onCreate.
     */
    private LinearLayout selectedPhotosContainer,doneLayout;
    private TextView imageCountText;
    /**
     * frameNumber is how many images the frame takes and caps the selection; picFrameCount is only
     * passed back as the "framenumber" result extra.
     */
    private int frameNumber,picFrameCount;
    /**
     * Image URIs as strings, where index i corresponds to child i of selectedPhotosContainer.
     */
    private ArrayList<String> selectedImages;
    /**
     * Begun in onCreate and committed either there or in onRequestPermissionsResult after the
     * permission is granted.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Extra keys read from the launching intent in onCreate.
     */
    private final String selectedImagesKey= "selected_images_list";
    private final String frameCountKey = "frame_count";
    private final String picFrameCountKey = "pic_frame_count";
    private final String frameNumberKey = "frame_number";
    /**
     * When above zero, thumbnails created by addThumbnail hide their close button.
     */
    int frameCount;

    /**
     * Displays number of images selected so far in X/Y format, or "DONE" once all are selected
     */
    private void updateCountLabel() {
        // For example, with frameNumber 4 and two images selected the label reads "2/4"; at four
        // it reads "DONE".
        if(selectedImages.size()==frameNumber) {
            imageCountText.setText("DONE");
        }else{
            imageCountText.setText(selectedImages.size() + "/" + frameNumber);
        }
    }

    private void finishWithResult(int rescode){
        // Both extras travel back to the caller, and the result code set below is RESULT_OK.
        Intent intent=new Intent(SelectImagesActivity.this,FramesActivity.class);
        intent.putExtra("framenumber",picFrameCount);
        intent.putStringArrayListExtra("imagePathList", selectedImages);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * Adds thumbnail of given uri to the selected photos container
     * @param uri Uri of the image
     */
    private void addThumbnail(final Uri uri) {
        // Inflated without a parent and then appended, so the new thumbnail lands at the end of
        // the row.
        View view=LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);

        ImageView selectedPhoto=(ImageView)view.findViewById(R.id.selected_photo);
        ImageView view2Close=(ImageView)view.findViewById(R.id.iv_close);
        // The Uri tag is what removeImage compares against to find this view.
        view.setTag(uri);
        selectedPhotosContainer.addView(view);
        int thumbnailSize=(int)getResources().getDimension(R.dimen.ted_picker_selected_image_height);

        Glide.with(getApplicationContext()).load(uri.toString()).override(thumbnailSize, thumbnailSize).centerCrop().crossFade().error(R.drawable.no_image).into(selectedPhoto);
        if(frameCount>0){
            view2Close.setVisibility(View.GONE);
        }
        view2Close.setOnClickListener(new SelectImageClickListener(SelectImagesActivity.this,uri));

        // The container starts hidden in the layout logic and is shown once at least one image
        // exists.
        updateCountLabel();
        if(selectedImages.size()>=1){
            selectedPhotosContainer.setVisibility(LinearLayout.VISIBLE);
        }

    }

    /**
     * Replaces the image at the given 1-based position and its thumbnail
     */
    public void replaceThumbnail(final Uri uri,int picCount){
        View view=LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
        // picCount is 1-based, so picCount 3 targets child index 2 and list index 2.
        final   View viewDll=selectedPhotosContainer.getChildAt(picCount-1);
        ImageView selectedPhoto=(ImageView)viewDll.findViewById(R.id.selected_photo);
        int thumbnailSize=(int)getResources().getDimension(R.dimen.ted_picker_selected_image_height);
        Glide.with(getApplicationContext()).load(uri.toString()).override(thumbnailSize, thumbnailSize).centerCrop().crossFade().error(R.drawable.no_image).into(selectedPhoto);
        // Removing and reinserting at the same index keeps the list size and the order of the
        // other images.
        selectedImages.remove(picCount-1);
        selectedImages.add(picCount-1,uri.toString());
        viewDll.setTag(uri);

        ImageView view2Close=(ImageView)viewDll.findViewById(R.id.iv_close);
        // After a replacement the close button is hidden, so the slot cannot be emptied from here.
        if(view2Close.isShown()){
            view2Close.setVisibility(View.GONE);
        }

        view2Close.setOnClickListener(new SelectImageTapListener(SelectImagesActivity.this, uri));
    }
    /**
     * Adds image to selectedImages and adds corresponding thumbnail to the selected photos container.
     * When all frames are already filled, the last image is replaced instead.
     * @param uri Uri of the image to be added
     * @return whether was able to successfully add image
     */
    public boolean addImage(final Uri uri) {
        boolean result = false;
        // Index of the last slot; with frameNumber 4 this is child 3.
        int lastImage=frameNumber-1;
        // When every slot is filled the new image overwrites the last one instead of being
        // rejected.
        if (selectedImages.size()==frameNumber) {

            View view=LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
            final View viewDll=selectedPhotosContainer.getChildAt(lastImage);
            ImageView selectedPhoto=(ImageView)viewDll.findViewById(R.id.selected_photo);
            int thumbnailSize=(int)getResources().getDimension(R.dimen.ted_picker_selected_image_height);
            Glide.with(getApplicationContext()).load(uri.toString()).override(thumbnailSize, thumbnailSize).centerCrop().crossFade().error(R.drawable.no_image).into(selectedPhoto);
            // Removing the last entry and appending gives the same result as replacing the last
            // index.
            selectedImages.remove(selectedImages.size()-1);
            selectedImages.add(uri.toString());
            viewDll.setTag(uri);

            ImageView view2Close=(ImageView)viewDll.findViewById(R.id.iv_close);


            view2Close.setOnClickListener(new SelectImageItemClickListener(SelectImagesActivity.this, uri));
            result=true;

        }else if(selectedImages.size()<frameNumber && selectedImages.add(uri.toString())) {
            View view=LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);

            ImageView selectedPhoto=(ImageView)view.findViewById(R.id.selected_photo);
            ImageView view2Close=(ImageView)view.findViewById(R.id.iv_close);
            view.setTag(uri);
            selectedPhotosContainer.addView(view);
            int thumbnailSize=(int)getResources().getDimension(R.dimen.ted_picker_selected_image_height);

            Glide.with(getApplicationContext()).load(uri.toString()).override(thumbnailSize, thumbnailSize).centerCrop().crossFade().error(R.drawable.no_image).into(selectedPhoto);

            view2Close.setOnClickListener(new SelectImageButtonClickListener(SelectImagesActivity.this,uri));

                updateCountLabel();
                if(selectedImages.size()>=1){
                    selectedPhotosContainer.setVisibility(LinearLayout.VISIBLE);
                }
            result = true;
        }

        // False only when the list is already longer than frameNumber, for example a preselected
        // list larger than the frame.
        return result;
    }

    /**
     * Removes image from selectedImages and removes corresponding thumbnail from the selected photos container
     * @param uri Uri of the image to be deleted
     * @return whether was able to successfully remove image
     */
    public boolean removeImage(final Uri uri) {
        boolean result = false;
        // remove(Object) drops the first matching string; when nothing matches, the views and
        // label are left untouched.
        if (selectedImages.remove(uri.toString())) {
            result = true;
            updateCountLabel();
            // Refreshes the gallery grid through the static adapter so its selection marks follow
            // the removal.
            if(GalleryFragment.imageAdapter!=null)
            GalleryFragment.imageAdapter.notifyDataSetChanged();
            for (int i = 0; i < selectedPhotosContainer.getChildCount(); i++) {
                // The first child whose Uri tag equals the removed Uri is dropped and the loop
                // stops.
                if (selectedPhotosContainer.getChildAt(i).getTag().equals(uri)) {
                    selectedPhotosContainer.removeViewAt(i);
                    break;
                }
            }
            // An empty selection hides the thumbnail row again.
            if (selectedImages.size() == 0) {
                selectedPhotosContainer.setVisibility(LinearLayout.GONE);

            }

        }
        return result;
    }
    @Override
    public void onBackPressed() {
        // A visible folder fragment means the user is on the top screen, so the current list is
        // handed back with RESULT_CANCELED.
        GalaryFolderListFragment gFrag=(GalaryFolderListFragment)getFragmentManager().findFragmentByTag("FOLDER_FRAGMENT");
        if (gFrag != null && gFrag.isVisible()) {
            Intent intent=new Intent(SelectImagesActivity.this,FramesActivity.class);
            intent.putExtra("framenumber",picFrameCount);
            intent.putStringArrayListExtra("imagePathList", selectedImages);
            setResult(Activity.RESULT_CANCELED,intent);
            finish();
        }
        super.onBackPressed();
    }
    @Override
    public void onClick(View view) {
        // The done layout and the tick button end the activity the same way.
        if(view.getId()==R.id.doneLayout) {
            finishWithResult(frameNumber);
        }
        if(view.getId()==R.id.buttonTick) {
            finishWithResult(frameNumber);
        }
        if(view.getId()==R.id.imgButtonBack){
            // popBackStack is asynchronous, so the visibility check below sees the fragments as
            // they were before the pop.
            this.getFragmentManager().popBackStack();
            GalaryFolderListFragment gFrag=(GalaryFolderListFragment)getFragmentManager().findFragmentByTag("FOLDER_FRAGMENT");
            if (gFrag != null && gFrag.isVisible()) {
                Intent intent=new Intent(SelectImagesActivity.this,FramesActivity.class);
                intent.putExtra("framenumber",picFrameCount);
                intent.putStringArrayListExtra("imagePathList", selectedImages);
                setResult(Activity.RESULT_CANCELED,intent);
                finish();
            }

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.select_images_activity);
        Intent intent=getIntent();
        // Without extras the picker defaults to four frames and an empty list, leaving
        // picFrameCount and frameCount at 0.
        if(intent.getExtras()!=null){
            frameNumber = intent.getExtras().getInt(frameNumberKey);
            picFrameCount=intent.getExtras().getInt(picFrameCountKey, 0);
            selectedImages=intent.getStringArrayListExtra(selectedImagesKey);
            // The list extra may be absent even when other extras exist.
            if(selectedImages==null) {
                selectedImages = new ArrayList<String>();
            }
            frameCount=intent.getExtras().getInt(frameCountKey);
        }else{
            frameNumber = 4;
            selectedImages = new ArrayList<String>();
        }
        fragmentTransaction = getFragmentManager().beginTransaction();
        // From API 23 read-storage access must be granted at runtime before the folder list can
        // load images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Request code 1 is the case handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);

            } else {
                fragmentTransaction.replace(R.id.fragHolder, new GalaryFolderListFragment(), "FOLDER_FRAGMENT");
                fragmentTransaction.addToBackStack("");
                fragmentTransaction.commit();

            }
        }else{
            fragmentTransaction.replace(R.id.fragHolder, new GalaryFolderListFragment(), "FOLDER_FRAGMENT");
            fragmentTransaction.addToBackStack("");
            fragmentTransaction.commit();

        }
        selectedPhotosContainer=(LinearLayout) findViewById(R.id.selected_photos_container);
        imageCountText = (TextView) findViewById(R.id.tvImageCount);
        // Runs after selectedImages is set, so the label already reflects a preselected list.
        updateCountLabel();
        final LinearLayout buttonTick=(LinearLayout)findViewById(R.id.buttonTick);
        buttonTick.setOnClickListener(this);
        final LinearLayout buttonBack=(LinearLayout)findViewById(R.id.imgButtonBack);
        buttonBack.setOnClickListener(this);
        doneLayout=(LinearLayout)findViewById(R.id.doneLayout);
        doneLayout.setOnClickListener(this);

        // Rebuilds one thumbnail per preselected image, in list order, so child positions match
        // list indices.
        if(selectedImages.size()>0){
            for(int i=0;i<selectedImages.size();i++){
                addThumbnail(Uri.parse(selectedImages.get(i)));
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Granted: commits the transaction begun in onCreate; empty or denied results close
            // the activity.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fragmentTransaction.replace(R.id.fragHolder, new GalaryFolderListFragment(), "FOLDER_FRAGMENT");
                    fragmentTransaction.addToBackStack("");
                    fragmentTransaction.commit();

                } else {

                    finish();

                }
                return;
            }
        }
    }
}
