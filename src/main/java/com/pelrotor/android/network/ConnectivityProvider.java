/*
 * Static helper that returns the system ConnectivityManager for the given Context; the private
 * constructor blocks instances.
 */
package com.pelrotor.android.network;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityProvider {

    private ConnectivityProvider() {
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
