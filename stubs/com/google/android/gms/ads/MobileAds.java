// Stand-in for the ad service's MobileAds (the real service can't be had here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
