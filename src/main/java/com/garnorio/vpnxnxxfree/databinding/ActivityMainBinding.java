/*
 * Binds the main screen layout so activity code reaches its thirteen required child views, among
 * them an Appodeal banner and a ripple-pulse connect button, through one typed object. Either
 * inflate overload ends in bind, which checks the children in a fixed order and builds the binding
 * only when every one is found. The root must be a ConstraintLayout because bind casts it. Fields
 * are final and set once in the private constructor, so a binding stays tied to the single view
 * tree it was made from.
 */
package com.garnorio.vpnxnxxfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.garnorio.vpnxnxxfree.R;

/**
 * A view binding for layout activity_main.xml
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as ConstraintLayout, narrower than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final ImageView buttonBrowser;

  @NonNull
  public final RipplePulseLayout buttonConnect;

  @NonNull
  public final FrameLayout buttonServer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View circleBlur;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout on;

  @NonNull
  public final ImageView pp;

  @NonNull
  public final ImageView rate;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull ImageView buttonBrowser,
      @NonNull RipplePulseLayout buttonConnect, @NonNull FrameLayout buttonServer,
      @NonNull View circleBlur, @NonNull ImageView flag, @NonNull ImageView more,
      @NonNull TextView name, @NonNull LinearLayout on, @NonNull ImageView pp,
      @NonNull ImageView rate, @NonNull LinearLayout taskLayout, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.buttonBrowser = buttonBrowser;
    this.buttonConnect = buttonConnect;
    this.buttonServer = buttonServer;
    this.circleBlur = circleBlur;
    this.flag = flag;
    this.more = more;
    this.name = name;
    this.on = on;
    this.pp = pp;
    this.rate = rate;
    this.taskLayout = taskLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added manually
    // below, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when the labeled block is left early, it holds
    // the ID of the first missing view and later views are never looked up. For example, if
    // R.id.flag is absent, checking stops at flag and the exception names flag even if more were
    // also missing.
    int id;
    missingId: {
      id = R.id.appodealBannerView;
      // A null result means no descendant of the root carries this ID; the generic return is
      // assigned to BannerView, so a view of another class under this ID throws ClassCastException
      // instead.
      BannerView appodealBannerView = ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.buttonBrowser;
      ImageView buttonBrowser = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowser == null) {
        break missingId;
      }

      id = R.id.buttonConnect;
      RipplePulseLayout buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.buttonServer;
      FrameLayout buttonServer = ViewBindings.findChildViewById(rootView, id);
      if (buttonServer == null) {
        break missingId;
      }

      id = R.id.circleBlur;
      View circleBlur = ViewBindings.findChildViewById(rootView, id);
      if (circleBlur == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.on;
      LinearLayout on = ViewBindings.findChildViewById(rootView, id);
      if (on == null) {
        break missingId;
      }

      id = R.id.pp;
      ImageView pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.task_layout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, appodealBannerView, buttonBrowser,
          buttonConnect, buttonServer, circleBlur, flag, more, name, on, pp, rate, taskLayout,
          toolbar);
    }
    // getResourceName gives package:type/entry, for example com.garnorio.vpnxnxxfree:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
