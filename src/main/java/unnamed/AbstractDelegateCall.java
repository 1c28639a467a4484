/*
 * Abstract Kotlin property reference base; each constructor passes its arguments unchanged to
 * PropertyReference, with or without a bound receiver and metadata.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public abstract class AbstractDelegateCall extends PropertyReference {
  public AbstractDelegateCall() {}

  public AbstractDelegateCall(Object receiver) {
    super(receiver);
  }

  public AbstractDelegateCall(
      Object receiver, Class clazz, String methodName, String signature, int flags) {
    super(receiver, clazz, methodName, signature, flags);
  }
}
