package unnamed;

/**
 * One section of the debug menu: a title, an optional summary, and whether it starts collapsed.
 */
public final class DebugCategory {
    public final String title;
    public final String summary;
    public final boolean compact;

    public DebugCategory(String title, String summary, boolean compact) {
        this.title = title;
        this.summary = summary;
        this.compact = compact;
    }

    // Form with left-out arguments: bit 2 of mask leaves the summary out, bit 4 the compact flag.
    public DebugCategory(String title, String summary, boolean compact, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(title, (mask & 2) != 0 ? null : summary, (mask & 4) == 0 && compact);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DebugCategory && ((DebugCategory) other).title.equals(this.title);
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }
}
