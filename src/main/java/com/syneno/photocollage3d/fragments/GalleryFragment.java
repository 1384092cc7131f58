/*
 * Shows the images of one album in a grid and passes tapped, decodable images to
 * SelectImagesActivity. onCreateView starts a GalleryLoadTask, which filters the media store by
 * the album's folder and then sets the static adapter. GalleryItemClickListener reads that adapter
 * to map a tapped cell to its path. The folder is given as any image path inside it, plus a
 * display name.
 */
package com.syneno.photocollage3d.fragments;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.SelectImagesActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GalleryFragment extends Fragment {
	GridView gridView;
	/**
	 * Static, so every instance shares it: the last finished load replaces it, and a tap in any
	 * grid reads it.
	 */
	public static GalleryAdapter adapter;
	SelectImagesActivity activity;
	Uri folderUri;
	private String folderName;
	
	public GalleryFragment() {
	}

	public GalleryFragment(SelectImagesActivity selectImagesActivity, Uri uri, String folderName) {
		super();
		activity = selectImagesActivity;
		folderUri = uri;
		this.folderName = folderName;
		// The folder is kept in the arguments, so the grid can be rebuilt by the system.
		Bundle folder = new Bundle();
		folder.putParcelable("folderUri", uri);
		folder.putString("folderName", folderName);
		setArguments(folder);
	}
	
	/**
	 * Reads only the image header (inJustDecodeBounds) to test whether BitmapFactory can decode
	 * the file, without allocating pixels; a failed decode reports -1, and a zero size is rejected
	 * as well.
	 */
	final boolean isDecodableImage(String uri) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		FileInputStream in = null;
		try {
			in = new FileInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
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
		if (options.outWidth == 0 || options.outWidth == -1
				|| options.outHeight == 0 || options.outHeight == -1)
			return false;
		return true;
	}
	/**
	 * Only the exact ".gif" and ".GIF" endings count as GIF.
	 */
	public boolean isGifFile(String uri) {

		return (uri.endsWith(".GIF") || uri.endsWith(".gif"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.gallery_fragment, container, false);
		gridView = (GridView) rootView.findViewById(R.id.gallery_grid);
		// A null activity means the system rebuilt the fragment with the empty constructor, so the
		// folder is read back from the arguments.
		if (activity == null) {
			activity = (SelectImagesActivity) getActivity();
			folderUri = getArguments().getParcelable("folderUri");
			folderName = getArguments().getString("folderName");
		}
		new GalleryLoadTask(this).execute();
		((TextView) getActivity().findViewById(R.id.titleActionBar))
		.setText(folderName);
		gridView.setOnItemClickListener(new GalleryItemClickListener(this));
		
		return rootView;
	}

}
