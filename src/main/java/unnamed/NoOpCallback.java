/*
 * EventSink with no members of its own and no added behavior.
 */
package unnamed;

public final class NoOpCallback implements EventSink { }
