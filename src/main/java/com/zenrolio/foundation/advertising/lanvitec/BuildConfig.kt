/*
 * Compile-time constants giving this library's package name and version string.
 */
package com.zenrolio.foundation.advertising.lanvitec

object BuildConfig {
    const val LIBRARY_PACKAGE_NAME: String = "com.zenrolio.foundation.advertising.lanvitec"
    const val VERSION_NAME: String = "29.6-nextgen"
}
