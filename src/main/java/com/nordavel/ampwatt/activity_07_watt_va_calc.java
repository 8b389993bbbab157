/*
 * Converts between two power figures, with one spinner choosing the direction: position 0
 * multiplies the two entered numbers and labels the result VA, and position 1 divides the first by
 * the second and labels it watt. Changing the spinner swaps the two caption strings and clears
 * both inputs and the answer, so no stale figures stay beside the new captions. The calculate
 * button checks both fields, hides the keyboard, parses, and writes the answer through one
 * DecimalFormat built in onCreate. The share and rate buttons each open a confirmation dialog
 * whose positive button starts a chooser or a view intent.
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

public class activity_07_watt_va_calc extends Activity {
	
	/**
	 * Kept as fields, though only onCreate uses them to attach the listeners that open the
	 * dialogs.
	 */
	private Button rate;
	private Button share;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Called before super.onCreate so the portrait lock, either way up by the sensor, is in
		// place before the layout is inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_07_watt_va);
		Button btn=findViewById(R.id.btn_powerwattva_calc); 
		// Shared by every click: at least one integer digit and at most six fraction digits, with
		// trailing zeros dropped, so 2.5 × 4 shows as "10" and 1 ÷ 3 as "0.333333".
		DecimalFormat fmt=new DecimalFormat("######0.######");
		share = findViewById(R.id.share);
		rate = findViewById(R.id.rate);
		// Any exception while building or showing the dialog is caught and dropped, so the tap
		// then has no visible effect.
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
		Spinner sp=findViewById(R.id.sp_power_wattva);
		sp.setOnItemSelectedListener(new OnItemSelectedListener() {

		    // These listener fields are looked up once, when the listener object is built after
		    // setContentView, and are reused on every selection.
		    EditText input= findViewById(R.id.txt_power_wattva_input1); 
		    EditText input2=findViewById(R.id.txt_power_wattva_input2); 
		    
		    TextView label= findViewById(R.id.txt_power_wattva_1); 
		    TextView lbl= findViewById(R.id.wattva_lbl); 
		    TextView ansx=findViewById(R.id.wattva_ans1); //  on watt/va
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// Reads the position from the spinner itself rather than from pos; for this
				// listener both give the same index.
				int position= sp.getSelectedItemPosition();
				// Position 0 puts power_8 on the input caption and power_9 on the answer caption,
				// and position 1 swaps them; both cases clear the two inputs and the answer. Any
				// other position leaves the screen as it was.
				switch(position)
				{
				case 0:
					 		label.setText(getResources().getString(R.string.power_8)); 
                            input.setText("");
                            input2.setText("");
                            
                            lbl.setText(getResources().getString(R.string.power_9)); 
                            ansx.setText("");
					break;
				case 1:
						  	label.setText(getResources().getString(R.string.power_9)); 
	                        input.setText("");
	                        input2.setText("");
	                        
	                        lbl.setText(getResources().getString(R.string.power_8)); 
	                        ansx.setText("");
					break;
					
				}
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
				
		btn.setOnClickListener(new Button.OnClickListener()   //on calculate
				{@Override
				 public void onClick(View v) 
				 {
					
					EditText input= findViewById(R.id.txt_power_wattva_input1); 
					String first= input.getText().toString();
					EditText input2=findViewById(R.id.txt_power_wattva_input2); 
					String second= input2.getText().toString();
					
					// An empty field, as judged by StringUtil.isNullOrEmpty, falls through to the
					// same power_6 toast as unparsable text, and the previous answer stays on
					// screen.
					if(!StringUtil.isNullOrEmpty(first))
					{
					      if(!StringUtil.isNullOrEmpty(second))
					      {
							    // The keyboard is hidden for both fields before parsing, so it
							    // also closes when parsing then fails.
							    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
			                    imm.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			                    imm.hideSoftInputFromWindow(input2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							    // Text that is not a number, such as a lone ".", shows the same toast.
							    double firstValue, secondValue;
							    try
							    {
							        firstValue=Double.valueOf(first);
							        secondValue=Double.valueOf(second);
							    }
							    catch(NumberFormatException e)
							    {
							        Toast.makeText(getApplicationContext(), getResources().getString(R.string.power_6), Toast.LENGTH_SHORT).show();
							        return;
							    }
						        double ans=0;
						        String unit="";
						        // The spinner is read again at click time, so the operation
						        // follows the current selection; a position other than 0 or 1
						        // leaves ans at 0 and unit empty, which shows "0".
						        switch(sp.getSelectedItemPosition())
						        {
						        case 0: //watt(V) ans is VA
						        		// Example: 12 and 5 give 60, shown as "60  VA" with the
						        		// two-space unit.
						        		ans=firstValue*secondValue;
						        		unit="  VA";
						        		break;
						        case 1: //VA(V) ans is watt
						        		// Example: 100 and 4 give 25, shown as "25  watt".
						        		ans=firstValue/secondValue;
						        		unit="  watt";
						        		break;
						        	
						        }
						        TextView t1=findViewById(R.id.wattva_ans1);
						 		t1.setText(fmt.format(ans)+unit);
						 		
						 		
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
	 * Sends plain text with a fixed subject and a store link plus caption through the system
	 * chooser; any exception from starting it is caught and dropped.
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
	 * Only builds and shows the dialog; sharing starts later, when its positive button calls
	 * share(). The Cancel listener is empty because a press on a dialog button already dismisses
	 * the dialog.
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
	 * Its positive button starts an ACTION_VIEW intent on the app's store page and leaves the
	 * choice of handling app to the system; Cancel, as in openShareDialog, only dismisses.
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
