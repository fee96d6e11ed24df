// Stand-in for the ad SDK's AdSize (the SDK is served by no registry here): the one size used.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
