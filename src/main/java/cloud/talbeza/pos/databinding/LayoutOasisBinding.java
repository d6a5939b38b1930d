/*
 * Binds layout_oasis, exposing a PosDisplays view and an inner LinearLayout with the ID
 * root_layout. inflate builds the views and calls bind. bind finds both by ID below the root and
 * throws a NullPointerException naming the first absent one. Here rootLayout is a separate child
 * found by lookup, so unlike in layout_1 it is not the same object as getRoot().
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
import cloud.talbeza.pos.views.PosDisplays;

/**
 * Generated From: layout_oasis.xml
 */

public final class LayoutOasisBinding implements ViewBinding {
	
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final PosDisplays displays;
	
	/**
	 * Found by searching the root's descendants, so the root_layout ID must sit on a child rather
	 * than on the root itself.
	 */
	@NonNull
	public final LinearLayout rootLayout;
	
	private LayoutOasisBinding(@NonNull LinearLayout rootView, @NonNull PosDisplays displays,
	                           @NonNull LinearLayout rootLayout) {
		this.rootView = rootView;
		this.displays = displays;
		this.rootLayout = rootLayout;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot(){
		return rootView;
	}
	
	@NonNull
	public static LayoutOasisBinding inflate(@NonNull LayoutInflater inflater){
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static LayoutOasisBinding inflate(@NonNull LayoutInflater inflater,
	                                         @Nullable ViewGroup parent, boolean attachToParent){
		// The third argument is false even when attachToParent is true. The branch below does the
		// attach instead, and it needs a non-null parent.
		View root = inflater.inflate(R.layout.layout_oasis, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static LayoutOasisBinding bind(@NonNull View rootView){
		int id;
		missingId:
		{
			id = R.id.displays;
			PosDisplays displays = ViewBindings.findChildViewById(rootView, id);
			if (displays == null) {
				break missingId;
			}
			
			id = R.id.root_layout;
			LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
			if (rootLayout == null) {
				break missingId;
			}
			
			// Nothing above checks the root's type, so a root that is not a LinearLayout throws
			// ClassCastException here.
			return new LayoutOasisBinding((LinearLayout) rootView, displays, rootLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
