/*
 * Wraps the view tree inflated from R.layout.keyboard_alpha_save and exposes 43 of its descendants
 * as final typed fields. Those are the ids keyboard_0 to keyboard_9, keyboard_a to keyboard_z, and
 * keyboard_at, keyboard_dot_com, keyboard_period, keyboard_shift, keyboard_space, keyboard_del and
 * keyboard_next. Callers either use one of the two inflate methods, which both end in bind, or
 * call bind on a tree they already hold. bind looks up every id in a fixed order and only then
 * calls the private constructor. So an instance exists only when all 43 views were found with the
 * expected types and the root is a LinearLayout.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosButton;
import cloud.talbeza.pos.views.PosIconButton;

/**
 * Holds nothing beyond the references captured at bind time and never queries the tree again, so a
 * view replaced under one of these ids later is not reflected in the fields.
 */
public final class KeyboardAlphaSaveBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public, final and non-null once the instance exists, because bind never reaches the
   * constructor with a missing view; the same holds for every key field below.
   */
  @NonNull
  public final PosButton keyboard0;

  @NonNull
  public final PosButton keyboard1;

  @NonNull
  public final PosButton keyboard2;

  @NonNull
  public final PosButton keyboard3;

  @NonNull
  public final PosButton keyboard4;

  @NonNull
  public final PosButton keyboard5;

  @NonNull
  public final PosButton keyboard6;

  @NonNull
  public final PosButton keyboard7;

  @NonNull
  public final PosButton keyboard8;

  @NonNull
  public final PosButton keyboard9;

  @NonNull
  public final PosButton keyboardA;

  @NonNull
  public final PosButton keyboardAt;

  @NonNull
  public final PosButton keyboardB;

  @NonNull
  public final PosButton keyboardC;

  @NonNull
  public final PosButton keyboardD;

  /**
   * Typed as PosIconButton, as is keyboardNext, while every other key field is a PosButton; bind
   * fails with ClassCastException if the view under keyboard_del is not a PosIconButton.
   */
  @NonNull
  public final PosIconButton keyboardDel;

  @NonNull
  public final PosButton keyboardDotCom;

  @NonNull
  public final PosButton keyboardE;

  @NonNull
  public final PosButton keyboardF;

  @NonNull
  public final PosButton keyboardG;

  @NonNull
  public final PosButton keyboardH;

  @NonNull
  public final PosButton keyboardI;

  @NonNull
  public final PosButton keyboardJ;

  @NonNull
  public final PosButton keyboardK;

  @NonNull
  public final PosButton keyboardL;

  @NonNull
  public final PosButton keyboardM;

  @NonNull
  public final PosButton keyboardN;

  @NonNull
  public final PosIconButton keyboardNext;

  @NonNull
  public final PosButton keyboardO;

  @NonNull
  public final PosButton keyboardP;

  @NonNull
  public final PosButton keyboardPeriod;

  @NonNull
  public final PosButton keyboardQ;

  @NonNull
  public final PosButton keyboardR;

  @NonNull
  public final PosButton keyboardS;

  @NonNull
  public final PosButton keyboardShift;

  @NonNull
  public final PosButton keyboardSpace;

  @NonNull
  public final PosButton keyboardT;

  @NonNull
  public final PosButton keyboardU;

  @NonNull
  public final PosButton keyboardV;

  @NonNull
  public final PosButton keyboardW;

  @NonNull
  public final PosButton keyboardX;

  @NonNull
  public final PosButton keyboardY;

  @NonNull
  public final PosButton keyboardZ;

  /**
   * Private, so bind is the only way to create an instance. bind passes its locals in the same
   * order as these parameters, and since most share the PosButton type, a swapped argument would
   * still compile and wire a field to a different key.
   */
  private KeyboardAlphaSaveBinding(@NonNull LinearLayout rootView, @NonNull PosButton keyboard0,
      @NonNull PosButton keyboard1, @NonNull PosButton keyboard2, @NonNull PosButton keyboard3,
      @NonNull PosButton keyboard4, @NonNull PosButton keyboard5, @NonNull PosButton keyboard6,
      @NonNull PosButton keyboard7, @NonNull PosButton keyboard8, @NonNull PosButton keyboard9,
      @NonNull PosButton keyboardA, @NonNull PosButton keyboardAt, @NonNull PosButton keyboardB,
      @NonNull PosButton keyboardC, @NonNull PosButton keyboardD,
      @NonNull PosIconButton keyboardDel, @NonNull PosButton keyboardDotCom,
      @NonNull PosButton keyboardE, @NonNull PosButton keyboardF, @NonNull PosButton keyboardG,
      @NonNull PosButton keyboardH, @NonNull PosButton keyboardI, @NonNull PosButton keyboardJ,
      @NonNull PosButton keyboardK, @NonNull PosButton keyboardL, @NonNull PosButton keyboardM,
      @NonNull PosButton keyboardN, @NonNull PosIconButton keyboardNext,
      @NonNull PosButton keyboardO, @NonNull PosButton keyboardP, @NonNull PosButton keyboardPeriod,
      @NonNull PosButton keyboardQ, @NonNull PosButton keyboardR, @NonNull PosButton keyboardS,
      @NonNull PosButton keyboardShift, @NonNull PosButton keyboardSpace,
      @NonNull PosButton keyboardT, @NonNull PosButton keyboardU, @NonNull PosButton keyboardV,
      @NonNull PosButton keyboardW, @NonNull PosButton keyboardX, @NonNull PosButton keyboardY,
      @NonNull PosButton keyboardZ) {
    this.rootView = rootView;
    this.keyboard0 = keyboard0;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.keyboard4 = keyboard4;
    this.keyboard5 = keyboard5;
    this.keyboard6 = keyboard6;
    this.keyboard7 = keyboard7;
    this.keyboard8 = keyboard8;
    this.keyboard9 = keyboard9;
    this.keyboardA = keyboardA;
    this.keyboardAt = keyboardAt;
    this.keyboardB = keyboardB;
    this.keyboardC = keyboardC;
    this.keyboardD = keyboardD;
    this.keyboardDel = keyboardDel;
    this.keyboardDotCom = keyboardDotCom;
    this.keyboardE = keyboardE;
    this.keyboardF = keyboardF;
    this.keyboardG = keyboardG;
    this.keyboardH = keyboardH;
    this.keyboardI = keyboardI;
    this.keyboardJ = keyboardJ;
    this.keyboardK = keyboardK;
    this.keyboardL = keyboardL;
    this.keyboardM = keyboardM;
    this.keyboardN = keyboardN;
    this.keyboardNext = keyboardNext;
    this.keyboardO = keyboardO;
    this.keyboardP = keyboardP;
    this.keyboardPeriod = keyboardPeriod;
    this.keyboardQ = keyboardQ;
    this.keyboardR = keyboardR;
    this.keyboardS = keyboardS;
    this.keyboardShift = keyboardShift;
    this.keyboardSpace = keyboardSpace;
    this.keyboardT = keyboardT;
    this.keyboardU = keyboardU;
    this.keyboardV = keyboardV;
    this.keyboardW = keyboardW;
    this.keyboardX = keyboardX;
    this.keyboardY = keyboardY;
    this.keyboardZ = keyboardZ;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the inflated layout root when the
   * instance came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes get no parent
   * LayoutParams; the caller has to add getRoot() to a container itself.
   */
  @NonNull
  public static KeyboardAlphaSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardAlphaSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false and attaching is done by hand below. parent is
    // still passed so that the root's layout_ attributes become LayoutParams suited to that
    // parent.
    View root = inflater.inflate(R.layout.keyboard_alpha_save, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, parent may be null and only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root stays added to parent while the
    // exception propagates to the caller.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as its root is a LinearLayout
   * holding every id below. Each lookup result is assigned to a variable of the field's type, so a
   * view of the wrong class fails there with ClassCastException rather than yielding null.
   */
  @NonNull
  public static KeyboardAlphaSaveBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Ids are checked in this fixed order: digits first, then the rest sorted by id name, such
      // as keyboard_a, keyboard_at, keyboard_b. The first missing id ends the search, so if
      // keyboard_c and keyboard_q were both absent, the error names only keyboard_c.
      id = R.id.keyboard_0;
      // The PosButton target type fixes the type parameter of findChildViewById; null means no
      // view with this id was found under rootView.
      PosButton keyboard0 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard0 == null) {
        break missingId;
      }

      id = R.id.keyboard_1;
      PosButton keyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard1 == null) {
        break missingId;
      }

      id = R.id.keyboard_2;
      PosButton keyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard2 == null) {
        break missingId;
      }

      id = R.id.keyboard_3;
      PosButton keyboard3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard3 == null) {
        break missingId;
      }

      id = R.id.keyboard_4;
      PosButton keyboard4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard4 == null) {
        break missingId;
      }

      id = R.id.keyboard_5;
      PosButton keyboard5 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard5 == null) {
        break missingId;
      }

      id = R.id.keyboard_6;
      PosButton keyboard6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard6 == null) {
        break missingId;
      }

      id = R.id.keyboard_7;
      PosButton keyboard7 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard7 == null) {
        break missingId;
      }

      id = R.id.keyboard_8;
      PosButton keyboard8 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard8 == null) {
        break missingId;
      }

      id = R.id.keyboard_9;
      PosButton keyboard9 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard9 == null) {
        break missingId;
      }

      id = R.id.keyboard_a;
      PosButton keyboardA = ViewBindings.findChildViewById(rootView, id);
      if (keyboardA == null) {
        break missingId;
      }

      id = R.id.keyboard_at;
      PosButton keyboardAt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAt == null) {
        break missingId;
      }

      id = R.id.keyboard_b;
      PosButton keyboardB = ViewBindings.findChildViewById(rootView, id);
      if (keyboardB == null) {
        break missingId;
      }

      id = R.id.keyboard_c;
      PosButton keyboardC = ViewBindings.findChildViewById(rootView, id);
      if (keyboardC == null) {
        break missingId;
      }

      id = R.id.keyboard_d;
      PosButton keyboardD = ViewBindings.findChildViewById(rootView, id);
      if (keyboardD == null) {
        break missingId;
      }

      id = R.id.keyboard_del;
      // Unlike the neighbouring lookups this one is typed PosIconButton, so a change to the view
      // class of keyboard_del has to be matched here, in the field and in the constructor
      // parameter.
      PosIconButton keyboardDel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDel == null) {
        break missingId;
      }

      id = R.id.keyboard_dot_com;
      PosButton keyboardDotCom = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDotCom == null) {
        break missingId;
      }

      id = R.id.keyboard_e;
      PosButton keyboardE = ViewBindings.findChildViewById(rootView, id);
      if (keyboardE == null) {
        break missingId;
      }

      id = R.id.keyboard_f;
      PosButton keyboardF = ViewBindings.findChildViewById(rootView, id);
      if (keyboardF == null) {
        break missingId;
      }

      id = R.id.keyboard_g;
      PosButton keyboardG = ViewBindings.findChildViewById(rootView, id);
      if (keyboardG == null) {
        break missingId;
      }

      id = R.id.keyboard_h;
      PosButton keyboardH = ViewBindings.findChildViewById(rootView, id);
      if (keyboardH == null) {
        break missingId;
      }

      id = R.id.keyboard_i;
      PosButton keyboardI = ViewBindings.findChildViewById(rootView, id);
      if (keyboardI == null) {
        break missingId;
      }

      id = R.id.keyboard_j;
      PosButton keyboardJ = ViewBindings.findChildViewById(rootView, id);
      if (keyboardJ == null) {
        break missingId;
      }

      id = R.id.keyboard_k;
      PosButton keyboardK = ViewBindings.findChildViewById(rootView, id);
      if (keyboardK == null) {
        break missingId;
      }

      id = R.id.keyboard_l;
      PosButton keyboardL = ViewBindings.findChildViewById(rootView, id);
      if (keyboardL == null) {
        break missingId;
      }

      id = R.id.keyboard_m;
      PosButton keyboardM = ViewBindings.findChildViewById(rootView, id);
      if (keyboardM == null) {
        break missingId;
      }

      id = R.id.keyboard_n;
      PosButton keyboardN = ViewBindings.findChildViewById(rootView, id);
      if (keyboardN == null) {
        break missingId;
      }

      id = R.id.keyboard_next;
      PosIconButton keyboardNext = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNext == null) {
        break missingId;
      }

      id = R.id.keyboard_o;
      PosButton keyboardO = ViewBindings.findChildViewById(rootView, id);
      if (keyboardO == null) {
        break missingId;
      }

      id = R.id.keyboard_p;
      PosButton keyboardP = ViewBindings.findChildViewById(rootView, id);
      if (keyboardP == null) {
        break missingId;
      }

      id = R.id.keyboard_period;
      PosButton keyboardPeriod = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPeriod == null) {
        break missingId;
      }

      id = R.id.keyboard_q;
      PosButton keyboardQ = ViewBindings.findChildViewById(rootView, id);
      if (keyboardQ == null) {
        break missingId;
      }

      id = R.id.keyboard_r;
      PosButton keyboardR = ViewBindings.findChildViewById(rootView, id);
      if (keyboardR == null) {
        break missingId;
      }

      id = R.id.keyboard_s;
      PosButton keyboardS = ViewBindings.findChildViewById(rootView, id);
      if (keyboardS == null) {
        break missingId;
      }

      id = R.id.keyboard_shift;
      PosButton keyboardShift = ViewBindings.findChildViewById(rootView, id);
      if (keyboardShift == null) {
        break missingId;
      }

      id = R.id.keyboard_space;
      PosButton keyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpace == null) {
        break missingId;
      }

      id = R.id.keyboard_t;
      PosButton keyboardT = ViewBindings.findChildViewById(rootView, id);
      if (keyboardT == null) {
        break missingId;
      }

      id = R.id.keyboard_u;
      PosButton keyboardU = ViewBindings.findChildViewById(rootView, id);
      if (keyboardU == null) {
        break missingId;
      }

      id = R.id.keyboard_v;
      PosButton keyboardV = ViewBindings.findChildViewById(rootView, id);
      if (keyboardV == null) {
        break missingId;
      }

      id = R.id.keyboard_w;
      PosButton keyboardW = ViewBindings.findChildViewById(rootView, id);
      if (keyboardW == null) {
        break missingId;
      }

      id = R.id.keyboard_x;
      PosButton keyboardX = ViewBindings.findChildViewById(rootView, id);
      if (keyboardX == null) {
        break missingId;
      }

      id = R.id.keyboard_y;
      PosButton keyboardY = ViewBindings.findChildViewById(rootView, id);
      if (keyboardY == null) {
        break missingId;
      }

      id = R.id.keyboard_z;
      PosButton keyboardZ = ViewBindings.findChildViewById(rootView, id);
      if (keyboardZ == null) {
        break missingId;
      }

      // Reached only when all 43 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout, since none of the lookups check the root's own type.
      return new KeyboardAlphaSaveBinding((LinearLayout) rootView, keyboard0, keyboard1, keyboard2,
          keyboard3, keyboard4, keyboard5, keyboard6, keyboard7, keyboard8, keyboard9, keyboardA,
          keyboardAt, keyboardB, keyboardC, keyboardD, keyboardDel, keyboardDotCom, keyboardE,
          keyboardF, keyboardG, keyboardH, keyboardI, keyboardJ, keyboardK, keyboardL, keyboardM,
          keyboardN, keyboardNext, keyboardO, keyboardP, keyboardPeriod, keyboardQ, keyboardR,
          keyboardS, keyboardShift, keyboardSpace, keyboardT, keyboardU, keyboardV, keyboardW,
          keyboardX, keyboardY, keyboardZ);
    }
    // getResourceName returns the full name in package:type/entry form, so the message for a
    // missing keyboard_z ends in id/keyboard_z.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing instead of returning null, which keeps the @NonNull
    // contract of bind; a caller that must survive a layout without one of these ids has to catch
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
