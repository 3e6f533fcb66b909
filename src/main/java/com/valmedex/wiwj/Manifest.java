/*
 * Holds the app's push-message permission name as a reusable string constant.
 */
package com.valmedex.wiwj;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.valmedex.wiwj.permission.JPUSH_MESSAGE";
  }
}
