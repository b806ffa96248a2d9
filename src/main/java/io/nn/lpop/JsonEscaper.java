/*
 * Escapes strings for JSON output. A table built once maps each character code below 93 that needs
 * escaping to its replacement text. appendQuoted copies the input between quotes, copying
 * unescaped runs in bulk and splicing in replacements.
 */
package io.nn.lpop;

public abstract class JsonEscaper {
    public static final String[] ESCAPES;
    public static final byte[] ESCAPE_FLAGS;

    /**
     * Only the low four bits of i count, so the four calls below give one character per 4-bit
     * group of code.
     */
    public static final char hexDigit(int i) {
        int digit = i & 15;
        return (char) (digit < 10 ? digit + 48 : digit + 87);
    }

    static {
        String[] escapes = new String[93];
        int i = 0;
        for (int code = 0; code < 32; code++) {
            escapes[code] = "\\u" + hexDigit(code >> 12) + hexDigit(code >> 8) + hexDigit(code >> 4) + hexDigit(code);
        }
        escapes[34] = "\\\"";
        escapes[92] = "\\\\";
        escapes[9] = "\\t";
        escapes[8] = "\\b";
        escapes[10] = "\\n";
        escapes[13] = "\\r";
        escapes[12] = "\\f";
        ESCAPES = escapes;
        byte[] flags = new byte[93];
        while (i < 32) {
            flags[i] = (byte) 1;
            i++;
        }
        flags[34] = (byte) 34;
        flags[92] = (byte) 92;
        flags[9] = (byte) 116;
        flags[8] = (byte) 98;
        flags[10] = (byte) 110;
        flags[13] = (byte) 114;
        flags[12] = (byte) 102;
        ESCAPE_FLAGS = flags;
    }

    public static final void appendQuoted(StringBuilder sb, String value) {
        RuntimeChecks.checkNotNullParameter(value, "value");
        sb.append('\"');
        int start = 0;
        int length = value.length();
        for (int index = 0; index < length; index++) {
            char charAt = value.charAt(index);
            String[] escapes = ESCAPES;
            // Codes of 93 and above, and codes with no entry, are copied unchanged. For the input
            // a"b, the run a is flushed, the quote's escape is appended, and start moves past the
            // quote.
            if (charAt < escapes.length && escapes[charAt] != null) {
                sb.append((CharSequence) value, start, index);
                sb.append(escapes[charAt]);
                start = index + 1;
            }
        }
        // start stays 0 only when nothing was escaped, and then the whole string is appended at
        // once.
        if (start != 0) {
            sb.append((CharSequence) value, start, value.length());
        } else {
            sb.append((CharSequence) value);
        }
        sb.append('\"');
    }
}
