/*
 * Wraps the inflated activity_gdpr layout so callers get typed access to its agree card and logo
 * image without repeated lookups. Both inflate overloads end in bind, which can also take a view
 * inflated elsewhere; bind looks each required child up by ID and stops at the first one missing,
 * so a constructed binding always holds non-null views.
 */
package com.garnorio.vpnxnxxfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnorio.vpnxnxxfree.R;

/**
 * A view binding for layout activity_gdpr.xml
 */
public final class ActivityGdprBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnAgree;

  @NonNull
  public final ImageView frIntroFirstIvLogo;

  private ActivityGdprBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnAgree,
      @NonNull ImageView frIntroFirstIvLogo) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.frIntroFirstIvLogo = frIntroFirstIvLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters; the view is added by hand below,
    // which means attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdprBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the view that was
    // not found, which the code after the block turns into the error message.
    missingId: {
      id = R.id.btnAgree;
      CardView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.frIntroFirst_ivLogo;
      ImageView frIntroFirstIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (frIntroFirstIvLogo == null) {
        break missingId;
      }

      return new ActivityGdprBinding((ConstraintLayout) rootView, btnAgree, frIntroFirstIvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
