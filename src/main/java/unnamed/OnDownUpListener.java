package unnamed;

/**
 * Told when a finger goes down on FlashlightButtonView and when it is lifted again.
 */
public interface OnDownUpListener {
    void onDown();

    void onUp();
}
