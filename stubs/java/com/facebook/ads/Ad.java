// Stand-in for the ad service's SDK (stubs/, see README): no network, no real ads.
package com.facebook.ads;

/**
 * Declares only getPlacementId; the SDK's Ad also declares loadAd and destroy.
 */
public interface Ad {
    String getPlacementId();
}
