package unnamed;

import java.util.List;

/**
 * No-argument lambda that always returns the same list instance.
 */
public final class ConstantListProvider extends BaseLambda implements NoArgFunction {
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
