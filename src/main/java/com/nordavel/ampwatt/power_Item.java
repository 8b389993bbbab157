/*
 * Holds one entry's header, value, info and other strings plus an int image value, each with a
 * plain setter and getter. Nothing is checked or defaulted, so an unset string reads back as null
 * and an unset image as 0.
 */
package com.nordavel.ampwatt;

public class power_Item  {
	
	   private String header;
	   private String value;
	   private String info;
	   private int image;
	   private  String other;

	   public void set_header(String head)
	   {
	    this.header=head;
	   }

	   public void set_value(String value)
	   {
	    this.value=value;
	   }

	   public void set_info(String info)
	   {
	    this.info=info;
	   }
	   
	   public void set_image(int image)
	   {
	    this.image=image;
	   }

	   public void set_other(String other)
	   {
		   this.other=other;
	   }
	   
	   public String get_header() {
	         return header;
	     }
	   
	   public String get_value() {
	       return value;
	     }

	     public String get_info() {
	       return info;
	     }

	    public int get_image() {
	       return image;
	     }
	    
	    public String get_other() {
		       return other;
		     }

	}
