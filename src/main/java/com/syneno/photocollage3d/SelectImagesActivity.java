/*
 * Collects exactly selectionLimit images and then opens the Pip or Poster editor that matches that
 * count. addImage and removeImage take image URIs and keep selectedPaths, the thumbnail strip in
 * selectedPhotosContainer and the count label in step. Each thumbnail view is tagged with its Uri
 * so removal can find it. The launching intent's extras set the limit, the gridPosition forwarded
 * to the editor and which editor family is used. On API 23 and later the folder list fragment is
 * attached only after read access to external storage is granted.
 */
package com.syneno.photocollage3d;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syneno.photocollage3d.fragments.GalaryFolderListFragment;
import com.syneno.photocollage3d.fragments.GalleryFragment;

import java.util.ArrayList;

public class SelectImagesActivity extends Activity implements View.OnClickListener {

    private LinearLayout selectedPhotosContainer;
    private ArrayList<String> selectedPaths;
    private TextView imageCountView;
    private LinearLayout doneButton;
    /**
     * Exact number of images required. It is read from the "NoOfSelectdImage" extra and is 0 when
     * the intent has no extras.
     */
    private int selectionLimit;
    private int gridPosition;
    private int permissionRequestCode = 111;

    private boolean posterMode = false;
    private boolean pipMode = false;

    /**
     * Shows a running count such as "2/4", switching to "DONE" once exactly selectionLimit paths
     * are held.
     */
    private void updateCountText() {
        if (selectedPaths.size() == selectionLimit) {
            imageCountView.setText("DONE");
        } else {
            imageCountView.setText(selectedPaths.size() + "/" + selectionLimit);
        }
    }

