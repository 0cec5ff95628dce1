package com.valnodor.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Gson mapping of response JSON onto the app's models. The SOAP replies reach the app as XML that
 * org.json.XML turns into JSON, where an element that occurs once becomes an object and a repeated
 * one an array; fromJsonWithListAdapter lets every List field accept both.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    private static final Gson LIST_GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new ListAdapterFactory())
            .create();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJsonWithListAdapter(String json, Class<T> classOfT) {
        return LIST_GSON.fromJson(json, classOfT);
    }

    /**
     * For List (and ArrayList) fields: an array is read element by element, a single value
     * becomes a one-element list, an empty XML element ("") an empty list, and null stays null.
     * Also usable on a field through @JsonAdapter.
     */
    public static class ListAdapterFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> rawType = type.getRawType();
            if (!Collection.class.isAssignableFrom(rawType) || !rawType.isAssignableFrom(ArrayList.class)) {
                return null;
            }
            Type elementType = Object.class;
            if (type.getType() instanceof ParameterizedType) {
                elementType = ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
            }
            final TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
            final boolean textElements = elementType == String.class;
            TypeAdapter<List<Object>> adapter = new TypeAdapter<List<Object>>() {
                @Override
                @SuppressWarnings("unchecked")
                public void write(JsonWriter out, List<Object> value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                        return;
                    }
                    out.beginArray();
                    for (Object element : value) {
                        ((TypeAdapter<Object>) elementAdapter).write(out, element);
                    }
                    out.endArray();
                }

                @Override
                public List<Object> read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    List<Object> list = new ArrayList<Object>();
                    if (token == JsonToken.BEGIN_ARRAY) {
                        in.beginArray();
                        while (in.hasNext()) {
                            list.add(elementAdapter.read(in));
                        }
                        in.endArray();
                    } else if (token == JsonToken.STRING && !textElements) {
                        String text = in.nextString();
                        if (text.length() > 0) {
                            list.add(elementAdapter.fromJsonTree(new JsonPrimitive(text)));
                        }
                    } else {
                        list.add(elementAdapter.read(in));
                    }
                    return list;
                }
            };
            @SuppressWarnings("unchecked")
            TypeAdapter<T> result = (TypeAdapter<T>) (TypeAdapter<?>) adapter;
            return result;
        }
    }
}
