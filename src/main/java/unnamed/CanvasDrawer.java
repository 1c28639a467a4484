/*
 * Callback contract for code that paints onto a Canvas with a supplied Paint and width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface CanvasDrawer {
    void draw(Canvas canvas, Paint paint, float width);
}
