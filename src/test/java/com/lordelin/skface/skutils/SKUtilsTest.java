/*
 * Checks the three SKUtils helpers on edge inputs with plain JUnit, no Robolectric.
 */
package com.lordelin.skface.skutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;

public class SKUtilsTest {

    @Test
    public void decodeUnicodeTurnsEscapesIntoCharactersAndKeepsTheRest() {
        assertEquals("ApiKey k1 授权失败!", SKUtils.decodeUnicode("ApiKey k1 \\u6388\\u6743\\u5931\\u8d25!"));
        // '$1' and a backslash not followed by u pass through as they are.
        assertEquals("no escapes $1 \\n", SKUtils.decodeUnicode("no escapes $1 \\n"));
    }

    @Test
    public void specialCharactersAreAnythingButLettersDigitsAndSpaces() {
        assertFalse(SKUtils.isContainSpecialCharacter("张三"));
        assertFalse(SKUtils.isContainSpecialCharacter("John Smith 2"));
        assertTrue(SKUtils.isContainSpecialCharacter("John_Smith"));
        assertTrue(SKUtils.isContainSpecialCharacter("张三!"));
    }

    @Test
    public void legalTimeIsARealDateFrom1900UpToToday() {
        // 2024 is a leap year, so 29 February is real; in 2023 it is not.
        assertTrue(SKUtils.isLegalTime(2024, 2, 29));
        assertTrue(SKUtils.isLegalTime(1900, 1, 1));
        assertFalse(SKUtils.isLegalTime(2023, 2, 29));
        // Month 13 and the all-zero date fail inside LocalDate.of; 1899-12-31 is one day before
        // the lower bound.
        assertFalse(SKUtils.isLegalTime(2020, 13, 1));
        assertFalse(SKUtils.isLegalTime(0, 0, 0));
        assertFalse(SKUtils.isLegalTime(1899, 12, 31));
        // Tomorrow comes from the clock at run time, so the test needs no fixed date.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertFalse(SKUtils.isLegalTime(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth()));
    }
}
