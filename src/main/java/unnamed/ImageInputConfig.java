/*
 * Declares CameraX image-input options for the format (int) and dynamic range; getInputFormat
 * reads the format option.
 */
package unnamed;

public interface ImageInputConfig extends ReadableConfig {
    public static final ConfigOption inputFormatOption = new ConfigOption("camerax.core.imageInput.inputFormat", int.class, null);
    public static final ConfigOption inputDynamicRangeOption = new ConfigOption("camerax.core.imageInput.inputDynamicRange", DynamicRange.class, null);

    default int getInputFormat() {
        // The Integer is unboxed, so a null result throws NullPointerException.
        return (Integer)retrieveOption(ImageInputConfig.inputFormatOption);
    }
}
