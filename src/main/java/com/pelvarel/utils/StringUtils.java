package com.pelvarel.utils;

/**
 * Null-safe emptiness checks for text read from views, responses and preferences.
 */
public class StringUtils {

    /**
     * True for null and for text of length 0; whitespace counts as content.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The same test as isEmpty, under the name some callers use.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }
}
