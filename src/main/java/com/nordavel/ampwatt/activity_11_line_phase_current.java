/*
 * Converts a current between line and phase values by the factor sqrt(3), with the direction taken
 * from a spinner, and offers share and rate dialogs. onCreate wires every listener. Choosing a
 * spinner entry clears the input and answer and swaps the two labels. The convert button parses
 * the input, divides or multiplies by Math.sqrt(3.0) according to that same position, and shows
 * the result in amperes. The share and rate buttons each open an AlertDialog whose positive button
 * starts an intent.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class activity_11_line_phase_current extends Activity {
	
    private Button share;
    private Button rate;
	
	protected void onCreate(Bundle savedInstanceState) {

		// Sensor-driven portrait is requested before super.onCreate and the layout are set.
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_11_linephase_cur);
		
		Button btn_input1 = findViewById(R.id.btn_linephase);
		// Prints six fraction digits at most, drops trailing zeros, and keeps one integer digit at
		// least.
		final DecimalFormat formatter = new DecimalFormat ("######0.######");
		
		//sharing application code
 		share = findViewById(R.id.share);
		rate = findViewById(R.id.rate);
	     
	     // Exceptions from opening the dialog are swallowed, so a failed click shows nothing.
	     share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						openShareDialog();
					}
					catch (Exception con){}
					
				}
			});
	     
	     //rating application code
	     rate.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						openRateDialog();
					}
					catch (Exception con){}
					
				}
			});
		
		
		final Spinner sp_direction = findViewById(R.id.sp_linephase);
		
		final TextView label = findViewById(R.id.txtx_linephase);
		final TextView lbl = findViewById(R.id.linephase_lbl);
		final EditText txt_p = findViewById(R.id.txt_linephase_input);
		final TextView ans1 = findViewById(R.id.linephase_ans1);
		
		sp_direction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id	) 
			{
				
				int index = sp_direction.getSelectedItemPosition();
				
				switch (index)
				{
				
				case 0:
					
					// Clearing both fields on every switch keeps a previous answer from showing
					// under swapped labels.
					txt_p.setText("");
				    ans1.setText("");
					// Position 0 gives label power_20 and lbl power_21; position 1 reverses the
					// pair.
					label.setText(getResources().getString(R.string.power_20)+" ");
				    lbl.setText(getResources().getString(R.string.power_21)+" ");
				    
				    break;
	
				case 1:
					txt_p.setText("");
				    ans1.setText("");
					label.setText(getResources().getString(R.string.power_21)+" ");
				    lbl.setText(getResources().getString(R.string.power_20)+" ");
					break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		btn_input1.setOnClickListener(new View.OnClickListener()
		{
			@Override
				public void onClick(View v) {

					EditText txt_i = findViewById(R.id.txt_linephase_input);
					String in_txt1 = txt_i.getText().toString();
					TextView tv_ansdis1 = findViewById(R.id.linephase_ans1);
					
					// Only empty text is rejected here; input that is not a number shows the
					// same toast below.
					if(!StringUtil.isNullOrEmpty(in_txt1) )
					{
					 
						// The keyboard is hidden before parsing, so it also closes when the text
						// then fails to parse.
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(txt_i.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						Spinner my_sp = findViewById(R.id.sp_linephase);
						
						double i_num;
						try
						{
							// Surrounding whitespace is trimmed, and forms such as 2e1, NaN or
							// Infinity parse and go straight into the formula.
							i_num = Double.parseDouble(in_txt1);
						}
						catch(NumberFormatException e)
						{
							// This toast and the empty-input one both append a space to the
							// power_6 text.
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6)+" ", Toast.LENGTH_SHORT).show();
							return;
						}
						// r_num is only shown inside a case; any other spinner position leaves the
						// answer view untouched.
						double r_num = 0.0;
						

						int index = my_sp.getSelectedItemPosition();
						
						switch(index){
						
						// Example: 10 A gives 10 / 1.7320508... = 5.7735027, shown as 5.773503 A.
						case 0:
							
							//divide by sqrt(3)
					    	r_num = i_num/Math.sqrt(3.0);
					    	tv_ansdis1.setText(formatter.format(r_num)+" A");
							
							break;
							
						// Example: 10 A gives 10 * 1.7320508... = 17.3205081, shown as 17.320508
						// A.
						case 1:
							
							//multiply by sqrt(3)
					    	r_num = i_num*Math.sqrt(3.0);
							tv_ansdis1.setText(formatter.format(r_num)+" A");
							
							break;
							
						}
					}
					else
					{
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6)+" ", Toast.LENGTH_SHORT).show();
					}
				}
		});
		
	}

		
		//share a application code 
		public void share()
		{
			// Any exception while building or starting the chooser is swallowed, so a failure
			// shows nothing.
			try{
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			String app_url = "https://play.google.com/store/apps/details?id=com.nordavel.proampwatt \n power calculations applications";
			intent.putExtra(Intent.EXTRA_TEXT, app_url );
			
			startActivity(Intent.createChooser(intent, "Share via"));
			}
			catch(Exception con){}
		}
		
		
		/**
		 * The Share button calls share(); the Cancel listener is empty, so that button only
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
			builder.create().show();
		}
		
		
		//open rate dialog code 	
		public void openRateDialog(){
				// Same dialog shape as openShareDialog, but Rate it opens the store page through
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
