/*
 * Binds a list of power_item2 to list rows. Each row is inflated from power_listview_raw once, and
 * its header, desc and image views are kept in a power_viewHolder set as the row's tag. Recycled
 * rows reuse that holder. The item at the position then supplies the header text, desc text and
 * image background.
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

public class power_adapter extends BaseAdapter{
	
	 private ArrayList<power_item2> listData;
	   private LayoutInflater layoutInflater;

	   public power_adapter(Context context, ArrayList<power_item2> listData) {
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
	     // The id is the position itself, so it changes if items move.
	     return position;
	   }
	  
	   @Override
	   public View getView(int position, View convertView, ViewGroup parent) {
	      power_viewHolder holder;
	      // Any exception while inflating or binding is swallowed by the empty catch, and
	      // convertView is returned as far as it was filled.
	      try {
	      if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.power_listview_raw,null);
			holder = new power_viewHolder();
	        holder.header=convertView.findViewById(R.id.tabitem_header);
	        holder.desc=convertView.findViewById(R.id.tabitem_desc);
	        holder.image=convertView.findViewById(R.id.tabitem_imgview);
	  
			convertView.setTag(holder);
	      } else {
	       holder = (power_viewHolder) convertView.getTag();
	      }
	  
	      holder.header.setText(listData.get(position).get_header());
	      holder.desc.setText(listData.get(position).get_desc());
	      holder.image.setBackgroundResource(listData.get(position).get_imagebmp());
	  
	     } catch (Exception e) {}
		return convertView;
	   }
}
