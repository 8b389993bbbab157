package com.nordavel.ampwatt;

import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test: `mvn test -Dtest=StartApp`. Each activity that the manifest names
 * as a launcher is started with the launcher's intent, and the text of its first screen is printed.
 */
public class StartApp extends Screens {

	@Test
	public void start() throws Exception {
		// Prints one block per launcher entry, headed by its label from the manifest.
		for (ResolveInfo entry : launcherEntries()) {
			System.out.println("== " + entry.loadLabel(RuntimeEnvironment.getApplication().getPackageManager()));
			print(start(launcher(entry)).findViewById(android.R.id.content));
		}
	}

	private static void print(View view) {
		// Adapter rows are built with getView rather than read as children, so rows not yet laid
		// out still print.
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				print(list.getAdapter().getView(i, null, list));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
	}
}
