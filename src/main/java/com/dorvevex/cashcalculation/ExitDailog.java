/*
 * Exit screen that offers a native ad and an Exit button. onCreate starts loading a native ad with
 * this activity as its listener. When onAdLoaded fires for the matching placement, the ad is
 * rendered with the HEIGHT_300 template and added into the Fram container. Exit calls
 * finishAffinity, which finishes this activity and the activities below it in the task that share
 * its affinity.
 */
package com.dorvevex.cashcalculation;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class ExitDailog extends Activity implements NativeAdListener{

    Button btnExit;
    NativeAd nativeAd;
    FrameLayout Fram;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_dailog);
        // Ad setup sits in its own try block, so a failure there still lets the Exit button be
        // wired below.
        try {
            Fram=findViewById(R.id.Fram);
            nativeAd = new NativeAd(this, getString(R.string.FacebookNative));
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnExit = findViewById(R.id.btnExit);

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });


    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is rendered only when its placement id matches the one requested in onCreate.
        // Fram was looked up before loadAd, so it is already set when this callback runs.
        if (ad.getPlacementId().equals(getString(R.string.FacebookNative))) {
            View adView = NativeAdView.render(this, nativeAd, NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad", "Loaded");
            Fram.addView(adView);
        }
    }

    /**
     * Load errors are ignored, and Fram simply stays empty.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
