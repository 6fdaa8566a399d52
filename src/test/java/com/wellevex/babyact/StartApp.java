package com.wellevex.babyact;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the program as Android does (the launcher activity of the manifest), against the backend
 * stand-in, and prints what the screen shows. Run: mvn -B test -Dtest=StartApp
 */
public class StartApp extends AppTesting {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity screen = start((Class<Activity>) Class.forName(info.activityInfo.name), launch);
		wait(1500);
		Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
		if (next != null) {
			screen = start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
		}
		System.out.println("Screen: " + screen.getClass().getName());
		for (String text : texts(screen)) System.out.println("  " + text);
	}
}
