/*
 * Converts a number typed by the user between watts and horsepower, with the direction taken from
 * a spinner, and offers share and rate dialogs. onCreate wires every listener. Picking a spinner
 * entry clears the input and answer and swaps the two unit labels. The convert button parses the
 * input, divides or multiplies by 745.699 according to the same spinner position, and writes the
 * formatted result with its unit. The share and rate buttons each open an AlertDialog whose
 * positive button starts an intent.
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

public class activity_10_watt_to_horsepower extends Activity {
	
    private Button share;
    private Button rate;
	
	protected void onCreate(Bundle savedInstanceState) {

		// Asks for portrait or reverse portrait as the sensor reports, before the layout is set.
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_10_watt_hp);
		
		Button btn_input1 = findViewById(R.id.btn_powerwatthp);
		// The pattern prints at least one integer digit and at most six fraction digits, with
		// trailing zeros dropped: 1000 W gives 1.3410236..., shown as 1.341024.
		final DecimalFormat formatter = new DecimalFormat ("######0.######");
		
	     //sharing application
 		share = findViewById(R.id.share);
		rate = findViewById(R.id.rate);
	     
	     // Any exception while building or showing the dialog is swallowed, so the click then has
	     // no visible effect.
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
		
		final Spinner sp_direction = findViewById(R.id.sp_watt_hp);
		
		final TextView label = findViewById(R.id.txtx_watthp);
		final TextView lbl = findViewById(R.id.watthp_lbl);
		final EditText txt_p = findViewById(R.id.txt_watthp_input);
		final TextView ans1 = findViewById(R.id.watthp_ans1);
		
		sp_direction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id	) 
			{
				
				int index = sp_direction.getSelectedItemPosition();
				
				// Changing direction empties the old input and answer, so a result is never left
				// under swapped labels; a position other than 0 or 1 changes nothing.
				switch (index)
				{
				
				case 0:
					
					txt_p.setText("");
				    ans1.setText("");
					// Case 0 sets label to power_13 and lbl to power_14; case 1 swaps them.
					label.setText(getResources().getString(R.string.power_13)+" ");
				    lbl.setText(getResources().getString(R.string.power_14)+" ");
				    
				    break;
	
				case 1:
					txt_p.setText("");
				    ans1.setText("");
					label.setText(getResources().getString(R.string.power_14)+" ");
				    lbl.setText(getResources().getString(R.string.power_13)+" ");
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

					EditText txt_i = findViewById(R.id.txt_watthp_input);
					String in_txt1 = txt_i.getText().toString();
					TextView tv_ansdis1 = findViewById(R.id.watthp_ans1);
					
					// Only empty input is caught here; text Double.parseDouble cannot read, such
					// as a lone ".", shows the same toast below.
					if(!StringUtil.isNullOrEmpty(in_txt1) )
					{
					 
						// The keyboard is hidden only when some text was entered, and before that
						// text is parsed.
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(txt_i.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						
						Spinner my_sp = findViewById(R.id.sp_watt_hp);
						
						double i_num;
						try
						{
							// Double.parseDouble trims surrounding whitespace and also accepts
							// forms such as 1e3, NaN and Infinity, which then flow into the
							// formula.
							i_num = Double.parseDouble(in_txt1);
						}
						catch(NumberFormatException e)
						{
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6), Toast.LENGTH_SHORT).show();
							return;
						}
						// If the spinner position were neither 0 nor 1, no case runs and the
						// answer view keeps its old text.
						double r_num = 0.0;
						

						int index = my_sp.getSelectedItemPosition();
						
						switch(index){
						
						case 0:
							
							//watt to horsepower
					    	r_num = i_num/745.699;
					    	tv_ansdis1.setText(formatter.format(r_num)+" hp");
							
							break;
							
						// Example: 2 hp gives 2 * 745.699 = 1491.398, shown as 1491.398 watt.
						case 1:
							
							//horsepower to watt
					    	r_num = i_num*745.699;
							tv_ansdis1.setText(formatter.format(r_num)+" watt");
							
							break;
							
						}
					}
					else
					{
						// For empty input only a toast is shown; the keyboard and any earlier
						// answer are left as they are.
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
			String app_url = "https://play.google.com/store/apps/details?id=com.nordavel.proampwatt \n power calculations applications";
			intent.putExtra(Intent.EXTRA_TEXT, app_url );
			
			startActivity(Intent.createChooser(intent, "Share via"));
			}
			catch(Exception con){}
		}
		
		
		/**
		 * The positive button calls share(); the Cancel listener is empty, so that button only
		 * closes the dialog.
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
		
		
		//open rate dialog 	
		public void openRateDialog(){
				// Built like openShareDialog, but Rate it starts an ACTION_VIEW intent for the
				// store page instead of a send chooser.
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
