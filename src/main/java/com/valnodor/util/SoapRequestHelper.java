package com.valnodor.util;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a SoapObject tree as a SOAP 1.1 envelope: the object becomes the first element of the
 * Body, its properties its child elements in the order they were added. Namespaced elements get a
 * prefix (n0, n1, ...) declared on the first element that uses it; values are written as text
 * with the XML special characters escaped, and a null value gives an empty element.
 */
public class SoapRequestHelper {

    private static final String ENVELOPE_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * The envelope as a string, ready to be sent (as the xmlData of a ProfileInfoRequest, or
     * posted as it is by SoapRequestTask).
     */
    public static String postSoapRequest(SoapObject request) {
        StringBuilder xml = new StringBuilder();
        xml.append("<soapenv:Envelope xmlns:soapenv=\"").append(ENVELOPE_NS).append("\">");
        xml.append("<soapenv:Header/>");
        xml.append("<soapenv:Body>");
        writeElement(xml, request.getName(), request.getNamespace(), request, new HashMap<String, String>());
        xml.append("</soapenv:Body>");
        xml.append("</soapenv:Envelope>");
        return xml.toString();
    }

    private static void writeElement(StringBuilder xml, String name, String namespace, Object value, Map<String, String> prefixes) {
        Map<String, String> scope = prefixes;
        String tag = name;
        String declaration = "";
        if (namespace != null && namespace.length() > 0) {
            String prefix = prefixes.get(namespace);
            if (prefix == null) {
                scope = new HashMap<String, String>(prefixes);
                prefix = "n" + prefixes.size();
                scope.put(namespace, prefix);
                declaration = " xmlns:" + prefix + "=\"" + escape(namespace) + "\"";
            }
            tag = prefix + ":" + name;
        }
        if (value == null) {
            xml.append('<').append(tag).append(declaration).append("/>");
            return;
        }
        xml.append('<').append(tag).append(declaration).append('>');
        if (value instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) value;
            for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                PropertyInfo property = soapObject.getPropertyInfo(i);
                writeElement(xml, property.getName(), property.getNamespace(), property.getValue(), scope);
            }
        } else {
            xml.append(escape(value.toString()));
        }
        xml.append("</").append(tag).append('>');
    }

    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&apos;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
