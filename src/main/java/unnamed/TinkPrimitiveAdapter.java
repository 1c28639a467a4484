/*
 * One class implements many single-method callback interfaces, and the kind given at construction
 * selects what the switching methods do. For Tink it parses and serializes HMAC and legacy KMS
 * envelope AEAD keys and parameters, and it builds MAC and KMS AEAD primitives. It also supplies a
 * serialization registry or predefined AEAD parameter sets. It handles a billing consume result by
 * posting a toast to the main thread. Static helpers build exception messages and throw.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.android.FoundationApplication;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.mac.internal.LegacyFullMac;
import com.google.crypto.tink.subtle.PrfMac;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class TinkPrimitiveAdapter implements OnFailureListener, TinkKeyHandler,
        PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction, ApplyFunction, TinkBugException.ThrowingSupplier,
        com.android.billingclient.api.ConsumeResponseListener {
    /**
     * Each switching method reads only the kinds it lists, and any other kind takes that method's
     * default branch.
     */
    public final int kind;

    public TinkPrimitiveAdapter(int kind) {
        this.kind = kind;
    }

    public static void throwNullSubfield(int subfieldNumber, Object subfieldValue) {
        // Example: subfieldNumber 3 and value x give "Source subfield 3 is present but null: x".
        String message = "Source subfield " + subfieldNumber + " is present but null: " + subfieldValue;
        throw new IllegalStateException(message);
    }

    public static void throwIndexOutOfBounds(int index, StringBuilder sb) {
        // The caller supplies the message prefix in sb; the index is appended last, changing the
        // caller's builder before the throw.
        sb.append(index);
        String message = sb.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwRuntime(Object value, String prefix) {
        throw new RuntimeException(prefix + value);
    }

    public static void throwIoWithTarget(Object value, String prefix, Object target) {
        try {
            // The checked IOException is caught and rethrown through sneakyRethrow, so it leaves
            // this method undeclared and callers receive the IOException itself, not a wrapper;
            // the message is prefix, value, " to ", target.
            throw new IOException(prefix + value + " to " + target);
        } catch (Throwable exception) {
            throw sneakyRethrow(exception);
        }
    }

    public static void throwIllegalArgumentFloat(String message, float viewport) {
        throw new IllegalArgumentException(message + viewport);
    }

    public static void throwIllegalState(String prefix, Object key, Object parentKey, Object context) {
        // The four parts are joined with no separators, so any spacing must come from the
        // arguments themselves.
        String message = prefix + key + parentKey + context;
        throw new IllegalStateException(message);
    }

    public static void throwIoWithMessage(Object token, String prefix) {
        try {
            // Same undeclared IOException route as throwIoWithTarget, with the message as prefix
            // followed by token.
            throw new IOException(prefix + token);
        } catch (Throwable exception) {
            throw sneakyRethrow(exception);
        }
    }

    public static void throwIllegalArgument(Object value, String expected, Object suffix) {
        // The message order is expected, value, suffix, which differs from the parameter order.
        throw new IllegalArgumentException(expected + value + suffix);
    }

    @Override
    public Object apply(Object resultOrNull) {
        // A non-List input throws ClassCastException; otherwise the result is null.
        List source = (List) resultOrNull;
        ListHolder holder = ResourceHolder.y;
        return null;
    }

    /** @noinspection ClassEscapesDefinedScope */
    public void onConsumeResponse(com.android.billingclient.api.BillingResult result, String productId) {
        boolean enabled = PurchaseDebugMenu.enabled;
        result.getClass();
        productId.getClass();
        String text;
        FoundationApplication application;
        // Response code 0 is the billing library's OK; any other code shows the failure text with
        // the full result.
        if (result.getResponseCode() == 0) {
            text = "Successfully consumed the purchase, please restart the app";
            application = FoundationApplication.getInstance();
            (new Handler(Looper.getMainLooper())).post((Runnable)(new ShowToastRunnable(application, text, 0)));
        } else {
            text = "Failed to consume the purchase, result = " + result;
            application = FoundationApplication.getInstance();
            (new Handler(Looper.getMainLooper())).post((Runnable)(new ShowToastRunnableWithError(application, text, 0)));
        }

    }

    @Override
    public void onFailure(Exception e) {
        int id = FirebaseTelemetry.ZERO;
        e.getClass();
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess access) {
        int keyMaterialType = this.kind;
        ProtoKeySerialization protoSerialization = (ProtoKeySerialization) serialization;
        // Kind 10 parses an HMAC key; every other kind parses a legacy KMS envelope AEAD key.
        switch (keyMaterialType) {
            case 10:
                return HmacProtoSerialization.c(protoSerialization, access);
            default:
                return LegacyKmsEnvelopeAeadProtoSerialization.d(protoSerialization, access);
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        int parameterKind = this.kind;
        ProtoParametersSerialization protoSerialization = (ProtoParametersSerialization) serialization;
        // Kind 8 parses HMAC parameters; every other kind parses legacy KMS envelope AEAD
        // parameters.
        switch (parameterKind) {
            case 8:
                return HmacProtoSerialization.b(protoSerialization);
            default:
                return LegacyKmsEnvelopeAeadProtoSerialization.a(protoSerialization);
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        // Kind 9 serializes an HMAC key and 18 a legacy KMS envelope AEAD key; any other kind
        // needs a LegacyProtoKey, which carries its own serialization.
        switch(this.kind) {
        case 9:
            return HmacProtoSerialization.d((HmacKey)key, access);
        case 18:
            return LegacyKmsEnvelopeAeadProtoSerialization.b((LegacyKmsEnvelopeAeadKey) key, access);
        default:
            return ((LegacyProtoKey) key).getSerialization(access);
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) {
        // Kind 7 needs HmacParameters; every other kind casts to envelope parameters, so passing
        // another type throws ClassCastException.
        switch(this.kind) {
        case 7:
            return HmacProtoSerialization.a((HmacParameters)parameters);
        default:
            return LegacyKmsEnvelopeAeadProtoSerialization.c((LegacyKmsEnvelopeAeadParameters)parameters);
        }
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Kind 5 builds a chunked HMAC, 6 a PRF-based MAC, and 14 and 15 KMS AEAD and KMS envelope
        // AEAD primitives; other kinds wrap a LegacyProtoKey as a full MAC.
        switch(this.kind) {
        case 5:
            return new ChunkedHmacImpl((HmacKey)key);
        case 6:
            return PrfMac.create((HmacKey)key);
        case 14:
            return KmsAeadKeyManager.a((LegacyKmsAeadKey)key);
        case 15:
            return KmsEnvelopeAeadKeyManager.a((LegacyKmsEnvelopeAeadKey)key);
        default:
            return LegacyFullMac.create((LegacyProtoKey)key);
        }
    }

    /** @noinspection MethodWithMultipleReturnPoints*/
    @Override
    public Object get() {
        // Kind 23 returns a serialization registry; 26, 27, 28 and every other kind each return
        // one predefined AEAD parameter set.
        switch(this.kind) {
        case 23:
            return MutableSerializationRegistry.a();
        case 26:
            return PredefinedAeadParameters.e();
        case 27:
            return PredefinedAeadParameters.i();
        case 28:
            return PredefinedAeadParameters.g();
        default:
            return PredefinedAeadParameters.b();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // the RuntimeException return never happens; callers write throw sneakyRethrow(e) only to
        // satisfy flow analysis.
        throw (T) thrown;
    }
}
