/*
 * Its only constructor throws NullPointerException, so no instance can ever be created.
 */
package com.lormevik.xpler.databinding;

public final class DialogChoiceLayoutBinding {
  public DialogChoiceLayoutBinding() {
    throw null;
  }

}
