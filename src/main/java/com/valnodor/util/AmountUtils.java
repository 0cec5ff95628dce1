package com.valnodor.util;

import java.math.BigDecimal;

/**
 * Arithmetic on amounts that arrive as text.
 */
public class AmountUtils {

    /**
     * The exact sum of two decimal amounts, as plain text: "10546.48" and "5050" give "15596.48".
     * A null or non-numeric amount throws NumberFormatException (or NullPointerException).
     */
    public static String addAmounts(String first, String second) {
        return new BigDecimal(first.trim()).add(new BigDecimal(second.trim())).toPlainString();
    }
}
