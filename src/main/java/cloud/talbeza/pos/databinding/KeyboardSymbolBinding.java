/*
 * Binds the symbol keyboard layout to typed references to its key views. One of the inflate
 * methods, or bind directly, supplies the root view, and bind looks up each key by its resource id
 * beneath that root. Only when every lookup succeeds does bind build an instance whose public
 * final fields hold the keys. These references are set once in the private constructor and never
 * change. A layout lacking any of the 34 looked-up ids makes bind throw rather than return a
 * partial binding.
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
 * Holds the root LinearLayout and 34 key views. Of these, 32 are PosButton and 2, keyboardDel and
 * keyboardNext, are PosIconButton, so code that handles all keys the same way must allow for both
 * types.
 */
public final class KeyboardSymbolBinding implements ViewBinding {
  /**
   * The view that inflate produced or that bind was given; getRoot returns it, and every key field
   * below was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each key field is non-null once construction finishes, because bind calls the constructor only
   * after every lookup returned a view, so these references need no null checks.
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
  public final PosButton keyboardAmp;

  @NonNull
  public final PosButton keyboardAsterisk;

  @NonNull
  public final PosButton keyboardAt;

  @NonNull
  public final PosButton keyboardBackSlash;

  @NonNull
  public final PosButton keyboardColon;

  @NonNull
  public final PosButton keyboardComma;

  @NonNull
  public final PosButton keyboardDQuote;

  /**
   * Typed PosIconButton rather than PosButton. In bind the lookup result is assigned to this type,
   * so the view in the layout must be of it or that assignment fails; changing its type means
   * changing it here, in the constructor and in bind.
   */
  @NonNull
  public final PosIconButton keyboardDel;

  @NonNull
  public final PosButton keyboardDollar;

  @NonNull
  public final PosButton keyboardEqual;

  @NonNull
  public final PosButton keyboardExclaim;

  @NonNull
  public final PosButton keyboardHash;

  @NonNull
  public final PosButton keyboardLParen;

  @NonNull
  public final PosButton keyboardMinus;

  /**
   * Second of the two PosIconButton keys; the same type rule as for keyboardDel applies.
   */
  @NonNull
  public final PosIconButton keyboardNext;

  @NonNull
  public final PosButton keyboardPercent;

  @NonNull
  public final PosButton keyboardPeriod;

  @NonNull
  public final PosButton keyboardPlus;

  @NonNull
  public final PosButton keyboardQuestion;

  @NonNull
  public final PosButton keyboardRParen;

  @NonNull
  public final PosButton keyboardSQuote;

  @NonNull
  public final PosButton keyboardSemicolon;

  @NonNull
  public final PosButton keyboardSpace;

  @NonNull
  public final PosButton keyboardToggle;

