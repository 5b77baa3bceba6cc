/*
 * Binds the history screen's layout, giving typed access to a MaterialButton, a LinearLayout and a
 * RecyclerView by their ids. inflate creates the fragment_history view tree and hands it to bind.
 * bind looks up the three views under the root and throws, naming the first missing id, unless all
 * are found.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearAllBtn;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView recyclerHistory;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clearAllBtn, @NonNull LinearLayout emptyState,
      @NonNull RecyclerView recyclerHistory) {
    this.rootView = rootView;
    this.clearAllBtn = clearAllBtn;
    this.emptyState = emptyState;
    this.recyclerHistory = recyclerHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters. The
    // root is then added by hand, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run clearAllBtn, emptyState, recyclerHistory in that order. If both emptyState and
    // recyclerHistory are absent, only emptyState is named in the exception.
    missingId: {
      id = R.id.clearAllBtn;
      MaterialButton clearAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearAllBtn == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all three views were found.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, clearAllBtn, emptyState,
          recyclerHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
