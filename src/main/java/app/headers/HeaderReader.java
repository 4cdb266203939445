/*
 * Reads lines from the source until the first empty one and adds each earlier line to a builder,
 * whose result is returned. Every read shares one allowance that starts at 256 KiB.
 */
package app.headers;

import ao.d_2;

import java.io.EOFException;

import mn.t_2;

public final class HeaderReader {

    private static final long maxHeaderSize = 262144; // value = 256KiB
    private final d_2 source;
    private long remaining;

    public HeaderReader(d_2 source) {
        this.source = source;
        this.remaining = maxHeaderSize;
    }

    public t_2 readHeaders() throws EOFException {
        t_2.a_2 headers = new t_2.a_2();
        while (true) {
            String line = readLine();
            if (line.length() == 0) break;
            headers.c(line);
        }
        return headers.e();
    }

    public String readLine() throws EOFException {
        String line = source.I(remaining);
        // Each line's character count is taken from the allowance passed on the next call, so
        // later lines get a smaller limit. For example, two 100-character lines leave 262144 - 200
        // = 261944.
        remaining -= line.length();
        return line;
    }
}
