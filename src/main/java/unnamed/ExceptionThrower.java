/*
 * Static helpers that build an exception message from their arguments and throw it; none returns
 * normally. Helpers whose exception is checked but not declared in their signature route the throw
 * through sneakyThrow, which gets past the checked-exception rule.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmr;
import com.google.android.gms.internal.play_billing.zzgc;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class ExceptionThrower implements ThrowSupport, ExceptionSupport {
    public static void throwProtobufException() {
        // The try only catches the new exception and rethrows it through sneakyThrow, so the
        // signature needs no throws clause.
        try {
            throw new com.fyber.inneractive.sdk.protobuf.m1();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void throwIndexWriteError(int i, int i2) {
        // The int is cast to char for the message: (65, 3) gives "Failed writing A at index 3".
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + i2);
    }

    public static void throwIndexWriteErrorLong(int i, long j) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + j);
    }

    public static void throwNullSubfield(int i, Object value) {
        // The value's toString is called directly, so a null value raises NullPointerException
        // instead of this exception.
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + value.toString());
    }

    public static void throwIOException(int i, String str) throws IOException {
        // The number is appended to the text as is: (7, "Bad tag ") gives "Bad tag 7".
        throw new IOException(str.concat(String.valueOf(i)));
    }

    public static void throwIllegalArgument(int i, StringBuilder sb) {
        // Appends to the caller's builder, so the builder still holds the number after the throw.
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUnsupported(long j, String str) throws com.fyber.inneractive.sdk.player.exoplayer2.r {
        // (5, "Codec ") gives "Codec 5 not supported".
        throw new com.fyber.inneractive.sdk.player.exoplayer2.r(str.concat(String.valueOf(j)).concat(" not supported"));
    }

    public static void throwParameterCountMismatch(Object first, int i, int i2, Object second) {
        // No separators are added: ("f", 2, 3, "() expects ") gives "f() expects 2 parameters
        // found 3".
        throw new IllegalArgumentException("" + first + second + i + " parameters found " + i2);
    }

    public static void throwIllegalArgumentWithValue(Object value, String str) {
        throw new IllegalArgumentException(str.concat(String.valueOf(value)));
    }

    public static void throwProtobufParseException(String str) {
        try {
            throw new com.fyber.inneractive.sdk.protobuf.n1(str);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void throwRuntimeException(String str, Object first, Object second, Throwable cause) {
        throw new RuntimeException(new StringBuilder(str).append(first).append(second).toString(), cause);
    }

    public static void throwAdsException() {
        try {
            throw new ads_mobile_sdk.xi1();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void throwLengthTooLarge(int i, int i2) {
        // The two ints are joined with nothing between them, so (12, 34) reads "Length too large:
        // 1234".
        throw new IllegalArgumentException("Length too large: " + i + i2);
    }

    public static void throwAdsExceptionWithMessage(String str) {
        try {
            throw new ads_mobile_sdk.yi1(str);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void throwNegativeSerializedSize(int i, int i2) {
        // The first argument only sizes the builder's buffer
        throw new IllegalStateException(new StringBuilder(i).append("serialized size must be non-negative, was ").append(i2).toString());
    }

    public static void throwExoPlayerException(String str) {
        try {
            throw new com.fyber.inneractive.sdk.player.exoplayer2.r(str);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void throwGeneralSecurityException(String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str);
    }

    public static void throwBillingException(String str) throws zzgc {
        throw new zzgc(str);
    }

    public static void throwMeasurementException(String str) throws zzmr {
        throw new zzmr(str);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and the original Throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
