/*
 * Shows a static information screen: onCreate requests sensor-driven portrait orientation, then
 * sets the power_13_loads layout, with no listeners or state.
 */
package com.nordavel.ampwatt;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class activity_13_types_of_load extends Activity {
		
		protected void onCreate(Bundle savedInstanceState) {

			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			
			super.onCreate(savedInstanceState);
			setContentView(R.layout.power_13_loads);
			
		}
}
