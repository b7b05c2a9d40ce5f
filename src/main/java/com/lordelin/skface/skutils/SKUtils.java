/*
 * Static text and date checks that keep no state: decodeUnicode rewrites escapes through a regex,
 * isContainSpecialCharacter scans code points, and isLegalTime builds a LocalDate and bounds it.
 */
package com.lordelin.skface.skutils;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text and date checks used by SKFace.
 */
public class SKUtils {
    /**
     * Exactly four hex digits must follow, so a shorter escape is copied unchanged.
     */
    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * Turns each \\uXXXX escape into its character and leaves the rest of the text as it is.
     */
    public static String decodeUnicode(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = UNICODE_ESCAPE.matcher(text);
        StringBuffer decoded = new StringBuffer();
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            // quoteReplacement stops a decoded '$' or backslash from being read as a group
            // reference.
            matcher.appendReplacement(decoded, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(decoded);
        return decoded.toString();
    }

    /**
     * True when the name holds a character that is not a letter (of any script), a digit or a
     * space.
     */
    public static boolean isContainSpecialCharacter(String name) {
        // Code points keep a letter outside the 16-bit range whole; tabs and punctuation count as
        // special, and an empty name gives false.
        return name.codePoints().anyMatch(c -> !Character.isLetterOrDigit(c) && c != ' ');
    }

    /**
     * True for a real calendar date from 1900-01-01 up to today.
     */
    public static boolean isLegalTime(int year, int month, int day) {
        try {
            LocalDate date = LocalDate.of(year, month, day);
            // LocalDate.of throws for an impossible date such as 2023-02-30, so the range check
            // only runs on real dates.
            return year >= 1900 && !date.isAfter(LocalDate.now());
        } catch (DateTimeException e) {
            return false;
        }
    }
}
