/*
 * Two permission-name string constants, grouped in a nested permission class so they are read as
 * Manifest.permission.X.
 */
package com.wellevex.babyact;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.easemob.chatuidemo.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.wellevex.babyact.permission.JPUSH_MESSAGE";
  }
}
