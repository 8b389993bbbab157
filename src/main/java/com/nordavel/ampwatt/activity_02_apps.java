/*
 * Shows a screen of text links that each open a Play Store listing. Every click handler stores the
 * listing address in the shared url field and then calls openStorePage(), which launches a view
 * intent for that address. A failure to start the intent is reported in a toast instead of
 * crashing the screen.
 */
package com.nordavel.ampwatt;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class activity_02_apps extends AppCompatActivity {

	private TextView cables,nordavel,cctv,lighting,power,trans;
	/**
	 * Each click handler sets this just before calling openStorePage(), which reads it, so a
	 * handler must assign it first.
	 */
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Locks the screen to portrait, allowing either way up according to the sensor, before the
		// layout is inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_02_apps);
		
		// These lookups come after setContentView, because before it the views do not exist and
		// every lookup would return null.
		nordavel =  findViewById(R.id.nordavel);
		power =  findViewById(R.id.power);
		lighting =  findViewById(R.id.lighting);
		cctv =  findViewById(R.id.cctv);
		cables =  findViewById(R.id.cables);
		trans =  findViewById(R.id.trans);
		
		nordavel.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				url="https://play.google.com/store/apps/details?id=com.nordavel.mycirlcle";
				openStorePage();
				
			}
		});
		
		power.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				url="https://play.google.com/store/apps/details?id=com.nordavel.ampwatt";
				openStorePage();
			}
		});
		
		lighting.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				url="https://play.google.com/store/apps/details?id=com.nordavel.lighting";
				openStorePage();
				
			}
		});
		
		cctv.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				url="https://play.google.com/store/apps/details?id=com.nordavel.cctvx";
				openStorePage();
				
				
			}
		});
		
		cables.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				url="https://play.google.com/store/apps/details?id=com.nordavel.cable";
				openStorePage();
			}
		});
		
		trans.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				url="https://play.google.com/store/apps/details?id=com.nordavel.transformers";
				openStorePage();
				
			}
		});
		
	}
	
	/**
	 * Reads url, so it only opens the listing of the handler that ran last; with url still null
	 * the parse or start fails and the failure goes to the catch below.
	 */
	public void openStorePage() {
		try {
			// ACTION_VIEW on an https address lets the system pick a store app or a browser to
			// handle it.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(browserIntent);
			
		} catch (Exception e) {
			
			// Any exception, such as ActivityNotFoundException when no app can open the address,
			// is shown as its toString text in a short toast.
			Toast.makeText(getApplicationContext(), e.toString(),Toast.LENGTH_SHORT).show();
		}
		
		
		}
	

}
