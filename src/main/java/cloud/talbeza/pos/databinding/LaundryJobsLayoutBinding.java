/*
 * Wraps the laundry jobs view: a jobs list, two control containers, a receipt text view, a scroll
 * view and an embedded numeric keyboard. inflate builds the tree from laundry_jobs_layout and
 * calls bind. bind resolves six children by ID in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. The keyboard is stored as its own
 * NumberKeyboardLayoutBinding, so its keys are reached through jobKeyboard rather than as fields
 * here.
 */
package cloud.talbeza.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cloud.talbeza.pos.R;
import cloud.talbeza.pos.views.PosText;

/**
 * Generated From: laundry_jobs_layout.xml
 */

public final class LaundryJobsLayoutBinding implements ViewBinding {
	
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final LinearLayout jobControls;
	
	/**
	 * Nested binding for the included keyboard. Its views are reached through this object, not as
	 * fields of this class.
	 */
	@NonNull
	public final NumberKeyboardLayoutBinding jobKeyboard;
	
	@NonNull
	public final PosText jobReceiptText;
	
	@NonNull
	public final LinearLayout jobsControls;
	
	@NonNull
	public final LinearLayout jobsList;
	
	@NonNull
	public final ScrollView reportScroller;
	
	private LaundryJobsLayoutBinding(@NonNull LinearLayout rootView,
	                                 @NonNull LinearLayout jobControls,
	                                 @NonNull NumberKeyboardLayoutBinding jobKeyboard,
	                                 @NonNull PosText jobReceiptText,
	                                 @NonNull LinearLayout jobsControls,
	                                 @NonNull LinearLayout jobsList,
	                                 @NonNull ScrollView reportScroller) {
		this.rootView = rootView;
		this.jobControls = jobControls;
		this.jobKeyboard = jobKeyboard;
		this.jobReceiptText = jobReceiptText;
		this.jobsControls = jobsControls;
		this.jobsList = jobsList;
		this.reportScroller = reportScroller;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot(){
		return rootView;
	}
	
	@NonNull
	public static LaundryJobsLayoutBinding inflate(@NonNull LayoutInflater inflater){
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static LaundryJobsLayoutBinding inflate(@NonNull LayoutInflater inflater,
	                                               @Nullable ViewGroup parent, boolean attachToParent){
		// Inflating against parent without attaching keeps the parent's layout parameters and
		// leaves the add to the attachToParent branch. That branch needs a non-null parent.
		View root = inflater.inflate(R.layout.laundry_jobs_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static LaundryJobsLayoutBinding bind(@NonNull View rootView){
		int id;
		missingId:
		{
			id = R.id.job_controls;
			LinearLayout jobControls = ViewBindings.findChildViewById(rootView, id);
			if (jobControls == null) {
				break missingId;
			}
			
			id = R.id.job_keyboard;
			// Typed as plain View because it is only handed on to the nested binding, not used
			// directly.
			View jobKeyboard = ViewBindings.findChildViewById(rootView, id);
			// Checked before the nested bind, so an absent include is reported by its own ID,
			// job_keyboard.
			if (jobKeyboard == null) {
				break missingId;
			}
			// The jobKeyboard field holds the result of this call, not the raw view found above.
			NumberKeyboardLayoutBinding binding_jobKeyboard = NumberKeyboardLayoutBinding.bind(jobKeyboard);
			
			id = R.id.job_receipt_text;
			PosText jobReceiptText = ViewBindings.findChildViewById(rootView, id);
			if (jobReceiptText == null) {
				break missingId;
			}
			
			id = R.id.jobs_controls;
			LinearLayout jobsControls = ViewBindings.findChildViewById(rootView, id);
			if (jobsControls == null) {
				break missingId;
			}
			
			id = R.id.jobs_list;
			LinearLayout jobsList = ViewBindings.findChildViewById(rootView, id);
			if (jobsList == null) {
				break missingId;
			}
			
			id = R.id.report_scroller;
			ScrollView reportScroller = ViewBindings.findChildViewById(rootView, id);
			if (reportScroller == null) {
				break missingId;
			}
			
			return new LaundryJobsLayoutBinding((LinearLayout) rootView, jobControls, binding_jobKeyboard,
			                                    jobReceiptText, jobsControls, jobsList, reportScroller);
		}
		// id still holds the last ID tried, so the message names the view that failed. For
		// example, it is R.id.jobs_list when the list lookup fails after the first four succeed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
