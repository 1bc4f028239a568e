package hk.com.solderia.backend.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

/**
 * Number parsing and money formatting.
 */
public class MathUtils {

    private static final Random RANDOM = new Random();

    /**
     * 0 to max, both included.
     */
    public static int random(int max) {
        return RANDOM.nextInt(max + 1);
    }

    /**
     * Null for empty or non-numeric text, so "not set" stays distinguishable from 0. Decimal text
     * such as "3.0" is truncated.
     */
    public static Integer valueOf(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    /**
     * The reverse of valueOf: null becomes "".
     */
    public static String toString(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Grouped, two decimals, e.g. 1234.5 gives "1,234.50".
     */
    public static String format(double amount) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    public static String formatAsCurrency(double amount) {
        return String.format("$%s", format(amount));
    }

    public static String formatAsCurrencyWithoutSign(double amount) {
        return format(amount);
    }
}
