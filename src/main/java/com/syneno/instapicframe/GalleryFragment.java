/*
 * Shows a grid of images for one folder. onCreateView reads the folder name and URI from the
 * arguments, inflates the grid, starts a GalleryLoadTask with this fragment, sets the title bar to
 * the folder name and attaches a GalleryItemClickListener. canDecodeImage and isGifFile are path
 * checks offered to those helpers.
 */
package com.syneno.instapicframe;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GalleryFragment extends Fragment {
	GridView gridView;
	/**
	 * Static, so one adapter is shared by every instance and outlives this fragment.
	 */
	public static GalleryAdapter imageAdapter;
	private String folderName;
	SelectImagesActivity activity;
	Uri uri;

	/**
	 * Decodes only the bounds (inJustDecodeBounds), so no pixel memory is allocated. If the file
	 * cannot be opened, outWidth and outHeight keep their default of 0; a stream that is not an
	 * image sets them to -1; either case returns false.
	 */
	final boolean canDecodeImage(String path) {
		boolean result = true;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		try (FileInputStream stream = new FileInputStream(path)) {
			BitmapFactory.decodeStream(stream, null, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (options.outWidth == 0 || options.outWidth == -1 || options.outHeight == 0 || options.outHeight == -1) {
			result = false;
		}

		return result;
	}

	public boolean isGifFile(String path) {
		return path.endsWith(".GIF") || path.endsWith(".gif");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		// getArguments must be non-null and hold "foldername" and "uri"; the cast below needs the
		// host to be a SelectImagesActivity, or it throws ClassCastException.
		folderName = bundle.getString("foldername");
		uri = bundle.getParcelable("uri");
		activity = (SelectImagesActivity) getActivity();

		View view = inflater.inflate(LayoutIds.gallery_fragment, container, false);
		gridView = (GridView) view.findViewById(ViewIds.gallery_grid);
		
		 new GalleryLoadTask(this).execute();
		
		TextView titleBar = (TextView) getActivity().findViewById(ViewIds.titleActionBar);
		titleBar.setText(folderName);
		gridView.setOnItemClickListener(new GalleryItemClickListener(this));
		
		return view;
	}
}
