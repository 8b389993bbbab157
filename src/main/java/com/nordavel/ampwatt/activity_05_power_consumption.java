/*
 * Lists power consumption figures by pairing the power_consumption and power_consumption_2 string
 * arrays by index. Each name becomes a row header and the text at the same position becomes its
 * description, shown through power_adapter in the main list layout. The class also holds an
 * upgrade dialog that sends the user to the full edition's store listing, and nothing in this
 * class calls it.
 */
package com.nordavel.ampwatt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class activity_05_power_consumption extends Activity {
	

	private String[] power_consumption_1;
	private String[] power_consumption_2;
	private ArrayList<power_item2> itemsArrayfeature = new ArrayList<power_item2>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_03_mainlist);
	
		power_consumption_1 = getResources().getStringArray(R.array.power_consumption);
		power_consumption_2 = getResources().getStringArray(R.array.power_consumption_2);
		itemsArrayfeature = new ArrayList<power_item2>();

		// The loop walks the first array, so power_consumption_2 needs at least as many entries or
		// the indexed read throws ArrayIndexOutOfBoundsException.
		int index = 0;
		for (String itemsF : power_consumption_1) {
			power_item2 item2 = new power_item2();
			item2.set_header(itemsF);
			item2.set_desc(power_consumption_2[index]);
			item2.set_imagebmp(R.drawable.power);
			index++;
			itemsArrayfeature.add(item2);
			

		}
		ListView lv = findViewById(R.id.homemainlist);
		lv.setAdapter(new power_adapter(this, itemsArrayfeature));
		
		
	

	}

	/**
	 * Positive button opens the pro listing through ACTION_VIEW; Cancel has an empty handler and
	 * only closes the dialog.
	 */
	public void openFullEditiondialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("This is a premium feature,upgrade to unlock all features.");

		builder.setPositiveButton("Get full edition",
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
		builder.setTitle("NordaVel Pro-Edition");
		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

}
