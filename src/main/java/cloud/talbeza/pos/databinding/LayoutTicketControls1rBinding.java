/*
 * Holds the views of layout_ticket_controls_1r: a PosDisplays view, a pos_display LinearLayout and
 * the root LinearLayout, which is also published as rootLayout. inflate creates the hierarchy from
 * the resource and passes it to bind. bind searches the root's descendants for displays and then
 * pos_display. A miss at either step ends in a NullPointerException whose message is the missing
 * view's resource name. Unlike the similarly shaped layout_1r binding, pos_display is required
 * here.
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
 * Generated From: layout_ticket_controls_1r.xml
 */

public final class LayoutTicketControls1rBinding implements ViewBinding {
	
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final PosDisplays displays;
	
	/**
	 * Never null on a returned instance, because bind throws before construction when pos_display
	 * is absent.
	 */
	@NonNull
	public final LinearLayout posDisplay;
	
	@NonNull
	public final LinearLayout rootLayout;
	
	private LayoutTicketControls1rBinding(@NonNull LinearLayout rootView,
	                                      @NonNull PosDisplays displays,
	                                      @NonNull LinearLayout posDisplay,
	                                      @NonNull LinearLayout rootLayout) {
		this.rootView = rootView;
		this.displays = displays;
		this.posDisplay = posDisplay;
		this.rootLayout = rootLayout;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot(){
		return rootView;
	}
	
	@NonNull
	public static LayoutTicketControls1rBinding inflate(@NonNull LayoutInflater inflater){
		// Delegates with a null parent and no attach, so the caller must add the root to a
		// hierarchy itself.
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static LayoutTicketControls1rBinding inflate(@NonNull LayoutInflater inflater,
	                                                    @Nullable ViewGroup parent, boolean attachToParent){
		View root = inflater.inflate(R.layout.layout_ticket_controls_1r, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static LayoutTicketControls1rBinding bind(@NonNull View rootView){
		int id;
		// A break from this block skips the constructor and lands on the error code. That code
		// reads the id set just before the failed lookup.
		missingId:
		{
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
			
			// Not a lookup, so rootLayout and rootView end up as the same LinearLayout.
			LinearLayout rootLayout = (LinearLayout) rootView;
			
			return new LayoutTicketControls1rBinding((LinearLayout) rootView, displays, posDisplay,
			                                         rootLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
