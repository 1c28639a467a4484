package unnamed;

/**
 * The ad rules of a screen, held lazily by BaseActivity; the screens only check that it is there.
 */
public final class AdPolicy {
}
