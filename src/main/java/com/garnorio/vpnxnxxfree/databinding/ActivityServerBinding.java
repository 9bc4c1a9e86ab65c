/*
 * Binds the activity_server layout, giving typed access to a back image, a RecyclerView and an
 * Appodeal banner on a ConstraintLayout root. Callers reach bind either directly with an existing
 * view or through inflate; bind resolves the three children in order and throws if any ID is
 * absent, so every field of a built binding is non-null.
 */
package com.garnorio.vpnxnxxfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.garnorio.vpnxnxxfree.R;

/**
 * A view binding for layout activity_server.xml
 */
public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final RecyclerView recyclerViewFree;

  private ActivityServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull ImageView buttonBack,
      @NonNull RecyclerView recyclerViewFree) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.buttonBack = buttonBack;
    this.recyclerViewFree = recyclerViewFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early keeps in id the first child ID that could not be found,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.appodealBannerView;
      BannerView appodealBannerView = ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewFree;
      RecyclerView recyclerViewFree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFree == null) {
        break missingId;
      }

      // Only reached with all three children found; the cast fails with ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityServerBinding((ConstraintLayout) rootView, appodealBannerView, buttonBack,
          recyclerViewFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view, so the absent ID can be read
    // straight from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
