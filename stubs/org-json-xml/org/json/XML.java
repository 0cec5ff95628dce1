/*
 * Stand-in for org.json's XML class (android-all's org.json has no XML class, and the org.json
 * artifact would clash with android-all's). XML.toJSONObject turns an XML document into nested
 * JSONObjects built on android-all's org.json:
 * - each element becomes a key named as written (prefixes kept, e.g. "soap:Envelope");
 * - an element that repeats among its siblings becomes a JSONArray of its values;
 * - attributes become keys of the element's object;
 * - an element with only text becomes that text's value; text next to attributes or child
 *   elements goes under "content"; an empty element becomes "";
 * - text and attribute values that read as true/false, null, an integer or a decimal number
 *   become Boolean, JSONObject.NULL, Integer/Long or Double; anything else stays a String
 *   (an integer with leading zeros or a "+" stays a String);
 * - the XML declaration, processing instructions, comments and DOCTYPE are skipped; CDATA text is
 *   kept as a String; the five named entities and numeric character references are decoded.
 * Malformed XML throws JSONException.
 */
package org.json;

public class XML {

    private XML() {
    }

    public static JSONObject toJSONObject(String string) throws JSONException {
        JSONObject result = new JSONObject();
        if (string == null) {
            return result;
        }
        new Reader(string).readChildren(result, null);
        return result;
    }

