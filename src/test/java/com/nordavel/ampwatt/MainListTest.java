/*
 * Checks the home list: its twelve rows and their icons, that each free row starts its screen with
 * the right title extra, and that each full-edition row only raises the upgrade dialog. That
 * dialog's positive button opens the full edition's store page.
 */
package com.nordavel.ampwatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;

public class MainListTest extends Screens {

	@Test
	public void showsTwelveRowsWithTheFullEditionIcon() throws Exception {
		ListView rows = startApp().findViewById(R.id.homemainlist);
		String[] names = rows.getResources().getStringArray(R.array.power_array);
		assertEquals(12, rows.getAdapter().getCount());
		for (int i = 0; i < 12; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			assertEquals(names[i], text(row, R.id.lst1_txt));
			// Rows 1, 2 and 7 to 11 show icon1. These same indexes are the ones
			// fullEditionRowsOnlyOfferTheUpgrade expects to raise the dialog, so both lists must
			// change together.
			int icon = Arrays.asList(1, 2, 7, 8, 9, 10, 11).contains(i) ? R.drawable.icon1 : R.drawable.icon;
			assertEquals(icon, shadowOf(row.findViewById(R.id.lst1_img).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void freeRowsOpenTheirScreensWithTheirTitles() throws Exception {
		Activity list = startApp();
		ListView rows = list.findViewById(R.id.homemainlist);
		Object[][] screens = {
				{0, activity_04_average_power_demand.class, "Average power demand of buidings"},
				{3, activity_07_watt_va_calc.class, "Watt-VA converter"},
				{4, activity_08_amp_to_kwatt.class, "Amps to Kwatt,KVA calculator"},
				{5, activity_09_kwatt_to_amp.class, "Kwatt to ampere calculator"},
				{6, activity_10_watt_to_horsepower.class, "Watt-horsepower conversions"}};
		for (Object[] screen : screens) {
			// A null view is passed, and each screen is looked up by its row position.
			rows.performItemClick(null, (Integer) screen[0], 0);
			Intent started = shadowOf(list).getNextStartedActivity();
			assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
			// Titles are compared as literal text, so any wording change in the app must be
			// mirrored here.
			assertEquals(screen[2], started.getStringExtra("title"));
		}
	}

	@Test
	public void fullEditionRowsOnlyOfferTheUpgrade() throws Exception {
		Activity list = startApp();
		ListView rows = list.findViewById(R.id.homemainlist);
		for (int row : new int[] {1, 2, 7, 8, 9, 10, 11}) {
			rows.performItemClick(null, row, 0);
			AlertDialog upgrade = dialog();
			assertTrue(upgrade.isShowing());
			// Until a button is pressed nothing starts, and the negative button closes the dialog
			// and still starts nothing.
			assertNull(shadowOf(list).getNextStartedActivity());
			press(DialogInterface.BUTTON_NEGATIVE);
			assertFalse(upgrade.isShowing());
			assertNull(shadowOf(list).getNextStartedActivity());
		}
		// The positive button, reached here from row 2, opens the full edition's store page with a
		// view intent.
		rows.performItemClick(null, 2, 0);
		press(DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.nordavel.proampwatt", store.getDataString());
	}
}
