/*
 * Binds the window settings panel, a LinearLayout, to three MaterialButtons (btnApply, btnDecimal,
 * btnStandard) and six TextInputEditText fields for Xmin, Xmax, Xscl, Ymin, Ymax and Yscl. Code
 * that uses the panel gets an instance from one of the inflate methods, or from bind on an
 * existing view. It then works with the views directly through the public final members. bind
 * requires all nine children to be present: it checks them one by one and throws
 * NullPointerException naming the first absent ID. Because of this, the fields are never null once
 * an instance exists.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutWindowSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnDecimal;

  @NonNull
  public final MaterialButton btnStandard;

  /**
   * The six edit fields are held as views only. Nothing in this class reads, parses or checks
   * their text, so any number handling happens in the code that uses them.
   */
  @NonNull
  public final TextInputEditText editXmax;

  @NonNull
  public final TextInputEditText editXmin;

  @NonNull
  public final TextInputEditText editXscl;

  @NonNull
  public final TextInputEditText editYmax;

  @NonNull
  public final TextInputEditText editYmin;

  @NonNull
  public final TextInputEditText editYscl;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, which is
   * what backs the NonNull annotations on the fields.
   */
  private LayoutWindowSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnDecimal,
      @NonNull MaterialButton btnStandard, @NonNull TextInputEditText editXmax,
      @NonNull TextInputEditText editXmin, @NonNull TextInputEditText editXscl,
      @NonNull TextInputEditText editYmax, @NonNull TextInputEditText editYmin,
      @NonNull TextInputEditText editYscl) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnDecimal = btnDecimal;
    this.btnStandard = btnStandard;
    this.editXmax = editXmax;
    this.editXmin = editXmin;
    this.editXscl = editXscl;
    this.editYmax = editYmax;
    this.editYmin = editYmin;
    this.editYscl = editYscl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, because the view is added to it after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_window_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. If both btnApply and editYscl were absent, the message
    // would name btnApply, since the block is left at the first null.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnDecimal;
      MaterialButton btnDecimal = ViewBindings.findChildViewById(rootView, id);
      if (btnDecimal == null) {
        break missingId;
      }

      id = R.id.btnStandard;
      MaterialButton btnStandard = ViewBindings.findChildViewById(rootView, id);
      if (btnStandard == null) {
        break missingId;
      }

      id = R.id.editXmax;
      TextInputEditText editXmax = ViewBindings.findChildViewById(rootView, id);
      if (editXmax == null) {
        break missingId;
      }

      id = R.id.editXmin;
      TextInputEditText editXmin = ViewBindings.findChildViewById(rootView, id);
      if (editXmin == null) {
        break missingId;
      }

      id = R.id.editXscl;
      TextInputEditText editXscl = ViewBindings.findChildViewById(rootView, id);
      if (editXscl == null) {
        break missingId;
      }

      id = R.id.editYmax;
      TextInputEditText editYmax = ViewBindings.findChildViewById(rootView, id);
      if (editYmax == null) {
        break missingId;
      }

      id = R.id.editYmin;
      TextInputEditText editYmin = ViewBindings.findChildViewById(rootView, id);
      if (editYmin == null) {
        break missingId;
      }

      id = R.id.editYscl;
      TextInputEditText editYscl = ViewBindings.findChildViewById(rootView, id);
      if (editYscl == null) {
        break missingId;
      }

      return new LayoutWindowSettingsBinding((LinearLayout) rootView, btnApply, btnDecimal,
          btnStandard, editXmax, editXmin, editXscl, editYmax, editYmin, editYscl);
    }
    // This line is reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
