/*
 * Part of the backend stand-in (see Backend): one answer (status code, headers, body) and the
 * reply shapes the app reads: plain JSON, the proxy's {status, data:"<xml>", error} wrap, the
 * app's error shape {status:false, data:"", error}, and gzip bodies for the config feed and the
 * quote files (the app gunzips the body itself, so no Content-Encoding is sent).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class Res {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    int code = 200;
    final Map<String, String> headers = new LinkedHashMap<>();
    byte[] body;

    static Res json(Object value) {
        Res r = new Res();
        r.headers.put("Content-Type", "application/json; charset=utf-8");
        r.body = (value instanceof String ? (String) value : GSON.toJson(value)).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    /** {status:true, data:value, error:""} */
    static Res ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("data", data);
        m.put("error", "");
        return json(m);
    }

    /** The proxy's answer: {status:true, data:"<xml>", error:""}. */
    static Res wrap(String xml) {
        return ok(xml);
    }

    /** The app's error shape: {status:false, data:"", error:message}. */
    static Res fail(String message) {
        return json(failJson(message));
    }

    static String failJson(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("data", "");
        o.addProperty("error", message);
        return GSON.toJson(o);
    }

    static Res status(int code, String json) {
        Res r = json(json);
        r.code = code;
        return r;
    }

    /** HTTP 401 in the app's error shape, for calls without a live session. */
    static Res unauthorized() {
        return status(401, failJson("Session expired. Please login again."));
    }

    static Res gzip(String text, String contentType) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        Res r = new Res();
        r.headers.put("Content-Type", contentType);
        r.body = bytes.toByteArray();
        return r;
    }

    Res header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
