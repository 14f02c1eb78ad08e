/*
 * Holds fixed integer ids for named bindable properties, numbered from 0 in alphabetical order of
 * the names, so each name maps to exactly one int.
 */
package com.alvovan.lib;

public class BR {
  /**
   * _all is 0 and sorts ahead of every property name.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int clickListener = 2;

  public static final int downloadVm = 3;

  public static final int email = 4;

  public static final int globalPosition = 5;

  public static final int item = 6;

  public static final int keyboardActions = 7;

  public static final int listener = 8;

  public static final int position = 9;

  public static final int relativeGlobalPosition = 10;

  public static final int sectionId = 11;

  public static final int sectionName = 12;

  public static final int sideMenuVm = 13;

  public static final int vm = 14;
}
