/*
 * Binds the two buttons of the laundry job selection controls, jobCancel and jobSelect, to fields
 * so callers can attach handlers directly. inflate creates the view tree from
 * laundry_job_select_controls_layout and passes it to bind. bind looks up both buttons below the
 * root and throws NullPointerException naming the first one that is absent.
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

/**
 * Generated From: laundry_job_select_controls_layout.xml
 */

public final class LaundryJobSelectControlsLayoutBinding implements ViewBinding {
	
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final PosButton jobCancel;
	
	@NonNull
	public final PosButton jobSelect;
	
	private LaundryJobSelectControlsLayoutBinding(@NonNull LinearLayout rootView,
	                                              @NonNull PosButton jobCancel,
	                                              @NonNull PosButton jobSelect) {
		this.rootView = rootView;
		this.jobCancel = jobCancel;
		this.jobSelect = jobSelect;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot(){
		return rootView;
	}
	
	@NonNull
	public static LaundryJobSelectControlsLayoutBinding inflate(@NonNull LayoutInflater inflater){
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static LaundryJobSelectControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
	                                                            @Nullable ViewGroup parent, boolean attachToParent){
		// The parent supplies layout parameters only. Attachment happens through addView when
		// requested, which fails if parent is null.
		View root = inflater.inflate(R.layout.laundry_job_select_controls_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static LaundryJobSelectControlsLayoutBinding bind(@NonNull View rootView){
		int id;
		missingId:
		{
			// Cancel is looked up before select, so when both are missing the error names
			// job_cancel.
			id = R.id.job_cancel;
			PosButton jobCancel = ViewBindings.findChildViewById(rootView, id);
			if (jobCancel == null) {
				break missingId;
			}
			
			id = R.id.job_select;
			PosButton jobSelect = ViewBindings.findChildViewById(rootView, id);
			if (jobSelect == null) {
				break missingId;
			}
			
			// The root is cast without a check, so a root that is not a LinearLayout throws
			// ClassCastException.
			return new LaundryJobSelectControlsLayoutBinding((LinearLayout) rootView, jobCancel, jobSelect);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
