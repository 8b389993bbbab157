/*
 * Feeds a list of power_Item entries to a list widget, inflating one row layout per row and
 * filling its text and image from the item at that position.
 */
package com.nordavel.ampwatt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class power_adapter2 extends BaseAdapter{

	private LayoutInflater layoutInflater;
	private ArrayList<power_Item> listData;
	 
    public power_adapter2(Context context, ArrayList<power_Item> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(context);
    }
 
 
    @Override
    public int getCount() {
        return listData.size();
    }
 
    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order, not item identity.
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	try{
    	power_viewHolder2 holder;
    	// With no recycled row, a new one is inflated and its two views are found once and cached
    	// as its tag.
    	if (convertView == null) {
    	convertView = layoutInflater.inflate(R.layout.power_z_listviewraw1, null);
    	holder = new power_viewHolder2();
        holder.itemText = convertView.findViewById(R.id.lst1_txt);
        holder.itemImage = convertView.findViewById(R.id.lst1_img);
        convertView.setTag(holder);
    	} else {
        holder = (power_viewHolder2) convertView.getTag();
    	}
        holder.itemText.setText(listData.get(position).get_header());
        // get_image() must yield a drawable resource id, as setBackgroundResource expects.
        holder.itemImage.setBackgroundResource(listData.get(position).get_image());
		}catch(Exception e){
		}
        return convertView;
	}
 
    
}
