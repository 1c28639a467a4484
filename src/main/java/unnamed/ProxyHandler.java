/*
 * Implements several single-method interfaces in one class, with the int mode chosen at
 * construction selecting what apply, onPreferenceClick and construct do. The Tink key and
 * parameter methods ignore mode and always handle ChaCha20Poly1305 through Tink's proto
 * serialization and key manager. initSurface also ignores mode. It creates a detached
 * SurfaceTexture sized to a render target and hands the resulting Surface to that target. Static
 * helpers build messages and throw exceptions, and two of them raise checked exceptions without
 * declaring them.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.e;
import androidx.preference.Preference;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.android.debug.DebugMenuFragment;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.EOFException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class ProxyHandler implements ValueMapper, PreferenceAction, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, ObjectConstructor, SurfaceInitializer {
    /**
     * Values acted on: 4, 5 and 7 in apply, 28 in onPreferenceClick, and 19 to 26 in construct.
     * Every other value takes the default branch of each switch.
     */
    public final int mode;

    public ProxyHandler(int mode) {
        this.mode = mode;
    }

    /**
     * suffix is appended as a char. For example, value 5, suffix ']' and prefix "index " give
     * "index 5]".
     */
    public static void throwIllegalArgument(int value, int suffix, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append((char) suffix).toString());
    }

    public static void throwInvalidRange(long size, long fromIndex, long toIndex) {
        // For example, a size of 10 with a range of 2 to 12 reads "size=10 fromIndex=2
        // toIndex=12".
        throw new IllegalArgumentException("size=" + size + " fromIndex=" + fromIndex + " toIndex=" + toIndex);
    }

    public static void throwNewlineNotFound(Object content, long limit) {
        // The message contains a literal backslash-n and ends with an ellipsis after the content.
        // The checked EOFException leaves the method through sneakyThrow without being declared.
        throw sneakyThrow(new EOFException("\\n not found: limit=" + limit + " content=" + content + "\u2026"));
    }

    public static void throwJsonIOException(Object value, String prefix) {
        // value.toString() is called directly, so a null value raises NullPointerException before
        // any JsonIOException is built.
        throw new JsonIOException(prefix + value.toString());
    }

    public static void throwGeneralSecurity(Object first, String prefix, Object second) throws GeneralSecurityException {
        // The message is prefix, then first, then second, joined with no separators.
        throw new GeneralSecurityException(prefix + first + second);
    }

    public static void throwIOException(String prefix, Object detail, Throwable cause) {
        // The cause is kept on the IOException, which is thrown without a throws clause.
        throw sneakyThrow(new IOException(prefix + detail, cause));
    }

    @Override
    public Object apply(Object value) {
        // Mode 4 returns TRUE whatever the input and mode 5 returns null. Mode 7 requires a List
        // and reports whether it contains Boolean.TRUE. Any other mode returns FALSE.
        switch (this.mode) {
            case 4:
                return Boolean.TRUE;
            case 5:
                return null;
            case 7:
                return ((List) value).contains(Boolean.TRUE);
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public void onPreferenceClick(androidx.fragment.app.m activity, Preference preference) {
        switch (this.mode) {
            case 28:
                // Mode 28 shows a dialog listing DebugMenuFragment.supportedLocales. The item
                // listener receives the inflated view, the activity and the shown dialog holder.
                View view = LayoutInflater.from(activity).inflate(R.layout.redist_locale_override_dialog, null);
                e builder = new e(activity);
                builder.setTitle("Select locale to override");
                builder.setView(view);
                AlertDialogHolder alertDialogHolder = builder.show();
                ListView listView = (ListView) view.findViewById(R.id.list_view);
                listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, DebugMenuFragment.supportedLocales));
                listView.setOnItemClickListener(new LocaleClickListener(view, activity, alertDialogHolder));
                break;
            default:
                // The default branch stores getCount() + 1 under the key of countSetting, then
                // reads the usage logger again to build the text given to preference.v. With no
                // usage logger, nothing is stored and the text ends in "null".
                SessionCounter sessionCounter = ApplicationBase.getInstance().usageLogger;
                if (sessionCounter == null) {
                    sessionCounter = null;
                }
                if (sessionCounter != null) {
                    int count = sessionCounter.getCount() + 1;
                    sessionCounter.settings.store(count, sessionCounter.countSetting.getKey());
                }
                SessionCounter updatedCounter = ApplicationBase.getInstance().usageLogger;
                if (updatedCounter == null) {
                    updatedCounter = null;
                }
                preference.v("Current session count: " + (updatedCounter != null ? Integer.valueOf(updatedCounter.getCount()) : null));
                break;
        }
    }

    @Override
    public Object construct() {
        // Modes 19 to 26 each pick a different ConstructorConstructor factory, and any other mode
        // falls back to r().
        switch (this.mode) {
            case 19:
                return ConstructorConstructor.n();
            case 20:
                return ConstructorConstructor.c();
            case 21:
                return ConstructorConstructor.h();
            case 22:
                return ConstructorConstructor.a();
            case 23:
                return ConstructorConstructor.g();
            case 24:
                return ConstructorConstructor.b();
            case 25:
                return ConstructorConstructor.j();
            case 26:
                return ConstructorConstructor.p();
            default:
                return ConstructorConstructor.r();
        }
    }

    @Override
    public Object constructPrimitive(Key key) {
        // Any key other than a ChaCha20Poly1305Key fails the cast with ClassCastException.
        return ChaCha20Poly1305KeyManager.a((ChaCha20Poly1305Key) key);
    }

    @Override
    public void initSurface(RenderTarget renderTarget) {
        // The buffer is sized to the render target's resolution, and the texture is detached from
        // the GL context before being wrapped in a Surface. SurfaceCallback receives both objects,
        // and the target runs it on the executor from MainExecutor.instance().
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(renderTarget.resolution.getWidth(), renderTarget.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        renderTarget.draw(surface, MainExecutor.instance(), new SurfaceCallback(0, surface, surfaceTexture));
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
        // parseKey and serializeKey form a pair, as do parseParameters and serializeParameters.
        // Each one casts to the concrete proto or ChaCha20Poly1305 type before delegating.
        return ChaCha20Poly1305ProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        return ChaCha20Poly1305ProtoSerialization.d((ProtoParametersSerialization) serialization);
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        return ChaCha20Poly1305ProtoSerialization.a((ChaCha20Poly1305Key) key, secretKeyAccess);
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) {
        return ChaCha20Poly1305ProtoSerialization.c((ChaCha20Poly1305Parameters) parameters);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
