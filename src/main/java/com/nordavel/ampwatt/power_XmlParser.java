/*
 * Parses an XML stream into power_item2 objects by running power_XmlHandler over a SAX XMLReader,
 * and returns the handler's list.
 */
package com.nordavel.ampwatt;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class power_XmlParser {
	public static ArrayList<power_item2> parse(InputStream in) {
		// This empty list is what comes back if anything fails, since items is replaced only after
		// parse completes; a half-built handler list is dropped.
		ArrayList<power_item2> items = new ArrayList<power_item2>();
		try {
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			SAXParser saxParser = saxParserFactory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			
			// keep external entities out of the parse where the reader supports it
			try {
				// A reader that rejects these features is used anyway, as the exception is
				// ignored.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception ignored) {}
			
			power_XmlHandler saxHandler = new power_XmlHandler();
			xmlReader.setContentHandler(saxHandler);
			xmlReader.parse(new InputSource(in));
			items = saxHandler.getStoreItems();
			
		} catch (Exception e) {
			Log.d("XML",
			"SAXXMLParser: parse() failed");
		}
		return items;
	}
}
