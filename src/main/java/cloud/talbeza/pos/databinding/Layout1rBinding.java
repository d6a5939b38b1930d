/*
 * Binds layout_1r, whose root LinearLayout holds a PosDisplays child and a pos_display container.
 * inflate builds the views and calls bind. bind checks only displays, so the returned object
 * carries a null posDisplay whenever no pos_display child is found. The root is also published as
 * rootLayout.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosDisplays;

public final class Layout1rBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final PosDisplays displays;

	public final LinearLayout posDisplay;

	public final LinearLayout rootLayout;

	private Layout1rBinding(LinearLayout rootView, PosDisplays displays, LinearLayout posDisplay,
							LinearLayout rootLayout) {
		this.rootView = rootView;
		this.displays = displays;
		this.posDisplay = posDisplay;
		this.rootLayout = rootLayout;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static Layout1rBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static Layout1rBinding inflate(LayoutInflater inflater, ViewGroup parent,
										  boolean attachToParent) {
		// The parent, when given, only supplies layout parameters. The attach happens in the
		// branch below.
		View root = inflater.inflate(R.layout.layout_1r, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static Layout1rBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.displays;
			PosDisplays displays = ViewBindings.findChildViewById(rootView, id);
			if (displays == null) {
				break missingId;
			}

			// pos_display is optional in this layout
			id = R.id.pos_display;
			LinearLayout posDisplay = ViewBindings.findChildViewById(rootView, id);

			// The root serves as rootLayout too, so both fields reference one object.
			LinearLayout rootLayout = (LinearLayout) rootView;

			return new Layout1rBinding((LinearLayout) rootView, displays, posDisplay, rootLayout);
		}
		// Reached only when displays is missing, since it is the single ID that can break the
		// block. id is then R.id.displays.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
