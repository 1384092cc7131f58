/*
 * Image picker for a chosen template. The intent supplies how many images to collect and which
 * template position was tapped, and the folder list fragment is shown once storage read access is
 * available. addImage and removeImage keep an ordered list of picked paths in step with a row of
 * tagged thumbnail views, and the count label follows each change. The tick button or the done
 * area opens the editor that matches the image count, passes the paths and position to it, and
 * then closes this screen.
 */
package com.syneno.photocollage3d.grid;

import android.Manifest;
import android.app.Activity;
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syneno.photocollage3d.R;

import java.util.ArrayList;

public class SelectImagesActivityMag extends Activity implements View.OnClickListener {


    /**
     * Picked image URIs as strings, in pick order. The thumbnail row holds one child for each
     * entry, tagged with the matching Uri.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Number of images the template needs, taken from the NoOfSelectdImage extra. It stays 0 when
     * the intent has no extras.
     */
    private int selectionLimit;
    /**
     * Template index inside its group, passed on to the editor unchanged.
     */
    private int gridPosition;
    private LinearLayout selectedContainer;
    private TextView countText;
    private LinearLayout doneLayout;
    /**
     * Request code that ties the storage permission prompt to its result callback.
     */
    private int permissionRequestCode = 111;


    /**
     * Shows progress as picked/limit, for example 2/3, and shows DONE once the list reaches the
     * limit.
     */
    private void updateCount() {
        if (selectedPaths.size() == selectionLimit) {
            countText.setText("DONE");
        } else {
            countText.setText(selectedPaths.size() + "/" + selectionLimit);
        }
    }

    /**
     * numImages selects the editor class, and every case passes the same two extras. A value
     * outside 1 to 6 starts no editor, but the activity still finishes.
     */
    private void openEditor(int numImages) {
        Intent intent = null;
        switch (numImages) {
            case 1:
                intent = new Intent(this, EditorActivity_1GridMag.class);
                intent.putStringArrayListExtra("imagePathList", selectedPaths);
                intent.putExtra("positionOfImageInGrid", gridPosition);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(this, EditorActivity_2GridMag.class);
                intent.putStringArrayListExtra("imagePathList", selectedPaths);
                intent.putExtra("positionOfImageInGrid", gridPosition);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(this, EditorActivity_3GridMag.class);
                intent.putStringArrayListExtra("imagePathList", selectedPaths);
                intent.putExtra("positionOfImageInGrid", gridPosition);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(this, EditorActivity_4GridMag.class);
                intent.putStringArrayListExtra("imagePathList", selectedPaths);
                intent.putExtra("positionOfImageInGrid", gridPosition);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(this, EditorActivity_5GridMag.class);
                intent.putStringArrayListExtra("imagePathList", selectedPaths);
                intent.putExtra("positionOfImageInGrid", gridPosition);
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(this, EditorActivity_6GridMag.class);
                intent.putStringArrayListExtra("imagePathList", selectedPaths);
                intent.putExtra("positionOfImageInGrid", gridPosition);
                startActivity(intent);
                break;
        }
        this.finish();
    }

    /**
     * Returns true when the picture was added or swapped in. When the list is full, the newest
     * pick is replaced in place: the last thumbnail is reloaded, its tag and close listener are
     * updated, and the count stays the same. Otherwise the URI is appended with a new thumbnail.
     * For example, with a limit of 3 and three picks, a fourth pick replaces the third.
     */
    public boolean addImage(Uri uri) {
        boolean result = false;
        if (selectedPaths.size() == selectionLimit) {
            // Limit reached: replace the last selected image
            View last = selectedContainer.getChildAt(selectionLimit - 1);
            ImageView lastImageView = (ImageView) last.findViewById(R.id.selected_photo);
            // Thumbnails are square at the selected-image height and center-cropped, and no_image
            // is shown if loading fails.
            int thumbDimen = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
            Glide.with(getApplicationContext())
                    .load(uri.toString())
                    .override(thumbDimen, thumbDimen)
                    .centerCrop()
                    .crossFade().error(R.drawable.no_image)
                    .into(lastImageView);
            // The list and the row change together, so the last list entry and the last child
            // still refer to the same picture.
            selectedPaths.remove(selectedPaths.size() - 1);
            selectedPaths.add(uri.toString());
            last.setTag(uri);
            ImageView close = (ImageView) last.findViewById(R.id.iv_close);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setOnClickListener(new SelectImageClickListener(this, uri));
            result = true;
        } else if (selectedPaths.size() < selectionLimit) {
            // ArrayList.add always returns true, so this branch runs for every URI below the
            // limit, including one that is already picked.
            if (selectedPaths.add(uri.toString())) {
                View v = LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
                ImageView imageView = (ImageView) v.findViewById(R.id.selected_photo);
                ImageView close = (ImageView) v.findViewById(R.id.iv_close);
                close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                v.setTag(uri);
                selectedContainer.addView(v);
                int thumbDimen = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
                Glide.with(getApplicationContext())
                        .load(uri.toString())
                        .override(thumbDimen, thumbDimen)
                        .centerCrop()
                        .crossFade().error(R.drawable.no_image)
                        .into(imageView);
                close.setOnClickListener(new SelectImageTapListener(this, uri));

                updateCount();
                result = true;
            }
            // The row is shown as soon as it holds one picture, and removeImage hides it again
            // when the count drops to zero.
            if (selectedPaths.size() >= 1)
                selectedContainer.setVisibility(View.VISIBLE);
        }
        return result;
    }

