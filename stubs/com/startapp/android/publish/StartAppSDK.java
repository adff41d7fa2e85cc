/*
 * Stand-in for the StartApp ad SDK, which is not rebuilt here: it keeps only the call that the
 * activities make, and no ads are shown.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
