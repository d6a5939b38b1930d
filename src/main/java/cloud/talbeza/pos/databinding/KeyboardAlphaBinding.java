/*
 * Holds typed references to the key views of the keyboard_alpha layout, so callers can wire up the
 * digit, letter, symbol, shift, space, delete and up/down keys without looking each one up by ID.
 * Both inflate overloads inflate that layout and hand the root to bind. bind resolves each key
 * under the root in a fixed order, then either builds an instance holding all of them or throws at
 * the first one that is absent. Every field is final and set once in the private constructor, so a
 * binding stays tied to the view tree it was bound to; binding a different tree needs another call
 * to bind.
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
 * Implementing ViewBinding lets code that only knows the interface reach the inflated tree through
 * getRoot, while code that knows this class uses the public key fields directly.
 */
public final class KeyboardAlphaBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot, whose return type narrows the interface's
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosButton keyboard0;

  @NonNull
  public final PosButton keyboard00;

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
   * Delete is a PosIconButton, not a PosButton, and the lookup in bind asks for the same type. If
   * the layout uses a different view class for this key, the assignment of the found view fails
   * with ClassCastException.
   */
  @NonNull
  public final PosIconButton keyboardDel;

  @NonNull
  public final PosButton keyboardDotCom;

  /**
   * Like delete, the down key is typed as PosIconButton, so the layout must declare a view of that
   * class under this ID.
   */
  @NonNull
  public final PosIconButton keyboardDown;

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
  public final PosButton keyboardMinus;

  @NonNull
  public final PosButton keyboardN;

  @NonNull
  public final PosButton keyboardO;

  @NonNull
  public final PosButton keyboardP;

  @NonNull
  public final PosButton keyboardPeriod;

  @NonNull
  public final PosButton keyboardPlus;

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

  /**
   * The up key is the third PosIconButton, and the same type rule applies as for delete and down.
   */
  @NonNull
  public final PosIconButton keyboardUp;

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

  private KeyboardAlphaBinding(@NonNull LinearLayout rootView, @NonNull PosButton keyboard0,
      @NonNull PosButton keyboard00, @NonNull PosButton keyboard1, @NonNull PosButton keyboard2,
      @NonNull PosButton keyboard3, @NonNull PosButton keyboard4, @NonNull PosButton keyboard5,
      @NonNull PosButton keyboard6, @NonNull PosButton keyboard7, @NonNull PosButton keyboard8,
      @NonNull PosButton keyboard9, @NonNull PosButton keyboardA, @NonNull PosButton keyboardAt,
      @NonNull PosButton keyboardB, @NonNull PosButton keyboardC, @NonNull PosButton keyboardD,
      @NonNull PosIconButton keyboardDel, @NonNull PosButton keyboardDotCom,
      @NonNull PosIconButton keyboardDown, @NonNull PosButton keyboardE,
      @NonNull PosButton keyboardF, @NonNull PosButton keyboardG, @NonNull PosButton keyboardH,
      @NonNull PosButton keyboardI, @NonNull PosButton keyboardJ, @NonNull PosButton keyboardK,
      @NonNull PosButton keyboardL, @NonNull PosButton keyboardM, @NonNull PosButton keyboardMinus,
      @NonNull PosButton keyboardN, @NonNull PosButton keyboardO, @NonNull PosButton keyboardP,
      @NonNull PosButton keyboardPeriod, @NonNull PosButton keyboardPlus,
      @NonNull PosButton keyboardQ, @NonNull PosButton keyboardR, @NonNull PosButton keyboardS,
      @NonNull PosButton keyboardShift, @NonNull PosButton keyboardSpace,
      @NonNull PosButton keyboardT, @NonNull PosButton keyboardU,
      @NonNull PosIconButton keyboardUp, @NonNull PosButton keyboardV,
      @NonNull PosButton keyboardW, @NonNull PosButton keyboardX, @NonNull PosButton keyboardY,
      @NonNull PosButton keyboardZ) {
    this.rootView = rootView;
    this.keyboard0 = keyboard0;
    this.keyboard00 = keyboard00;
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
    this.keyboardDown = keyboardDown;
    this.keyboardE = keyboardE;
    this.keyboardF = keyboardF;
    this.keyboardG = keyboardG;
    this.keyboardH = keyboardH;
    this.keyboardI = keyboardI;
    this.keyboardJ = keyboardJ;
    this.keyboardK = keyboardK;
    this.keyboardL = keyboardL;
    this.keyboardM = keyboardM;
    this.keyboardMinus = keyboardMinus;
    this.keyboardN = keyboardN;
    this.keyboardO = keyboardO;
    this.keyboardP = keyboardP;
    this.keyboardPeriod = keyboardPeriod;
    this.keyboardPlus = keyboardPlus;
    this.keyboardQ = keyboardQ;
    this.keyboardR = keyboardR;
    this.keyboardS = keyboardS;
    this.keyboardShift = keyboardShift;
    this.keyboardSpace = keyboardSpace;
    this.keyboardT = keyboardT;
    this.keyboardU = keyboardU;
    this.keyboardUp = keyboardUp;
    this.keyboardV = keyboardV;
    this.keyboardW = keyboardW;
    this.keyboardX = keyboardX;
    this.keyboardY = keyboardY;
    this.keyboardZ = keyboardZ;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, whether or not it has been added to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static KeyboardAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used to add the view. A
   * null parent with false behaves exactly like the one-argument overload.
   */
  @NonNull
  public static KeyboardAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater build layout params for the root from the
    // parent, while still returning the inflated root. Passing true here would return the parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.keyboard_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if a key is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one produced by inflate. The view must be a
   * LinearLayout and contain every key ID; otherwise the cast at the end throws
   * ClassCastException, even after all lookups have succeeded.
   */
  @NonNull
  public static KeyboardAlphaBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is declared outside the labeled block so it keeps its value
    // after a break and can name the view that was not found.
    int id;
    // Each step assigns id first and then breaks out on null, so the key reported is the first
    // absent one in this order. For example, if both keyboard_a and keyboard_z are missing, the
    // message names keyboard_a, and keyboard_z is never searched.
    missingId: {
      id = R.id.keyboard_0;
      // findChildViewById searches the views below rootView rather than rootView itself, and
      // returns null when no view has this ID.
      PosButton keyboard0 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard0 == null) {
        break missingId;
      }

      id = R.id.keyboard_00;
      PosButton keyboard00 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard00 == null) {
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
      // Requested as PosIconButton to match the field type; keyboard_down and keyboard_up below
      // follow the same rule.
      PosIconButton keyboardDel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDel == null) {
        break missingId;
      }

      id = R.id.keyboard_dot_com;
      PosButton keyboardDotCom = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDotCom == null) {
        break missingId;
      }

      id = R.id.keyboard_down;
      PosIconButton keyboardDown = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDown == null) {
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

      id = R.id.keyboard_minus;
      PosButton keyboardMinus = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMinus == null) {
        break missingId;
      }

      id = R.id.keyboard_n;
      PosButton keyboardN = ViewBindings.findChildViewById(rootView, id);
      if (keyboardN == null) {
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

      id = R.id.keyboard_plus;
      PosButton keyboardPlus = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlus == null) {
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

      id = R.id.keyboard_up;
      PosIconButton keyboardUp = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUp == null) {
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

      // Reached only when every lookup found a view. The arguments must appear in exactly the
      // constructor's parameter order.
      return new KeyboardAlphaBinding((LinearLayout) rootView, keyboard0, keyboard00, keyboard1,
          keyboard2, keyboard3, keyboard4, keyboard5, keyboard6, keyboard7, keyboard8, keyboard9,
          keyboardA, keyboardAt, keyboardB, keyboardC, keyboardD, keyboardDel, keyboardDotCom,
          keyboardDown, keyboardE, keyboardF, keyboardG, keyboardH, keyboardI, keyboardJ, keyboardK,
          keyboardL, keyboardM, keyboardMinus, keyboardN, keyboardO, keyboardP, keyboardPeriod,
          keyboardPlus, keyboardQ, keyboardR, keyboardS, keyboardShift, keyboardSpace, keyboardT,
          keyboardU, keyboardUp, keyboardV, keyboardW, keyboardX, keyboardY, keyboardZ);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // message. getResourceName throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing key is reported by throwing rather than by returning null, so callers never
    // receive a partly bound keyboard.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
