/*
 * Part of the backend stand-in (see Backend): one request as the handlers see it. The path is the
 * app's original path (the leading /HOST segment removed); parameters are looked up by name in the
 * query, the form body, the JSON body (at any depth) and the SOAP envelope carried in the JSON
 * field xmlData (or sent as the body itself).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {

    final Backend backend;
    final String method;
    /** The app's host, e.g. api.app-backend.example ("" when none was sent). */
    final String host;
    /** The app's path, e.g. /api/auth/version.json. */
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final String body;
    /** The JSON body, or null. */
    final JsonElement json;
    /** The SOAP request (its operation element), or null. */
    final Xml.Node soap;
    private final HttpExchange exchange;

    private Req(Backend backend, HttpExchange exchange, String body) {
        this.backend = backend;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String raw = exchange.getRequestURI().getRawPath();
        String[] parts = raw.split("/", 3);
        if (parts.length >= 2 && parts[1].contains(".") && !parts[1].endsWith(".json")) {
            host = parts[1];
            raw = parts.length == 3 ? "/" + parts[2] : "/";
        } else {
            host = "";
        }
        this.path = decode(raw);
        parseParams(exchange.getRequestURI().getRawQuery(), query);
        this.body = body;
        String type = header("Content-Type");
        String trimmed = body.trim();
        JsonElement parsed = null;
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                parsed = JsonParser.parseString(trimmed);
            } catch (RuntimeException e) {
                parsed = null;
            }
        } else if (trimmed.startsWith("<")) {
            parsed = null;
        } else if (!trimmed.isEmpty() && (type == null || type.contains("form") || trimmed.contains("="))) {
            parseParams(trimmed, form);
        }
        this.json = parsed;
        String xml = null;
        if (parsed != null && parsed.isJsonObject()) {
            JsonElement x = ((JsonObject) parsed).get("xmlData");
            if (x != null && x.isJsonPrimitive()) {
                xml = x.getAsString();
            }
        } else if (trimmed.startsWith("<")) {
            xml = trimmed;
        }
        if (xml == null && form.containsKey("xmlData")) {
            xml = form.get("xmlData");
        }
        this.soap = xml == null || xml.trim().isEmpty() ? null : Xml.operation(xml);
    }

    static Req read(Backend backend, HttpExchange exchange) throws IOException {
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        return new Req(backend, exchange, new String(bytes, StandardCharsets.UTF_8));
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The first non-empty value found under any of the names, or "" when none is. */
    public String param(String... names) {
        for (String name : names) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                v = form.get(name);
            }
            if ((v == null || v.isEmpty()) && json != null) {
                v = find(json, name);
            }
            if ((v == null || v.isEmpty()) && soap != null) {
                v = soap.find(name);
            }
            if (v != null && !v.isEmpty()) {
                return v.trim();
            }
        }
        return "";
    }

    /** The value of the first key with this name in a JSON tree (depth first), as text. */
    static String find(JsonElement e, String name) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) {
            return null;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                String v = find(item, name);
                if (v != null) {
                    return v;
                }
            }
            return null;
        }
        JsonObject o = e.getAsJsonObject();
        JsonElement direct = o.get(name);
        if (direct != null && direct.isJsonPrimitive()) {
            return direct.getAsString();
        }
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            String v = find(entry.getValue(), name);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The agent id of the live session named by the Authorization: Bearer header, or null. */
    public String sessionAgent() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return backend.sessions.get(auth.substring("Bearer ".length()).trim());
    }

    /** The SOAP operation name, or "". */
    public String operation() {
        return soap == null ? "" : soap.name;
    }
}
