/*
 * An immutable pair of doubles: a holds x and b holds y.
 */
package com.facebook.ads;

public final class m$c {
  public final double a;
  public final double b;

  public m$c(final double x, final double y) {
    this.a = x;
    this.b = y;
  }
}
