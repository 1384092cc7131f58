/*
 * Shows the album list: view creation queries every image in the media store newest first, drops
 * GIFs, and groups the rest by parent directory name into the folder list. Grouping fills
 * folderUris, which the click listener reads to open a folder. Host and action bar come from the
 * constructor or, after the empty one, from the hosting activity.
 */
package com.syneno.photocollage3d.util;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ImageFolderFragment extends Fragment {
    MyImagePickerActivity activity;
    ActionBar actionBar;
    List<Uri> folderUris;

    Context context;
	
	/**
	 * Takes the second-to-last '/'-separated piece: '/a/b/c.jpg' gives 'b'; a string without '/'
	 * throws.
	 */
	String getFolderName(Uri uri){
		
		String folder[]= uri.toString().split("/");
		return folder[folder.length-2];
	}
	
    public ImageFolderFragment() {
	}

    public ImageFolderFragment(MyImagePickerActivity activity,ActionBar actionBar) {
		this.activity=activity;
		this.actionBar=actionBar;
	}

	private ListView folderList;


    
    private void groupByFolder(List<Uri> uris){
		List<String>folderNames = new ArrayList<>();
		folderUris = new ArrayList<>();
		Hashtable<String, Integer> folderCount = new Hashtable<String, Integer>();
		
		for (Uri uri : uris) {
			String folderName =getFolderName(uri);
			// Folders are keyed by name alone, so directories with the same name share one row,
			// counted together.
			if (folderNames.contains(folderName)) {
				int count = folderCount.get(folderName);
				count++;
				folderCount.remove(folderName);
				folderCount.put(folderName, count);
				
			} else {
				folderNames.add(folderName);
				// The first image seen per folder, the newest given the query order, becomes its
				// thumbnail and the path the grid filters by.
				folderUris.add(uri);
				folderCount.put(folderName, 1);
				
			}
		}
		Log.i("","");
		ImageFolderAdapter adapter= new ImageFolderAdapter(this,folderNames,folderUris,folderCount);
		// Needs folderList set, which view creation does before loading.
		folderList.setAdapter(adapter);
    }
    
    public void loadImages(Context context) {
		Cursor cursorNormal = null;

		List<Uri> uris = new ArrayList<>();
		try {
		

			String[] projection = { MediaStore.Images.ImageColumns.DATA,
					 MediaStore.Images.ImageColumns.ORIENTATION };
			cursorNormal = context.getApplicationContext().getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
					null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		

		
				while (cursorNormal.moveToNext()) {
					String absolutePathOfImage = cursorNormal.getString(cursorNormal
							.getColumnIndex(MediaStore.Images.Media.DATA));
					Uri uri = null;
					

					
					uri = Uri.parse(absolutePathOfImage);

					
					if (!isGif(uri.toString())) {
						uris.add(uri);
					}
				}
				// An exception before this point skips grouping, leaving the list without an
				// adapter.
				groupByFolder(uris);
				

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursorNormal != null && !cursorNormal.isClosed()) {
				cursorNormal.close();
			}
		}
	}
	
	
	public boolean isGif(String file) {
		return file.endsWith(".GIF") || file.endsWith(".gif");
	}


    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(com.syneno.photocollage3d.R.layout.galary_folder_fragment, container, false);
	        folderList = (ListView) view.findViewById(com.syneno.photocollage3d.R.id.listViewImageFolders);
	        
	        context=getActivity();
	        if (activity == null) {
	        	activity = (MyImagePickerActivity) getActivity();
	        }
	        if (actionBar == null) {
	        	actionBar = getActivity().getActionBar();
	        }
	        
	        actionBar.setTitle("Album");
	        // Runs after folderList and context are set, both of which loading needs.
	        loadImages(context);
	     folderList.setOnItemClickListener(new ImageFolderClickListener(this));
        return  view;
    }

  

}
