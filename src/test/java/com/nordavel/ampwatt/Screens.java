package com.nordavel.ampwatt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's screens as a person would, under Robolectric: activities start from the intents
 * that the app itself makes, values go into the real views, and the real buttons are tapped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	/** Starts the activity that the intent names, through create, start, resume and layout. */
	static Activity start(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component, so an intent without one fails here.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, post-create and resume, and makes the window visible. idle()
		// then runs whatever those posted to the main looper.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Starts the activity as the launcher does, from its launcher entry in the manifest. */
	static Activity startFromLauncher(Class<? extends Activity> type) throws ClassNotFoundException {
		// Only entries the manifest marks as launchers count. A missing entry fails the test
		// rather than starting the class directly.
		for (ResolveInfo entry : launcherEntries()) {
			if (entry.activityInfo.name.equals(type.getName())) {
				return start(launcher(entry));
			}
		}
		throw new AssertionError(type.getName() + " has no launcher entry");
	}

	/** The main list, as the app starts. */
	static Activity startApp() throws ClassNotFoundException {
		return startFromLauncher(activity_03_MainList.class);
	}

	/** The app's entries in the launcher, as the package manager resolves them from the manifest. */
	static List<ResolveInfo> launcherEntries() {
		return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher(), 0);
	}

	/** The intent with which the launcher starts an entry. */
	static Intent launcher(ResolveInfo entry) {
		// NEW_TASK matches the flag a launcher adds.
		return launcher().setClassName(entry.activityInfo.packageName, entry.activityInfo.name)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	private static Intent launcher() {
		// The package limits the query to this app's own entries.
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	/** Taps a row of the main list and starts the screen that the tap asks for. */
	static Activity open(int row) throws ClassNotFoundException {
		Activity list = startApp();
		ListView rows = list.findViewById(R.id.homemainlist);
		// Position and id are both the row number. The tap must start an activity, since a null
		// intent fails in start.
		rows.performItemClick(null, row, row);
		return start(shadowOf(list).getNextStartedActivity());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static void tap(Activity activity, int id) {
		// Click handlers may post toasts or dialogs, and idling lets them appear before the test
		// reads them.
		activity.findViewById(id).performClick();
		idle();
	}

	static String text(Activity activity, int id) {
		// Searching from the decor view covers the whole window, not only the content view.
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void choose(Activity activity, int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		// Idling lets the selection listener, and whatever it posts, run before the test reads the
		// views.
		idle();
	}

	static String toast() {
		// Returns the latest toast of the whole test, even one shown by an earlier tap.
		return ShadowToast.getTextOfLatestToast();
	}

	static AlertDialog dialog() {
		// Returns the latest dialog shown in the test, whether or not it is still showing.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Presses a button of the latest dialog. */
	static void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	/** A reference list shows each header over its description, with the power image. */
	static void assertListRows(Activity screen, String[] headers, String[] descriptions) {
		// Reference screens reuse the homemainlist id for their list, and every row's image
		// background must be the power drawable.
		ListView rows = screen.findViewById(R.id.homemainlist);
		assertEquals(headers.length, rows.getAdapter().getCount());
		for (int i = 0; i < headers.length; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			assertEquals(headers[i], text(row, R.id.tabitem_header));
			assertEquals(descriptions[i], text(row, R.id.tabitem_desc));
			assertEquals(R.drawable.power, shadowOf(row.findViewById(R.id.tabitem_imgview).getBackground()).getCreatedFromResId());
		}
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
