/*
 * Static helpers that build an explicit Intent for an activity class, copy an optional Bundle into
 * its extras and start it, either plainly, then finishing the caller, or for a result.
 */
package com.wellevex.babyact.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens; a Bundle goes into the Intent as its extras.
 */
public class SkipUtils {

	public static void start(Context context, Class<?> cls) {
		start(context, cls, null);
	}

	public static void start(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Starting an activity from a context that is not an Activity, such as the application,
		// needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void startAndFinish(Activity activity, Class<?> cls) {
		start(activity, cls);
		// finish runs after startActivity, so the new screen is already requested when the caller
		// closes.
		activity.finish();
	}

	public static void startForResult(Activity activity, Class<?> cls, Bundle bundle,
			int requestCode) {
		Intent intent = new Intent(activity, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		activity.startActivityForResult(intent, requestCode);
	}
}
