package unnamed;

import kotlin.random.Random;

/**
 * Static helpers that draw from the shared Random.defaultRandom instance.
 */
public final class RandomHelper {
   // Returns a random int from 0 inclusive to Integer.MAX_VALUE exclusive.
   public static int nextPositiveInt() {
      return Random.Default.nextInt(Integer.MAX_VALUE);
   }
}
