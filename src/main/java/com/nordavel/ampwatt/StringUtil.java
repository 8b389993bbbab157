/*
 * Null-or-empty check used to validate text typed into input fields.
 */
package com.nordavel.ampwatt;

public class StringUtil {
    public static boolean isNullOrEmpty(String str) {
        return str == null || "".equals(str);
    }
}
