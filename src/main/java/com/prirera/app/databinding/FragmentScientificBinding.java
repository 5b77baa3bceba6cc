/*
 * Holds typed references to the views of the R.layout.fragment_scientific layout, so a fragment
 * can reach its text views, chips and buttons without repeated id lookups. Callers either call
 * inflate, which builds the layout and passes its root to bind, or call bind directly on a view
 * tree they already have. bind looks up every required view by id under the root and hands them
 * all to the private constructor in one call. So an instance either exists with every field
 * filled, or it is never created. Fields are final and set once, and the object keeps no other
 * state.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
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
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from the static factories, because the constructor is private.
 */
public final class FragmentScientificBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the top of the tree, and it is the view under
   * which bind searched for every other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout slot; the binding only references it and puts nothing inside it.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * bind fetches this group and each chip below as separate fields, so callers can work with
   * either the group or a single chip.
   */
  @NonNull
  public final ChipGroup angleModeGroup;

  /**
   * One MaterialButton field follows per button id. No listener is attached here, so any behaviour
   * comes from whoever holds the binding.
   */
  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btn3;

  @NonNull
  public final MaterialButton btn4;

  @NonNull
  public final MaterialButton btn5;

  @NonNull
  public final MaterialButton btn6;

  @NonNull
  public final MaterialButton btn7;

  @NonNull
  public final MaterialButton btn8;

  @NonNull
  public final MaterialButton btn9;

  @NonNull
  public final MaterialButton btnBackspace;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnCloseParen;

  @NonNull
  public final MaterialButton btnCos;

  @NonNull
  public final MaterialButton btnDecimal;

  @NonNull
  public final MaterialButton btnDivide;

  @NonNull
  public final MaterialButton btnEquals;

  @NonNull
  public final MaterialButton btnEuler;

  @NonNull
  public final MaterialButton btnFactorial;

  @NonNull
  public final MaterialButton btnLn;

  @NonNull
  public final MaterialButton btnLog;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnMultiply;

  @NonNull
  public final MaterialButton btnOpenParen;

  @NonNull
  public final MaterialButton btnPi;

  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final MaterialButton btnPow;

  @NonNull
  public final MaterialButton btnSin;

  @NonNull
  public final MaterialButton btnSolve;

  @NonNull
  public final MaterialButton btnSqrt;

  @NonNull
  public final MaterialButton btnSquare;

  @NonNull
  public final MaterialButton btnTan;

  @NonNull
  public final MaterialButton btnVars;

  /**
   * Looked up by its own id, separately from any buttons it may contain.
   */
  @NonNull
  public final GridLayout buttonGrid;

  /**
   * The chips are fetched one by one, so this class does not track which is checked; read that
   * from the chips or the group.
   */
  @NonNull
  public final Chip chipDeg;

  @NonNull
  public final Chip chipInv;

  @NonNull
  public final Chip chipRad;

  /**
   * Only referenced here; its children that matter are fetched as their own fields.
   */
  @NonNull
  public final CardView displayCard;

  /**
   * Nothing in this class sets text on this view or on txtExpression; they are handed to the
   * caller exactly as the layout inflated them.
   */
  @NonNull
  public final TextView txtDisplay;

  @NonNull
  public final TextView txtExpression;

  /**
   * Only stores the views that bind already resolved and does no checks of its own. The non-null
   * guarantee comes from bind leaving early, before it ever calls this with a missing view.
   */
  private FragmentScientificBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ChipGroup angleModeGroup,
      @NonNull MaterialButton btn0, @NonNull MaterialButton btn1, @NonNull MaterialButton btn2,
      @NonNull MaterialButton btn3, @NonNull MaterialButton btn4, @NonNull MaterialButton btn5,
      @NonNull MaterialButton btn6, @NonNull MaterialButton btn7, @NonNull MaterialButton btn8,
      @NonNull MaterialButton btn9, @NonNull MaterialButton btnBackspace,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnCloseParen,
      @NonNull MaterialButton btnCos, @NonNull MaterialButton btnDecimal,
      @NonNull MaterialButton btnDivide, @NonNull MaterialButton btnEquals,
      @NonNull MaterialButton btnEuler, @NonNull MaterialButton btnFactorial,
      @NonNull MaterialButton btnLn, @NonNull MaterialButton btnLog, @NonNull MaterialButton btnMinus,
      @NonNull MaterialButton btnMultiply, @NonNull MaterialButton btnOpenParen,
      @NonNull MaterialButton btnPi, @NonNull MaterialButton btnPlus, @NonNull MaterialButton btnPow,
      @NonNull MaterialButton btnSin, @NonNull MaterialButton btnSolve, @NonNull MaterialButton btnSqrt,
      @NonNull MaterialButton btnSquare, @NonNull MaterialButton btnTan, @NonNull MaterialButton btnVars,
      @NonNull GridLayout buttonGrid, @NonNull Chip chipDeg, @NonNull Chip chipInv,
      @NonNull Chip chipRad, @NonNull CardView displayCard, @NonNull TextView txtDisplay,
      @NonNull TextView txtExpression) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.angleModeGroup = angleModeGroup;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBackspace = btnBackspace;
    this.btnClear = btnClear;
    this.btnCloseParen = btnCloseParen;
    this.btnCos = btnCos;
    this.btnDecimal = btnDecimal;
    this.btnDivide = btnDivide;
    this.btnEquals = btnEquals;
    this.btnEuler = btnEuler;
    this.btnFactorial = btnFactorial;
    this.btnLn = btnLn;
    this.btnLog = btnLog;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnOpenParen = btnOpenParen;
    this.btnPi = btnPi;
    this.btnPlus = btnPlus;
    this.btnPow = btnPow;
    this.btnSin = btnSin;
    this.btnSolve = btnSolve;
    this.btnSqrt = btnSqrt;
    this.btnSquare = btnSquare;
    this.btnTan = btnTan;
    this.btnVars = btnVars;
    this.buttonGrid = buttonGrid;
    this.chipDeg = chipDeg;
    this.chipInv = chipInv;
    this.chipRad = chipRad;
    this.displayCard = displayCard;
    this.txtDisplay = txtDisplay;
    this.txtExpression = txtExpression;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so a fragment returning it as its view
   * gets the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with no parent. With no parent, the root's layout params from
   * the layout are not applied, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentScientificBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params, then attaches by hand only when asked.
   */
  @NonNull
  public static FragmentScientificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose. With true it would return the parent instead of
    // the layout's own root, and bind needs that root to find the views and to cast it.
    View root = inflater.inflate(R.layout.fragment_scientific, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding every expected id, either freshly
   * inflated or one the caller already owns. The returned binding wraps rootView itself.
   */
  @NonNull
  public static FragmentScientificBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this block
    // at once, skipping later lookups. So id always names the first view that was not found.
    // Example: if every view up to txtDisplay is present but txtDisplay is not, id ends as
    // R.id.txtDisplay, and the error message names that resource.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById returns null, rather than throwing, when no view with the id is found
      // under rootView, which is what lets the null check route to the error path. A view with the
      // right id but of another class fails here with ClassCastException instead.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.angleModeGroup;
      ChipGroup angleModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (angleModeGroup == null) {
        break missingId;
      }

      id = R.id.btn0;
      MaterialButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      MaterialButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      MaterialButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      MaterialButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      MaterialButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      MaterialButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      MaterialButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      MaterialButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnBackspace;
      MaterialButton btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCloseParen;
      MaterialButton btnCloseParen = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseParen == null) {
        break missingId;
      }

      id = R.id.btnCos;
      MaterialButton btnCos = ViewBindings.findChildViewById(rootView, id);
      if (btnCos == null) {
        break missingId;
      }

      id = R.id.btnDecimal;
      MaterialButton btnDecimal = ViewBindings.findChildViewById(rootView, id);
      if (btnDecimal == null) {
        break missingId;
      }

      id = R.id.btnDivide;
      MaterialButton btnDivide = ViewBindings.findChildViewById(rootView, id);
      if (btnDivide == null) {
        break missingId;
      }

      id = R.id.btnEquals;
      MaterialButton btnEquals = ViewBindings.findChildViewById(rootView, id);
      if (btnEquals == null) {
        break missingId;
      }

      id = R.id.btnEuler;
      MaterialButton btnEuler = ViewBindings.findChildViewById(rootView, id);
      if (btnEuler == null) {
        break missingId;
      }

      id = R.id.btnFactorial;
      MaterialButton btnFactorial = ViewBindings.findChildViewById(rootView, id);
      if (btnFactorial == null) {
        break missingId;
      }

      id = R.id.btnLn;
      MaterialButton btnLn = ViewBindings.findChildViewById(rootView, id);
      if (btnLn == null) {
        break missingId;
      }

      id = R.id.btnLog;
      MaterialButton btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      MaterialButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnMultiply;
      MaterialButton btnMultiply = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiply == null) {
        break missingId;
      }

      id = R.id.btnOpenParen;
      MaterialButton btnOpenParen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenParen == null) {
        break missingId;
      }

      id = R.id.btnPi;
      MaterialButton btnPi = ViewBindings.findChildViewById(rootView, id);
      if (btnPi == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      MaterialButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnPow;
      MaterialButton btnPow = ViewBindings.findChildViewById(rootView, id);
      if (btnPow == null) {
        break missingId;
      }

      id = R.id.btnSin;
      MaterialButton btnSin = ViewBindings.findChildViewById(rootView, id);
      if (btnSin == null) {
        break missingId;
      }

      id = R.id.btnSolve;
      MaterialButton btnSolve = ViewBindings.findChildViewById(rootView, id);
      if (btnSolve == null) {
        break missingId;
      }

      id = R.id.btnSqrt;
      MaterialButton btnSqrt = ViewBindings.findChildViewById(rootView, id);
      if (btnSqrt == null) {
        break missingId;
      }

      id = R.id.btnSquare;
      MaterialButton btnSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnSquare == null) {
        break missingId;
      }

      id = R.id.btnTan;
      MaterialButton btnTan = ViewBindings.findChildViewById(rootView, id);
      if (btnTan == null) {
        break missingId;
      }

      id = R.id.btnVars;
      MaterialButton btnVars = ViewBindings.findChildViewById(rootView, id);
      if (btnVars == null) {
        break missingId;
      }

      id = R.id.buttonGrid;
      GridLayout buttonGrid = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrid == null) {
        break missingId;
      }

      id = R.id.chipDeg;
      Chip chipDeg = ViewBindings.findChildViewById(rootView, id);
      if (chipDeg == null) {
        break missingId;
      }

      id = R.id.chipInv;
      Chip chipInv = ViewBindings.findChildViewById(rootView, id);
      if (chipInv == null) {
        break missingId;
      }

      id = R.id.chipRad;
      Chip chipRad = ViewBindings.findChildViewById(rootView, id);
      if (chipRad == null) {
        break missingId;
      }

      id = R.id.displayCard;
      CardView displayCard = ViewBindings.findChildViewById(rootView, id);
      if (displayCard == null) {
        break missingId;
      }

      id = R.id.txtDisplay;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      id = R.id.txtExpression;
      TextView txtExpression = ViewBindings.findChildViewById(rootView, id);
      if (txtExpression == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root itself is a
      // ConstraintLayout; any other root class throws ClassCastException rather than the
      // missing-id error.
      return new FragmentScientificBinding((ConstraintLayout) rootView, adContainer, angleModeGroup,
          btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnBackspace, btnClear,
          btnCloseParen, btnCos, btnDecimal, btnDivide, btnEquals, btnEuler, btnFactorial, btnLn,
          btnLog, btnMinus, btnMultiply, btnOpenParen, btnPi, btnPlus, btnPow, btnSin, btnSolve,
          btnSqrt, btnSquare, btnTan, btnVars, buttonGrid, chipDeg, chipInv, chipRad, displayCard,
          txtDisplay, txtExpression);
    }
    // Reached only through a break, so id holds the missing id that came first in lookup order.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time as a NullPointerException, instead of surfacing later
    // when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
