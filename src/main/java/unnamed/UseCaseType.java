/*
 * Camera use-case kinds; six constants whose ordinals follow declaration order.
 */
package unnamed;

public enum UseCaseType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING;

    UseCaseType() {
    }
}
