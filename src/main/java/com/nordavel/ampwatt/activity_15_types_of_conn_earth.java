/*
 * Presents the power_15_connection_to_earth layout unchanged; onCreate asks for sensor-driven
 * portrait before setting the view, and wires nothing else.
 */
package com.nordavel.ampwatt;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class activity_15_types_of_conn_earth extends Activity {
		protected void onCreate(Bundle savedInstanceState) {

			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			
			super.onCreate(savedInstanceState);
			setContentView(R.layout.power_15_connection_to_earth);
			
			
		}
}
