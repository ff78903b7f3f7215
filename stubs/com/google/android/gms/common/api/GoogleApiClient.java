// Stand-in for Google Play services, which Maven Central does not serve: the client that
// BaseGameActivity hands to Games.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
