/*
 * Scores a QR module matrix with the four QR mask penalty rules and tests which cells each of the
 * eight mask patterns selects. A cell value of 1 counts as dark and 0 as light. Every rule reads
 * the matrix array indexed as [y][x] and returns an int score on its own. Rule 1 scores long
 * same-colour runs, rule 2 scores 2x2 same-colour blocks, rule 3 scores finder-like 1:1:3:1:1
 * patterns, and rule 4 scores dark/light imbalance.
 */
package app.qrcode;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class MaskPenaltyKt {

    /**
     * Adds the run score of every row to the run score of every column.
     */
    static int computeRule1Penalty(ByteMatrix matrix) {
        return countRunPenalty(matrix, true) + countRunPenalty(matrix, false);
    }

    /**
     * The outer loop walks rows when horizontal and columns otherwise. A run of n equal cells with
     * n≥5 adds n−2, so a run of 5 adds 3 and a run of 7 adds 5.
     */
    private static int countRunPenalty(final ByteMatrix matrix, boolean isHorizontal) {
        final int outerLimit = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        final int innerLimit = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        final byte[][] array = matrix.getArray();
        int runLength;
        int penalty = 0;
        for (int outer = 0; outer < outerLimit; ++outer) {
            // -1 is neither 0 nor 1, so the first 0/1 cell of each line always starts a new run of
            // length 1.
            int previousBit = -1;
            runLength = 0;
            for (int inner = 0; inner < innerLimit; ++inner) {
                final int bit = isHorizontal ? array[outer][inner] : array[inner][outer];
                if (bit == previousBit) {
                    ++runLength;
                } else {
                    if (runLength >= 5) {
                        penalty += runLength - 5 + 3;
                    }
                    previousBit = bit;
                    runLength = 1;
                }
            }
            // A run that reaches the end of the line is never ended by a change, so it is scored
            // here after the inner loop.
            if (runLength >= 5) {
                penalty += runLength - 5 + 3;
            }
        }
        return penalty;
    }

    /**
     * Each 2x2 window whose four cells are equal adds 3, and overlapping windows all count. For
     * example, a one-colour 3x3 area holds four windows and scores 12.
     */
    static int computeRule2Penalty(final ByteMatrix matrix) {
        long penalty = 0;
        final byte[][] array = matrix.getArray();
        final int width  = matrix.getWidth();
        final int height = matrix.getHeight();
        for (int y = 0; y < height - 1; ++y) {
            final byte[] arrayY  = array[y];
            final byte[] arrayY1 = array[y + 1];
            for (int x = 0; x < width - 1; ++x) {
                final int value = arrayY[x];
                if (value == arrayY[x + 1] && value == arrayY1[x] && value == arrayY1[x + 1]) {
                    ++penalty;
                }
            }
        }
        return (int) (3 * penalty);
    }

    static int computeRule3Penalty(final ByteMatrix matrix) {
        final byte[][] array = matrix.getArray();
        // rows holds the width, the x range, and cols holds the height, the y range; cells are
        // read as array[y][x].
        final int rows = matrix.getWidth(), cols = matrix.getHeight(), offsetLength = 6;
        long penalty = 0;
        for (int x = 0; x < rows; ++x) {
            for (int y = 0; y < cols; ++y) {
                // 1:1:3:1:1 pattern with four light modules before or after it
                final int offsetX = x + offsetLength;
                // Checks the cells x to x+6 for 1,0,1,1,1,0,1; the offsetX bound keeps x+6 inside
                // the row. The light check looks at x−4..x−1 or x+7..x+10, clamped to the row. At
                // x=0 the left range is empty, so it counts as light.
                if (offsetX < rows
                        && array[y][x]       == 1 // start
                        && array[y][x + 1]   == 0
                        && array[y][x + 2]   == 1
                        && array[y][x + 3]   == 1
                        && array[y][x + 4]   == 1
                        && array[y][x + 5]   == 0
                        && array[y][offsetX] == 1
                        && (isWhiteRun(array[y], x - 4, x) || isWhiteRun(array[y], x + 7, x + 11))) // zeros
                    penalty++;
                // Runs the same 1,0,1,1,1,0,1 test down column x, with the offsetY bound keeping
                // y+6 inside the column.
                final int offsetY = y + offsetLength;
                if (offsetY < cols
                        && array[y][x]       == 1 // start
                        && array[y + 1][x]   == 0
                        && array[y + 2][x]   == 1
                        && array[y + 3][x]   == 1
                        && array[y + 4][x]   == 1
                        && array[y + 5][x]   == 0
                        && array[offsetY][x] == 1
                        && (isWhiteColumnRun(array, x, y - 4, y) || isWhiteColumnRun(array, x, y + 7, y + 11))) // zeros
                    penalty++;
            }
        }
        // Each matched pattern, horizontal or vertical, adds 40.
        return (int) (40 * penalty);
    }

    /**
     * Returns 10 for each full 10% step that the dark cells' share is away from half, using
     * integer division. For 100 cells with 60 dark: |120−100|·10/100 = 2, giving 20. With 54 dark
     * the result is 0. An empty matrix divides by zero.
     */
    static int computeRule4Penalty(final ByteMatrix matrix) {
        final byte[][] array = matrix.getArray();
        final int rows = matrix.getWidth(), cols = matrix.getHeight();
        int numDarkCells = 0;
        for (int i = 0; i < cols; i++) {
            final byte[] arrayRow = array[i];
            for (int j = 0; j < rows; j++)
                if (arrayRow[j] == 1)
                    numDarkCells++;
        }

        final int numTotalCells = matrix.getHeight() * matrix.getWidth();
        return Math.abs((numDarkCells << 1) - numTotalCells) * 10 / numTotalCells * 10;
    }

    /**
     * Returns whether mask pattern 0–7 selects cell (x, y); any other value throws
     * IllegalArgumentException. Cases 0, 1 and 4 break to the shared parity test, and the rest
     * return directly. For non-negative values, &1 stands in for %2. Example for case 4 with x=3,
     * y=2: 1+1=2 is even, so the result is true.
     */
    static boolean isMaskApplied(int maskPattern, int x, int y) {
        int intermediate, temp;
        switch (maskPattern) {
            case 0: // (x + y) % 2 = 0
                intermediate = y + x; break;
            case 1: // y % 2 = 0
                intermediate = y; break;
            case 2: // x % 3 = 0
                intermediate = x % 3;
                return intermediate == 0;
            case 3: // (x + y) % 3 = 0
                intermediate = (y + x) % 3;
                return intermediate == 0;
            case 4: // (y / 2 + x / 3) % 2 = 0
                intermediate = (y / 2) + (x / 3); break;
            case 5: // x * y % 2 + x * y % 3 = 0
                temp = y * x;
                intermediate = (temp & 1) + temp % 3; // instead of %2
                return intermediate == 0;
            case 6: // (x * y % 2 + x * y % 3) % 2 = 0
                temp = y * x;
                intermediate = (temp & 1) + temp % 3;
                return (intermediate & 1) == 0;
            case 7: // (((x + y) % 2 + x * y % 3) % 2 = 0
                temp = y * x;
                // + binds tighter than &, so this is ((y + x) & 1) + x·y % 3.
                intermediate = (y + x & 1) + (temp % 3);
                return (intermediate & 1) == 0;
            default: throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return (intermediate & 1) == 0; // instead of %2
    }

    /**
     * Clamps the range to the line, so positions off the line count as light. An empty range
     * returns true.
     */
    private static boolean isWhiteRun(final byte[] line, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, line.length);
        for (int i = start; i < end; i++) {
            if (line[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Works like isWhiteRun, but down column columnIndex; end is clamped to the number of rows in
     * the matrix.
     */
    private static boolean isWhiteColumnRun(byte[][] matrix, int columnIndex, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, matrix.length);
        for (int i = start; i < end; i++) {
            if (matrix[i][columnIndex] == 1) {
                return false;
            }
        }
        return true;
    }
}
