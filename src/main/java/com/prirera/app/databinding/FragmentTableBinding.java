/*
 * Holds references to the two views of the fragment_table layout, a TextInputEditText and a
 * RecyclerView, under a LinearLayout root. Either inflate overload inflates the layout and then
 * calls bind. bind looks up both ids in order and throws, naming the first one it cannot find.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editDeltaTbl;

  @NonNull
  public final RecyclerView tableRecycler;

  private FragmentTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editDeltaTbl, @NonNull RecyclerView tableRecycler) {
    this.rootView = rootView;
    this.editDeltaTbl = editDeltaTbl;
    this.tableRecycler = tableRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the layout root, not the parent, is the view returned
    // and bound.
    View root = inflater.inflate(R.layout.fragment_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If editDeltaTbl is absent, the break leaves id equal to R.id.editDeltaTbl. tableRecycler is
    // then never searched, and the message names editDeltaTbl.
    missingId: {
      id = R.id.editDeltaTbl;
      TextInputEditText editDeltaTbl = ViewBindings.findChildViewById(rootView, id);
      if (editDeltaTbl == null) {
        break missingId;
      }

      id = R.id.tableRecycler;
      RecyclerView tableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tableRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so the root element of
      // fragment_table must be a LinearLayout.
      return new FragmentTableBinding((LinearLayout) rootView, editDeltaTbl, tableRecycler);
    }
    // Converts the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
