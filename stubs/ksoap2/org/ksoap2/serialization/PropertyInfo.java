/*
 * Stand-in for ksoap2's org.ksoap2.serialization.PropertyInfo (ksoap2-android is not served by
 * Maven Central). Holds one named, namespaced value of a SoapObject; only the members the app uses.
 */
package org.ksoap2.serialization;

public class PropertyInfo {

    private String name;
    private String namespace;
    private Object value;

    public PropertyInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String toString() {
        return name + " : " + value;
    }
}
