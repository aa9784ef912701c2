/*
 * Holds a single global switch, off by default, that any class can read or change.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.config;

public final class SdkFlags
{
  public static boolean enabled = false;
}
