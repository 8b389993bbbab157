/*
 * Covers the full edition's calculators and reference screens. The main list reaches these only
 * through the upgrade dialog, so each is started directly with an explicit intent instead of
 * through open(row). The calculator tests type into the real fields and compare formatted results.
 * The XML tests feed small documents through power_XmlParser as UTF-8 bytes and check the items it
 * builds.
 */
package com.nordavel.ampwatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The full edition's screens, which the main list keeps behind the upgrade dialog: started here
 * directly. And the XML list parser.
 */
public class FullEditionTest extends Screens {

	/**
	 * Skips the launcher and the main list; start resolves the activity from the component class
	 * name in this intent.
	 */
	static Activity startDirectly(Class<? extends Activity> type) throws ClassNotFoundException {
		return start(new Intent(RuntimeEnvironment.getApplication(), type));
	}

	@Test
	public void powerConsumptionListsEachAppliance() throws Exception {
		Activity screen = startDirectly(activity_05_power_consumption.class);
		// Headers come from power_consumption and descriptions from power_consumption_2, matched
		// by index.
		assertListRows(screen, screen.getResources().getStringArray(R.array.power_consumption),
				screen.getResources().getStringArray(R.array.power_consumption_2));
	}

	@Test
	public void powerFactorOfASinglePhaseLoad() throws Exception {
		Activity screen = startDirectly(activity_06_power_factor.class);
		// With 2 kW, 10 A, 230 V and 50 Hz: 10 × 230 = 2.3 KVA and 2 / 2.3 = 0.869565. Reactive
		// power is √(2.3² − 2²) = 1.135782 KVAR, and 1135.782 / (2π × 50 × 230²) ≈ 68.342256 µF.
		type(screen, R.id.txt_powerfactor_input1, "2");
		type(screen, R.id.txt_powerfactor_input2, "10");
		type(screen, R.id.txt_powerfactor_input3, "230");
		type(screen, R.id.txt_powerfactor_input4, "50");
		tap(screen, R.id.btn_powerfactor_calc);
		assertEquals("0.869565", text(screen, R.id.ans1));
		assertEquals("2.3 KVA", text(screen, R.id.ans2));
		assertEquals("1.135782  KVAR", text(screen, R.id.ans3));
		assertEquals("68.342256  \u00b5 F", text(screen, R.id.ans4));
	}

	@Test
	public void powerFactorOfAThreePhaseLoadAndBadInput() throws Exception {
		Activity screen = startDirectly(activity_06_power_factor.class);
		assertFalse(screen.findViewById(R.id.sp_voltagetype).isEnabled());
		// Position 1 of the phase spinner enables the voltage-type spinner, which starts disabled.
		// Apparent power is then √3 × 20 × 400 / 1000 = 13.856406 KVA, and 10 / 13.856406 =
		// 0.721688.
		choose(screen, R.id.sp_powerphase, 1);
		assertTrue(screen.findViewById(R.id.sp_voltagetype).isEnabled());
		type(screen, R.id.txt_powerfactor_input1, "10");
		type(screen, R.id.txt_powerfactor_input2, "20");
		type(screen, R.id.txt_powerfactor_input3, "400");
		type(screen, R.id.txt_powerfactor_input4, "50");
		tap(screen, R.id.btn_powerfactor_calc);
		assertEquals("0.721688", text(screen, R.id.ans1));
		assertEquals("13.856406 KVA", text(screen, R.id.ans2));

		type(screen, R.id.txt_powerfactor_input4, "");
		tap(screen, R.id.btn_powerfactor_calc);
		assertEquals(string(R.string.power_6), toast());
		// On this screen a lone dot reaches the number parser, so the toast carries the
		// NumberFormatException text rather than power_6 as for the empty field.
		type(screen, R.id.txt_powerfactor_input4, ".");
		tap(screen, R.id.btn_powerfactor_calc);
		assertTrue(toast().startsWith("java.lang.NumberFormatException"));
	}

