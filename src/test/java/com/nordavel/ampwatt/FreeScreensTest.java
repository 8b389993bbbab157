/*
 * Exercises the free edition's screens by reaching each one as a user would. open(row) taps a row
 * of the main list and starts whatever activity that tap requested, so each test also checks that
 * the row leads to the right screen. The calculator tests type into the real fields, tap the
 * calculate button and compare the formatted answer text. They then switch the mode spinner and
 * repeat, and finally feed an empty field and a lone sign or dot to check the error toast. The
 * share, rate and more-apps tests check the intents the screens hand to the system rather than any
 * result.
 */
package com.nordavel.ampwatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The screens that the main list opens in the free edition, and the more-apps screen. */
public class FreeScreensTest extends Screens {

	@Test
	public void averagePowerDemandListsEachBuildingType() throws Exception {
		Activity screen = open(0);
		String[] demands = screen.getResources().getStringArray(R.array.power_estimation_2);
		// Row 0 of the main list leads here. Each description is the shared average-power-demand
		// label, a space and the matching entry of the second array, so both arrays must keep the
		// same order and length.
		for (int i = 0; i < demands.length; i++) {
			demands[i] = string(R.string.Average_power_demand) + " " + demands[i];
		}
		assertListRows(screen, screen.getResources().getStringArray(R.array.power_estimation_1), demands);
	}

	@Test
	public void wattVaMultipliesOrDividesByMode() throws Exception {
		Activity screen = open(3);
		assertEquals(string(R.string.power_8), text(screen, R.id.txt_power_wattva_1));
		assertEquals(string(R.string.power_9), text(screen, R.id.wattva_lbl));
		// Mode 0 multiplies the two inputs: 230 × 5 = 1150, shown with two spaces before the unit.
		type(screen, R.id.txt_power_wattva_input1, "230");
		type(screen, R.id.txt_power_wattva_input2, "5");
		tap(screen, R.id.btn_powerwattva_calc);
		assertEquals("1150  VA", text(screen, R.id.wattva_ans1));

		// Switching to mode 1 swaps the two labels and clears both inputs and the answer, so
		// values typed before the switch never carry over.
		choose(screen, R.id.sp_power_wattva, 1);
		assertEquals(string(R.string.power_9), text(screen, R.id.txt_power_wattva_1));
		assertEquals(string(R.string.power_8), text(screen, R.id.wattva_lbl));
		assertEquals("", text(screen, R.id.txt_power_wattva_input1) + text(screen, R.id.txt_power_wattva_input2)
				+ text(screen, R.id.wattva_ans1));
		// Mode 1 divides the first input by the second: 1150 / 230 = 5.
		type(screen, R.id.txt_power_wattva_input1, "1150");
		type(screen, R.id.txt_power_wattva_input2, "230");
		tap(screen, R.id.btn_powerwattva_calc);
		assertEquals("5  watt", text(screen, R.id.wattva_ans1));

		// An empty field and a lone dot each give the power_6 toast and leave the earlier answer
		// in place rather than blanking it.
		type(screen, R.id.txt_power_wattva_input2, "");
		tap(screen, R.id.btn_powerwattva_calc);
		assertEquals(string(R.string.power_6), toast());
		assertEquals("5  watt", text(screen, R.id.wattva_ans1));
		type(screen, R.id.txt_power_wattva_input2, ".");
		tap(screen, R.id.btn_powerwattva_calc);
		assertEquals(string(R.string.power_6), toast());
	}

