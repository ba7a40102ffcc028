// Stand-in for the ad service's SDK (stubs/, see README): no network, no real ads.
// render() gives a plain empty View for the screen to hold.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * render ignores the ad and type and returns an empty View, unlike the SDK, which builds a
 * template view showing the ad.
 */
public class NativeAdView {
    public enum Type { HEIGHT_300 }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
