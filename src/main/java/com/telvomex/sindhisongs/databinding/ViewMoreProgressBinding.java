/*
 * Binds the view_more_progress layout, whose root is itself a ProgressBar with no children to look
 * up. inflate creates it and calls bind, which only rejects a null view and casts it.
 */
package com.telvomex.sindhisongs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvomex.sindhisongs.R;

public final class ViewMoreProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewMoreProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_more_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreProgressBinding bind(@NonNull View rootView) {
    // This method makes no findViewById call, so this check is its only null guard; it throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ProgressBar, or this cast throws ClassCastException.
    return new ViewMoreProgressBinding((ProgressBar) rootView);
  }
}
