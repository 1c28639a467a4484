/*
 * Converts between bytes and Base64 text. Encoding uses the standard alphabet and always pads the
 * output to a multiple of four characters. Decoding also accepts the URL-safe characters '-' and
 * '_', and returns null for malformed input.
 */
package unnamed;

import java.util.Arrays;

public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        STANDARD_ALPHABET = ((ByteString.Factory) null).of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ((ByteString.Factory) null).of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

    public static final byte[] decodeBase64(String str) {
        int limit = str.length();
        // Ignore trailing padding and whitespace.
        while (limit > 0) {
            char last = str.charAt(limit - 1);
            if (!(last == '=' || last == 10 || last == 13 || last == ' ' || last == 9)) {
                break;
            }
            limit--;
        }
        // This is an upper bound on the decoded size, since each kept character carries six bits:
        // 8 characters give at most 6 bytes. Whitespace inside the text makes the real size
        // smaller, and the trim at the end handles that.
        int outLength = (int) (((long) limit) * 6L / 8L);
        byte[] out = new byte[outLength];
        int charCount = 0;
        int outPos = 0;
        int word = 0;
        for (int pos = 0; pos < limit; pos++) {
            int ch = str.charAt(pos);
            int bits;
            // Maps each character to its six-bit value: A-Z to 0-25, a-z to 26-51, digits to
            // 52-61, '+' or '-' to 62, and '/' or '_' to 63. Inner whitespace is skipped, and any
            // other character rejects the input.
            if (65 <= ch && ch < 91) {
                bits = ch - 65;
            } else if (97 <= ch && ch < 123) {
                bits = ch - 71;
            } else if (48 <= ch && ch < 58) {
                bits = ch + 4;
            } else if (ch != 43 && ch != 45) {
                if (ch == 47 || ch == 95) {
                    bits = '?';
                } else if (ch != 10 && ch != 13 && ch != 32 && ch != 9) {
                    return null;
                } else {
                    continue;
                }
            } else {
                bits = '>';
            }
            // Older bits shift past the top of the int, but only the low 24 bits are read once
            // four characters are complete.
            word = (word << 6) | bits;
            charCount++;
            if (charCount % 4 == 0) {
                out[outPos] = (byte) (word >> 16);
                out[outPos + 1] = (byte) (word >> 8);
                out[outPos + 2] = (byte) word;
                outPos += 3;
            }
        }
        int remainder = charCount % 4;
        // One leftover character holds six bits, which is not a whole byte, so it makes the input
        // invalid. Example: "TQ==" trims to two characters, T=19 and Q=16, giving word=1232, and
        // (1232<<12)>>16 = 77, which is one byte.
        if (remainder != 1) {
            if (remainder == 2) {
                out[outPos] = (byte) ((word << 12) >> 16);
                outPos++;
            } else if (remainder == 3) {
                int shifted = word << 6;
                out[outPos] = (byte) (shifted >> 16);
                out[outPos + 1] = (byte) (shifted >> 8);
                outPos += 2;
            }
            if (outPos == out.length) {
                return out;
            }
            return Arrays.copyOf(out, outPos);
        }
        return null;
    }

    public static String encodeBase64(byte[] data) {
        byte[] alphabet = STANDARD_ALPHABET;
        // Every started group of three bytes becomes four characters, so 4 input bytes need 8
        // output characters.
        byte[] out = new byte[(((data.length + 2) / 3) * 4)];
        int fullEnd = data.length - (data.length % 3);
        int inPos = 0;
        int outPos = 0;
        while (inPos < fullEnd) {
            byte first = data[inPos];
            int thirdPos = inPos + 2;
            byte second = data[inPos + 1];
            inPos += 3;
            byte third = data[thirdPos];
            out[outPos] = alphabet[(first & 255) >> 2];
            out[outPos + 1] = alphabet[((first & 3) << 4) | ((second & 255) >> 4)];
            out[outPos + 2] = alphabet[((second & 15) << 2) | ((third & 255) >> 6)];
            out[outPos + 3] = alphabet[third & 63];
            outPos += 4;
        }
        int rest = data.length - fullEnd;
        // A trailing one or two bytes are zero-filled on the right, and the group is padded with
        // '=' (61) to four characters.
        if (rest == 1) {
            byte first = data[inPos];
            out[outPos] = alphabet[(first & 255) >> 2];
            out[outPos + 1] = alphabet[(first & 3) << 4];
            out[outPos + 2] = 61;
            out[outPos + 3] = 61;
        } else if (rest == 2) {
            byte first = data[inPos];
            byte second = data[inPos + 1];
            out[outPos] = alphabet[(first & 255) >> 2];
            out[outPos + 1] = alphabet[((first & 3) << 4) | ((second & 255) >> 4)];
            out[outPos + 2] = alphabet[(second & 15) << 2];
            out[outPos + 3] = 61;
        }
        return new String(out, TextEncoding.CHARSET);
    }
}
