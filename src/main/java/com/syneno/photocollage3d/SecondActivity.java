/*
 * Shows a screen whose clicks, routed by view id, start the poster, pip, magazine, 3D collage and
 * frame activities or open a store search, next to a native ad panel sized from the screen height.
 * onCreate reads the display metrics, then setupAdLayout sizes the ad and banner containers from
 * screenHeight and starts loading a NativeAd whose events go to SecondActivityAdListener.
 * populateNativeAd is static and fills any inflated ad view from a loaded ad. The ad is
 * unregistered and destroyed in onDestroy, and fileUri is carried across recreation in the
 * saved-state bundle.
 */
package com.syneno.photocollage3d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.syneno.instapicframe.MainActivity;
import com.syneno.photocollage3d.collage_3d.MainActivityGridList3D;
import com.syneno.photocollage3d.grid.MainActivityGridListMag;

public class SecondActivity extends Activity implements View.OnClickListener {
    private int screenHeight;


    Context context;

    private int screenWidth;
    LinearLayout adContainer;
    LinearLayout bannerContainer;
    private ViewGroup.LayoutParams containerParams;
    private int margin;
    LayoutInflater layoutInflater;
    AdChoicesView adChoicesView;

    LinearLayout footerLayout;
    private Uri fileUri = null;
    NativeAd nativeAd;

    private int remainingHeight = 0;

    /**
     * Converts with the system display density and truncates the result. At density 2.0, 50 dp
     * gives 100 px; at 1.5, 15 dp gives 22.5, stored as 22.
     */
    public static int dpToPixels(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Expects view to contain the nativeAdIcon, nativeAdTitle, nativeAdBody, nativeAdMedia and
     * nativeAdCallToAction children, and nativeAd to be already loaded, since its cover image's
     * size is read directly.
     */
    public static void populateNativeAd(NativeAd nativeAd, View view, Context context2) {
        ImageView adIconView = (ImageView) view.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = (TextView) view.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = (TextView) view.findViewById(R.id.nativeAdBody);
        MediaView nativeAdMedia = (MediaView) view.findViewById(R.id.nativeAdMedia);
        Button nativeAdCallToAction = (Button) view.findViewById(R.id.nativeAdCallToAction);

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIconView);

        NativeAd.Image coverImage = nativeAd.getAdCoverImage();
        int mainImageWidth = coverImage.getWidth();
        int mainImageHeight = coverImage.getHeight();
        Display display = ((WindowManager) context2.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics outmetrics = new DisplayMetrics();
        display.getMetrics(outmetrics);
        // Example for the media height below: a 1080×1920 screen and a 1200×628 cover give
        // 1080/1200×628 = 565 px, under the cap of 1920/3 = 640, so 565 is used.
        int screenWidth = outmetrics.widthPixels;
        int screenHeight = outmetrics.heightPixels;
        // Full screen width, keeping the cover's aspect ratio but at most a third of the screen height
        nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, Math.min((int) (((double) screenWidth / (double) mainImageWidth) * ((double) mainImageHeight)), screenHeight / 3)));
        nativeAdMedia.setNativeAd(nativeAd);
        // Registering the whole view makes its clicks count as ad interactions; onDestroy undoes
        // this with unregisterView.
        nativeAd.registerViewForInteraction(view);
    }

    /**
     * Without a connection only a toast is shown. With one, any exception from starting the VIEW
     * intent, such as no app handling the URI, is swallowed silently.
     */
    private void openLink(String str) {
        if (isNetworkAvailable()) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                startActivity(intent);
                return;
            } catch (Exception e) {
                return;
            }
        }
        Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
    }

    private void loadNativeAd() {
        this.nativeAd = new NativeAd(this, getResources().getString(R.string.first_page_native_ad_id));

        this.nativeAd.setAdListener(new SecondActivityAdListener(this));
        this.nativeAd.loadAd();
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A missing service, a null array or
     * any exception all give false.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (int i = 0; i < allNetworkInfo.length; i++) {
                        if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Needs screenHeight and bannerContainer set first, as onCreate does. Example: screenHeight
     * 1920 at density 2.0 gives 640 + 100 + 50 + 15 = 805 px for both containers, leaving
     * remainingHeight 1920 - 805 = 1115.
     */
    void setupAdLayout() {
        this.adContainer = (LinearLayout) findViewById(R.id.nativeAdContainer);
        containerParams = this.adContainer.getLayoutParams();
        int bannerHeight = dpToPixels(50);
        int halfScreen = screenHeight / 3;
        // A third of the screen plus one and a half banner heights
        int totalHeight = halfScreen + bannerHeight + bannerHeight / 2 + 15;
        // The existing LayoutParams objects are changed in place. Because this runs from onCreate,
        // before the first layout pass, the new heights are picked up without a requestLayout
        // call.
        containerParams.height = totalHeight;
        remainingHeight = screenHeight - totalHeight;

        ViewGroup.LayoutParams bannerLayoutParams = bannerContainer.getLayoutParams();

        bannerLayoutParams.height = totalHeight;


        this.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadNativeAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.id_poster: {
                Intent showimage = new Intent(SecondActivity.this, MainActivityGridList.class);
                showimage.putExtra("poster", 2);
                startActivity(showimage);
                break;
            }

            case R.id.id_pip: {
                Intent showimage = new Intent(SecondActivity.this, MainActivityGridList.class);
                showimage.putExtra("pip", 1);
                startActivity(showimage);
                break;
            }

            case R.id.id_mag:

                startActivity(new Intent(SecondActivity.this, MainActivityGridListMag.class));
                break;

            case R.id.id_3d_collage:
                startActivity(new Intent(SecondActivity.this, MainActivityGridList3D.class));
                break;

            case R.id.id_frames:

                startActivity(new Intent(SecondActivity.this, MainActivity.class));
                break;
            case R.id.id_moreapps:
                // Goes through openLink, so without a connection the user only sees the toast.
                openLink("market://search?q=pub:ExampleStudio");

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);


        bannerContainer = (LinearLayout) findViewById(R.id.banner);

        DisplayMetrics outMetrics = new DisplayMetrics();
        (getWindowManager().getDefaultDisplay()).getMetrics(outMetrics);
        this.screenHeight = outMetrics.heightPixels;
        this.screenWidth = outMetrics.widthPixels;
        this.margin = (int) (((float) this.screenWidth) - (((float) this.screenWidth) / 1.045f));
        this.margin = 0;
        this.context = this;

        setupAdLayout();
    }

    @Override
    public void onDestroy() {
        // Guarded because nativeAd is assigned only once loadNativeAd runs. The view is
        // unregistered before the ad is destroyed.
        if (this.nativeAd != null) {
            this.nativeAd.unregisterView();
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the Uri stored by onSaveInstanceState under "file_uri"; it is null if none was
        // saved.
        this.fileUri = (Uri) savedInstanceState.getParcelable("file_uri");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("file_uri", this.fileUri);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
