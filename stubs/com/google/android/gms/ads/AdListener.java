// Stand-in for the ad SDK's AdListener (the SDK is served by no registry here): the callbacks
// that MainActivity overrides. No ad is ever served, so nothing calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
