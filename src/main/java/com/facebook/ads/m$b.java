package com.facebook.ads;

import java.util.EnumSet;

/**
 * Media of a loaded ad that is fetched ahead of time.
 */
public enum m$b {
	NONE(0),
	ICON(1),
	IMAGE(2),
	VIDEO(3);

  public static final EnumSet<m$b> e = EnumSet
      .allOf(m$b.class);

  private final long f;

  private m$b(final long value) {
    this.f = value;
  }

}
