/*
 * Wraps the pull_tabs_weight_layout layout, a LinearLayout root holding nine required child views:
 * four PosButtons, two GridViews, two PosTexts and an inner ticket LinearLayout. inflate hands the
 * tree to bind, which resolves every child by id before constructing the holder. A holder
 * therefore either has all nine views or is never created. Its fields are final and set once in
 * the constructor, and the layout's root is reached through getRoot.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosText;

public final class PullTabsWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton pullTabsAcceptWeight;

  @NonNull
  public final PosButton pullTabsComplete;

  @NonNull
  public final GridView pullTabsInPlayGrid;

  @NonNull
  public final PosButton pullTabsNewTare;

  @NonNull
  public final GridView pullTabsPendingGrid;

  @NonNull
  public final PosText pullTabsPrompt;

  @NonNull
  public final LinearLayout pullTabsTicket;

  @NonNull
  public final PosButton pullTabsTitle;

  @NonNull
  public final PosText pullTabsWeight;

  /**
   * Arguments follow the same alphabetical order as the fields and as bind's lookups. Swapping two
   * arguments of the same type, such as the two GridViews or two of the PosButtons, would still
   * compile but would store the wrong view in a field.
   */
  private PullTabsWeightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton pullTabsAcceptWeight, @NonNull PosButton pullTabsComplete,
      @NonNull GridView pullTabsInPlayGrid, @NonNull PosButton pullTabsNewTare,
      @NonNull GridView pullTabsPendingGrid, @NonNull PosText pullTabsPrompt,
      @NonNull LinearLayout pullTabsTicket, @NonNull PosButton pullTabsTitle,
      @NonNull PosText pullTabsWeight) {
    this.rootView = rootView;
    this.pullTabsAcceptWeight = pullTabsAcceptWeight;
    this.pullTabsComplete = pullTabsComplete;
    this.pullTabsInPlayGrid = pullTabsInPlayGrid;
    this.pullTabsNewTare = pullTabsNewTare;
    this.pullTabsPendingGrid = pullTabsPendingGrid;
    this.pullTabsPrompt = pullTabsPrompt;
    this.pullTabsTicket = pullTabsTicket;
    this.pullTabsTitle = pullTabsTitle;
    this.pullTabsWeight = pullTabsWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullTabsWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullTabsWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters since attachToRoot is false. addView
    // attaches the root afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.pull_tabs_weight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullTabsWeightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups sets id first and breaks on null, so the exception names the first
    // missing view in this order. For example, if both pull_tabs_prompt and pull_tabs_weight are
    // absent, the message reports pull_tabs_prompt and the later lookups never run.
    missingId: {
      id = R.id.pull_tabs_accept_weight;
      PosButton pullTabsAcceptWeight = ViewBindings.findChildViewById(rootView, id);
      if (pullTabsAcceptWeight == null) {
        break missingId;
      }

      id = R.id.pull_tabs_complete;
      PosButton pullTabsComplete = ViewBindings.findChildViewById(rootView, id);
      if (pullTabsComplete == null) {
        break missingId;
      }

      id = R.id.pull_tabs_in_play_grid;
      GridView pullTabsInPlayGrid = ViewBindings.findChildViewById(rootView, id);
      if (pullTabsInPlayGrid == null) {
        break missingId;
      }

      id = R.id.pull_tabs_new_tare;
      PosButton pullTabsNewTare = ViewBindings.findChildViewById(rootView, id);
      if (pullTabsNewTare == null) {
        break missingId;
      }

      id = R.id.pull_tabs_pending_grid;
      GridView pullTabsPendingGrid = ViewBindings.findChildViewById(rootView, id);
      if (pullTabsPendingGrid == null) {
        break missingId;
      }

      id = R.id.pull_tabs_prompt;
      PosText pullTabsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (pullTabsPrompt == null) {
        break missingId;
      }

      id = R.id.pull_tabs_ticket;
      LinearLayout pullTabsTicket = ViewBindings.findChildViewById(rootView, id);
      if (pullTabsTicket == null) {
        break missingId;
      }

      id = R.id.pull_tabs_title;
      PosButton pullTabsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pullTabsTitle == null) {
        break missingId;
      }

      id = R.id.pull_tabs_weight;
      PosText pullTabsWeight = ViewBindings.findChildViewById(rootView, id);
      if (pullTabsWeight == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new PullTabsWeightLayoutBinding((LinearLayout) rootView, pullTabsAcceptWeight,
          pullTabsComplete, pullTabsInPlayGrid, pullTabsNewTare, pullTabsPendingGrid,
          pullTabsPrompt, pullTabsTicket, pullTabsTitle, pullTabsWeight);
    }
    // getResourceName turns the saved numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
