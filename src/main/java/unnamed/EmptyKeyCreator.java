/*
 * Class implementing Tink's internal KeyCreator interface, declaring no members of its own.
 */
package unnamed;

import com.google.crypto.tink.internal.KeyCreator;

public final class EmptyKeyCreator implements KeyCreator
{
}
