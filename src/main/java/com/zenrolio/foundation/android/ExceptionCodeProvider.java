/*
 * Maps a throwable to a string code; implementations choose the mapping.
 */
package com.zenrolio.foundation.android;

public interface ExceptionCodeProvider {

    String getCode(Throwable throwable);
}
