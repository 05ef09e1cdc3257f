// Stand-in for Google Play services' ConnectionResult, written for this app: only the status code
// it compares with.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
