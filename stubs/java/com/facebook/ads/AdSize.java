// Stand-in for the ad service's SDK (stubs/, see README): no network, no real ads.
package com.facebook.ads;

/**
 * Only BANNER_HEIGHT_50, with no dimensions; the SDK also defines taller sizes.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
