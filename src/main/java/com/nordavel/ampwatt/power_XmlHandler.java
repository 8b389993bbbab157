/*
 * SAX callbacks turn each xxx element into a power_item2 and collect them in a list that
 * getStoreItems returns as is. startElement resets the text buffer for every tag and starts a new
 * item on xxx. characters appends text, and endElement stores the buffer into the field named by
 * the closing tag, matching names case-insensitively. Because the buffer is reset on every opening
 * tag, only text after the last start tag reaches a field.
 */
package com.nordavel.ampwatt;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class power_XmlHandler extends DefaultHandler {
	private ArrayList<power_item2> mainitems;
	private power_item2 item;
	private String tempVal;

	public power_XmlHandler() {
		mainitems = new ArrayList<power_item2>();
	}
	
	public ArrayList<power_item2> getStoreItems() {
		return mainitems;
	}
	
	@Override
	public void startElement(String uri, String localname, String qname, Attributes attributes) throws SAXException {
		tempVal = "";
		// Field elements must come after an xxx start tag, since item is created only here.
		if(qname.equalsIgnoreCase("xxx"))
		{item = new power_item2();}
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// The parser may split an element's text across calls, so each chunk is appended.
		tempVal += new String(ch,start,length);
	}
	
	@Override
	public void endElement(String uri, String localname, String qname) throws SAXException {
		
		if(qname.equalsIgnoreCase("xxx")){
			mainitems.add(item);
		} 
		else if (qname.equalsIgnoreCase("name")) {
			item.set_header(tempVal);
		} 
		else if (qname.equalsIgnoreCase("fullname")) {
			item.set_desc(tempVal);
		} 
		else if (qname.equalsIgnoreCase("descx")) {
			item.set_info(tempVal);
		} 
		
		else if (qname.equalsIgnoreCase("desc2")) {
			item.set_info2(tempVal);
		} 
		else if (qname.equalsIgnoreCase("android")) {
			item.set_image(tempVal);
		} 
		
	}
}
