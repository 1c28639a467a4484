/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package zenvetec.mirror;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
