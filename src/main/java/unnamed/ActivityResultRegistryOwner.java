package unnamed;

import androidx.activity.result.ActivityResultRegistry;

/**
 * An owner of an {@link ActivityResultRegistry}.
 */
public interface ActivityResultRegistryOwner {
    /**
     * Returns the {@link ActivityResultRegistry} given by the
     * {@link ActivityResultRegistryOwner}.
     */
    ActivityResultRegistry getActivityResultRegistry();

}
