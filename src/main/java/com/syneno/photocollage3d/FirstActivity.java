/*
 * Sets up the launcher screen in onCreate and keeps two things for later: the layout inflater,
 * which onBackPressed needs to build its exit dialog, and the NativeAd, which onDestroy
 * unregisters and destroys. The ad request returns at once, and its outcome arrives at
 * FirstActivityAdListener. Page navigation in the web view goes through MarketUrlWebViewClient.
 * The dialog's two buttons hand off to ExitDialogListener and MarketSearchDialogListener, and each
 * of them is given the dialog.
 */
package com.syneno.photocollage3d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;

/**
 * Launcher: the Start button opens SecondActivity, the web view shows the more-apps page and a
 * native ad fills the footer. Back asks for confirmation before leaving.
 */
public class FirstActivity extends Activity {
    Context context;
    View bannerContainer;
    ViewGroup adContainer;
    LinearLayout footerLayout;
    /**
     * Set in onCreate and used by onBackPressed, so it must be assigned before Back can be
     * handled.
     */
    LayoutInflater layoutInflater;
    AdChoicesView adChoicesView;
    NativeAd nativeAd;
    WebView webView;
    String webUrl = "https://www.example.com/more-apps.html";

    /** The result is delivered later to FirstActivityAdListener, as in SecondActivity. */
    private void loadNativeAd() {
        this.nativeAd = new NativeAd(this, getResources().getString(R.string.first_page_native_ad_id));
        this.nativeAd.setAdListener(new FirstActivityAdListener(this));
        this.nativeAd.loadAd();
    }

    /** Opens a store link; if no app handles it, nothing happens. */
    void gotoPlayStore(String url) {
        try {
            // ACTION_VIEW leaves the choice of app to the system; every kind of exception is
            // dropped here, not only a missing handler.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Inflated with no parent, so the root layout attributes of customdialog are ignored.
        View view = layoutInflater.inflate(R.layout.customdialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btnExit).setOnClickListener(new ExitDialogListener(this, dialog));
        view.findViewById(R.id.btnOk).setOnClickListener(new MarketSearchDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        this.context = this;
        bannerContainer = findViewById(R.id.banner);
        adContainer = (ViewGroup) findViewById(R.id.nativeAdContainer);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        webView = (WebView) findViewById(R.id.webView);
        // Set before loadUrl so that the first page load already runs through this client.
        webView.setWebViewClient(new MarketUrlWebViewClient(this));
        webView.loadUrl(webUrl);

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, SecondActivity.class));
            }
        });
        loadNativeAd();
    }

    @Override
    public void onDestroy() {
        // nativeAd is null if onCreate never reached loadNativeAd; unregisterView detaches the ad
        // from its views before destroy.
        if (this.nativeAd != null) {
            this.nativeAd.unregisterView();
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
