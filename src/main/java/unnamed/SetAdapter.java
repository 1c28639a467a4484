package unnamed;

import java.util.Set;

// Purpose: This class delegates the `Set` interface to a wrapped `Set` object.

public final class SetAdapter extends ads_mobile_sdk.dm3 implements Set {
   /**
    * Hands the set to the superclass and adds no members of its own.
    */
   public SetAdapter(Set set) {
      super(set);
   }
}
