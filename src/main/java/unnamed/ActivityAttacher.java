/*
 * Contract for code that binds itself to a given ComponentActivity.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public interface ActivityAttacher {
   void attach(ComponentActivity activity);
}
