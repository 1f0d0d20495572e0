/*
 * Checks Utils' phone and password rules and MD5Util's output against fixed inputs. In the phone
 * loop, each rejected input is named in its failure message.
 */
package com.melneren.cinema.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the login and register screens check input with, and MD5 for passwords. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(Utils.phoneCheck("13800138000"));
        assertTrue(Utils.phoneCheck("19912345678"));
        // The bad inputs are 10 digits, 12 digits, a leading 2, a letter in the last place, and
        // the empty string.
        for (String bad : new String[]{"1380013800", "138001380001", "23800138000", "1380013800a", ""}) {
            assertFalse(bad, Utils.phoneCheck(bad));
        }
    }

    @Test
    public void passwordLongerThanSixAndRepeatedEqually() {
        // the toast says 密码长度应大于6位
        assertFalse(Utils.passwordCheck("123456"));
        // Six characters fail and seven pass, so the length must be greater than six.
        assertTrue(Utils.passwordCheck("1234567"));
        assertTrue(Utils.passwordEqualCheck("1234567", "1234567"));
        // The inputs differ only in their last character.
        assertFalse(Utils.passwordEqualCheck("1234567", "1234568"));
    }

    @Test
    public void md5IsLowerCaseHex() {
        // The digest must be 32 lowercase hex digits with bytes below 16 padded; the 01 in the abc
        // digest would otherwise print as 1.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.getMD5String(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.getMD5String("abc"));
    }
}