	@Test
	public void lineAndPhaseCurrentBothWays() throws Exception {
		Activity screen = startDirectly(activity_11_line_phase_current.class);
		assertEquals(string(R.string.power_20) + " ", text(screen, R.id.txtx_linephase));
		type(screen, R.id.txt_linephase_input, "10");
		tap(screen, R.id.btn_linephase);
		// Mode 0 divides by √3 (10 / √3 = 5.773503), and mode 1 multiplies by it (10 × √3 =
		// 17.320508).
		assertEquals("5.773503 A", text(screen, R.id.linephase_ans1));

		choose(screen, R.id.sp_linephase, 1);
		assertEquals(string(R.string.power_21) + " ", text(screen, R.id.txtx_linephase));
		assertEquals(string(R.string.power_20) + " ", text(screen, R.id.linephase_lbl));
		type(screen, R.id.txt_linephase_input, "10");
		tap(screen, R.id.btn_linephase);
		assertEquals("17.320508 A", text(screen, R.id.linephase_ans1));

		type(screen, R.id.txt_linephase_input, "");
		tap(screen, R.id.btn_linephase);
		// This screen's error toast is power_6 with a trailing space, unlike the other
		// calculators.
		assertEquals(string(R.string.power_6) + " ", toast());
		type(screen, R.id.txt_linephase_input, ".");
		tap(screen, R.id.btn_linephase);
		assertEquals(string(R.string.power_6) + " ", toast());
	}

	@Test
	public void dcPowerEfficiency() throws Exception {
		Activity screen = startDirectly(activity_12_dc_power_efficiency.class);
		type(screen, R.id.txt_dc_input1, "12");
		type(screen, R.id.txt_dc_input2, "2");
		type(screen, R.id.txt_dc_input3, "10");
		type(screen, R.id.txt_dc_input4, "2");
		// Efficiency is the product of the last two inputs over the product of the first two: (10
		// × 2) / (12 × 2) × 100 = 83.333333 %.
		tap(screen, R.id.btn_dc);
		assertEquals("83.333333 %", text(screen, R.id.dc_ans1));

		type(screen, R.id.txt_dc_input3, "");
		tap(screen, R.id.btn_dc);
		assertEquals(string(R.string.power_6), toast());
		type(screen, R.id.txt_dc_input3, ".");
		tap(screen, R.id.btn_dc);
		assertEquals(string(R.string.power_6), toast());
	}

	@Test
	public void staticPagesShowTheirText() throws Exception {
		Object[][] pages = {
				{activity_13_types_of_load.class, R.string.types_of_load_text},
				{activity_14_types_of_power_supply.class, R.string.types_of_power_supply_text},
				{activity_15_types_of_conn_earth.class, R.string.types_of_conn_earth_text}};
		for (Object[] page : pages) {
			@SuppressWarnings("unchecked")
			Activity screen = startDirectly((Class<? extends Activity>) page[0]);
			// Each page's content view holds one scrolling container whose first child is the text
			// view, so a change to that layout breaks these casts.
			ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(string((Integer) page[1]), ((TextView) scroll.getChildAt(0)).getText().toString());
		}
	}

	static List<power_item2> parse(String xml) {
		// The parser takes a stream, so the test text is encoded as UTF-8 bytes first.
		return power_XmlParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void xmlParserGivesAnItemForEachElement() {
		// Element names match regardless of case, so the upper-case XXX and NAME elements still
		// make a second item.
		List<power_item2> items = parse("<list><xxx><name>Motor</name><fullname>Induction motor</fullname>"
				+ "<descx>3 phase</descx><desc2>400 V</desc2><android>motor</android></xxx>"
				+ "<XXX><NAME>Kettle</NAME></XXX></list>");
		assertEquals(2, items.size());
		power_item2 motor = items.get(0);
		// The five child elements map in order to header, desc, info, info2 and image.
		assertEquals("Motor|Induction motor|3 phase|400 V|motor", motor.get_header() + "|" + motor.get_desc() + "|"
				+ motor.get_info() + "|" + motor.get_info2() + "|" + motor.get_image());
		assertEquals("Kettle", items.get(1).get_header());
		// A document with a mismatched close tag yields an empty list rather than an exception or
		// a partial item.
		assertTrue(parse("<list><xxx><name>Motor</xxx>").isEmpty());
	}

	@Test
	public void xmlParserKeepsTextThatTheParserSplits() {
		// The header must come back whole, so text that the underlying parser delivers in pieces
		// around an entity has to be joined.
		assertEquals("A & B", parse("<list><xxx><name>A &amp; B</name></xxx></list>").get(0).get_header());
	}
}
