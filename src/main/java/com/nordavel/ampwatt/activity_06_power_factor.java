/*
 * A power-factor calculator. From real power in kW, current in amps, voltage and frequency, it
 * computes the power factor, apparent power in kVA, reactive power in kVAR and a capacitance shown
 * in microfarads. The phase spinner chooses the formula, and for the second phase option the
 * voltage-type spinner chooses one further. Share and rate buttons open confirmation dialogs that
 * lead to a send chooser or to the store listing.
 */
package com.nordavel.ampwatt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class activity_06_power_factor extends Activity {
	private Spinner sp_phase, sp_voltagetype;
	private Button share, rate;
	/**
	 * Results of the last calculation: pf is the power factor, s the apparent power in kVA, q the
	 * reactive power in kVAR and c the capacitance in farads; they keep their values between
	 * clicks.
	 */
	private double pf = 0, s = 0, c = 0, q = 0;
	private String realpower, amp, volt, freq;
	private EditText txt_realpower, txt_amp, txt_volt, txt_freq;
	private TextView ans1, ans2, ans3, ans4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_06_powerfactor);
		Button btn_powerfactor_calc = findViewById(R.id.btn_powerfactor_calc);

		// Prints up to six decimals with at least one integer digit and no grouping, so 0.8 stays
		// "0.8" and 12.3456789 becomes "12.345679".
		DecimalFormat formatter1 = new DecimalFormat("######0.######");

		ans1 = findViewById(R.id.ans1);
		ans2 = findViewById(R.id.ans2);
		ans3 = findViewById(R.id.ans3);
		ans4 = findViewById(R.id.ans4);

		txt_realpower = findViewById(R.id.txt_powerfactor_input1);
		txt_amp = findViewById(R.id.txt_powerfactor_input2);
		txt_volt = findViewById(R.id.txt_powerfactor_input3);
		txt_freq = findViewById(R.id.txt_powerfactor_input4);

		sp_phase = findViewById(R.id.sp_powerphase);
		sp_voltagetype = findViewById(R.id.sp_voltagetype);

		share = findViewById(R.id.share);
		rate = findViewById(R.id.rate);

		share.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View v) {
				// Any exception while building the dialog is swallowed without a message.
				try {
					openShareDialog();

				} catch (Exception e) {
				}
			}
		});

		rate.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View v) {
				try {
					openRateDialog();

				} catch (Exception e) {
				}
			}
		});

		sp_phase
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						// The first phase option uses a formula that ignores the voltage type, so
						// that spinner is disabled for it and enabled for the second option.
						int x = sp_phase.getSelectedItemPosition();
						switch (x) {
						case 0:
							sp_voltagetype.setEnabled(false);
							break;
						case 1:
							sp_voltagetype.setEnabled(true);
							break;
						}
					}

					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		btn_powerfactor_calc.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				try {
					realpower = txt_realpower.getText().toString();
					amp = txt_amp.getText().toString();
					volt = txt_volt.getText().toString();
					freq = txt_freq.getText().toString();
				
					

					// Each empty field leads to the same power_6 toast. Text made only of spaces
					// passes this test and fails later when parsed.
					if (StringUtil.isNullOrEmpty(realpower) == false) {
						if (StringUtil.isNullOrEmpty(amp) == false) {
							if (StringUtil.isNullOrEmpty(volt) == false) {
								if (StringUtil.isNullOrEmpty(freq) == false) {
									// Hides the soft keyboard for every input so the results are
									// not covered.
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

									imm.hideSoftInputFromWindow(txt_realpower.getWindowToken(),
											InputMethodManager.HIDE_NOT_ALWAYS);
									imm.hideSoftInputFromWindow(txt_amp.getWindowToken(),
											InputMethodManager.HIDE_NOT_ALWAYS);
									imm.hideSoftInputFromWindow(txt_volt.getWindowToken(),
											InputMethodManager.HIDE_NOT_ALWAYS);
									imm.hideSoftInputFromWindow(txt_freq.getWindowToken(),
											InputMethodManager.HIDE_NOT_ALWAYS);
									
									// Double.valueOf throws NumberFormatException on text such as
									// "abc" or "."; the outer catch shows it as a toast.
									double x_realpower = Double.valueOf(realpower);
									double x_amp = Double.valueOf(amp);
									double x_volt = Double.valueOf(volt);
									double x_freq = Double.valueOf(freq);
									
									ArrayList<String> results = new ArrayList<String>();
									int x = sp_phase.getSelectedItemPosition();
									int y = sp_voltagetype
											.getSelectedItemPosition();
									

									// A phase or voltage-type position with no case leaves pf, s,
									// q and c holding their previous values, which are then shown
									// again. A zero current or voltage does not throw, because
									// double division gives an infinite or NaN value, and that
									// value is formatted and shown.
									switch (x) { // begin of power phase
									case 0:
										// Example: 2 kW, 10 A and 230 V give pf = 2000 / 2300 ≈
										// 0.869565, s = 2.3 kVA, q = √(5.29 − 4) ≈ 1.135782 kVAR,
										// and at 50 Hz c ≈ 1135.78 / (2π·50·230²) ≈ 68.34 µF.
										pf = (x_realpower * 1000)
												/ (x_amp * x_volt);
										s = (x_amp * x_volt) / 1000;
										// Taking the absolute value keeps the square root defined
										// when the real power exceeds the apparent power (pf above
										// 1), so q comes from |s² − P²| instead of becoming NaN.
										q = Math.sqrt(Math.abs((s * s)-Math.abs(x_realpower * x_realpower)));
										c = ((q * 1000) / (2 * Math.PI * x_freq * (x_volt * x_volt)));
										break;
									case 1:
										switch (y) { // begin of voltage type
										case 0:
											// Three-phase formula using √3; for example 10 kW, 20
											// A and 400 V give pf = 10000 / (√3·8000) ≈ 0.721688
											// and s ≈ 13.856406 kVA.
											pf = (x_realpower * 1000)
													/ ((Math.sqrt(3)) * (x_amp * x_volt));
											s = (x_amp * x_volt)
													* Math.sqrt(3) / 1000;
											 q = Math.sqrt(Math.abs((s * s)-Math.abs(x_realpower * x_realpower)));
											c = ((q * 1000) / (2 * Math.PI * x_freq * (x_volt * x_volt)));
											break;
										case 1:
											// This voltage type multiplies volts times amps by 3
											// instead of √3, and the capacitance below is also
											// divided by 3.
											pf = (x_realpower * 1000)
													/ ((x_amp * x_volt) * 3);
											s = ((x_amp * x_volt) * 3) / 1000;
											 q = Math.sqrt(Math.abs((s * s)-Math.abs(x_realpower * x_realpower)));
											c = ((q * 1000) / (3 * (2 * Math.PI * x_freq) * (x_volt * x_volt)));
											break;
										} // end of voltage type
									}// end of power phase

									ans1.setText(formatter1.format(pf)
											);
									ans2.setText(formatter1.format(s)+" KVA");
									ans3.setText(formatter1.format(q)+"  KVAR");
									// c is in farads, so multiplying by 1,000,000 gives the
									// microfarad figure.
									ans4.setText(formatter1.format(c*1000000)+"  \u00b5 F");

								} else

								{

									Toast.makeText(
											getApplicationContext(),
											getResources().getString(
													R.string.power_6),
											Toast.LENGTH_SHORT).show();

								}

							} else {
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.power_6),
										Toast.LENGTH_SHORT).show();
							}

						} else {
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(R.string.power_6),
									Toast.LENGTH_SHORT).show();

						}

					} else {
						Toast.makeText(
								getApplicationContext(),
								getResources().getString(R.string.power_6),
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// Catches any failure in parsing or calculating and shows the exception text,
					// so a bad input never closes the screen.
					Toast.makeText(getApplicationContext(), e.toString(),
							Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * Sends plain text containing the store link through the system chooser; any exception is
	 * ignored.
	 */
	public void share() {
		try {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			i.putExtra(
					Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id=com.nordavel.proampwatt \n power calculations applications");
			startActivity(Intent.createChooser(i, "Share via"));
		} catch (Exception e) {
		}

	}

	/**
	 * Confirmation dialog; only the positive button calls share(), and Cancel just closes it.
	 */
	public void openShareDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Share power calculations with your friends.");

		builder.setPositiveButton("Share",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						share();
					}
				});

		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});

		builder.setIcon(R.drawable.power);
		builder.setTitle("Share application");
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Confirmation dialog whose positive button opens the pro edition's store listing; the
	 * exception it may throw is caught by the rate button's handler.
	 */
	public void openRateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Rate this application on play store");

		builder.setPositiveButton("Rate it",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.nordavel.proampwatt"));
						startActivity(browserIntent);

					}
				});

		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});

		builder.setIcon(R.drawable.power);
		builder.setTitle("Rate this application");
		AlertDialog alert = builder.create();
		alert.show();

	}

}
