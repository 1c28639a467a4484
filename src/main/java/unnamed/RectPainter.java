/*
 * Draws a square from (0,0) to (size,size) with the given paint; a shared INSTANCE is provided.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class RectPainter implements CanvasDrawer {
    public static final RectPainter INSTANCE = new RectPainter();

    @Override // unnamed.CanvasDrawer
    public void draw(Canvas canvas, Paint paint, float size) {
        paint.getClass();
        canvas.drawRect(0.0f, 0.0f, size, size, paint);
    }
}
