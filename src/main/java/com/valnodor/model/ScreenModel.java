/*
 * Describes a stored screen with an id, a name, an arbitrary data object and an update time, and
 * it can itself be Java-serialized. The helpers serialize and deserialize work on any object
 * passed in, round-tripping it through a byte array with standard Java object streams. They do not
 * touch this instance's fields.
 */
package com.valnodor.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ScreenModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously written bytes readable as long as the class's
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1;
    private String id;
    /**
     * Because this holds a plain Object, serializing this model fails with
     * NotSerializableException unless the assigned object is itself Serializable.
     */
    private Object screenData;
    private String screenName;
    /**
     * This is a long, so it defaults to 0 until set, and nothing here fixes its unit.
     */
    private long updatedOn;

    /**
     * This writes the object graph with ObjectOutputStream and returns the bytes. It throws
     * NotSerializableException if any reachable object is not Serializable.
     */
    public byte[] serialize(Object obj) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        new ObjectOutputStream(byteArrayOutputStream).writeObject(obj);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * This reads exactly one object from the bytes. It throws ClassNotFoundException if that
     * object's class is not on the classpath, and the caller must cast the result.
     */
    public Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException {
        return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public Object getScreenData() {
        return this.screenData;
    }

    public void setScreenData(Object screenData) {
        this.screenData = screenData;
    }

    public long getUpdatedOn() {
        return this.updatedOn;
    }

    public void setUpdatedOn(long updatedOn) {
        this.updatedOn = updatedOn;
    }
}
