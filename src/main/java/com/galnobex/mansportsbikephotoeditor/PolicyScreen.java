/*
 * Shows the bundled privacy policy page in a WebView with JavaScript enabled, and routes the back
 * icon and back presses through the screen's own listener and callback.
 */
package com.galnobex.mansportsbikephotoeditor;

import app.clicklisteners.CallbackHolder;
import app.clicklisteners.ScreenClickListener;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import base.ScreenHost;

public class PolicyScreen extends ScreenHost {
    public ImageView imgBack;
    public WebView webPrivacy;
    public final CallbackHolder backCallback = new CallbackHolder(this, 7);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492995);

        imgBack = findViewById(R.id.imgBack);
        webPrivacy = findViewById(R.id.webView);

        getOnBackPressedDispatcher().addCallback(backCallback);

        WebSettings settings = webPrivacy.getSettings();
        settings.setJavaScriptEnabled(true);

        // The android_asset path loads the page from the app's packaged assets, not from the
        // network.
        webPrivacy.loadUrl("file:///android_asset/privacypolicy.html");

        // The back icon is given a listener only after the page load has started.
        imgBack.setOnClickListener(new ScreenClickListener(6, this));
    }
}
