/*
 * Wraps an inflated matrix-screen layout and holds a typed reference to each view it needs.
 * Callers get an instance from either inflate overload or from bind on a view that already exists.
 * Both inflate overloads end in bind. bind looks up every required child by ID before building the
 * object, so a finished binding never holds a null field. If any view is missing, no binding is
 * returned and an exception names the ID that was missing.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Every field is final and set once in the private constructor, so each binding matches exactly
 * one view tree. The only way to get an instance is through the static factory methods below.
 */
public final class FragmentMatrixBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers can reach the root but cannot replace it.
   * Its type matches the cast in bind, which means the layout's top-level view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnColsMinus;

  @NonNull
  public final MaterialButton btnColsPlus;

  @NonNull
  public final MaterialButton btnDet;

  @NonNull
  public final MaterialButton btnInv;

  @NonNull
  public final MaterialButton btnMul;

  @NonNull
  public final MaterialButton btnRowsMinus;

  @NonNull
  public final MaterialButton btnRowsPlus;

  @NonNull
  public final MaterialButton btnRref;

  @NonNull
  public final MaterialButton btnSaveMatrix;

  @NonNull
  public final MaterialButton btnSub;

  @NonNull
  public final MaterialButton btnTrace;

  @NonNull
  public final MaterialButton btnTranspose;

  @NonNull
  public final Chip chipSlotA;

  @NonNull
  public final Chip chipSlotB;

  @NonNull
  public final Chip chipSlotC;

  @NonNull
  public final Chip chipSlotD;

  @NonNull
  public final Chip chipSlotE;

  /**
   * A GridLayout child found by ID in bind. Its contents are not filled in here, so whatever
   * places cells in it does so after binding.
   */
  @NonNull
  public final GridLayout matrixGrid;

  @NonNull
  public final CardView resultCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ChipGroup slotChipGroup;

  @NonNull
  public final Spinner spinnerSlotA;

  @NonNull
  public final Spinner spinnerSlotB;

  @NonNull
  public final TextView txtColCount;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtRowCount;

  /**
   * Takes one already-resolved view per field, in the same order bind passes them. Adding a view
   * means keeping the field, this parameter list, the assignments and the call in bind in step.
   */
  private FragmentMatrixBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnColsMinus, @NonNull MaterialButton btnColsPlus,
      @NonNull MaterialButton btnDet, @NonNull MaterialButton btnInv,
      @NonNull MaterialButton btnMul, @NonNull MaterialButton btnRowsMinus,
      @NonNull MaterialButton btnRowsPlus, @NonNull MaterialButton btnRref,
      @NonNull MaterialButton btnSaveMatrix, @NonNull MaterialButton btnSub,
      @NonNull MaterialButton btnTrace, @NonNull MaterialButton btnTranspose,
      @NonNull Chip chipSlotA, @NonNull Chip chipSlotB, @NonNull Chip chipSlotC,
      @NonNull Chip chipSlotD, @NonNull Chip chipSlotE, @NonNull GridLayout matrixGrid,
      @NonNull CardView resultCard, @NonNull ScrollView scrollView,
      @NonNull ChipGroup slotChipGroup, @NonNull Spinner spinnerSlotA, @NonNull Spinner spinnerSlotB,
      @NonNull TextView txtColCount, @NonNull TextView txtResult, @NonNull TextView txtRowCount) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnAdd = btnAdd;
    this.btnColsMinus = btnColsMinus;
    this.btnColsPlus = btnColsPlus;
    this.btnDet = btnDet;
    this.btnInv = btnInv;
    this.btnMul = btnMul;
    this.btnRowsMinus = btnRowsMinus;
    this.btnRowsPlus = btnRowsPlus;
    this.btnRref = btnRref;
    this.btnSaveMatrix = btnSaveMatrix;
    this.btnSub = btnSub;
    this.btnTrace = btnTrace;
    this.btnTranspose = btnTranspose;
    this.chipSlotA = chipSlotA;
    this.chipSlotB = chipSlotB;
    this.chipSlotC = chipSlotC;
    this.chipSlotD = chipSlotD;
    this.chipSlotE = chipSlotE;
    this.matrixGrid = matrixGrid;
    this.resultCard = resultCard;
    this.scrollView = scrollView;
    this.slotChipGroup = slotChipGroup;
    this.spinnerSlotA = spinnerSlotA;
    this.spinnerSlotB = spinnerSlotB;
    this.txtColCount = txtColCount;
    this.txtResult = txtResult;
    this.txtRowCount = txtRowCount;
  }

  /**
   * Hands back the same root that was passed to bind, for example to return from a fragment's
   * view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent and attachToParent false. The layout is
   * therefore inflated without a parent, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches the view by hand below. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind needs
    // that root. The parent is still passed so the root's layout parameters are resolved against
    // it.
    View root = inflater.inflate(R.layout.fragment_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so views are looked up the same way whether the layout was
    // just inflated or already existed.
    return bind(root);
  }

  /**
   * Looks up each required view by ID, in a fixed order, and stops at the first one that is
   * missing. Example: if adContainer and btnAdd are found but btnColsMinus is not, id holds
   * R.id.btnColsMinus when the block is left. The exception message then names that ID.
   */
  @NonNull
  public static FragmentMatrixBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried after a break. The
    // failure path below relies on that value.
    int id;
    // A break from this labeled block skips the return at its end and goes straight to the
    // exception code. This gives one shared failure path instead of a separate throw for each
    // view.
    missingId: {
      id = R.id.adContainer;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // child has the ID. That null is what each check after a lookup tests for.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnColsMinus;
      MaterialButton btnColsMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnColsMinus == null) {
        break missingId;
      }

      id = R.id.btnColsPlus;
      MaterialButton btnColsPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnColsPlus == null) {
        break missingId;
      }

      id = R.id.btnDet;
      MaterialButton btnDet = ViewBindings.findChildViewById(rootView, id);
      if (btnDet == null) {
        break missingId;
      }

      id = R.id.btnInv;
      MaterialButton btnInv = ViewBindings.findChildViewById(rootView, id);
      if (btnInv == null) {
        break missingId;
      }

      id = R.id.btnMul;
      MaterialButton btnMul = ViewBindings.findChildViewById(rootView, id);
      if (btnMul == null) {
        break missingId;
      }

      id = R.id.btnRowsMinus;
      MaterialButton btnRowsMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnRowsMinus == null) {
        break missingId;
      }

      id = R.id.btnRowsPlus;
      MaterialButton btnRowsPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnRowsPlus == null) {
        break missingId;
      }

      id = R.id.btnRref;
      MaterialButton btnRref = ViewBindings.findChildViewById(rootView, id);
      if (btnRref == null) {
        break missingId;
      }

      id = R.id.btnSaveMatrix;
      MaterialButton btnSaveMatrix = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMatrix == null) {
        break missingId;
      }

      id = R.id.btnSub;
      MaterialButton btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.btnTrace;
      MaterialButton btnTrace = ViewBindings.findChildViewById(rootView, id);
      if (btnTrace == null) {
        break missingId;
      }

      id = R.id.btnTranspose;
      MaterialButton btnTranspose = ViewBindings.findChildViewById(rootView, id);
      if (btnTranspose == null) {
        break missingId;
      }

      id = R.id.chipSlotA;
      Chip chipSlotA = ViewBindings.findChildViewById(rootView, id);
      if (chipSlotA == null) {
        break missingId;
      }

      id = R.id.chipSlotB;
      Chip chipSlotB = ViewBindings.findChildViewById(rootView, id);
      if (chipSlotB == null) {
        break missingId;
      }

      id = R.id.chipSlotC;
      Chip chipSlotC = ViewBindings.findChildViewById(rootView, id);
      if (chipSlotC == null) {
        break missingId;
      }

      id = R.id.chipSlotD;
      Chip chipSlotD = ViewBindings.findChildViewById(rootView, id);
      if (chipSlotD == null) {
        break missingId;
      }

      id = R.id.chipSlotE;
      Chip chipSlotE = ViewBindings.findChildViewById(rootView, id);
      if (chipSlotE == null) {
        break missingId;
      }

      id = R.id.matrixGrid;
      GridLayout matrixGrid = ViewBindings.findChildViewById(rootView, id);
      if (matrixGrid == null) {
        break missingId;
      }

      id = R.id.resultCard;
      CardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slotChipGroup;
      ChipGroup slotChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (slotChipGroup == null) {
        break missingId;
      }

      id = R.id.spinnerSlotA;
      Spinner spinnerSlotA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSlotA == null) {
        break missingId;
      }

      id = R.id.spinnerSlotB;
      Spinner spinnerSlotB = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSlotB == null) {
        break missingId;
      }

      id = R.id.txtColCount;
      TextView txtColCount = ViewBindings.findChildViewById(rootView, id);
      if (txtColCount == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtRowCount;
      TextView txtRowCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRowCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It is only
      // reached once all twenty-eight child lookups have found a view.
      return new FragmentMatrixBinding((ConstraintLayout) rootView, adContainer, btnAdd,
          btnColsMinus, btnColsPlus, btnDet, btnInv, btnMul, btnRowsMinus, btnRowsPlus, btnRref,
          btnSaveMatrix, btnSub, btnTrace, btnTranspose, chipSlotA, chipSlotB, chipSlotC, chipSlotD,
          chipSlotE, matrixGrid, resultCard, scrollView, slotChipGroup, spinnerSlotA, spinnerSlotB,
          txtColCount, txtResult, txtRowCount);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entryName, so the
    // error is readable. An ID unknown to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException to match the null lookup that caused it. No binding object
    // is ever built with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
