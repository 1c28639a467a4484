/*
 * Runs one of five tasks chosen by taskType, casting payload and argument to whatever that task
 * needs. Type 0 fills a map through an action passed with a compose-state event and composes a
 * string from it. Type 1 picks one of four providers by enum ordinal. Type 2 writes a value to a
 * file through a temporary file and a rename. Type 3 loads a class and resolves a public method
 * whose names are decoded with a key. Any other type gathers signals into a map and encodes them
 * to a string. Type 2 returns null, as do types 1 and 3 when their error handlers return.
 */
package unnamed;

import ads_mobile_sdk.a63;
import ads_mobile_sdk.c8;
import ads_mobile_sdk.cm1;
import ads_mobile_sdk.da3;
import ads_mobile_sdk.fm0;
import ads_mobile_sdk.rp1;
import ads_mobile_sdk.ub3;
import ads_mobile_sdk.v73;
import ads_mobile_sdk.w53;
import ads_mobile_sdk.wi0;
import ads_mobile_sdk.wi1;
import ads_mobile_sdk.xo3;
import ads_mobile_sdk.y93;
import ads_mobile_sdk.yk0;
import ads_mobile_sdk.z93;

import android.content.Context;

import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    /**
     * Selects the branch in call; any value outside 0 to 3 runs the default branch.
     */
    public final int taskType;
    public final Object payload;
    public final Object argument;

    public TaskCallable(int taskType, Object payload, Object argument) {
        this.taskType = taskType;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final Object call() throws wi1, xo3, IOException {
        Object result = null;

        switch (taskType) {
            case 0: {
                a63 composer = (a63) payload;
                Context context = (Context) argument;
                // The same fresh map is passed to the action and then to a_4, and it is cleared
                // once the string is built.
                HashMap<Object, Object> state = new HashMap<>();
                composer.h.a(yk0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE,
                        new IndexedAction(composer, state, context, 22));
                String composed = composer.a_4(state);
                state.clear();
                return composed;
            }

            case 1:
                da3 holder = (da3) payload;
                c8 type = (c8) argument;

                // Ordinals 1 to 4 read fields a to d of the holder through get. Ordinal 0, or any
                // higher ordinal, goes to the unmatched-case handler, which leaves result null if
                // it returns.
                switch (type.ordinal()) {
                    case 1:
                        result = (ProvidedComponent) holder.a.get();
                        break;
                    case 2:
                        result = (ProvidedComponent) holder.b.get();
                        break;
                    case 3:
                        result = (ProvidedComponent) holder.c.get();
                        break;
                    case 4:
                        result = (ProvidedComponent) holder.d.get();
                        break;
                    default:
                        Errors.onUnmatchedCase();
                        break;
                }
                break;

            case 2: {
                fm0 store = (fm0) payload;
                Object value = argument;
                // Locking the store serializes concurrent writes that share the same target and
                // temp path.
                synchronized (store) {
                    Files.createParentDirs(store.a);
                    // Write to a temporary file first, then rename it over the target
                    File tempFile = new File(store.a.getParent(), store.a.getName() + ".temp");
                    try {
                        // try-with-resources closes the stream before the rename, so the temp file
                        // is complete when it replaces the target.
                        try (FileOutputStream stream = new FileOutputStream(tempFile)) {
                            store.c.a(value, stream);
                        }
                        // renameTo reports failure by returning false rather than throwing, so
                        // this check turns it into an IOException that the catch handles.
                        if (!tempFile.renameTo(store.a)) {
                            throw new IOException("Failed to rename file.");
                        }
                    } catch (IOException e) {
                        // Deletes the partial temp file after any write or rename failure, then
                        // rethrows so the caller sees the original error; the target is not
                        // replaced.
                        tempFile.delete();
                        throw e;
                    }
                }
                break;
            }

            case 3:
                rp1 config = (rp1) payload;
                v73 descriptor = (v73) argument;

                ClassLoader loader = config.l;
                z93 helper = config.d;
                byte[] key = config.k;
                String encryptedClassName = descriptor.a;
                String encryptedMethodName = descriptor.b;
                Class[] params = descriptor.c;

                // Class and method names are stored encoded and decoded with the key before lookup
                try {
                    // A null helper throws NullPointerException here, and the catch routes it to
                    // the failure handler.
                    helper.getClass();
                    String className = new String(z93.a(encryptedClassName, key), z93.a);
                    Class<?> loaded = loader.loadClass(className);
                    String methodName = new String(z93.a(encryptedMethodName, key), z93.a);
                    // getMethod finds only public methods, inherited ones included, whose
                    // parameter types match params exactly.
                    result = loaded.getMethod(methodName, params);
                } catch (y93 | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
                    Errors.onFailure(e);
                }
                break;

            default:
                w53 dgHolder = (w53) payload;
                Context ctx = (Context) argument;

                cm1 engineWrapper = dgHolder.a.a();
                // Defaults to the empty string, so a missing engine returns "" rather than null.
                result = "";

                if (engineWrapper == null) {
                    dgHolder.d.b(yk0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                } else {
                    byte[] encoded;
                    // Collection and encoding run under the engine wrapper's lock, so concurrent
                    // calls cannot interleave on its state.
                    synchronized (engineWrapper) {
                        wi0 snapshotHolder = (wi0) engineWrapper.b;

                        ub3 provider = snapshotHolder.b;
                        provider.getClass();

                        HashMap<Object, Object> properties = new HashMap<>();
                        // Each SignalSource writes into the same map, and the snapshot holder then
                        // adds its own entries. The fixed keys below are put last, so they replace
                        // any earlier values under those keys.
                        for (SignalSource prop : (Set<SignalSource>) provider.a) {
                            prop.collect(properties);
                        }

                        snapshotHolder.a(properties);
                        properties.put("f", "q");
                        properties.put("ctx", ctx);
                        properties.put("aid", null);

                        encoded = engineWrapper.a(properties);

                        // The map is cleared after encoding only when the wrapper's d flag is set.
                        if (engineWrapper.d) {
                            properties.clear();
                        }
                        result = cm1.a(encoded);
                    }
                    // A null from cm1.a is logged as a null-query event and replaced with the
                    // empty string.
                    if (result == null) {
                        dgHolder.d.b(yk0.EVENT_ID_DG_ENGINE_NULL_QUERY_SIGNALS);
                        result = "";
                    }
                }
                break;
        }

        return result;
    }
}
