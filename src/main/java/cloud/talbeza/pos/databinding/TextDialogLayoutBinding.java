/*
 * Binds the text_dialog_layout layout, a ConstraintLayout root that holds one required PosText,
 * dialogText. inflate creates the views and passes the root to bind, which finds dialogText by id
 * and throws, naming that id, when it is absent.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

public final class TextDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PosText dialogText;

  private TextDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PosText dialogText) {
    this.rootView = rootView;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true this method adds the view to parent
   * itself, so parent must then be non-null.
   */
  @NonNull
  public static TextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the only name the exception can carry is dialog_text. The root must also be a
   * ConstraintLayout, or the cast in the return throws a ClassCastException.
   */
  @NonNull
  public static TextDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_text;
      PosText dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      return new TextDialogLayoutBinding((ConstraintLayout) rootView, dialogText);
    }
    // id was set just before the failed lookup, so the resource name here is that of dialog_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
