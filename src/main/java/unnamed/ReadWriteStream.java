/*
 * Interface combining the read and write stream contracts without adding members.
 */
package unnamed;

public interface ReadWriteStream extends ReadStream, WriteStream {
}
