/*
 * Binds the activity_web layout, exposing a WebViewAdvancedVideo, a SwipeRefreshLayout, an
 * editable text field, two layout containers and an Appodeal banner as typed final fields. Both
 * inflate overloads funnel into bind, which resolves the six children in a fixed order and throws
 * on the first missing ID, so a built binding never holds a null view. The root must be a
 * ConstraintLayout because bind casts it before calling the private constructor.
 */
package com.garnorio.vpnxnxxfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.garnorio.vpnxnxxfree.R;
import com.garnorio.vpnxnxxfree.webview.WebViewAdvancedVideo;

/**
 * A view binding for layout activity_web.xml
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final LinearLayout nonVideoLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * AppCompatEditText extends EditText, so this field accepts typed input rather than only
   * displaying text.
   */
  @NonNull
  public final AppCompatEditText toolbarTitle;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Typed as the app's own WebViewAdvancedVideo class; if the layout puts another view class under
   * this ID, the assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final WebViewAdvancedVideo webView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull LinearLayout nonVideoLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatEditText toolbarTitle,
      @NonNull FrameLayout videoLayout, @NonNull WebViewAdvancedVideo webView) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.nonVideoLayout = nonVideoLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbarTitle = toolbarTitle;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below; a true attachToParent with a null parent fails
    // there on addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so an early break leaves the first missing child's ID
    // for the error message and skips the rest.
    missingId: {
      id = R.id.appodealBannerView;
      BannerView appodealBannerView = ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      LinearLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatEditText toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebViewAdvancedVideo webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every argument is non-null; a
      // non-ConstraintLayout root throws ClassCastException at the cast.
      return new ActivityWebBinding((ConstraintLayout) rootView, appodealBannerView, nonVideoLayout,
          swipeRefresh, toolbarTitle, videoLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null keeps callers from ever holding a partly bound
    // screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
