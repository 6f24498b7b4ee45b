/*
 * A static rule: null and the empty string fail, and any other string passes, even one made only
 * of spaces.
 */
package com.brinovex.vieewapp;

import android.text.TextUtils;

/**
 * The password rule LoginClickListener checks once the email has passed: like the email check in
 * LoginActivity, an empty password is not valid.
 */
final class PasswordValidator {
    static boolean isValid(String password) {
        return !TextUtils.isEmpty(password);
    }
}
