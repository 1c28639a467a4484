package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The feedback email: its title is the chosen issue (or "Feedback"), its subject prefix the app's
 * name, and its body the user's message, the rating, the config's extra lines and the device and
 * app versions the developers need to follow up.
 */
public final class FeedbackEmail {
    public final String title;
    public final String subjectPrefix;
    private final String message;
    private final List<String> params;
    private final int rating;
    private final String appVersion;

    /**
     * Bits of mask mark left-out arguments: 2 the issue (none), 4 the message (empty).
     */
    public FeedbackEmail(Context context, int issue, String message, List<String> params, int rating, Object extra1, Object extra2, Object extra3, int mask, DefaultConstructorMarker marker) {
        if ((mask & 2) != 0) {
            issue = -1;
        }
        if ((mask & 4) != 0 || message == null) {
            message = "";
        }
        this.title = issue == -1 ? "Feedback" : Html.fromHtml(context.getString(issue), 0).toString();
        this.subjectPrefix = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        this.message = message;
        this.params = params;
        this.rating = rating;
        String version;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        this.appVersion = version;
    }

    public String body() {
        StringBuilder body = new StringBuilder(message);
        body.append("\n\n---\n");
        if (rating != -1) {
            body.append("Rating: ").append(rating).append('\n');
        }
        for (String param : params) {
            body.append(param).append('\n');
        }
        body.append("App version: ").append(appVersion).append('\n');
        body.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        body.append("Android: ").append(Build.VERSION.RELEASE).append('\n');
        body.append("Language: ").append(Locale.getDefault().toLanguageTag());
        return body.toString();
    }
}
