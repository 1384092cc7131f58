/*
 * Collects exactly requiredCount images, chosen through folder and gallery fragments hosted in
 * fragHolder, and then opens the editor for that count. selectedPaths holds the chosen uri strings
 * in selection order, matched one-to-one by thumbnails in selectedContainer, each tagged with its
 * Uri. addImage and removeImage keep the two in step and update countText. On API 23 and above the
 * folder list is shown only once READ_EXTERNAL_STORAGE is granted, either already in onCreate or
 * in onRequestPermissionsResult.
 */
package com.syneno.photocollage3d.collage_3d;

import android.app.Activity;
import android.content.Intent;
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
import com.syneno.photocollage3d.R;

import java.util.ArrayList;

public class SelectImagesActivity3D extends Activity implements View.OnClickListener {
    /**
     * Uri strings of chosen images, in selection order; the thumbnail at index i shows entry i.
     */
    private ArrayList<String> selectedPaths;
    private LinearLayout doneLayout, selectedContainer;
    private TextView countText;
    private int requiredCount;
    /**
     * Request code given to requestPermissions and matched in onRequestPermissionsResult.
     */
    private int permissionRequestCode = 111;
    /**
     * Template position from the launching intent, forwarded unchanged to the editor.
     */
    private int selectedPosition;

    private void updateCountText() {
        // With requiredCount 3, two picks show "2/3" and three show "DONE"; if the intent had no
        // extras, requiredCount is 0 and an empty selection already shows "DONE".
        if (this.selectedPaths.size() == this.requiredCount) {
            this.countText.setText("DONE");
        } else {
            this.countText.setText(this.selectedPaths.size() + "/" + this.requiredCount);
        }
    }

    /**
     * type is the image count and selects the 1- to 6-grid editor, each receiving the paths and
     * template position. Any other value starts nothing, yet the activity still finishes.
     */
    private void openEditor(int type) {
        Intent intent;
        switch (type) {
            case 1:
                intent = new Intent(this, EditorActivity_1Grid3D.class);
                intent.putStringArrayListExtra("imagePathList", this.selectedPaths);
                intent.putExtra("positionOfImageInGrid", this.selectedPosition);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(this, EditorActivity_2Grid3D.class);
                intent.putStringArrayListExtra("imagePathList", this.selectedPaths);
                intent.putExtra("positionOfImageInGrid", this.selectedPosition);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(this, EditorActivity_3Grid3D.class);
                intent.putStringArrayListExtra("imagePathList", this.selectedPaths);
                intent.putExtra("positionOfImageInGrid", this.selectedPosition);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(this, EditorActivity_4Grid3D.class);
                intent.putStringArrayListExtra("imagePathList", this.selectedPaths);
                intent.putExtra("positionOfImageInGrid", this.selectedPosition);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(this, EditorActivity_5Grid3D.class);
                intent.putStringArrayListExtra("imagePathList", this.selectedPaths);
                intent.putExtra("positionOfImageInGrid", this.selectedPosition);
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(this, EditorActivity_6Grid3D.class);
                intent.putStringArrayListExtra("imagePathList", this.selectedPaths);
                intent.putExtra("positionOfImageInGrid", this.selectedPosition);
                startActivity(intent);
                break;
        }
        finish();
    }

    public boolean addImage(Uri uri) {
        View itemView;
        View inflatedLayout;
        ImageView selectedImageView;
        int margin;
        if (this.selectedPaths.size() == this.requiredCount) {
            // Selection is full: the last thumbnail is replaced by the new image.
            itemView = this.selectedContainer.getChildAt(this.requiredCount - 1);
            selectedImageView = (ImageView) itemView.findViewById(R.id.selected_photo);
            // The dimension sets both sides, so Glide produces a square center-cropped thumbnail.
            margin = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
            Glide.with(getApplicationContext()).load(uri.toString()).override(margin, margin).centerCrop().crossFade().error(R.drawable.no_image).into(selectedImageView);
            // The last path is swapped so the list stays aligned with the thumbnail that was just
            // reloaded.
            this.selectedPaths.remove(this.selectedPaths.size() - 1);
            this.selectedPaths.add(uri.toString());
            // The tag is updated to the new uri so removeImage can find this thumbnail.
            itemView.setTag(uri);
            ((ImageView) itemView.findViewById(R.id.iv_close)).setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            ((ImageView) itemView.findViewById(R.id.iv_close)).setOnClickListener(new SelectImageClickListener(this, uri));
            return true;
        } else if (this.selectedPaths.size() >= this.requiredCount || !this.selectedPaths.add(uri.toString())) {
            return false;
        } else {
            inflatedLayout = LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
            selectedImageView = (ImageView) inflatedLayout.findViewById(R.id.selected_photo);
            ImageView removeButton = (ImageView) inflatedLayout.findViewById(R.id.iv_close);
            removeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            // The tag is what removeImage matches against to find this thumbnail again.
            inflatedLayout.setTag(uri);
            this.selectedContainer.addView(inflatedLayout);
            margin = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
            Glide.with(getApplicationContext()).load(uri.toString()).override(margin, margin).centerCrop().crossFade().error(R.drawable.no_image).into(selectedImageView);
            removeButton.setOnClickListener(new SelectImageTapListener(this, uri));
            updateCountText();
            if (this.selectedPaths.size() < 1) {
                return true;
            }
            // 0 is View.VISIBLE; removeImage hides the strip again once the selection is empty.
            this.selectedContainer.setVisibility(0);
            return true;
        }
    }