  /**
   * Private, so instances come only from bind, which guarantees every argument is a found view;
   * the constructor just stores the references without checking them.
   */
  private KeyboardSymbolBinding(@NonNull LinearLayout rootView, @NonNull PosButton keyboard0,
      @NonNull PosButton keyboard1, @NonNull PosButton keyboard2, @NonNull PosButton keyboard3,
      @NonNull PosButton keyboard4, @NonNull PosButton keyboard5, @NonNull PosButton keyboard6,
      @NonNull PosButton keyboard7, @NonNull PosButton keyboard8, @NonNull PosButton keyboard9,
      @NonNull PosButton keyboardAmp, @NonNull PosButton keyboardAsterisk,
      @NonNull PosButton keyboardAt, @NonNull PosButton keyboardBackSlash,
      @NonNull PosButton keyboardColon, @NonNull PosButton keyboardComma,
      @NonNull PosButton keyboardDQuote, @NonNull PosIconButton keyboardDel,
      @NonNull PosButton keyboardDollar, @NonNull PosButton keyboardEqual,
      @NonNull PosButton keyboardExclaim, @NonNull PosButton keyboardHash,
      @NonNull PosButton keyboardLParen, @NonNull PosButton keyboardMinus,
      @NonNull PosIconButton keyboardNext, @NonNull PosButton keyboardPercent,
      @NonNull PosButton keyboardPeriod, @NonNull PosButton keyboardPlus,
      @NonNull PosButton keyboardQuestion, @NonNull PosButton keyboardRParen,
      @NonNull PosButton keyboardSQuote, @NonNull PosButton keyboardSemicolon,
      @NonNull PosButton keyboardSpace, @NonNull PosButton keyboardToggle) {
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
    this.keyboardAmp = keyboardAmp;
    this.keyboardAsterisk = keyboardAsterisk;
    this.keyboardAt = keyboardAt;
    this.keyboardBackSlash = keyboardBackSlash;
    this.keyboardColon = keyboardColon;
    this.keyboardComma = keyboardComma;
    this.keyboardDQuote = keyboardDQuote;
    this.keyboardDel = keyboardDel;
    this.keyboardDollar = keyboardDollar;
    this.keyboardEqual = keyboardEqual;
    this.keyboardExclaim = keyboardExclaim;
    this.keyboardHash = keyboardHash;
    this.keyboardLParen = keyboardLParen;
    this.keyboardMinus = keyboardMinus;
    this.keyboardNext = keyboardNext;
    this.keyboardPercent = keyboardPercent;
    this.keyboardPeriod = keyboardPeriod;
    this.keyboardPlus = keyboardPlus;
    this.keyboardQuestion = keyboardQuestion;
    this.keyboardRParen = keyboardRParen;
    this.keyboardSQuote = keyboardSQuote;
    this.keyboardSemicolon = keyboardSemicolon;
    this.keyboardSpace = keyboardSpace;
    this.keyboardToggle = keyboardToggle;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to add to a hierarchy or set as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent, and the caller must add the view somewhere itself.
   */
  @NonNull
  public static KeyboardSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while leaving attaching to the next step. With attachToParent true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.keyboard_symbol, parent, false);
    // Attaching happens before bind, so if bind then throws, the view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws; inflate adds no check of its own.
    return bind(root);
  }

  /**
   * Looks up all 34 keys in a fixed order and returns a binding only when each one is found.
   * Otherwise it throws a NullPointerException naming the first id that was not found; a root that
   * is not a LinearLayout throws at the cast instead.
   */
  @NonNull
  public static KeyboardSymbolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is set
    // before each lookup, so after a break it still names the view that was not found. For
    // example, if keyboard_0 through keyboard_9 are found but keyboard_amp is not, the break
    // leaves id equal to R.id.keyboard_amp, and the message names that resource.
    missingId: {
      id = R.id.keyboard_0;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id; that null is the only signal the checks below rely on.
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

      id = R.id.keyboard_amp;
      PosButton keyboardAmp = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAmp == null) {
        break missingId;
      }

      id = R.id.keyboard_asterisk;
      PosButton keyboardAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAsterisk == null) {
        break missingId;
      }

      id = R.id.keyboard_at;
      PosButton keyboardAt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAt == null) {
        break missingId;
      }

      id = R.id.keyboard_back_slash;
      PosButton keyboardBackSlash = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBackSlash == null) {
        break missingId;
      }

      id = R.id.keyboard_colon;
      PosButton keyboardColon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardColon == null) {
        break missingId;
      }

      id = R.id.keyboard_comma;
      PosButton keyboardComma = ViewBindings.findChildViewById(rootView, id);
      if (keyboardComma == null) {
        break missingId;
      }

      id = R.id.keyboard_d_quote;
      PosButton keyboardDQuote = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDQuote == null) {
        break missingId;
      }

      id = R.id.keyboard_del;
      PosIconButton keyboardDel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDel == null) {
        break missingId;
      }

      id = R.id.keyboard_dollar;
      PosButton keyboardDollar = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDollar == null) {
        break missingId;
      }

      id = R.id.keyboard_equal;
      PosButton keyboardEqual = ViewBindings.findChildViewById(rootView, id);
      if (keyboardEqual == null) {
        break missingId;
      }

      id = R.id.keyboard_exclaim;
      PosButton keyboardExclaim = ViewBindings.findChildViewById(rootView, id);
      if (keyboardExclaim == null) {
        break missingId;
      }

      id = R.id.keyboard_hash;
      PosButton keyboardHash = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHash == null) {
        break missingId;
      }

      id = R.id.keyboard_l_paren;
      PosButton keyboardLParen = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLParen == null) {
        break missingId;
      }

      id = R.id.keyboard_minus;
      PosButton keyboardMinus = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMinus == null) {
        break missingId;
      }

      id = R.id.keyboard_next;
      PosIconButton keyboardNext = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNext == null) {
        break missingId;
      }

      id = R.id.keyboard_percent;
      PosButton keyboardPercent = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPercent == null) {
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

      id = R.id.keyboard_question;
      PosButton keyboardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (keyboardQuestion == null) {
        break missingId;
      }

      id = R.id.keyboard_r_paren;
      PosButton keyboardRParen = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRParen == null) {
        break missingId;
      }

      id = R.id.keyboard_s_quote;
      PosButton keyboardSQuote = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSQuote == null) {
        break missingId;
      }

      id = R.id.keyboard_semicolon;
      PosButton keyboardSemicolon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSemicolon == null) {
        break missingId;
      }

      id = R.id.keyboard_space;
      PosButton keyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpace == null) {
        break missingId;
      }

      // Last lookup; getting past its check means all 34 views exist.
      id = R.id.keyboard_toggle;
      PosButton keyboardToggle = ViewBindings.findChildViewById(rootView, id);
      if (keyboardToggle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a layout with another root type throws
      // ClassCastException here, after all lookups have passed.
      return new KeyboardSymbolBinding((LinearLayout) rootView, keyboard0, keyboard1, keyboard2,
          keyboard3, keyboard4, keyboard5, keyboard6, keyboard7, keyboard8, keyboard9, keyboardAmp,
          keyboardAsterisk, keyboardAt, keyboardBackSlash, keyboardColon, keyboardComma,
          keyboardDQuote, keyboardDel, keyboardDollar, keyboardEqual, keyboardExclaim, keyboardHash,
          keyboardLParen, keyboardMinus, keyboardNext, keyboardPercent, keyboardPeriod, keyboardPlus,
          keyboardQuestion, keyboardRParen, keyboardSQuote, keyboardSemicolon, keyboardSpace,
          keyboardToggle);
    }
    // Turns the failed numeric id back into its resource name so the message is readable. This
    // line is reached only through a break, since the block ends in a return, so id always holds a
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the non-null return contract, so callers see
    // the failure at bind time rather than on first use of a key.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
