package com.lanvitra.util;

import android.util.Patterns;

/**
 * Checks the account text of the forms that take an email; phone numbers go through
 * PhoneNumberUtils.
 */
public class PhoneNumberValidator {

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
