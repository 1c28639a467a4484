/*
 * Narrows Converter to a separately named subtype without adding members.
 */
package unnamed;

public interface TypedConverter extends Converter {
}
