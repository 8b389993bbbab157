/*
 * Works back from an entered kilowatt figure and voltage, with an optional power factor, to a
 * current in amperes, using one spinner for the formula and, under position 2 only, a second
 * spinner for the voltage convention. Changing the first spinner clears the pf field and enables
 * only the inputs its formula reads. The calculate button checks the first two fields, defaults pf
 * to 1, parses, divides kilowatts × 1000 by the voltage term, and shows the current through a
 * six-decimal DecimalFormat. The share and rate buttons open confirmation dialogs.
 */
package com.nordavel.ampwatt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class activity_09_kwatt_to_amp extends Activity {
	private Button rate;
	private Button share;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Set before super.onCreate so the sensor portrait lock is active before the layout is
		// inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_09_kwatt_amp);
		Button btn=findViewById(R.id.btn_amp_kwatt_calc2); 
		// Rounds to at most six fraction digits and drops trailing zeros, so an exact 100 shows as
		// "100".
		DecimalFormat fmt=new DecimalFormat("######0.######");
		share = findViewById(R.id.share);
		rate = findViewById(R.id.rate);
		share.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				try
				{
				   openShareDialog();
				}
				catch(Exception ex)
				{
				}
			}

			
		});	
		rate.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) {
		       		try 
		       		{
		    	      openRateDialog();
		       		} 
		       		catch (Exception ex)
		       		{
		   
		       		}
			}

			
		});	
		
		
		
		
		
		Spinner sp_currenttype=findViewById(R.id.sp_current_type2);
		
		 // Final so both anonymous listeners can use them; the selection listener toggles their
		 // enabled state and the click reads them.
		 final Spinner sp_voltagetype=findViewById(R.id.sp_voltagetype3);
		 final EditText txt_pf= findViewById(R.id.txt_amp_kwatt_input32);
		sp_currenttype.setOnItemSelectedListener(new OnItemSelectedListener() {

			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				
				// Position 0 disables pf and the voltage spinner, 1 enables only pf, and 2 enables
				// both. Each case empties pf, so an old factor never leaks into a new formula and
				// the click falls back to 1.
				int p= sp_currenttype.getSelectedItemPosition();
				switch(p)
				{
					case 0:  sp_voltagetype.setEnabled(false); 
							 txt_pf.setText(""); 
							  txt_pf.setEnabled(false);
					break;
					
					case 1: sp_voltagetype.setEnabled(false);
								txt_pf.setText(""); 
								txt_pf.setEnabled(true);
					break;
					
					case 2: sp_voltagetype.setEnabled(true); 
							txt_pf.setText(""); 
							txt_pf.setEnabled(true);
					break;
				
				}
				
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		btn.setOnClickListener(new Button.OnClickListener() 
				{
					@Override
					public void onClick(View v) {
						
						EditText input= findViewById(R.id.txt_amp_kwatt_input12); 
						String kwattText= input.getText().toString();     //kwatt
						
						EditText input2=findViewById(R.id.txt_amp_kwatt_input22); 
						String voltageText= input2.getText().toString();   //voltage
						
						String pf= txt_pf.getText().toString();
						
						TextView ans1=findViewById(R.id.kamp_ans);
					
										
						// Kilowatts and voltage must both be filled in; otherwise the power_6
						// toast shows and the old answer stays.
						if(!StringUtil.isNullOrEmpty(kwattText))
						{
							if(!StringUtil.isNullOrEmpty(voltageText))
							{
								// Defaulting to "1" lets the AC formulas run with no factor typed
								// and keeps the parse below from failing on the disabled, empty
								// field under position 0.
								if(StringUtil.isNullOrEmpty(pf))
						        {
									pf="1";
						        }
							    // The keyboard closes for all three fields before parsing, even if
							    // the parse then fails.
							    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
			                    imm.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			                    imm.hideSoftInputFromWindow(input2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			                    imm.hideSoftInputFromWindow(txt_pf.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			                    
						        // Text that is not a number, such as a lone "." or "-", shows the
						        // same toast.
						        double kwatt, voltage, pf1;
						        try
						        {
						            kwatt=Double.valueOf(kwattText);  //kwatt 
						            voltage=Double.valueOf(voltageText);  //voltage
						            pf1=Double.valueOf(pf); //pf
						        }
						        catch(NumberFormatException e)
						        {
						            Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6), Toast.LENGTH_SHORT).show();
						            return;
						        }
						        
						        // Read at click time; the voltage spinner's position is used only
						        // when the first spinner is at 2.
						        int curr_type= sp_currenttype.getSelectedItemPosition();
						        int volt_type= sp_voltagetype.getSelectedItemPosition();
						        double amp=0;
						        double watt=0;			        
						        
						        switch(curr_type)
						        {
						        case 0: //---------------DC Watt= (A*V)
						        	    // pf plays no part here: 1.2 at 12 V gives 1200 / 12 = 100
						        	    // A.
						        	    amp=((kwatt*1000)/voltage);
						        	break;
						        	
						        case 1: //---------------AC SINGLE PHASE Watt = (A*V)*pf
						        	    // Example: 1.84 at 230 V with pf 0.8 gives 1840 / 184 = 10
						        	    // A; with an empty pf, read as 1, the result equals the
						        	    // position-0 result.
						        	    watt=kwatt*1000;
						        	    amp=watt/(voltage*pf1);
						        	    
						        	break;
						        	
						        case 2: //--------------------AC THP PHASE---
						        	    switch(volt_type)
						        	    {
						        	    case 0: //------------- LINE VOLTAGE √3
						        	    		// Example: 3 at 400 V with pf 1 gives 3000 / (400 ×
						        	    		// √3) ≈ 4.330127 A.
						        	    		watt=(kwatt*1000);
						        	    		amp=watt/(voltage*pf1*Math.sqrt(3));
						        	    		  
						        	    	break;
						        	    	
						        	    case 1 : //------------PHASE VOLTAGE 3
						        	    		 // Example: 6.9 at 230 V with pf 1 gives 6900 / 690 =
						        	    		 // 10 A.
						        	    		 watt=(kwatt*1000);
						        	    		 amp=watt/(voltage*pf1*3);
						        	    		
							        	    break;
						        	    	
						        	    }
						        	break;
						        }
						        
						        // Written only after a successful parse; a spinner position
						        // outside the cases above leaves amp at 0 and shows "0 A".
						        ans1.setText(fmt.format(amp)+" A");
						     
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
	
	
	
	/**
	 * Sends plain text with a fixed subject and a store link through the system chooser,
	 * swallowing any exception from the start.
	 */
	public void share()   
    {
  	  try
  	  {
  	      Intent sharingIntent = new Intent(Intent.ACTION_SEND);
  	      sharingIntent.setType("text/plain");
  	      sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
  	      sharingIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.nordavel.proampwatt" + " \n power calculations applications");
  	      startActivity(Intent.createChooser(sharingIntent, "Share via"));
  	  }
  	  catch(Exception ex)
  	  {
  		
  	  }
    }
	/**
	 * Shows a confirmation only; the positive button calls share(), and the empty Cancel listener
	 * lets the dialog close.
	 */
	public void openShareDialog() 
	{
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Share power calculations with your friends.");
        builder.setPositiveButton("Share", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
				share();
			}
        });
        builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                    	
                    }
        });
        builder.setIcon(R.drawable.power);
        builder.setTitle("Share application");
        builder.create().show();
	}
	/**
	 * The positive button opens the app's store page through ACTION_VIEW; Cancel simply closes the
	 * dialog.
	 */
	public void openRateDialog() 
	{           
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Rate this application on play store");
                builder.setPositiveButton("Rate it", new DialogInterface.OnClickListener() {
                	public void onClick(DialogInterface dialog, int which) 
                	{
                	       Intent browserIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.nordavel.proampwatt"));
                           startActivity(browserIntent1);
                	}
                });
                builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) 
                            {
                            	
                            }
                 });
                builder.setIcon(R.drawable.power);
                builder.setTitle("Rate this application");
                builder.create().show();
    }
}
