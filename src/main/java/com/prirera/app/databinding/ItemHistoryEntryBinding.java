/*
 * Binds the history card layout, whose root is a CardView, to typed fields for its copy button and
 * three text views. Callers either use one of the two inflate methods, which both end in bind, or
 * pass an existing view straight to bind. bind looks up each child by ID in a fixed order and
 * stops at the first one it cannot find, throwing with that ID's resource name. A binding is
 * therefore only built when all four views are present.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;

public final class ItemHistoryEntryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final TextView txtExpression;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTimestamp;

  private ItemHistoryEntryBinding(@NonNull CardView rootView, @NonNull ImageButton btnCopy,
      @NonNull TextView txtExpression, @NonNull TextView txtResult,
      @NonNull TextView txtTimestamp) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.txtExpression = txtExpression;
    this.txtResult = txtResult;
    this.txtTimestamp = txtTimestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching and adds the view afterwards, so parent only supplies
    // layout parameters during inflation. With attachToParent true the parent must not be null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_history_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCopy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.txtExpression;
      TextView txtExpression = ViewBindings.findChildViewById(rootView, id);
      if (txtExpression == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtTimestamp;
      TextView txtTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtTimestamp == null) {
        break missingId;
      }

      return new ItemHistoryEntryBinding((CardView) rootView, btnCopy, txtExpression, txtResult,
          txtTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
