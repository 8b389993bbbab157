/*
 * Plain holder for one list entry's text fields and image, with no checks; each setter stores its
 * argument and the matching getter returns it unchanged.
 */
package com.nordavel.ampwatt;

public class power_item2 {
	private String image;
	private int img;
	private String header;
	private String desc;
	private String info;
	private String info2;
    public void set_image(String image) {
        this.image = image;
    }
    
    /**
     * The int goes into img, kept apart from the String image field, and only get_imagebmp reads
     * it back.
     */
    public void set_imagebmp(int image) {
        this.img = image;
    }
    public void set_header(String header) {
        this.header = header;
    }
    public void set_desc(String desc) {
        this.desc = desc;
    }
    public void set_info(String info) {
        this.info = info;
    }
    public void set_info2(String info2) {
        this.info2 = info2;
    }

    public String get_image() {
        return image;
    }
    
    public int get_imagebmp() {
        return img;
    }
    public String get_header() {
        return header;
    }
    public String get_desc() {
        return desc;
    }
    public String get_info() {
        return info;
    }
    public String get_info2() {
        return info2;
    }
}
