/*
 * Holds typed references to the views of the fragment_stats layout under a ConstraintLayout root.
 * These are a FrameLayout, three MaterialButtons, eight Chips, two ChipGroups, a
 * TextInputEditText, two CardViews, three LinearLayouts, two Spinners, a ScrollView, a TabLayout
 * and three TextViews. Both inflate overloads end in bind, which runs 27 lookups in a fixed order
 * and stops at the first one that fails. On success, bind passes every found view to the private
 * constructor. The class only stores these references; it sets no adapters, listeners or text.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every public field is final and non-null once constructed, because the constructor is reachable
 * only from bind, and bind checks each lookup before calling it.
 */
public final class FragmentStatsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout only after all 27
   * lookups succeed, so a root of another type throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The three buttons are independent fields, each found by its own id; no click handling is
   * attached here.
   */
  @NonNull
  public final MaterialButton btnCalculateReg;

  @NonNull
  public final MaterialButton btnComputeStats;

  @NonNull
  public final MaterialButton btnParseData;

  /**
   * Each Chip field and each ChipGroup field is bound by its own id. This class records no link
   * between a chip and a group, so group membership comes only from the layout.
   */
  @NonNull
  public final Chip chipExp;

  @NonNull
  public final Chip chipL1;

  @NonNull
  public final Chip chipL2;

  @NonNull
  public final Chip chipL3;

  @NonNull
  public final Chip chipLinear;

  @NonNull
  public final Chip chipLog;

  @NonNull
  public final Chip chipPower;

  @NonNull
  public final Chip chipQuad;

  /**
   * The lookup result is assigned to TextInputEditText, so the layout view with this id must be of
   * that type, or bind fails with ClassCastException at this assignment.
   */
  @NonNull
  public final TextInputEditText etDataInput;

  @NonNull
  public final ChipGroup listChipGroup;

  @NonNull
  public final CardView regResultCard;

  @NonNull
  public final ChipGroup regTypeChipGroup;

  /**
   * The three LinearLayout fields are found by id like the rest. This class sets neither their
   * visibility nor any link to statsTabLayout.
   */
  @NonNull
  public final LinearLayout section1VarStats;

  @NonNull
  public final LinearLayout sectionDataEntry;

  @NonNull
  public final LinearLayout sectionRegression;

  /**
   * Both spinners are bound by separate ids. No adapter is set here, so until other code provides
   * one they show no entries.
   */
  @NonNull
  public final Spinner spinnerXList;

  @NonNull
  public final Spinner spinnerYList;

  @NonNull
  public final CardView statsResultCard;

  @NonNull
  public final ScrollView statsScrollView;

  @NonNull
  public final TabLayout statsTabLayout;

  @NonNull
  public final TextView txtParseStatus;

  @NonNull
  public final TextView txtRegResult;

  @NonNull
  public final TextView txtStats1Result;

  /**
   * Private so instances come only from bind. The 28 parameters must stay in the same order as the
   * argument list in bind. Eight consecutive Chip parameters and several pairs of the same type
   * mean a swap would still compile but would bind the wrong view.
   */
  private FragmentStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull MaterialButton btnCalculateReg,
      @NonNull MaterialButton btnComputeStats, @NonNull MaterialButton btnParseData,
      @NonNull Chip chipExp, @NonNull Chip chipL1, @NonNull Chip chipL2, @NonNull Chip chipL3,
      @NonNull Chip chipLinear, @NonNull Chip chipLog, @NonNull Chip chipPower,
      @NonNull Chip chipQuad, @NonNull TextInputEditText etDataInput,
      @NonNull ChipGroup listChipGroup, @NonNull CardView regResultCard,
      @NonNull ChipGroup regTypeChipGroup, @NonNull LinearLayout section1VarStats,
      @NonNull LinearLayout sectionDataEntry, @NonNull LinearLayout sectionRegression,
      @NonNull Spinner spinnerXList, @NonNull Spinner spinnerYList,
      @NonNull CardView statsResultCard, @NonNull ScrollView statsScrollView,
      @NonNull TabLayout statsTabLayout, @NonNull TextView txtParseStatus,
      @NonNull TextView txtRegResult, @NonNull TextView txtStats1Result) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnCalculateReg = btnCalculateReg;
    this.btnComputeStats = btnComputeStats;
    this.btnParseData = btnParseData;
    this.chipExp = chipExp;
    this.chipL1 = chipL1;
    this.chipL2 = chipL2;
    this.chipL3 = chipL3;
    this.chipLinear = chipLinear;
    this.chipLog = chipLog;
    this.chipPower = chipPower;
    this.chipQuad = chipQuad;
    this.etDataInput = etDataInput;
    this.listChipGroup = listChipGroup;
    this.regResultCard = regResultCard;
    this.regTypeChipGroup = regTypeChipGroup;
    this.section1VarStats = section1VarStats;
    this.sectionDataEntry = sectionDataEntry;
    this.sectionRegression = sectionRegression;
    this.spinnerXList = spinnerXList;
    this.spinnerYList = spinnerYList;
    this.statsResultCard = statsResultCard;
    this.statsScrollView = statsScrollView;
    this.statsTabLayout = statsTabLayout;
    this.txtParseStatus = txtParseStatus;
    this.txtRegResult = txtRegResult;
    this.txtStats1Result = txtStats1Result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root carries no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated and returns a complete binding, or throws for the
   * first id in check order that is not found beneath it.
   */
  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the value assigned just before the failed search. For example, if
    // the first twelve lookups succeed and etDataInput is absent, id equals R.id.etDataInput and
    // the later lookups never run.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the views under rootView. Each result is assigned to its
      // declared type, so a type mismatch in the layout throws ClassCastException here instead of
      // the missing-view error.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnCalculateReg;
      MaterialButton btnCalculateReg = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculateReg == null) {
        break missingId;
      }

      id = R.id.btnComputeStats;
      MaterialButton btnComputeStats = ViewBindings.findChildViewById(rootView, id);
      if (btnComputeStats == null) {
        break missingId;
      }

      id = R.id.btnParseData;
      MaterialButton btnParseData = ViewBindings.findChildViewById(rootView, id);
      if (btnParseData == null) {
        break missingId;
      }

      id = R.id.chipExp;
      Chip chipExp = ViewBindings.findChildViewById(rootView, id);
      if (chipExp == null) {
        break missingId;
      }

      id = R.id.chipL1;
      Chip chipL1 = ViewBindings.findChildViewById(rootView, id);
      if (chipL1 == null) {
        break missingId;
      }

      id = R.id.chipL2;
      Chip chipL2 = ViewBindings.findChildViewById(rootView, id);
      if (chipL2 == null) {
        break missingId;
      }

      id = R.id.chipL3;
      Chip chipL3 = ViewBindings.findChildViewById(rootView, id);
      if (chipL3 == null) {
        break missingId;
      }

      id = R.id.chipLinear;
      Chip chipLinear = ViewBindings.findChildViewById(rootView, id);
      if (chipLinear == null) {
        break missingId;
      }

      id = R.id.chipLog;
      Chip chipLog = ViewBindings.findChildViewById(rootView, id);
      if (chipLog == null) {
        break missingId;
      }

      id = R.id.chipPower;
      Chip chipPower = ViewBindings.findChildViewById(rootView, id);
      if (chipPower == null) {
        break missingId;
      }

      id = R.id.chipQuad;
      Chip chipQuad = ViewBindings.findChildViewById(rootView, id);
      if (chipQuad == null) {
        break missingId;
      }

      id = R.id.etDataInput;
      TextInputEditText etDataInput = ViewBindings.findChildViewById(rootView, id);
      if (etDataInput == null) {
        break missingId;
      }

      id = R.id.listChipGroup;
      ChipGroup listChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (listChipGroup == null) {
        break missingId;
      }

      id = R.id.regResultCard;
      CardView regResultCard = ViewBindings.findChildViewById(rootView, id);
      if (regResultCard == null) {
        break missingId;
      }

      id = R.id.regTypeChipGroup;
      ChipGroup regTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (regTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.section1VarStats;
      LinearLayout section1VarStats = ViewBindings.findChildViewById(rootView, id);
      if (section1VarStats == null) {
        break missingId;
      }

      id = R.id.sectionDataEntry;
      LinearLayout sectionDataEntry = ViewBindings.findChildViewById(rootView, id);
      if (sectionDataEntry == null) {
        break missingId;
      }

      id = R.id.sectionRegression;
      LinearLayout sectionRegression = ViewBindings.findChildViewById(rootView, id);
      if (sectionRegression == null) {
        break missingId;
      }

      id = R.id.spinnerXList;
      Spinner spinnerXList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerXList == null) {
        break missingId;
      }

      id = R.id.spinnerYList;
      Spinner spinnerYList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYList == null) {
        break missingId;
      }

      id = R.id.statsResultCard;
      CardView statsResultCard = ViewBindings.findChildViewById(rootView, id);
      if (statsResultCard == null) {
        break missingId;
      }

      id = R.id.statsScrollView;
      ScrollView statsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statsScrollView == null) {
        break missingId;
      }

      id = R.id.statsTabLayout;
      TabLayout statsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsTabLayout == null) {
        break missingId;
      }

      id = R.id.txtParseStatus;
      TextView txtParseStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtParseStatus == null) {
        break missingId;
      }

      id = R.id.txtRegResult;
      TextView txtRegResult = ViewBindings.findChildViewById(rootView, id);
      if (txtRegResult == null) {
        break missingId;
      }

      id = R.id.txtStats1Result;
      TextView txtStats1Result = ViewBindings.findChildViewById(rootView, id);
      if (txtStats1Result == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The ConstraintLayout cast is the last
      // check, so it runs after every id has been found.
      return new FragmentStatsBinding((ConstraintLayout) rootView, adContainer, btnCalculateReg,
          btnComputeStats, btnParseData, chipExp, chipL1, chipL2, chipL3, chipLinear, chipLog,
          chipPower, chipQuad, etDataInput, listChipGroup, regResultCard, regTypeChipGroup,
          section1VarStats, sectionDataEntry, sectionRegression, spinnerXList, spinnerYList,
          statsResultCard, statsScrollView, statsTabLayout, txtParseStatus, txtRegResult,
          txtStats1Result);
    }
    // getResourceName maps the failed numeric id to its package:id/entry name, so the error says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
