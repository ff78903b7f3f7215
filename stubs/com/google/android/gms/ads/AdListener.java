// Stand-in for Google Mobile Ads, which Maven Central does not serve.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
