/*
 * Holds a TextPaint with its text size preset to 10, alongside a static ThreadLocal shared by all
 * instances.
 */
package unnamed;

import android.text.TextPaint;

public final class TextMeasurer {
    public static final ThreadLocal threadLocal = new ThreadLocal();
    public final TextPaint textPaint = new TextPaint();

    public TextMeasurer() {
        textPaint.setTextSize(10.0f);
    }
}
