package unnamed;

/**
 * Marker for the generated view-binding classes (the role of androidx.viewbinding.ViewBinding, which
 * is not on the class path here); each binding keeps its root view as a field.
 */
public interface vi3 {
}
