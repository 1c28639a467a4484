/*
 * Mutable data holder for a shortcut's display values and its two pending intents, with no logic
 * or defaults of its own.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutDescriptor {
   public String label;
   public IconCompat icon;
   public int resId;
   public int color;
   public int rank;
   public PendingIntent clickIntent;
   public PendingIntent deleteIntent;
}
