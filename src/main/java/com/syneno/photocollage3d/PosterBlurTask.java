/*
 * On a worker thread, crops the given bitmap to a square and blurs it, then shows the blurred
 * result in the editor's square image view. The square is stored as frameBitmap and the blur as
 * backgroundBitmap; only params[0] is read, so the task must be executed with at least one bitmap.
 */
package com.syneno.photocollage3d;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class PosterBlurTask extends AsyncTask<Bitmap, String, String> {

		ProgressDialog progressDialog;
		final EditorActivity_1GridPoster poster;

		
		public PosterBlurTask(EditorActivity_1GridPoster poster) {
			this.poster			=	poster;
			progressDialog = new ProgressDialog(poster);
			
		}

		@Override
		protected String doInBackground(Bitmap... params) {
			

			poster.frameBitmap	=	 EditorActivity_1GridPoster.cropSquare(params[0]);
			StackBlur stackBlur	=	new StackBlur();

			poster.backgroundBitmap	=	stackBlur.blur(poster.frameBitmap, 35);

			return null;
		}

		@Override
		protected void onPostExecute(String unused) {

			progressDialog.dismiss();
			// Runs on the main thread, where the image view may be updated.
			poster.squareImageView.setImageBitmap( poster.backgroundBitmap);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
		}
	}
