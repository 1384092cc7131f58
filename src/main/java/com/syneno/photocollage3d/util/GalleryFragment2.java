/*
 * Shows a grid of the device's images that share one folder and, through the item listener,
 * returns the chosen one to the picker activity. The folder is identified by the path of one image
 * in it. View creation queries the media store, keeps the images in that image's directory and
 * binds them to the grid. Values come from the four-argument constructor, or from the arguments
 * bundle when the fragment was rebuilt through the empty one.
 */
package com.syneno.photocollage3d.util;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GalleryFragment2 extends Fragment  {

    private Uri folderUri;
    private String folderName;
    private ActionBar actionBar;
    GalleryAdapter adapter;
    MyImagePickerActivity activity;

	public GalleryFragment2() {
	}

	public GalleryFragment2(MyImagePickerActivity activity,Uri uri,ActionBar actionBar,String folderName) {
		this.activity=activity;
		this.folderUri=uri;
		this.actionBar=actionBar;
		this.folderName=folderName;
		// The folder is kept in the arguments, so the grid can be rebuilt by the system.
		Bundle folder = new Bundle();
		folder.putParcelable("folderUri", uri);
		folder.putString("folderName", folderName);
		setArguments(folder);
	}

	
	 /**
	  * Decodes only the bounds; a missing file leaves the width at 0 and a failed decode sets −1,
	  * and either gives false.
	  */
	 final boolean isImageValid(String path) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream in = null;
			try {
				in = new FileInputStream(path);
				BitmapFactory.decodeStream(in, null,
						options);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			boolean result = !(options.outWidth == 0 || options.outWidth == -1
					|| options.outHeight == 0 || options.outHeight == -1);
			Log.i("verifyImageHeightWidth", "result :" + result);
			return result;
	 }

	


	
	public List<Uri> getFolderImages(Context context){
		List<Uri> uris = new ArrayList<>();
		Cursor cursorNormal = null;
		try {
		

			String[] projection = { MediaStore.Images.ImageColumns.DATA,
					 MediaStore.Images.ImageColumns.ORIENTATION };
			cursorNormal = context.getApplicationContext().getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
					null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

		
				// Rows come newest first; any exception, including a null cursor, ends the loop
				// and returns what was kept so far.
				while (cursorNormal.moveToNext()) {
					String absolutePathOfImage = cursorNormal.getString(cursorNormal
							.getColumnIndex(MediaStore.Images.Media.DATA));
					
					Uri uri = Uri.parse(absolutePathOfImage);
					
					// Both sides drop the file name after the last '/', so '/a/b/c.jpg' matches
					// any '/a/b/x.jpg'.
					String tmpFolderUri=uri.toString().substring(0, uri.toString().lastIndexOf("/"));
					String selectedFolderUri= folderUri.toString().substring(0, folderUri.toString().lastIndexOf("/"));
					if (tmpFolderUri.contentEquals(selectedFolderUri)) {
						if (!isGif(uri.toString())) {
							uris.add(uri);
						}
					}
				}

			} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursorNormal != null && !cursorNormal.isClosed()) {
				cursorNormal.close();
			}
		
		}
		return uris;
		
	}
    
    public boolean isGif(String file) {
		// Only these two spellings count; a '.Gif' ending is not treated as a GIF.
		return file.endsWith(".GIF") || file.endsWith(".gif");
}
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	View view = inflater.inflate(com.syneno.photocollage3d.R.layout.gallery_fragment,container,false);
    	// A null activity means the empty constructor ran, so everything is read back from the
    	// host and the arguments.
    	if (activity == null) {
    		activity = (MyImagePickerActivity) getActivity();
    		actionBar = getActivity().getActionBar();
    		folderUri = getArguments().getParcelable("folderUri");
    		folderName = getArguments().getString("folderName");
    	}
        GridView grid = (GridView) view.findViewById(com.syneno.photocollage3d.R.id.gallery_grid);
        // Runs the media query during view creation, so the grid is full when the view returns.
        List<Uri> uris=this.getFolderImages(this.getActivity());
        
		adapter = new GalleryAdapter(this, this.getActivity(),uris);
		actionBar.setTitle(this.folderName);
		grid.setAdapter(adapter);
		
        grid.setOnItemClickListener(new GalleryItemClickListener(this));
        return view;
    }
   

}
