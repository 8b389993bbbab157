/*
 * Displays the power_14_typeof_powerload layout as a fixed screen; onCreate first requests sensor
 * portrait orientation, then sets that content view.
 */
package com.nordavel.ampwatt;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class activity_14_types_of_power_supply extends Activity {
		protected void onCreate(Bundle savedInstanceState) {

			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			
			super.onCreate(savedInstanceState);
			setContentView(R.layout.power_14_typeof_powerload);

		
		}

}
