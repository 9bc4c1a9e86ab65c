/*
 * Binds the dialog_base layout, giving typed access to a title, a description and two
 * AppCompatButtons under a FrameLayout root. Callers reach bind through inflate or with a view
 * they already inflated; bind finds the four children in order and throws with the resource name
 * of the first one missing, so a built binding always holds all four. Unlike the activity
 * bindings, the root here is cast to FrameLayout, so the layout's top-level view must be a
 * FrameLayout.
 */
package com.garnorio.vpnxnxxfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnorio.vpnxnxxfree.R;

/**
 * A view binding for layout dialog_base.xml
 */
public final class DialogBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, matching the cast performed in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton dialogButtonNegative;

  @NonNull
  public final AppCompatButton dialogButtonPositive;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  private DialogBaseBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton dialogButtonNegative, @NonNull AppCompatButton dialogButtonPositive,
      @NonNull TextView dialogDescription, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogButtonNegative = dialogButtonNegative;
    this.dialogButtonPositive = dialogButtonPositive;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true adds the root manually below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to that child's ID; children after it
    // are not looked up.
    missingId: {
      id = R.id.dialogButtonNegative;
      AppCompatButton dialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.dialogButtonPositive;
      AppCompatButton dialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new DialogBaseBinding((FrameLayout) rootView, dialogButtonNegative,
          dialogButtonPositive, dialogDescription, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message includes the missing view's full resource name, so the absent ID is
    // visible without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