    /**
     * Removes the first path equal to the URI string, then the first thumbnail whose tag equals
     * the Uri. It returns false and changes nothing if the URI was not picked.
     */
    public boolean removeImage(Uri selectedPhoto) {
        boolean result = false;
        if (selectedPaths.remove(selectedPhoto.toString())) {
            updateCount();
            // The shared gallery adapter is refreshed so the grid can redraw, and this step is
            // skipped while the adapter is null.
            if (GalleryFragmentMag.galleryAdapter != null)
                GalleryFragmentMag.galleryAdapter.notifyDataSetChanged();

            for (int i = 0; i < selectedContainer.getChildCount(); i++) {
                if (selectedContainer.getChildAt(i).getTag().equals(selectedPhoto)) {
                    selectedContainer.removeViewAt(i);
                    break;
                }
            }
            result = true;


            if (selectedPaths.size() == 0) {
                selectedContainer.setVisibility(View.GONE);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // The done area and the tick button behave the same way: they open the editor only when
        // exactly selectionLimit images are picked, and otherwise they ask for that many.
        if (v.getId() == R.id.doneLayout) {
            if (selectionLimit == selectedPaths.size()) {
                openEditor(selectionLimit);
            } else {
                Toast.makeText(this, "Please select " + selectionLimit + " images", Toast.LENGTH_LONG).show();
            }
        }
        if (v.getId() == R.id.buttonTick) {
            if (selectionLimit == selectedPaths.size()) {
                openEditor(selectionLimit);
            } else {
                Toast.makeText(this, "Please select " + selectionLimit + " images", Toast.LENGTH_LONG).show();
            }
        }
        // popBackStack is asynchronous, so the check below sees the fragments as they were before
        // the pop. Pressing back while the folder list is showing closes the activity.
        if (v.getId() == R.id.imgButtonBack) {
            getFragmentManager().popBackStack();

            GalaryFolderListFragmentMag frag = (GalaryFolderListFragmentMag) SelectImagesActivityMag.this.getFragmentManager().findFragmentByTag("folder_list");
            if (frag != null && frag.isVisible()) {
                SelectImagesActivityMag.this.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.select_images_activity);

        // Without extras, both the limit and the grid position stay 0.
        if (getIntent().getExtras() != null) {
            selectionLimit = getIntent().getExtras().getInt("NoOfSelectdImage");
            gridPosition = getIntent().getExtras().getInt("positionOfImageInGrid");
        }
        // From Android 6.0 on, storage read access is a runtime permission. The folder list is
        // shown now only if the permission is already granted; otherwise it is shown from the
        // result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat
                    .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        permissionRequestCode);
            } else {
                // The folder_list tag lets the back handler find this fragment later.
                getFragmentManager().beginTransaction().replace(R.id.fragHolder, new GalaryFolderListFragmentMag(this), "folder_list").commit();
            }
        } else {
            getFragmentManager().beginTransaction().replace(R.id.fragHolder, new GalaryFolderListFragmentMag(this), "folder_list").commit();
        }

        // The container, the list and the count view must be assigned before updateCount, which
        // reads the list and the count view.
        selectedContainer = (LinearLayout) findViewById(R.id.selected_photos_container);
        selectedPaths = new ArrayList<>();
        countText = (TextView) findViewById(R.id.tvImageCount);
        updateCount();
        findViewById(R.id.buttonTick).setOnClickListener(this);
        findViewById(R.id.imgButtonBack).setOnClickListener(this);
        doneLayout = (LinearLayout) findViewById(R.id.doneLayout);
        doneLayout.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked because a single permission was requested. A denial
            // or a cancelled request, which gives empty results, closes the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Storage permission granted: show the folder list
                getFragmentManager().beginTransaction().replace(R.id.fragHolder, new GalaryFolderListFragmentMag(this), "folder_list").commit();

            } else {
                finish();
            }
        }
    }
}
