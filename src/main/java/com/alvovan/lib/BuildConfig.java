/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.alvovan.lib;

public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";
}
