/*
 * Expands a code of at least seven characters, a leading character plus a six-digit body, into an
 * eleven-character string, with an optional eighth character kept at the end.
 */
package app.util.codec;

public final class CodeFormatter extends tc.n_2 {
    private static final int[] flags = new int[]{1, 1, 1, 1, 1, 1};
    static final int[][] table = new int[][]{{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    // Expands the six-digit body into the twelve-character form; the last body digit decides where the zeros go.
    public static String formatCode(String code) {
        char[] digits = new char[6];
        // Copies characters 1 to 6; a code shorter than seven characters throws
        // StringIndexOutOfBoundsException here.
        code.getChars(1, 7, digits, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(code.charAt(0));
        char lastDigit = digits[5];
        // Example: "0123451" has last digit 1, giving "0" + "12" + "1" + "0000" + "345" =
        // "01210000345".
        switch (lastDigit) {
            case '0':
            case '1':
            case '2':
                result.append(digits, 0, 2);
                result.append(lastDigit);
                result.append("0000");
                result.append(digits, 2, 3);
                break;
            case '3':
                result.append(digits, 0, 3);
                result.append("00000");
                result.append(digits, 3, 2);
                break;
            case '4':
                result.append(digits, 0, 4);
                result.append("00000");
                result.append(digits[4]);
                break;
            default:
                result.append(digits, 0, 5);
                result.append("0000");
                result.append(lastDigit);
        }

        // An eighth character, if present, is appended, making twelve; anything after it is
        // dropped.
        if (code.length() >= 8) {
            result.append(code.charAt(7));
        }

        return result.toString();
    }
}
