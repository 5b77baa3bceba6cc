/*
 * Binds the graph screen's layout to typed references, so callers reach its views through fields
 * instead of id lookups. The inflate overloads create the view tree from the fragment_graph layout
 * and pass it to bind. bind resolves thirty named views under the root in a fixed order and builds
 * the object only if every one is present. The fields are final, so a binding stays tied to the
 * one tree it was built from, and a new tree needs a new bind call.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.prirera.app.ui.graph.GraphView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is assigned once, in the private constructor that only bind calls, and bind
 * rejects every null first, so a binding never holds a null view.
 */
public final class FragmentGraphBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a layout
   * with a different root type fails with a ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialCardView analysisPrompt;

  @NonNull
  public final TextView analysisPromptText;

  @NonNull
  public final MaterialCardView analysisResultCard;

  @NonNull
  public final TextView analysisResultText;

  @NonNull
  public final MaterialButton btnAddFunction;

  @NonNull
  public final MaterialButton btnAnalyze;

  @NonNull
  public final MaterialButton btnCancelAnalysis;

  @NonNull
  public final MaterialButton btnClearAll;

  @NonNull
  public final MaterialButton btnTrace;

  @NonNull
  public final MaterialButton btnWindow;

  @NonNull
  public final MaterialButton btnZoom;

  @NonNull
  public final Chip chipCartesian;

  @NonNull
  public final Chip chipParametric;

  @NonNull
  public final Chip chipPolar;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final TextInputEditText editFunction;

  @NonNull
  public final TextInputEditText editYFunction;

  @NonNull
  public final ChipGroup functionChips;

  @NonNull
  public final LinearLayout graphControls;

  @NonNull
  public final TabLayout graphTabLayout;

  /**
   * The only field of an app-specific class. The lookup in bind is assigned to a GraphView
   * variable, so if the view with this id is of another class, that assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final GraphView graphView;

  @NonNull
  public final TextInputLayout inputLayoutX;

  @NonNull
  public final TextInputLayout inputLayoutY;

  @NonNull
  public final LinearLayout inputRow;

  @NonNull
  public final ChipGroup modeChipGroup;

  @NonNull
  public final HorizontalScrollView modeChipScroll;

  @NonNull
  public final FrameLayout tableContainer;

  @NonNull
  public final TextView traceInfo;

  @NonNull
  public final MaterialCardView traceTooltip;

  /**
   * Takes the views in the same order bind finds them and stores each one unchanged; it does no
   * checks of its own and relies on bind having rejected nulls.
   */
  private FragmentGraphBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull MaterialCardView analysisPrompt, @NonNull TextView analysisPromptText,
      @NonNull MaterialCardView analysisResultCard, @NonNull TextView analysisResultText,
      @NonNull MaterialButton btnAddFunction, @NonNull MaterialButton btnAnalyze,
      @NonNull MaterialButton btnCancelAnalysis, @NonNull MaterialButton btnClearAll,
      @NonNull MaterialButton btnTrace, @NonNull MaterialButton btnWindow,
      @NonNull MaterialButton btnZoom, @NonNull Chip chipCartesian, @NonNull Chip chipParametric,
      @NonNull Chip chipPolar, @NonNull HorizontalScrollView chipScroll,
      @NonNull TextInputEditText editFunction, @NonNull TextInputEditText editYFunction,
      @NonNull ChipGroup functionChips, @NonNull LinearLayout graphControls,
      @NonNull TabLayout graphTabLayout, @NonNull GraphView graphView,
      @NonNull TextInputLayout inputLayoutX, @NonNull TextInputLayout inputLayoutY,
      @NonNull LinearLayout inputRow, @NonNull ChipGroup modeChipGroup,
      @NonNull HorizontalScrollView modeChipScroll, @NonNull FrameLayout tableContainer,
      @NonNull TextView traceInfo, @NonNull MaterialCardView traceTooltip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.analysisPrompt = analysisPrompt;
    this.analysisPromptText = analysisPromptText;
    this.analysisResultCard = analysisResultCard;
    this.analysisResultText = analysisResultText;
    this.btnAddFunction = btnAddFunction;
    this.btnAnalyze = btnAnalyze;
    this.btnCancelAnalysis = btnCancelAnalysis;
    this.btnClearAll = btnClearAll;
    this.btnTrace = btnTrace;
    this.btnWindow = btnWindow;
    this.btnZoom = btnZoom;
    this.chipCartesian = chipCartesian;
    this.chipParametric = chipParametric;
    this.chipPolar = chipPolar;
    this.chipScroll = chipScroll;
    this.editFunction = editFunction;
    this.editYFunction = editYFunction;
    this.functionChips = functionChips;
    this.graphControls = graphControls;
    this.graphTabLayout = graphTabLayout;
    this.graphView = graphView;
    this.inputLayoutX = inputLayoutX;
    this.inputLayoutY = inputLayoutY;
    this.inputRow = inputRow;
    this.modeChipGroup = modeChipGroup;
    this.modeChipScroll = modeChipScroll;
    this.tableContainer = tableContainer;
    this.traceInfo = traceInfo;
    this.traceTooltip = traceTooltip;
  }

  /**
   * Returns the ConstraintLayout type instead of plain View, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no parent to resolve against and the
   * root is attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout
   * parameters, and the root is then added by hand. The binding therefore always wraps the
   * layout's own root, not the parent. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Each view is resolved with ViewBindings.findChildViewById, which searches the views below
   * rootView, and a binding is returned only when all thirty are found.
   */
  @NonNull
  public static FragmentGraphBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block's last statement returns, so control can only leave it through a break. That jump
    // skips straight to the throw below, with id still holding the identifier that failed.
    missingId: {
      // adContainer is checked first, so it is the id reported when none of the expected views
      // exist under rootView.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.analysisPrompt;
      MaterialCardView analysisPrompt = ViewBindings.findChildViewById(rootView, id);
      if (analysisPrompt == null) {
        break missingId;
      }

      id = R.id.analysisPromptText;
      TextView analysisPromptText = ViewBindings.findChildViewById(rootView, id);
      if (analysisPromptText == null) {
        break missingId;
      }

      id = R.id.analysisResultCard;
      MaterialCardView analysisResultCard = ViewBindings.findChildViewById(rootView, id);
      if (analysisResultCard == null) {
        break missingId;
      }

      id = R.id.analysisResultText;
      TextView analysisResultText = ViewBindings.findChildViewById(rootView, id);
      if (analysisResultText == null) {
        break missingId;
      }

      id = R.id.btnAddFunction;
      MaterialButton btnAddFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFunction == null) {
        break missingId;
      }

      id = R.id.btnAnalyze;
      MaterialButton btnAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyze == null) {
        break missingId;
      }

      id = R.id.btnCancelAnalysis;
      MaterialButton btnCancelAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAnalysis == null) {
        break missingId;
      }

      id = R.id.btnClearAll;
      MaterialButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnTrace;
      MaterialButton btnTrace = ViewBindings.findChildViewById(rootView, id);
      if (btnTrace == null) {
        break missingId;
      }

      id = R.id.btnWindow;
      MaterialButton btnWindow = ViewBindings.findChildViewById(rootView, id);
      if (btnWindow == null) {
        break missingId;
      }

      id = R.id.btnZoom;
      MaterialButton btnZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.chipCartesian;
      Chip chipCartesian = ViewBindings.findChildViewById(rootView, id);
      if (chipCartesian == null) {
        break missingId;
      }

      id = R.id.chipParametric;
      Chip chipParametric = ViewBindings.findChildViewById(rootView, id);
      if (chipParametric == null) {
        break missingId;
      }

      id = R.id.chipPolar;
      Chip chipPolar = ViewBindings.findChildViewById(rootView, id);
      if (chipPolar == null) {
        break missingId;
      }

      id = R.id.chipScroll;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.editFunction;
      TextInputEditText editFunction = ViewBindings.findChildViewById(rootView, id);
      if (editFunction == null) {
        break missingId;
      }

      id = R.id.editYFunction;
      TextInputEditText editYFunction = ViewBindings.findChildViewById(rootView, id);
      if (editYFunction == null) {
        break missingId;
      }

      id = R.id.functionChips;
      ChipGroup functionChips = ViewBindings.findChildViewById(rootView, id);
      if (functionChips == null) {
        break missingId;
      }

      id = R.id.graphControls;
      LinearLayout graphControls = ViewBindings.findChildViewById(rootView, id);
      if (graphControls == null) {
        break missingId;
      }

      id = R.id.graphTabLayout;
      TabLayout graphTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphTabLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the earliest absent view is reported. For
      // example, if both btnZoom and graphView are missing, the error names btnZoom and graphView
      // is never searched.
      id = R.id.graphView;
      GraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.inputLayoutX;
      TextInputLayout inputLayoutX = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutX == null) {
        break missingId;
      }

      id = R.id.inputLayoutY;
      TextInputLayout inputLayoutY = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutY == null) {
        break missingId;
      }

      id = R.id.inputRow;
      LinearLayout inputRow = ViewBindings.findChildViewById(rootView, id);
      if (inputRow == null) {
        break missingId;
      }

      id = R.id.modeChipGroup;
      ChipGroup modeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeChipGroup == null) {
        break missingId;
      }

      id = R.id.modeChipScroll;
      HorizontalScrollView modeChipScroll = ViewBindings.findChildViewById(rootView, id);
      if (modeChipScroll == null) {
        break missingId;
      }

      id = R.id.tableContainer;
      FrameLayout tableContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableContainer == null) {
        break missingId;
      }

      id = R.id.traceInfo;
      TextView traceInfo = ViewBindings.findChildViewById(rootView, id);
      if (traceInfo == null) {
        break missingId;
      }

      id = R.id.traceTooltip;
      MaterialCardView traceTooltip = ViewBindings.findChildViewById(rootView, id);
      if (traceTooltip == null) {
        break missingId;
      }

      // The root's type is only checked here, so a root of another class throws ClassCastException
      // even though every child was found.
      return new FragmentGraphBinding((ConstraintLayout) rootView, adContainer, analysisPrompt,
          analysisPromptText, analysisResultCard, analysisResultText, btnAddFunction, btnAnalyze,
          btnCancelAnalysis, btnClearAll, btnTrace, btnWindow, btnZoom, chipCartesian,
          chipParametric, chipPolar, chipScroll, editFunction, editYFunction, functionChips,
          graphControls, graphTabLayout, graphView, inputLayoutX, inputLayoutY, inputRow,
          modeChipGroup, modeChipScroll, tableContainer, traceInfo, traceTooltip);
    }
    // getResourceName gives the full package:type/entry form, so a missing graphView yields a
    // message ending in a name of the form package:id/graphView.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers get either a complete
    // binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
