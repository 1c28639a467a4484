package unnamed;

/**
 * A change of the content's height, from startHeight to endHeight; shorterThanSpace tells that the
 * content no longer fills the space below its top.
 */
public final class HeightChange {
    public final boolean shorterThanSpace;
    public final int endHeight;
    public final int startHeight;

    public HeightChange(boolean shorterThanSpace, int endHeight, int startHeight) {
        this.shorterThanSpace = shorterThanSpace;
        this.endHeight = endHeight;
        this.startHeight = startHeight;
    }
}
