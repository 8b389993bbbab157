/*
 * Lists the estimated average power demand of building types by pairing two parallel string
 * arrays. Each name in power_estimation_1 becomes a row header, and its description is the
 * Average_power_demand string plus the entry at the same index of power_estimation_2. The screen
 * reuses the main list layout and its homemainlist ListView.
 */
package com.nordavel.ampwatt;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class activity_04_average_power_demand extends Activity {
	
	
	private String[] power_estimation_1;
	private String[] power_estimation_2;
	private ArrayList<power_item2> itemsArrayfeature = new ArrayList<power_item2>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_03_mainlist);
	
		power_estimation_1 = getResources().getStringArray(R.array.power_estimation_1);
		power_estimation_2 = getResources().getStringArray(R.array.power_estimation_2);
		itemsArrayfeature = new ArrayList<power_item2>();

		// power_estimation_2 must have at least as many entries as power_estimation_1; otherwise
		// the indexed read throws ArrayIndexOutOfBoundsException and onCreate fails.
		int index = 0;
		for (String itemsF : power_estimation_1) {
			power_item2 item2 = new power_item2();
			item2.set_header(itemsF);
			item2.set_desc(getResources().getString(R.string.Average_power_demand)+" "+power_estimation_2[index]);
			item2.set_imagebmp(R.drawable.power);
			index++;
			itemsArrayfeature.add(item2);
		}
		ListView lv = findViewById(R.id.homemainlist);
		lv.setAdapter(new power_adapter(this, itemsArrayfeature));
	}

	
}
