package zenvetec.mirror.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * Fills a container with a layout, then runs what needs its views.
 */
public final class InflateUtils {
    private InflateUtils() {
    }

    public static void inflate(ViewGroup container, int layoutResId, Function0<?> onInflated) {
        LayoutInflater.from(container.getContext()).inflate(layoutResId, container, true);
        onInflated.invoke();
    }
}
