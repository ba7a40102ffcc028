// Stand-in for the ad service's SDK (stubs/, see README): no network, no real ads.
// loadAd() reports a load for this placement to the listener at once.
package com.facebook.ads;

import android.content.Context;

/**
 * loadAd calls onAdLoaded at once on the calling thread and never onError, unlike the SDK, whose
 * load runs in the background and can fail. The context is ignored.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
