/*
 * Zero-argument Kotlin function that returns the list given at construction on every call, the
 * same reference each time.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantListProvider extends Lambda implements Function0 {
   public final List items;

   public ConstantListProvider(List items) {
      super(0);
      this.items = items;
   }

   @Override
   public final Object invoke() {
      return this.items;
   }
}
