/*
 * Its only constructor throws NullPointerException, so no instance can ever be created.
 */
package com.lormevik.xpler.databinding;

public final class SideFreedomSettingBinding {
  public SideFreedomSettingBinding() {
    throw null;
  }

}
