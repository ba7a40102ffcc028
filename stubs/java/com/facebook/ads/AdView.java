// Stand-in for the ad service's SDK (stubs/, see README): no network, no real ads.
// The banner is an empty View that its container holds.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Placement id and size are ignored and loadAd does nothing, unlike the SDK, which fetches and
 * draws a banner.
 */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
