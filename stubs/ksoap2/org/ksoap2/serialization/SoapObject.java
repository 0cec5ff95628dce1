/*
 * Stand-in for ksoap2's org.ksoap2.serialization.SoapObject (ksoap2-android is not served by Maven
 * Central). A SOAP element: its namespace, its name and its ordered children (simple properties and
 * nested SoapObjects), which the app's SoapRequestHelper walks to write the XML envelope.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** Adds a child in order; its value may itself be a SoapObject. */
    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    /** Adds a simple child with no namespace of its own. */
    public SoapObject addProperty(String name, Object value) {
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName(name);
        propertyInfo.setValue(value);
        return addProperty(propertyInfo);
    }

    /** Adds a nested element, named and namespaced as the nested object itself. */
    public SoapObject addSoapObject(SoapObject soapObject) {
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName(soapObject.getName());
        propertyInfo.setNamespace(soapObject.getNamespace());
        propertyInfo.setValue(soapObject);
        return addProperty(propertyInfo);
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    /** name{child=value; nested{...}} in the order the children were added. */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append('{');
        for (PropertyInfo p : properties) {
            if (p.getValue() instanceof SoapObject) {
                sb.append(p.getValue());
            } else {
                sb.append(p.getName()).append('=').append(p.getValue()).append("; ");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
