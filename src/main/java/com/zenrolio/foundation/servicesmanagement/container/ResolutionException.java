/*
 * Unchecked RuntimeException with a message and an optional cause; no throws clause is needed
 * anywhere it propagates.
 */
package com.zenrolio.foundation.servicesmanagement.container;

public class ResolutionException extends RuntimeException {

    public ResolutionException(String str) {
        super(str);
    }

    public ResolutionException(String str, Throwable th) {
        super(str, th);
    }
}
