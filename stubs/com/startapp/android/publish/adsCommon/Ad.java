// Stand-in for StartApp's Ad, which is not served.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