	@Test
	public void ampsToKilowattsByCurrentType() throws Exception {
		Activity screen = open(4);
		View voltageType = screen.findViewById(R.id.sp_voltagetype2);
		View powerFactor = screen.findViewById(R.id.txt_amp_kwatt_input3);
		// At position 0 of the current-type spinner, both the voltage-type spinner and the
		// power-factor field start disabled. The result is plain amps × volts: 10 × 12 = 120 W,
		// shown as 0.12 for both KWatt and KVA.
		assertFalse(voltageType.isEnabled() || powerFactor.isEnabled());
		type(screen, R.id.txt_amp_kwatt_input1, "10");
		type(screen, R.id.txt_amp_kwatt_input2, "12");
		tap(screen, R.id.btn_amp_kwatt_calc);
		assertEquals("0.12 KWatt", text(screen, R.id.ampk_ans1));
		assertEquals("0.12 KVA", text(screen, R.id.ampk_ans2));

		// Position 1 enables only the power factor: 5 × 230 = 1150 VA gives 1.15 KVA, and × 0.8
		// gives 0.92 KWatt.
		choose(screen, R.id.sp_current_type, 1);
		assertTrue(powerFactor.isEnabled() && !voltageType.isEnabled());
		type(screen, R.id.txt_amp_kwatt_input1, "5");
		type(screen, R.id.txt_amp_kwatt_input2, "230");
		type(screen, R.id.txt_amp_kwatt_input3, "0.8");
		tap(screen, R.id.btn_amp_kwatt_calc);
		assertEquals("0.92 KWatt", text(screen, R.id.ampk_ans1));
		assertEquals("1.15 KVA", text(screen, R.id.ampk_ans2));

		// Position 2 enables both controls and clears the power factor. With that field left
		// empty, √3 × 10 × 400 / 1000 = 6.928203 appears for both KWatt and KVA.
		choose(screen, R.id.sp_current_type, 2);
		assertTrue(powerFactor.isEnabled() && voltageType.isEnabled());
		assertEquals("", text(screen, R.id.txt_amp_kwatt_input3));
		type(screen, R.id.txt_amp_kwatt_input1, "10");
		type(screen, R.id.txt_amp_kwatt_input2, "400");
		tap(screen, R.id.btn_amp_kwatt_calc);
		assertEquals("6.928203 KWatt", text(screen, R.id.ampk_ans1));
		assertEquals("6.928203 KVA", text(screen, R.id.ampk_ans2));

		type(screen, R.id.txt_amp_kwatt_input1, "");
		tap(screen, R.id.btn_amp_kwatt_calc);
		assertEquals(string(R.string.power_6), toast());
		// A lone minus sign is rejected with the same toast as an empty field.
		type(screen, R.id.txt_amp_kwatt_input1, "-");
		tap(screen, R.id.btn_amp_kwatt_calc);
		assertEquals(string(R.string.power_6), toast());
	}

	@Test
	public void kilowattsToAmpsByCurrentType() throws Exception {
		Activity screen = open(5);
		// Position 0 divides power by voltage: 1200 W / 12 V = 100 A.
		type(screen, R.id.txt_amp_kwatt_input12, "1.2");
		type(screen, R.id.txt_amp_kwatt_input22, "12");
		tap(screen, R.id.btn_amp_kwatt_calc2);
		assertEquals("100 A", text(screen, R.id.kamp_ans));

		// Position 1 also divides by the power factor: 1150 / (230 × 0.5) = 10 A.
		choose(screen, R.id.sp_current_type2, 1);
		type(screen, R.id.txt_amp_kwatt_input12, "1.15");
		type(screen, R.id.txt_amp_kwatt_input22, "230");
		type(screen, R.id.txt_amp_kwatt_input32, "0.5");
		tap(screen, R.id.btn_amp_kwatt_calc2);
		assertEquals("10 A", text(screen, R.id.kamp_ans));

		// The voltage and power-factor fields are not retyped for position 2; only the power and
		// the second voltage type change before the result is read.
		choose(screen, R.id.sp_current_type2, 2);
		choose(screen, R.id.sp_voltagetype3, 1);
		type(screen, R.id.txt_amp_kwatt_input12, "6.9");
		tap(screen, R.id.btn_amp_kwatt_calc2);
		assertEquals("10 A", text(screen, R.id.kamp_ans));

		type(screen, R.id.txt_amp_kwatt_input22, "");
		tap(screen, R.id.btn_amp_kwatt_calc2);
		assertEquals(string(R.string.power_6), toast());
		type(screen, R.id.txt_amp_kwatt_input22, ".");
		tap(screen, R.id.btn_amp_kwatt_calc2);
		assertEquals(string(R.string.power_6), toast());
	}