    /**
     * Counts 1 to 5 each map to one editor class, with pipMode taking precedence over posterMode,
     * and the editor receives the path list and gridPosition. Any other count, or neither flag
     * set, starts nothing, yet finish() still runs, so this screen always closes.
     */
    private void openEditor(int numberOfImages) {

        switch (numberOfImages) {

            case 1:
                if (pipMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_1GridPip.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);
                } else if (posterMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_1GridPoster.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);
                }
                break;
            case 2:
                if (pipMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_2GridPip.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);

                } else if (posterMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_2GridPoster.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);

                }
                break;
            case 3:
                if (pipMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_3GridPip.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);
                } else if (posterMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_3GridPoster.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);
                }
                break;
            case 4:
                if (pipMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_4GridPip.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);
                } else if (posterMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_4GridPoster.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);
                }
                break;
            case 5:
                if (pipMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_5GridPip.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);
                } else if (posterMode) {
                    Intent intent = new Intent(SelectImagesActivity.this, EditorActivity_5GridPoster.class);
                    intent.putStringArrayListExtra("imagePathList", selectedPaths);
                    intent.putExtra("positionOfImageInGrid", gridPosition);
                    startActivity(intent);
                }
                break;
        }

        finish();
    }

    /**
     * Returns true when the image is taken, and false only if selectedPaths already holds more
     * than selectionLimit entries. Below the limit, the path and a new Uri-tagged thumbnail are
     * appended. Duplicates are not filtered, so one Uri can be added twice.
     */
    public boolean addImage(Uri uri) {
        if (selectedPaths.size() == selectionLimit) {
            // Selection is full: the last thumbnail is replaced by the new image
            View view = selectedPhotosContainer.getChildAt(selectionLimit - 1);
            ImageView iv = (ImageView) view.findViewById(R.id.selected_photo);
            // Thumbnails are loaded by Glide and centre-cropped to a square of the
            // dimension-resource size, with no_image shown if loading fails.
            int height = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
            Glide.with(this.getApplicationContext()).load((String) uri.toString()).override((int) height, (int) height).centerCrop().crossFade().error((int) R.drawable.no_image).into((ImageView) iv);
            // Example with limit 3 holding A, B, C: adding D gives A, B, D. The count is
            // unchanged, so updateCountText is not needed here.
            selectedPaths.remove(selectedPaths.size() - 1);
            selectedPaths.add(uri.toString());
            // The tag and close listener must follow the new Uri, or removeImage would look for
            // the old one.
            view.setTag(uri);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            iv_close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            iv_close.setOnClickListener(new SelectImagesUriClickListener(this, uri));
            return true;
        } else if (selectedPaths.size() < selectionLimit && selectedPaths.add(uri.toString())) {
            View view = LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
            ImageView iv = (ImageView) view.findViewById(R.id.selected_photo);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            iv_close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            view.setTag(uri);
            selectedPhotosContainer.addView(view);
            int height = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
            Glide.with(this.getApplicationContext()).load((String) uri.toString()).override((int) height, (int) height).centerCrop().crossFade().error((int) R.drawable.no_image).into((ImageView) iv);
            iv_close.setOnClickListener(new SelectImagesUriClickListener2(this, uri));
            updateCountText();
            // The strip is shown once it holds any thumbnail; removeImage hides it again when the
            // list empties.
            if (selectedPaths.size() >= 1) {
                selectedPhotosContainer.setVisibility(View.VISIBLE);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes only the first matching path and the first thumbnail whose Uri tag equals uri, so a
     * duplicated entry keeps its second copy. Returns false and changes nothing when the Uri is
     * not selected.
     */
    public boolean removeImage(Uri uri) {
        boolean isDeleted = selectedPaths.remove(uri.toString());
        if (isDeleted) {
            updateCountText();
            // The gallery adapter is a static field that can be null. Calling notifyDataSetChanged
            // on it makes the gallery re-bind its items.
            if (null != GalleryFragment.adapter)
                GalleryFragment.adapter.notifyDataSetChanged();
            for (int i = 0; i < selectedPhotosContainer.getChildCount(); i++) {
                View view = selectedPhotosContainer.getChildAt(i);
                if (view.getTag().equals(uri)) {
                    selectedPhotosContainer.removeViewAt(i);
                    break;
                }
            }

            if (selectedPaths.size() == 0) {
                selectedPhotosContainer.setVisibility(View.GONE);
            }
        }
        return isDeleted;
    }

    @Override
    public void onClick(View view) {

        // doneLayout and buttonTick behave the same way. The editor opens only with exactly
        // selectionLimit images; otherwise a toast names the required count.
        if (view.getId() == R.id.doneLayout) {
            if (selectionLimit == selectedPaths.size())
                openEditor(selectionLimit);
            else
                Toast.makeText(SelectImagesActivity.this, "Please select " + selectionLimit + " images", Toast.LENGTH_LONG).show();
        }
        if (view.getId() == R.id.buttonTick) {
            if (selectionLimit == selectedPaths.size())
                openEditor(selectionLimit);
            else
                Toast.makeText(SelectImagesActivity.this, "Please select " + selectionLimit + " images", Toast.LENGTH_LONG).show();
        }

        if (view.getId() == R.id.imgButtonBack) {


            // popBackStack is asynchronous, so the check below still sees the current fragments.
            // If the folder list is the visible one, back leaves the activity.
            getFragmentManager().popBackStack();
            GalaryFolderListFragment listFragment = (GalaryFolderListFragment) getFragmentManager().findFragmentByTag("folder_list");
            if (listFragment != null && listFragment.isVisible()) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        setContentView(R.layout.select_images_activity);


        // Without extras the limit stays 0 and both modes stay false, so pressing done would open
        // no editor and just finish.
        if (getIntent().getExtras() != null) {
            selectionLimit = getIntent().getExtras().getInt("NoOfSelectdImage");
            gridPosition = getIntent().getExtras().getInt("positionOfImageInGrid");
            pipMode = getIntent().getExtras().getBoolean("pip");
            posterMode = getIntent().getExtras().getBoolean("poster");

        }
        // Storage access is a runtime permission from API 23. If it is not yet granted, the folder
        // list is attached later by onRequestPermissionsResult instead.
        if (Build.VERSION.SDK_INT >= 23) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
            } else {
                // Tagged "folder_list" so the back handler in onClick can find it.
                getFragmentManager().beginTransaction().replace(R.id.fragHolder, new GalaryFolderListFragment(this), "folder_list").commit();
            }
        } else {
            getFragmentManager().beginTransaction().replace(R.id.fragHolder, new GalaryFolderListFragment(this), "folder_list").commit();
        }

        selectedPhotosContainer = (LinearLayout) findViewById(R.id.selected_photos_container);
        selectedPaths = new ArrayList<String>();

        imageCountView = (TextView) findViewById(R.id.tvImageCount);
        // Shows "0/N" straight away, or "DONE" when the limit is 0.
        updateCountText();

        LinearLayout ll_back = (LinearLayout) findViewById(R.id.buttonTick);
        ll_back.setOnClickListener(this);

        LinearLayout ll_done = (LinearLayout) findViewById(R.id.imgButtonBack);
        ll_done.setOnClickListener(this);

        doneButton = (LinearLayout) findViewById(R.id.doneLayout);
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty grantResults, as when the request is interrupted, counts as a denial, and a
            // denial closes the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getFragmentManager().beginTransaction().replace(R.id.fragHolder, new GalaryFolderListFragment(this), "folder_list").commit();
            } else {
                finish();
            }
        }
    }
}
