/*
 * Computes DC conversion efficiency, output power over input power in percent, from four typed
 * values, and offers share and rate dialogs. The convert button reads input voltage, input
 * current, output voltage and output current. It checks that none is empty, hides the keyboard,
 * parses all four and shows (vo*io)/(vi*ii)*100 followed by a percent sign, with a toast for any
 * empty or non-numeric field. The share and rate buttons each open an AlertDialog whose positive
 * button starts an intent. The class keeps no state besides the two button fields.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class activity_12_dc_power_efficiency extends Activity {
	
    private Button share;
    private Button rate;
	
	protected void onCreate(Bundle savedInstanceState) {

		// Sensor-driven portrait is requested before the layout is set.
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_12_dc_efficiency);
		
		Button btn_input1 = findViewById(R.id.btn_dc);
		// Up to six fraction digits with trailing zeros dropped, so 83.3333333 shows as 83.333333.
		final DecimalFormat formatter = new DecimalFormat ("######0.######");
		
		//sharing application
 		share = findViewById(R.id.share);
		rate = findViewById(R.id.rate);
	     
	     // An exception while opening the dialog is swallowed, and the click does nothing visible.
	     share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						openShareDialog();
					}
					catch (Exception con){}
					
				}
			});
	     
	     //rating application
	     rate.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						openRateDialog();
					}
					catch (Exception con){}
					
				}
			});
		
		btn_input1.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View v) {

					EditText txt_i = findViewById(R.id.txt_dc_input1);
					String in_txt1 = txt_i.getText().toString();
					
					EditText txt_i1 = findViewById(R.id.txt_dc_input2);
					String in_txt2 = txt_i1.getText().toString();
					
					EditText txt_i2 = findViewById(R.id.txt_dc_input3);
					String in_txt3 = txt_i2.getText().toString();
					
					EditText txt_i3 = findViewById(R.id.txt_dc_input4);
					String in_txt4 = txt_i3.getText().toString();
					
					TextView tv_ansdis1 = findViewById(R.id.dc_ans1);
					
					// The fields are checked in order 1 to 4; the first empty one gives the same
					// power_6 toast as every other failure, and no answer is written.
					if(!StringUtil.isNullOrEmpty(in_txt1) )
					{
						if(!StringUtil.isNullOrEmpty(in_txt2) )
						{
							if(!StringUtil.isNullOrEmpty(in_txt3) )
							{
								if(!StringUtil.isNullOrEmpty(in_txt4) )
								{
								 
									// The soft keyboard is hidden by passing each field's window
									// token in turn.
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(txt_i.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
									imm.hideSoftInputFromWindow(txt_i1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
									imm.hideSoftInputFromWindow(txt_i2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
									imm.hideSoftInputFromWindow(txt_i3.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
									
									// The fields are read in the order input voltage, input
									// current, output voltage, output current. Text that is not a
									// number shows the same toast.
									double i_vi, i_ii, i_vo, i_io;
									try
									{
										// Parsing stops at the first bad value and the whole click
										// ends with the toast, so no partial result is shown.
										i_vi = Double.parseDouble(in_txt1);
										i_ii = Double.parseDouble(in_txt2);
										i_vo = Double.parseDouble(in_txt3);
										i_io = Double.parseDouble(in_txt4);
									}
									catch(NumberFormatException e)
									{
										Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6), Toast.LENGTH_SHORT).show();
										return;
									}
									
									//p = (io*vo)/(ii*vi)*100
									double r_num ;
									// Example: vi 12, ii 2, vo 5, io 4 gives 20 / 24 = 0.8333333,
									// and times 100 that is 83.333333 %. A zero input voltage or
									// current makes the divisor zero, which yields infinity or NaN
									// rather than an exception.
									r_num = (i_vo*i_io)/(i_vi*i_ii);
									r_num = r_num*100;
									
									tv_ansdis1.setText(formatter.format(r_num)+" %");
							    			
								}
								else
								{
									Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6), Toast.LENGTH_SHORT).show();
								}
							}
							else
							{
								Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6), Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6), Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6), Toast.LENGTH_SHORT).show();
					}

				}
		});
		
	}

		
		//share a application 
		public void share()
		{
			// Any exception while building or starting the chooser is swallowed.
			try{
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			// A store link and a short phrase, on two lines because of the embedded newline.
			String app_url = "https://play.google.com/store/apps/details?id=com.nordavel.proampwatt \n power calculations applications";
			intent.putExtra(Intent.EXTRA_TEXT, app_url );
			
			startActivity(Intent.createChooser(intent, "Share via"));
			}
			catch(Exception con){}
		}
		
		
		/**
		 * The Share button calls share(); the empty Cancel listener means that button only
		 * dismisses the dialog.
		 */
		public void openShareDialog(){
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Share power calculations with your friends.");
			builder.setPositiveButton("Share",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) 
				{
					share();	
				}
			});
			builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			builder.setIcon(R.drawable.power);
			builder.setTitle("Share application");
			// No reference to the dialog is kept, so each press builds a new one.
			builder.create().show();
		}
		
		
		//open rate dialog 	
		public void openRateDialog(){
				// Same dialog as openShareDialog in shape, but Rate it opens the store page with
				// an ACTION_VIEW intent.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Rate this application on play store");
				builder.setPositiveButton("Rate it",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) 
					{
						Intent intent = new Intent(Intent.ACTION_VIEW,									
								Uri.parse("https://play.google.com/store/apps/details?id=com.nordavel.proampwatt"));
								startActivity(intent);
					}
				});
				builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});
				builder.setIcon(R.drawable.power);
				builder.setTitle("Rate this application");
				builder.create().show();
			}
	}
