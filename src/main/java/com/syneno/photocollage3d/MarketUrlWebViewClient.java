/*
 * Redirects every link the WebView tries to follow to the store, and reloads the activity's webUrl
 * in the WebView.
 */
package com.syneno.photocollage3d;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MarketUrlWebViewClient extends WebViewClient {
    final FirstActivity activity;

    MarketUrlWebViewClient(FirstActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        String s1 = s.replace("market://details?id=", "");
        activity.webView.loadUrl(activity.webUrl);
        activity.gotoPlayStore("market://details?id=" + s1);
        // Returning true keeps the WebView from going on to load s itself.
        return true;
    }
}
