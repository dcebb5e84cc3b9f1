/*
 * Reads the attributes of the tag the Html.fromHtml reader is currently starting and returns them
 * as a name-to-value map for tag handlers. It reaches them through private fields by reflection.
 * If a field is missing or inaccessible, the error is printed and the map comes back empty.
 */
package com.weldavio.widget.mentions_edit.util;

import android.text.Editable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

public class HtmlParserUtil {


    /**
     * Only the reader's state is used, not source or output, so call it while an opening tag is
     * being handled.
     */
    public static Map<String, String> parseStart(String source, Editable output, XMLReader xmlReader) {
        Map<String, String> data = new HashMap<>();
        try {
            // firstly,see Html.java TagHandler handleTag function
            // get the Element class
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            // get the Attributes,see Element class
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            // get the String[],see Attributes class
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] datas = (String[]) dataField.get(atts);
            // get the length
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (int) lengthField.get(atts);
            // put the attributes in the map
            for (int i = 0; i < len; i++) {
                // Attributes are stored as five strings each; slot 1 holds the local name and slot
                // 4 the value, so attribute i reads indexes 5i+1 and 5i+4.
                data.put(datas[i * 5 + 1], datas[i * 5 + 4]);
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return data;
    }
}
