/*
 * Binds the handheld_display layout: a ConstraintLayout root with two LinearLayout groups and two
 * MaterialButton tabs. Callers either inflate a fresh tree through inflate, which passes it to
 * bind, or hand an existing tree to bind directly. Either way bind resolves all four children
 * before constructing, so a binding never exists with a child missing. The fields are final and
 * public, set once in the private constructor.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;

import com.google.android.material.button.MaterialButton;

public final class HandheldDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout handheldTabControls;

  @NonNull
  public final LinearLayout handheldTabs;

  @NonNull
  public final MaterialButton invTab;

  @NonNull
  public final MaterialButton posTab;

  private HandheldDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout handheldTabControls, @NonNull LinearLayout handheldTabs,
      @NonNull MaterialButton invTab, @NonNull MaterialButton posTab) {
    this.rootView = rootView;
    this.handheldTabControls = handheldTabControls;
    this.handheldTabs = handheldTabs;
    this.invTab = invTab;
    this.posTab = posTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Lookups run in field order: handheld_tab_controls, handheld_tabs, inv_tab, pos_tab. If, say,
    // the first two resolve and inv_tab does not, id still holds R.id.inv_tab when the block is
    // left, and the exception names that id.
    missingId: {
      id = R.id.handheld_tab_controls;
      LinearLayout handheldTabControls = ViewBindings.findChildViewById(rootView, id);
      if (handheldTabControls == null) {
        break missingId;
      }

      id = R.id.handheld_tabs;
      LinearLayout handheldTabs = ViewBindings.findChildViewById(rootView, id);
      if (handheldTabs == null) {
        break missingId;
      }

      id = R.id.inv_tab;
      MaterialButton invTab = ViewBindings.findChildViewById(rootView, id);
      if (invTab == null) {
        break missingId;
      }

      id = R.id.pos_tab;
      MaterialButton posTab = ViewBindings.findChildViewById(rootView, id);
      if (posTab == null) {
        break missingId;
      }

      return new HandheldDisplayBinding((ConstraintLayout) rootView, handheldTabControls,
          handheldTabs, invTab, posTab);
    }
    // Reached only through a break, so id is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
