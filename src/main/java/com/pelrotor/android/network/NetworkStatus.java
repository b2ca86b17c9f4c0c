/*
 * Reads the active network once, in the constructor, and reduces it to connected, Wi-Fi and mobile
 * flags plus a name returned by getTypeName. Nothing is refreshed later, so a new instance is
 * needed to see a change.
 */
package com.pelrotor.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStatus {
    private final NetworkInfo networkInfo;
    private final boolean connected;
    private final boolean mobile;
    private final boolean wifi;
    private final String typeName;
    private final Context context;

    public NetworkStatus(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        NetworkInfo activeNetworkInfo = null;
        // Without the network-state permission, networkInfo stays null. Every flag is then false
        // and typeName is the empty string.
        if (PermissionChecker.hasPermission(this.context, "android.permission.ACCESS_NETWORK_STATE")) {
            activeNetworkInfo = ConnectivityProvider.getConnectivityManager(this.context).getActiveNetworkInfo();
        }
        this.networkInfo = activeNetworkInfo;
        this.connected = networkInfo != null ? networkInfo.isConnected() : false;
        // Wi-Fi and mobile both need a connected network and compare the same getType value, so at
        // most one of them is true.
        this.wifi = networkInfo != null && connected && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        this.mobile = networkInfo != null && connected && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        String name;
        // Mobile reports the subtype name and Wi-Fi the type name. Any other network, or a null
        // name, gives "", so typeName is never null.
        if (mobile) {
            name = networkInfo != null ? networkInfo.getSubtypeName() : null;
            if (name == null)
                name = "";
        } else {
            if (wifi) {
                name = networkInfo != null ? networkInfo.getTypeName() : null;
                if (name == null)
                    name = "";
            } else name = "";
        }
        typeName = name;
    }

    public final String getTypeName() {
        return typeName;
    }
}
