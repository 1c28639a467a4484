package unnamed;

/**
 * Marker interface adding nothing to CallbackBase but its own type.
 */
public interface ConstraintStateCallback extends CallbackBase {
}
