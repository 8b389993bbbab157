/*
 * Groups public references to one image view and four text views.
 */
package com.nordavel.ampwatt;

import android.widget.ImageView;
import android.widget.TextView;

public class power_viewHolder {
	public ImageView image;
	public TextView header;
	public TextView desc;
	public TextView info;
	public TextView info2;
}
