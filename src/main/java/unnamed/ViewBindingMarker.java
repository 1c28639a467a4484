package unnamed;

/**
 * Marker for the generated view-binding classes. It has the role of androidx.viewbinding.ViewBinding
 * without its getRoot(), as most bindings here keep no root view.
 */
public interface ViewBindingMarker {
}
