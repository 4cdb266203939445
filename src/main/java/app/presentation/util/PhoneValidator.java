/*
 * Shared singleton that accepts a phone string only if, after the prefix swap, it consists of
 * digits alone, with null or empty giving false.
 */
package app.presentation.util;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class PhoneValidator {

    public static final PhoneValidator instance;

    static {
        PhoneValidator phoneValidator = new PhoneValidator();
        instance = phoneValidator;
    }

    private PhoneValidator() {
    }

    public final boolean isValidPhone(String phone) {
        if (phone != null && !phone.isEmpty()) {
            // the "+92" prefix is turned into a leading 0, then only digits may remain
            boolean isMatch = Pattern.compile("[^0-9]")
                    .matcher(StringsKt.replace(phone, "+92", "0", false)).find();
            // For example "+923001234567" becomes "03001234567" and passes, while "0300-1234567"
            // fails on the dash.
            return !isMatch;
        }
        return false;
    }
}
