/*
 * Finds five required child views in the activity_main layout and keeps them, with the
 * ConstraintLayout root, in final fields so callers reach them without repeated lookups. Both
 * inflate methods build the view tree and pass its root to bind, which does every lookup. bind is
 * public, so it can also be called on a root built elsewhere. If any view is absent, no binding
 * object is made and an exception names the first missing id.
 */
package com.prirera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirera.app.R;
import com.prirera.app.ui.splash.GraphTraceView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ImageButton btnOverflow;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final GraphTraceView toolbarTrace;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ImageButton btnOverflow,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout toolbar,
      @NonNull GraphTraceView toolbarTrace) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnOverflow = btnOverflow;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarTrace = toolbarTrace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than parent; parent, when given, is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnOverflow;
      ImageButton btnOverflow = ViewBindings.findChildViewById(rootView, id);
      if (btnOverflow == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTrace;
      GraphTraceView toolbarTrace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTrace == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the view passed to bind to
      // be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, btnOverflow,
          fragmentContainer, toolbar, toolbarTrace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
