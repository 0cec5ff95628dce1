package com.valnodor.model;

import com.google.gson.annotations.JsonAdapter;
import com.valnodor.util.JsonUtils;

import java.util.List;

/**
 * A quote (rate) file as org.json.XML reads it: the root element info holding id rows
 * {detail, content}. A file with a single id row gives an object rather than an array, so the id
 * list accepts both.
 */
public class XmlFileBaseModel {
    private Info info;

    public Info getInfo() {
        return this.info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public static class Info {
        @JsonAdapter(JsonUtils.ListAdapterFactory.class)
        private List<Id> id;

        public List<Id> getId() {
            return this.id;
        }

        public void setId(List<Id> id) {
            this.id = id;
        }
    }
}
