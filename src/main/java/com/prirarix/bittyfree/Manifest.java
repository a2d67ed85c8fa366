/*
 * Holds an empty permission class that declares no permission constants.
 */
package com.prirarix.bittyfree;

public final class Manifest {
  public static final class permission {
  }
}
