/*
 * Holds two text-entry views of an input dialog layout, the main input field and the filter field,
 * as final public references.
 */
package com.lormevik.xpler.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public final class DialogInputChoiceLayoutBinding {
  public final EditText filterEdit;

  public final EditText inputEdit;

  /**
   * Only editor and filterEdit are kept from the seven views passed in, and editor is stored as
   * inputEdit.
   */
  public DialogInputChoiceLayoutBinding(FrameLayout rootView,
      TextView choiceTitle, LinearLayout filterLayout, EditText editor,
      EditText filterEdit, ListView listView, TextView message) {
    this.inputEdit = editor;
    this.filterEdit = filterEdit;
  }

}
