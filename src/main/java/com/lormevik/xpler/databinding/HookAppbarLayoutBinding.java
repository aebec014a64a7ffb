/*
 * Looks up the back button, right-side container and save button under a RelativeLayout and
 * bundles them into one immutable holder. bind checks the three views in a fixed order. It stops
 * at the first lookup that returns null.
 */
package com.lormevik.xpler.databinding;

import app.layout.services.TextUtils;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevik.fplus.R;

public final class HookAppbarLayoutBinding {
  public final TextView backBtn;

  public final FrameLayout rightSpace;

  public final TextView saveBtn;

  public HookAppbarLayoutBinding(TextView backBtn, FrameLayout rightSpace,
      TextView saveBtn) {
    this.backBtn = backBtn;
    this.rightSpace = rightSpace;
    this.saveBtn = saveBtn;
  }

  public static HookAppbarLayoutBinding bind(RelativeLayout rootView) {
    // id always holds the view currently looked up, so a missing one can be reported by name
    int id;
    // A failed lookup breaks out of this block with id still set, which skips the return. For
    // example, if backBtn is found but rightSpace is not, id stays R.id.rightSpace.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = (TextView) TextUtils.findView(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      FrameLayout rightSpace = (FrameLayout) TextUtils.findView(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = (TextView) TextUtils.findView(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new HookAppbarLayoutBinding(backBtn, rightSpace, saveBtn);
    }
    // This line is reached only after a break. getResourceName turns the numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