	@Test
	public void wattHorsepowerBothWays() throws Exception {
		Activity screen = open(6);
		// The spinner relabels both the input and the answer, and each label is its string
		// followed by a single space.
		assertEquals(string(R.string.power_13) + " ", text(screen, R.id.txtx_watthp));
		type(screen, R.id.txt_watthp_input, "1000");
		tap(screen, R.id.btn_powerwatthp);
		// 1000 W gives 1.341024 hp, and in mode 1, 2 hp give 1491.398 W, a factor near 745.7 each
		// way.
		assertEquals("1.341024 hp", text(screen, R.id.watthp_ans1));

		choose(screen, R.id.sp_watt_hp, 1);
		assertEquals(string(R.string.power_14) + " ", text(screen, R.id.txtx_watthp));
		assertEquals(string(R.string.power_13) + " ", text(screen, R.id.watthp_lbl));
		type(screen, R.id.txt_watthp_input, "2");
		tap(screen, R.id.btn_powerwatthp);
		assertEquals("1491.398 watt", text(screen, R.id.watthp_ans1));

		type(screen, R.id.txt_watthp_input, "");
		tap(screen, R.id.btn_powerwatthp);
		assertEquals(string(R.string.power_6), toast());
		type(screen, R.id.txt_watthp_input, ".");
		tap(screen, R.id.btn_powerwatthp);
		assertEquals(string(R.string.power_6), toast());
	}

	@Test
	public void shareAndRateAskFirst() throws Exception {
		Activity screen = open(3);
		// Both the share text and the rate page point at the full edition's store entry, not at
		// this app's own.
		String store = "https://play.google.com/store/apps/details?id=com.nordavel.proampwatt";
		tap(screen, R.id.share);
		// Each button first asks in a dialog. The negative button must start nothing, so the next
		// getNextStartedActivity sees only what the positive press started.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(screen).getNextStartedActivity());
		tap(screen, R.id.share);
		press(DialogInterface.BUTTON_POSITIVE);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		// The share goes out as a chooser wrapping a plain-text send intent, whose text begins
		// with the store address.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(store));

		tap(screen, R.id.rate);
		press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(screen).getNextStartedActivity());
		tap(screen, R.id.rate);
		press(DialogInterface.BUTTON_POSITIVE);
		Intent rate = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(store, rate.getDataString());
	}

	@Test
	public void moreAppsOpensEachStorePage() throws Exception {
		// The more-apps screen has its own launcher entry and is started through it, so the test
		// fails if the manifest drops that entry.
		Activity apps = startFromLauncher(activity_02_apps.class);
		int[] entries = {R.id.nordavel, R.id.power, R.id.lighting, R.id.cctv, R.id.cables, R.id.trans};
		// ids[i] is the package suffix that entries[i] must open, so the two arrays must stay in
		// step.
		String[] ids = {"mycirlcle", "ampwatt", "lighting", "cctvx", "cable", "transformers"};
		for (int i = 0; i < entries.length; i++) {
			tap(apps, entries[i]);
			Intent page = shadowOf(apps).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals("https://play.google.com/store/apps/details?id=com.nordavel." + ids[i], page.getDataString());
		}

		// With activity checking on, Robolectric throws ActivityNotFoundException when no activity
		// resolves the view intent. The screen must catch it and show the exception's text in a
		// toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(apps, R.id.cctv);
		assertTrue(toast().startsWith("android.content.ActivityNotFoundException"));
	}
}
