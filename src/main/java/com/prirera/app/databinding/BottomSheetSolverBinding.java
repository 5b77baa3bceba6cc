/*
 * Binds five required views of the bottom_sheet_solver layout, whose root is a LinearLayout, to
 * final fields. The inflate overloads build the tree and hand its root to bind. bind searches
 * under that root for each id in turn and either returns a binding holding all of them or throws,
 * naming the first id not found. Nothing is looked up later, so the fields are set once in the
 * private constructor.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class BottomSheetSolverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSolve;

  /**
   * etEquation and etGuess share the TextInputEditText type; bind tells them apart only by their
   * ids.
   */
  @NonNull
  public final TextInputEditText etEquation;

  @NonNull
  public final TextInputEditText etGuess;

  @NonNull
  public final CardView solverResultCard;

  @NonNull
  public final TextView txtSolverResult;

  private BottomSheetSolverBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSolve, @NonNull TextInputEditText etEquation,
      @NonNull TextInputEditText etGuess, @NonNull CardView solverResultCard,
      @NonNull TextView txtSolverResult) {
    this.rootView = rootView;
    this.btnSolve = btnSolve;
    this.etEquation = etEquation;
    this.etGuess = etGuess;
    this.solverResultCard = solverResultCard;
    this.txtSolverResult = txtSolverResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSolverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSolverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root itself; with true it would
    // return parent rather than the new view passed to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_solver, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSolverBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnSolve;
      MaterialButton btnSolve = ViewBindings.findChildViewById(rootView, id);
      if (btnSolve == null) {
        break missingId;
      }

      id = R.id.etEquation;
      TextInputEditText etEquation = ViewBindings.findChildViewById(rootView, id);
      if (etEquation == null) {
        break missingId;
      }

      id = R.id.etGuess;
      TextInputEditText etGuess = ViewBindings.findChildViewById(rootView, id);
      if (etGuess == null) {
        break missingId;
      }

      id = R.id.solverResultCard;
      CardView solverResultCard = ViewBindings.findChildViewById(rootView, id);
      if (solverResultCard == null) {
        break missingId;
      }

      id = R.id.txtSolverResult;
      TextView txtSolverResult = ViewBindings.findChildViewById(rootView, id);
      if (txtSolverResult == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; rootView must be a LinearLayout for
      // the cast.
      return new BottomSheetSolverBinding((LinearLayout) rootView, btnSolve, etEquation, etGuess,
          solverResultCard, txtSolverResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
