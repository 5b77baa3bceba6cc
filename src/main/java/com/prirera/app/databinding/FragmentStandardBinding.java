/*
 * Holds typed references to the views of the fragment_standard layout: a ConstraintLayout root, a
 * FrameLayout, nineteen MaterialButtons, a GridLayout, a CardView and two TextViews. Callers
 * either inflate the layout with one of the inflate overloads or pass an already inflated view to
 * bind. Both inflate overloads end in bind, which looks up every required id in a fixed order.
 * bind either returns an instance whose fields are all non-null or throws, naming the first id it
 * could not find. The instance keeps only these final references and does not listen to or change
 * the views.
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

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot. Every public
 * field is final and set once in the private constructor, so one instance only ever points at the
 * views of a single inflation.
 */
public final class FragmentStandardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts the
   * incoming view to that type. That cast runs only after every lookup has succeeded, so a root of
   * another type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * btn0 to btn9 are ten separate fields rather than an array, and each one is found by its own id
   * in bind. Adding or renaming a button means changing the field, the constructor parameter, the
   * constructor argument and the lookup together.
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
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnDecimal;

  @NonNull
  public final MaterialButton btnDivide;

  @NonNull
  public final MaterialButton btnEquals;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnMultiply;

  @NonNull
  public final MaterialButton btnPercent;

  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final MaterialButton btnSign;

  /**
   * Found by its own id like every other field; this class records no link between the grid and
   * the buttons.
   */
  @NonNull
  public final GridLayout buttonGrid;

  @NonNull
  public final CardView displayCard;

  @NonNull
  public final TextView txtDisplay;

  @NonNull
  public final TextView txtExpression;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The argument order in bind must match this parameter list exactly, because nineteen
   * neighbouring parameters share the MaterialButton type and a swapped pair would still compile.
   */
  private FragmentStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull MaterialButton btn0, @NonNull MaterialButton btn1,
      @NonNull MaterialButton btn2, @NonNull MaterialButton btn3, @NonNull MaterialButton btn4,
      @NonNull MaterialButton btn5, @NonNull MaterialButton btn6, @NonNull MaterialButton btn7,
      @NonNull MaterialButton btn8, @NonNull MaterialButton btn9, @NonNull MaterialButton btnClear,
      @NonNull MaterialButton btnDecimal, @NonNull MaterialButton btnDivide,
      @NonNull MaterialButton btnEquals, @NonNull MaterialButton btnMinus,
      @NonNull MaterialButton btnMultiply, @NonNull MaterialButton btnPercent,
      @NonNull MaterialButton btnPlus, @NonNull MaterialButton btnSign,
      @NonNull GridLayout buttonGrid, @NonNull CardView displayCard, @NonNull TextView txtDisplay,
      @NonNull TextView txtExpression) {
    this.rootView = rootView;
    this.adContainer = adContainer;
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
    this.btnClear = btnClear;
    this.btnDecimal = btnDecimal;
    this.btnDivide = btnDivide;
    this.btnEquals = btnEquals;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnPercent = btnPercent;
    this.btnPlus = btnPlus;
    this.btnSign = btnSign;
    this.buttonGrid = buttonGrid;
    this.displayCard = displayCard;
    this.txtDisplay = txtDisplay;
    this.txtExpression = txtExpression;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching. The root therefore gets no layout params from a
   * container, and the caller must add it to a parent itself.
   */
  @NonNull
  public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater uses parent only to build layout params.
    // With true, inflate would return the parent instead of the layout root, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_standard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, for example one handed back by the framework. The
   * result is either a binding with every field found or an exception.
   */
  @NonNull
  public static FragmentStandardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the error path below. id is assigned just before each search, so on a break it holds the id
    // that failed. For example, if btn0 to btn2 are found and btn3 is not, id equals R.id.btn3 and
    // the message names btn3.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the views under rootView, so each id below must exist in that
      // subtree. The result is assigned to the declared type, so a view of another type under this
      // id fails with ClassCastException.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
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

      id = R.id.btnPercent;
      MaterialButton btnPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      MaterialButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnSign;
      MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.buttonGrid;
      GridLayout buttonGrid = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrid == null) {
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

      return new FragmentStandardBinding((ConstraintLayout) rootView, adContainer, btn0, btn1, btn2,
          btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnClear, btnDecimal, btnDivide, btnEquals,
          btnMinus, btnMultiply, btnPercent, btnPlus, btnSign, buttonGrid, displayCard, txtDisplay,
          txtExpression);
    }
    // getResourceName turns the numeric id back into its resource name in package:id/entry form,
    // so the message names the missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view fails at bind time. A binding with a null
    // field is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
