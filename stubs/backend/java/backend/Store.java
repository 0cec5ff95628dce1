/*
 * Part of the backend stand-in (see Backend): the seed data of stubs/backend/data, read from the
 * class path (backend/...) or, when run alone, from the folder stubs/backend/data (or the folder
 * named by the system property backend.data). Each server holds its own copy in memory, so updates
 * made through the API change what later requests see and nothing is written back. A date written
 * "today", "today+N" or "today-N" (days) in the seed is read as that date (yyyy-MM-dd), so due
 * renewals, this month's business and the like stay current whenever the server runs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    private final Map<String, JsonElement> files = new HashMap<>();

    static Store load() {
        return new Store();
    }

    /** The text of a data file, e.g. "quotes/health_care.xml". */
    static String text(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/" + name)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String dir = System.getProperty("backend.data", "stubs/backend/data");
        Path p = Paths.get(dir, name);
        try {
            return Files.exists(p) ? new String(Files.readAllBytes(p), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonElement file(String name) {
        JsonElement e = files.get(name);
        if (e == null) {
            String text = text(name + ".json");
            if (text == null) {
                throw new IllegalStateException("seed data file missing: " + name + ".json");
            }
            e = resolve(JsonParser.parseString(text));
            files.put(name, e);
        }
        return e;
    }

    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolve(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                return new JsonPrimitive(LocalDate.now().plusDays(days).toString());
            }
        }
        return e;
    }

    private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)?");

    /** A yyyy-MM-dd date of the data written in another pattern, e.g. "dd-MMM-yyyy"; "" stays "". */
    static String fmt(String isoDate, String pattern) {
        if (isoDate == null || isoDate.isEmpty()) {
            return "";
        }
        return LocalDate.parse(isoDate).format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }

    static LocalDate date(String isoDate) {
        return LocalDate.parse(isoDate);
    }

    /** A seed file holding one object, e.g. "config". */
    JsonObject object(String name) {
        return file(name).getAsJsonObject();
    }

    /** A seed file holding a list, e.g. "agents". */
    JsonArray list(String name) {
        return file(name).getAsJsonArray();
    }

    public JsonObject config() {
        return object("config");
    }

    /** The rows of a list file that pass the test. */
    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (test.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The first row whose field equals value, or null. */
    public JsonObject first(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            if (value.equals(s(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject agent(String agentId) {
        return agentId == null || agentId.isEmpty() ? null : first("agents", "userId", agentId);
    }

    /** A field as text, "" when absent or null. */
    static String s(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
