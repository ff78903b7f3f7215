// Stand-in for Play Games' BaseGameActivity, whose sign-in is not rebuilt: a sign-in that the
// player begins succeeds at once.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {
    private final GoogleApiClient apiClient = new GoogleApiClient();
    private boolean signedIn;

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    public boolean isSignedIn() {
        return signedIn;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
        onSignInSucceeded();
    }
}
