/*
 * Binds the variable row layout, with a LinearLayout root, to its delete button and the two text
 * views txtVarName and txtVarValue. Both inflate methods end in bind, which finds each child by ID
 * in declaration order and throws on the first one absent, naming it. As a result, no binding
 * exists with a missing view. The root is cast to LinearLayout, so a different root type fails
 * with ClassCastException.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemVariableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteVar;

  @NonNull
  public final TextView txtVarName;

  @NonNull
  public final TextView txtVarValue;

  private ItemVariableRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDeleteVar, @NonNull TextView txtVarName,
      @NonNull TextView txtVarValue) {
    this.rootView = rootView;
    this.btnDeleteVar = btnDeleteVar;
    this.txtVarName = txtVarName;
    this.txtVarValue = txtVarValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only passed for layout parameters, and attaching happens below. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_variable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariableRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    missingId: {
      id = R.id.btnDeleteVar;
      MaterialButton btnDeleteVar = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVar == null) {
        break missingId;
      }

      id = R.id.txtVarName;
      TextView txtVarName = ViewBindings.findChildViewById(rootView, id);
      if (txtVarName == null) {
        break missingId;
      }

      id = R.id.txtVarValue;
      TextView txtVarValue = ViewBindings.findChildViewById(rootView, id);
      if (txtVarValue == null) {
        break missingId;
      }

      return new ItemVariableRowBinding((LinearLayout) rootView, btnDeleteVar, txtVarName,
          txtVarValue);
    }
    // getResourceName gives the full package-qualified name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
