/*
 * Unchecked exception that carries a message and, optionally, a cause; because it extends
 * RuntimeException, callers need not declare it.
 */
package com.zenrolio.foundation.servicesmanagement.container;

public class RegistrationException extends RuntimeException {

    public RegistrationException(String str) {
        super(str);
    }

    public RegistrationException(String str, Throwable th) {
        super(str, th);
    }
}
