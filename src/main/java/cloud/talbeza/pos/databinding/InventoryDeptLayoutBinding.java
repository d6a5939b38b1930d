/*
 * Binds the inventory_dept_layout screen: a root LinearLayout plus thirteen required children,
 * among them a Spinner, a ListView, a ScrollView, a FrameLayout, two LinearLayouts, four
 * PosButtons, two PosThemeTexts and a PosIconText. inflate creates the hierarchy and delegates to
 * bind. bind resolves each child by ID in the same order as the fields and constructor parameters,
 * and either returns a fully populated binding or throws. Every public field is final and set once
 * in the private constructor, so a binding refers to the same views for its lifetime.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosIconText;
import cloud.talbeza.pos.views.PosThemeText;

public final class InventoryDeptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton invClearSession;

  @NonNull
  public final FrameLayout invControls;

  @NonNull
  public final PosThemeText invCount;

  @NonNull
  public final PosThemeText invCurrItem;

  @NonNull
  public final Spinner invDepartments;

  @NonNull
  public final PosButton invExit;

  @NonNull
  public final ListView invItems;

  @NonNull
  public final LinearLayout invKeypad;

  @NonNull
  public final PosButton invLogout;

  @NonNull
  public final ScrollView invScroller;

  @NonNull
  public final LinearLayout invSettings;

  @NonNull
  public final PosButton invSettingsCancel;

  @NonNull
  public final PosIconText invShowSettings;

  /**
   * Private, so instances come only from bind, after every child argument has been checked for
   * null.
   */
  private InventoryDeptLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PosButton invClearSession, @NonNull FrameLayout invControls,
      @NonNull PosThemeText invCount, @NonNull PosThemeText invCurrItem,
      @NonNull Spinner invDepartments, @NonNull PosButton invExit, @NonNull ListView invItems,
      @NonNull LinearLayout invKeypad, @NonNull PosButton invLogout,
      @NonNull ScrollView invScroller, @NonNull LinearLayout invSettings,
      @NonNull PosButton invSettingsCancel, @NonNull PosIconText invShowSettings) {
    this.rootView = rootView;
    this.invClearSession = invClearSession;
    this.invControls = invControls;
    this.invCount = invCount;
    this.invCurrItem = invCurrItem;
    this.invDepartments = invDepartments;
    this.invExit = invExit;
    this.invItems = invItems;
    this.invKeypad = invKeypad;
    this.invLogout = invLogout;
    this.invScroller = invScroller;
    this.invSettings = invSettings;
    this.invSettingsCancel = invSettingsCancel;
    this.invShowSettings = invShowSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryDeptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryDeptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params suited to it. Attaching
    // stays false here and happens below, so the layout's own root reaches bind whether or not it
    // is attached.
    View root = inflater.inflate(R.layout.inventory_dept_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryDeptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path with id naming the child that was missing. Lookups
    // run in declaration order, so when several children are absent only the first is reported.
    // For example, a layout lacking both inv_exit and inv_logout reports inv_exit, and nothing is
    // said about inv_logout until inv_exit is present.
    missingId: {
      id = R.id.inv_clear_session;
      PosButton invClearSession = ViewBindings.findChildViewById(rootView, id);
      if (invClearSession == null) {
        break missingId;
      }

      id = R.id.inv_controls;
      FrameLayout invControls = ViewBindings.findChildViewById(rootView, id);
      if (invControls == null) {
        break missingId;
      }

      id = R.id.inv_count;
      PosThemeText invCount = ViewBindings.findChildViewById(rootView, id);
      if (invCount == null) {
        break missingId;
      }

      id = R.id.inv_curr_item;
      PosThemeText invCurrItem = ViewBindings.findChildViewById(rootView, id);
      if (invCurrItem == null) {
        break missingId;
      }

      id = R.id.inv_departments;
      Spinner invDepartments = ViewBindings.findChildViewById(rootView, id);
      if (invDepartments == null) {
        break missingId;
      }

      id = R.id.inv_exit;
      PosButton invExit = ViewBindings.findChildViewById(rootView, id);
      if (invExit == null) {
        break missingId;
      }

      id = R.id.inv_items;
      ListView invItems = ViewBindings.findChildViewById(rootView, id);
      if (invItems == null) {
        break missingId;
      }

      id = R.id.inv_keypad;
      LinearLayout invKeypad = ViewBindings.findChildViewById(rootView, id);
      if (invKeypad == null) {
        break missingId;
      }

      id = R.id.inv_logout;
      PosButton invLogout = ViewBindings.findChildViewById(rootView, id);
      if (invLogout == null) {
        break missingId;
      }

      id = R.id.inv_scroller;
      ScrollView invScroller = ViewBindings.findChildViewById(rootView, id);
      if (invScroller == null) {
        break missingId;
      }

      id = R.id.inv_settings;
      LinearLayout invSettings = ViewBindings.findChildViewById(rootView, id);
      if (invSettings == null) {
        break missingId;
      }

      id = R.id.inv_settings_cancel;
      PosButton invSettingsCancel = ViewBindings.findChildViewById(rootView, id);
      if (invSettingsCancel == null) {
        break missingId;
      }

      id = R.id.inv_show_settings;
      PosIconText invShowSettings = ViewBindings.findChildViewById(rootView, id);
      if (invShowSettings == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups succeeded. The cast requires the root view itself to
      // be a LinearLayout; any other root type throws ClassCastException.
      return new InventoryDeptLayoutBinding((LinearLayout) rootView, invClearSession, invControls,
          invCount, invCurrItem, invDepartments, invExit, invItems, invKeypad, invLogout,
          invScroller, invSettings, invSettingsCancel, invShowSettings);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It can itself throw Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