    /**
     * Returns whether the path was present. Only on success are the count, the static gallery
     * adapter, the thumbnail and the strip's visibility updated. If the uri was chosen twice, one
     * path and one thumbnail are removed per call.
     */
    public boolean removeImage(Uri uri) {
        boolean result = this.selectedPaths.remove(uri.toString());
        if (result) {
            updateCountText();
            if (GalleryFragment3D.adapter != null) {
                GalleryFragment3D.adapter.notifyDataSetChanged();
            }
            for (int i = 0; i < this.selectedContainer.getChildCount(); i++) {
                // Uri.equals compares string forms, so a tag set from an equal uri matches.
                if (this.selectedContainer.getChildAt(i).getTag().equals(uri)) {
                    this.selectedContainer.removeViewAt(i);
                    break;
                }
            }
            if (this.selectedPaths.size() == 0) {
                // 8 is View.GONE, so the empty strip takes no space.
                this.selectedContainer.setVisibility(8);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonTick:
                // Tick and done both open the editor only when the selection is exactly full;
                // otherwise a long toast (1 is LENGTH_LONG) states the required count.
                if (this.requiredCount == this.selectedPaths.size()) {
                    openEditor(this.requiredCount);
                    return;
                } else {
                    Toast.makeText(this, "Please select " + this.requiredCount + " images", 1).show();
                    return;
                }
            case R.id.doneLayout:
                if (this.requiredCount == this.selectedPaths.size()) {
                    openEditor(this.requiredCount);
                    return;
                } else {
                    Toast.makeText(this, "Please select " + this.requiredCount + " images", 1).show();
                    return;
                }
            default:
                return;
            case R.id.imgButtonBack:
                // popBackStack runs later, so the check below still sees the current fragment:
                // back from the folder list exits, while back from a gallery returns to the folder
                // list.
                getFragmentManager().popBackStack();
                GalaryFolderListFragment3D folderListFragment = (GalaryFolderListFragment3D) getFragmentManager().findFragmentByTag("folder_list");
                if (folderListFragment != null && folderListFragment.isVisible()) {
                    finish();
                    return;
                }
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.select_images_activity);
        if (getIntent().getExtras() != null) {
            // Both extras default to 0 when absent.
            this.requiredCount = getIntent().getExtras().getInt("NoOfSelectdImage");
            this.selectedPosition = getIntent().getExtras().getInt("positionOfImageInGrid");
        }
        // API 23 is where storage access became a runtime permission; 0 means PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, this.permissionRequestCode);
            } else {
                // The "folder_list" tag is what the back button looks up to decide whether to
                // finish.
                getFragmentManager().beginTransaction().replace(R.id.fragHolder, new GalaryFolderListFragment3D(this, getActionBar()), "folder_list").commit();
            }
        } else {
            getFragmentManager().beginTransaction().replace(R.id.fragHolder, new GalaryFolderListFragment3D(this, getActionBar()), "folder_list").commit();
        }
        this.selectedContainer = (LinearLayout) findViewById(R.id.selected_photos_container);
        this.selectedPaths = new ArrayList();
        this.countText = (TextView) findViewById(R.id.tvImageCount);
        updateCountText();
        ((LinearLayout) findViewById(R.id.buttonTick)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.imgButtonBack)).setOnClickListener(this);
        this.doneLayout = (LinearLayout) findViewById(R.id.doneLayout);
        this.doneLayout.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != this.permissionRequestCode) {
            return;
        }
        // An empty result (request cancelled) or a denial closes the picker, since no images can
        // be listed.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            finish();
        } else {
            getFragmentManager().beginTransaction().replace(R.id.fragHolder, new GalaryFolderListFragment3D(this, getActionBar()), "folder_list").commit();
        }
    }
}
