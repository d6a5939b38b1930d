/*
 * Resolves the views of layout_2r into fields: the PosDisplays view, the pos_display LinearLayout
 * and the root, which is exposed again as rootLayout. inflate produces the tree and hands it to
 * bind. bind looks up each required child in turn, and the first one missing stops binding with a
 * NullPointerException carrying its resource name.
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

public final class Layout2rBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final PosDisplays displays;

	public final LinearLayout posDisplay;

	public final LinearLayout rootLayout;

	private Layout2rBinding(LinearLayout rootView, PosDisplays displays, LinearLayout posDisplay,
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

	/**
	 * Shortcut for a detached instance, with no parent and no attach.
	 */
	public static Layout2rBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static Layout2rBinding inflate(LayoutInflater inflater, ViewGroup parent,
										  boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_2r, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static Layout2rBinding bind(View rootView) {
		int id;
		// id is assigned before each lookup so that, after a break, it identifies which view was
		// not found.
		missingId: {
			id = R.id.displays;
			PosDisplays displays = ViewBindings.findChildViewById(rootView, id);
			if (displays == null) {
				break missingId;
			}

			id = R.id.pos_display;
			LinearLayout posDisplay = ViewBindings.findChildViewById(rootView, id);
			if (posDisplay == null) {
				break missingId;
			}

			LinearLayout rootLayout = (LinearLayout) rootView;

			return new Layout2rBinding((LinearLayout) rootView, displays, posDisplay, rootLayout);
		}
		// For a missing pos_display, getResourceName returns a name ending in id/pos_display,
		// which becomes the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
