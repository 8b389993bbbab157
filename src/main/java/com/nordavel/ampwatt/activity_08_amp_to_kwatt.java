/*
 * Computes kilowatts and kilovolt-amperes from an entered current and voltage, with an optional
 * power factor, using the formula chosen on one spinner and, for position 2 only, a voltage
 * convention chosen on a second. Changing the first spinner clears the power-factor field and
 * enables or disables it and the second spinner, so only inputs the chosen formula reads stay
 * editable. The calculate button checks current and voltage, defaults an empty power factor to 1,
 * parses all three, and writes both results through one six-decimal DecimalFormat. The share and
 * rate buttons open confirmation dialogs that launch a chooser or a view intent.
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

public class activity_08_amp_to_kwatt extends Activity {
	private Button rate;
	private Button share;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Requested before super.onCreate so the sensor-flipped portrait lock applies before the
		// layout is inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_08_amp_kwatt);
		Button btn=findViewById(R.id.btn_amp_kwatt_calc);
		// Keeps at most six fraction digits and drops trailing zeros, so 0.12 prints as "0.12" and
		// 5.5425625842 as "5.542563".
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
		
		
		
		
		
		Spinner sp_currenttype=findViewById(R.id.sp_current_type);
		
		 // Declared final so both anonymous listeners can reach them; the spinner listener toggles
		 // them and the click listener reads them at click time.
		 final Spinner sp_voltagetype=findViewById(R.id.sp_voltagetype2);
		 final EditText txt_pf= findViewById(R.id.txt_amp_kwatt_input3);
		sp_currenttype.setOnItemSelectedListener(new OnItemSelectedListener() {

			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				
				// Position 0 disables the pf field and the voltage spinner, 1 enables only pf, and
				// 2 enables both. Every case clears pf, so a factor typed for one formula is never
				// carried into another and the next click falls back to 1 until a new value is
				// typed.
				int p= sp_currenttype.getSelectedItemPosition();
				switch(p)
				{
					case 0: sp_voltagetype.setEnabled(false); 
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
		
					public void onClick(View v) 
					{
						
						EditText input= findViewById(R.id.txt_amp_kwatt_input1); 
						String currentText= input.getText().toString();
						
						EditText input2=findViewById(R.id.txt_amp_kwatt_input2); 
						String voltageText= input2.getText().toString();
						
						String pf= txt_pf.getText().toString();
						
						TextView ans1=findViewById(R.id.ampk_ans1);
						TextView ans2=findViewById(R.id.ampk_ans2);
						
						// Current and voltage must both be non-empty; otherwise the power_6 toast
						// shows and both answer fields keep their old text.
						if(!StringUtil.isNullOrEmpty(currentText))
						{
							if(!StringUtil.isNullOrEmpty(voltageText))
							{
								// An empty pf becomes "1", which is also what happens under
								// position 0, where the field is cleared and disabled.
								if(StringUtil.isNullOrEmpty(pf))
						        {
									pf="1";
						        }
							    // All three fields drop the keyboard before parsing, so it closes
							    // even when the parse then fails.
							    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
			                    imm.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			                    imm.hideSoftInputFromWindow(input2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			                    imm.hideSoftInputFromWindow(txt_pf.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			                    
						        // Text that is not a number, such as a lone "." or "-", shows the
						        // same toast.
						        double current, voltage, pf1;
						        try
						        {
						            current=Double.valueOf(currentText);  //current 
						            voltage=Double.valueOf(voltageText);  //voltage
						            pf1=Double.valueOf(pf); //pf
						        }
						        catch(NumberFormatException e)
						        {
						            Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6), Toast.LENGTH_SHORT).show();
						            return;
						        }
						        
						        // Both spinners are read at click time; the voltage spinner
						        // matters only under position 2, and any unmatched position leaves
						        // kwatt and kva at 0.
						        int curr_type= sp_currenttype.getSelectedItemPosition();
						        int volt_type= sp_voltagetype.getSelectedItemPosition();
						        double dc_watt=0;
						        double watt=0;
						        double va=0;
						        double kva=0;
						        double kwatt=0;
						        
						        switch(curr_type)
						        {
						        case 0: //---------------DC
						        	     // Position 0 ignores pf and reports KVA equal to KWatt.
						        	     // Example: 10 A at 12 V gives 120, shown as 0.12 KWatt
						        	     // and 0.12 KVA.
						        	     dc_watt=current*voltage;
						        	     kwatt= dc_watt/(1000);
						        	     kva=kwatt;
						        	break;
						        	
						        case 1: //---------------AC SINGLE PHASE--------
						        	    // Here pf scales only KWatt, while KVA stays current ×
						        	    // voltage / 1000. Example: 10 A at 230 V with pf 0.8 gives
						        	    // 1.84 KWatt and 2.3 KVA.
						        	    watt=current*voltage;
						        	    va=watt;
						        	    kwatt= (watt*pf1)/(1000);
						        	    kva=va/(1000);
						        	break;
						        	
						        case 2: //--------------------AC THP PHASE---
						        	    switch(volt_type)
						        	    {
						        	    case 0: //------------- LINE VOLTAGE √3
						        	    		// watt holds the plain product and the √3 factor
						        	    		// enters through va and kwatt. Example: 10 A at 400
						        	    		// V with pf 0.8 gives 4000 × 0.8 × √3 / 1000 ≈
						        	    		// 5.542563 KWatt and 4000 × √3 / 1000 ≈ 6.928203
						        	    		// KVA.
						        	    		watt=(current*voltage);
						        	    		va=(current*voltage)*Math.sqrt(3);
						        	    		kwatt=(watt*pf1*Math.sqrt(3))/(1000);
						        	    		kva=(va)/(1000);
						        	    	break;
						        	    	
						        	    case 1 : //------------PHASE VOLTAGE 3
						        	    		 // Same shape with a factor of 3: 10 A at 230 V with
						        	    		 // pf 0.8 gives 5.52 KWatt and 6.9 KVA.
						        	    		 watt=(current*voltage);
							        	    		va=(current*voltage)*3;
							        	    		kwatt=(watt*pf1*3)/(1000);
							        	    		kva=(va)/(1000);
							        	    break;
						        	    	
						        	    }
						        	    
						        	break;
						        
						        	
						        }
						        // Both answers are overwritten on every successful click, so the
						        // two fields always come from the same inputs.
						        ans1.setText(fmt.format(kwatt)+" KWatt");
						        ans2.setText(fmt.format(kva)+" KVA");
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
	 * Puts a fixed subject and a store link with caption into a plain-text send through the system
	 * chooser; any exception is swallowed.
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
	 * Only shows a confirmation; share() runs when the positive button is pressed, and Cancel just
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
	 * The positive button opens the app's store page with an ACTION_VIEW intent; Cancel only
	 * dismisses the dialog.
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
