/*
 * Compile-time library package name and version constants for the facebook adapter module.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook

public object BuildConfig {
  public const val LIBRARY_PACKAGE_NAME: String =
      "com.zenrolio.foundation.advertising.admob.adapter.facebook"

  public const val VERSION_NAME: String = "29.6-nextgen"
}
