/*
 * Three tiers; ordinals follow declaration order, NONE being 0.
 */
package unnamed;

public enum QualityTier {
    NONE,
    PRIMARY,
    SECONDARY;

    QualityTier() {
    }
}
