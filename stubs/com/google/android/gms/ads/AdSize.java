// Stand-in for Google Mobile Ads, which Maven Central does not serve.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
