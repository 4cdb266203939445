/*
 * Shared singleton that reports whether a code string is present and has exactly four characters,
 * with null giving false.
 */
package app.presentation.util;

public final class FourDigitValidator {

    public static final FourDigitValidator instance;

    static {
        FourDigitValidator fourDigitValidator = new FourDigitValidator();
        instance = fourDigitValidator;
    }

    private FourDigitValidator() {
    }

    public final boolean isFourDigitCode(String code) {
        return code != null && !code.isEmpty() && code.length() == 4;
    }
}