    /** Converts an XML text or attribute value to the JSON value it reads as. */
    static Object stringToValue(String s) {
        if (s.length() == 0) {
            return s;
        }
        if ("true".equalsIgnoreCase(s)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(s)) {
            return Boolean.FALSE;
        }
        if ("null".equalsIgnoreCase(s)) {
            return JSONObject.NULL;
        }
        char first = s.charAt(0);
        if ((first >= '0' && first <= '9') || first == '-') {
            try {
                if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
                    Double d = Double.valueOf(s);
                    if (!d.isNaN() && !d.isInfinite()) {
                        return d;
                    }
                } else {
                    long l = Long.parseLong(s);
                    // only when the text is the number's own spelling (no leading zeros, no "-0")
                    if (Long.toString(l).equals(s)) {
                        if (l == (int) l) {
                            return Integer.valueOf((int) l);
                        }
                        return Long.valueOf(l);
                    }
                }
            } catch (NumberFormatException ignored) {
                // not a number: kept as text
            }
        }
        return s;
    }

    /** Adds value under key; a second value for the same key turns it into an array. */
    static void accumulate(JSONObject target, String key, Object value) throws JSONException {
        Object current = target.opt(key);
        if (current == null) {
            target.put(key, value);
        } else if (current instanceof JSONArray) {
            ((JSONArray) current).put(value);
        } else {
            JSONArray array = new JSONArray();
            array.put(current);
            array.put(value);
            target.put(key, array);
        }
    }

    /** A small hand-written reader over the XML text. */
    private static final class Reader {
        private final String xml;
        private int pos;

        Reader(String xml) {
            this.xml = xml;
        }

        private JSONException error(String message) {
            return new JSONException(message + " at " + pos);
        }

        private boolean startsWith(String s) {
            return xml.startsWith(s, pos);
        }

        private void skipPast(String end) throws JSONException {
            int i = xml.indexOf(end, pos);
            if (i < 0) {
                throw error("Unterminated markup, expected " + end);
            }
            pos = i + end.length();
        }

        private void skipWhitespace() {
            while (pos < xml.length() && Character.isWhitespace(xml.charAt(pos))) {
                pos++;
            }
        }

        private static boolean isNameEnd(char c) {
            return Character.isWhitespace(c) || c == '>' || c == '/' || c == '=' || c == '<'
                    || c == '"' || c == '\'';
        }

        private String readName() throws JSONException {
            int start = pos;
            while (pos < xml.length() && !isNameEnd(xml.charAt(pos))) {
                pos++;
            }
            if (pos == start) {
                throw error("Missing name");
            }
            return xml.substring(start, pos);
        }

        private void skipDoctype() throws JSONException {
            // <!DOCTYPE ...> may hold an internal subset in brackets
            int depth = 0;
            while (pos < xml.length()) {
                char c = xml.charAt(pos++);
                if (c == '[') {
                    depth++;
                } else if (c == ']') {
                    depth--;
                } else if (c == '>' && depth <= 0) {
                    return;
                }
            }
            throw error("Unterminated DOCTYPE");
        }

        /**
         * Reads the content of an element (or of the document when tagName is null) into target,
         * up to and including the matching close tag.
         */
        void readChildren(JSONObject target, String tagName) throws JSONException {
            while (true) {
                if (pos >= xml.length()) {
                    if (tagName != null) {
                        throw error("Unclosed tag " + tagName);
                    }
                    return;
                }
                if (xml.charAt(pos) != '<') {
                    int end = xml.indexOf('<', pos);
                    if (end < 0) {
                        end = xml.length();
                    }
                    String text = decode(xml.substring(pos, end)).trim();
                    pos = end;
                    if (text.length() > 0) {
                        if (tagName == null) {
                            throw error("Text outside an element");
                        }
                        accumulate(target, "content", stringToValue(text));
                    }
                } else if (startsWith("<?")) {
                    skipPast("?>");
                } else if (startsWith("<!--")) {
                    skipPast("-->");
                } else if (startsWith("<![CDATA[")) {
                    int start = pos + 9;
                    skipPast("]]>");
                    String text = xml.substring(start, pos - 3);
                    if (text.length() > 0) {
                        accumulate(target, "content", text);
                    }
                } else if (startsWith("<!")) {
                    skipDoctype();
                } else if (startsWith("</")) {
                    pos += 2;
                    String name = readName();
                    skipWhitespace();
                    if (pos >= xml.length() || xml.charAt(pos) != '>') {
                        throw error("Malformed close tag " + name);
                    }
                    pos++;
                    if (tagName == null) {
                        throw error("Close tag " + name + " without an open tag");
                    }
                    if (!name.equals(tagName)) {
                        throw error("Mismatched " + tagName + " and " + name);
                    }
                    return;
                } else {
                    readElement(target);
                }
            }
        }

        /** Reads one element starting at '<' and adds it to parent under its tag name. */
        private void readElement(JSONObject parent) throws JSONException {
            pos++;
            String name = readName();
            JSONObject element = new JSONObject();
            while (true) {
                skipWhitespace();
                if (pos >= xml.length()) {
                    throw error("Unterminated tag " + name);
                }
                char c = xml.charAt(pos);
                if (c == '/') {
                    pos++;
                    if (pos >= xml.length() || xml.charAt(pos) != '>') {
                        throw error("Malformed tag " + name);
                    }
                    pos++;
                    accumulate(parent, name, element.length() > 0 ? element : "");
                    return;
                }
                if (c == '>') {
                    pos++;
                    break;
                }
                String attribute = readName();
                skipWhitespace();
                Object value = "";
                if (pos < xml.length() && xml.charAt(pos) == '=') {
                    pos++;
                    skipWhitespace();
                    value = stringToValue(readAttributeValue());
                }
                accumulate(element, attribute, value);
            }
            readChildren(element, name);
            if (element.length() == 0) {
                accumulate(parent, name, "");
            } else if (element.length() == 1 && element.has("content")) {
                accumulate(parent, name, element.get("content"));
            } else {
                accumulate(parent, name, element);
            }
        }

        private String readAttributeValue() throws JSONException {
            if (pos >= xml.length()) {
                throw error("Missing attribute value");
            }
            char quote = xml.charAt(pos);
            if (quote == '"' || quote == '\'') {
                int end = xml.indexOf(quote, pos + 1);
                if (end < 0) {
                    throw error("Unterminated attribute value");
                }
                String raw = xml.substring(pos + 1, end);
                pos = end + 1;
                return decode(raw);
            }
            int start = pos;
            while (pos < xml.length() && !Character.isWhitespace(xml.charAt(pos))
                    && xml.charAt(pos) != '>' && !startsWith("/>")) {
                pos++;
            }
            return decode(xml.substring(start, pos));
        }

        /** Decodes the named entities and numeric character references; others stay as written. */
        private static String decode(String s) {
            int amp = s.indexOf('&');
            if (amp < 0) {
                return s;
            }
            StringBuilder sb = new StringBuilder(s.length());
            int i = 0;
            while (amp >= 0) {
                sb.append(s, i, amp);
                int semi = s.indexOf(';', amp);
                String entity = semi > amp ? s.substring(amp + 1, semi) : null;
                String replacement = entity == null ? null : entityValue(entity);
                if (replacement == null) {
                    sb.append('&');
                    i = amp + 1;
                } else {
                    sb.append(replacement);
                    i = semi + 1;
                }
                amp = s.indexOf('&', i);
            }
            sb.append(s, i, s.length());
            return sb.toString();
        }

        private static String entityValue(String entity) {
            if ("amp".equals(entity)) {
                return "&";
            }
            if ("lt".equals(entity)) {
                return "<";
            }
            if ("gt".equals(entity)) {
                return ">";
            }
            if ("quot".equals(entity)) {
                return "\"";
            }
            if ("apos".equals(entity)) {
                return "'";
            }
            if (entity.startsWith("#")) {
                try {
                    int code = entity.startsWith("#x") || entity.startsWith("#X")
                            ? Integer.parseInt(entity.substring(2), 16)
                            : Integer.parseInt(entity.substring(1));
                    return new String(Character.toChars(code));
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
            return null;
        }
    }
}
