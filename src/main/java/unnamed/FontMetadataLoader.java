/*
 * Fetches the emoji font named by a downloadable-font request and returns its first entry, turning
 * every failure into a RuntimeException. The request is resolved through FontsContractCompat with
 * the application context. The callback field is mutable and shared with cleanUp, which clears it
 * under lock, so any later reader must expect null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * Loads the emoji font of a downloadable-font request and hands its metadata to the callback
 * (DispatchRunnable3 type 8 does the load on a background thread).
 */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontMetadataLoader(Context context, FontRequest request, EmojiCompat.MetadataRepoLoaderCallback callback) {
        // The application context is kept, so the loader never holds on to a shorter-lived
        // activity context.
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    public final FontsContractCompat.FontInfo fetchFonts() {
        FontsContractCompat.FontFamilyResult result;
        try {
            // A null cancellation signal means this fetch cannot be cancelled once started.
            result = FontsContractCompat.fetchFonts(this.context, null, this.request);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        // Any status other than STATUS_OK fails, and the status code goes into the message.
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font is used; any others in the result are ignored.
        return fonts[0];
    }

    public final void cleanUp() {
        synchronized (this.lock) {
            // After cleanUp, callback stays null unless it is set again.
            this.callback = null;
        }
    }
}
