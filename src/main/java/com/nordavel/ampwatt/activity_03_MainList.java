/*
 * Builds the home menu from the power_array string resource and routes taps by row position.
 * Positions 0 and 3 to 6 start calculator screens and pass a "title" extra; positions 1, 2 and 7
 * to 11 open an upgrade dialog that links to the full edition's store listing. The icon chosen for
 * each row in onCreate tests the same premium positions as ExecutPowerItem, so both must change
 * together when menu entries are reordered.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.util.ArrayList;

public class activity_03_MainList extends Activity {
	private String[] itemNames;
	/**
	 * Assigned here and assigned again in onCreate, so the list always starts empty when the
	 * screen is built.
	 */
	private ArrayList<power_Item> itemsArray = new ArrayList<power_Item>();
	private ListView lv1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_03_mainlist);
		itemNames = getResources().getStringArray(R.array.power_array);
		itemsArray = new ArrayList<power_Item>();

		// Counts rows so the icon test uses the same positions that taps report; for example, the
		// third name gets index 2 and therefore icon1.
		int index = 0;
		for (String itemName : itemNames) {
			power_Item item = new power_Item();
			item.set_header(itemName);
			// premium entries get a different icon
			if (index == 1 || index == 2 || index == 7|| index == 8|| index == 9|| index == 10|| index == 11) {
				item.set_image(R.drawable.icon1);
			} else {
				item.set_image(R.drawable.icon);
				
			}
			index++;
			itemsArray.add(item);

		}
		lv1 = findViewById(R.id.homemainlist);
		lv1.setAdapter(new power_adapter2(this, itemsArray));
		// Rows are added in string-array order, so the tapped position equals the index used for
		// the icon above.
		lv1.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				ExecutPowerItem(position);
			}
		});
	}

	/**
	 * Each branch is a separate equality test, so a position above 11 matches no branch and the
	 * tap does nothing.
	 */
	public void ExecutPowerItem(int i) {
		if (i == 0) {
			Intent in = new Intent(this, activity_04_average_power_demand.class);
			in.putExtra("title", "Average power demand of buidings");
			startActivity(in);
		}
		if (i == 1) {
			openFullEditiondialog();
		}
		if (i == 2) {
			openFullEditiondialog();
		}
		if (i == 3) {
			Intent in = new Intent(this, activity_07_watt_va_calc.class);
			in.putExtra("title", "Watt-VA converter");
			startActivity(in);
		}
		if (i == 4) {
			Intent in = new Intent(this, activity_08_amp_to_kwatt.class);
			in.putExtra("title", "Amps to Kwatt,KVA calculator");
			startActivity(in);
		}
		if (i == 5) {
			Intent in = new Intent(this, activity_09_kwatt_to_amp.class);
			in.putExtra("title", "Kwatt to ampere calculator");
			startActivity(in);
		}
		if (i == 6) {
			Intent in = new Intent(this, activity_10_watt_to_horsepower.class);
			in.putExtra("title", "Watt-horsepower conversions");
			startActivity(in);
		}

		if (i == 7) {
			openFullEditiondialog();
		}

		if (i == 8) {
			openFullEditiondialog();
		}

		if (i == 9) {
			openFullEditiondialog();
		}

		if (i == 10) {
			openFullEditiondialog();
		}

		if (i == 11) {
			openFullEditiondialog();
		}

	}

	/**
	 * Shows a two-button dialog. The positive button opens the pro edition's store listing through
	 * ACTION_VIEW, and Cancel has an empty handler because the dialog closes itself on either
	 * button.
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
		builder.setTitle("Power Calc. Pro-Edition");
		AlertDialog alert = builder.create();
		alert.show();

	}

}
