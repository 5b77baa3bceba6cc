/*
 * Looks up five required views in the activity_splash layout and holds them, with the
 * ConstraintLayout root, in final fields. Inflation and binding are split: each inflate overload
 * builds the tree and then delegates to bind, which owns all the lookups and the failure path. A
 * root inflated elsewhere can therefore be bound directly. A missing view stops binding with an
 * exception that names its id.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.prirera.app.ui.splash.GraphTraceView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GraphTraceView graphTrace;

  @NonNull
  public final TextView splashAppName;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View splashGlow;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView splashTagline;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull GraphTraceView graphTrace, @NonNull TextView splashAppName,
      @NonNull View splashGlow, @NonNull ImageView splashLogo, @NonNull TextView splashTagline) {
    this.rootView = rootView;
    this.graphTrace = graphTrace;
    this.splashAppName = splashAppName;
    this.splashGlow = splashGlow;
    this.splashLogo = splashLogo;
    this.splashTagline = splashTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated root instead of parent, which bind
    // needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so if both graphTrace and splashLogo were absent, the error
      // would name only graphTrace.
      id = R.id.graphTrace;
      GraphTraceView graphTrace = ViewBindings.findChildViewById(rootView, id);
      if (graphTrace == null) {
        break missingId;
      }

      id = R.id.splashAppName;
      TextView splashAppName = ViewBindings.findChildViewById(rootView, id);
      if (splashAppName == null) {
        break missingId;
      }

      id = R.id.splashGlow;
      View splashGlow = ViewBindings.findChildViewById(rootView, id);
      if (splashGlow == null) {
        break missingId;
      }

      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splashTagline;
      TextView splashTagline = ViewBindings.findChildViewById(rootView, id);
      if (splashTagline == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other type fails here even
      // if all five children exist.
      return new ActivitySplashBinding((ConstraintLayout) rootView, graphTrace, splashAppName,
          splashGlow, splashLogo, splashTagline);
    }
    // getResourceName turns the integer left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
