/*
 * Holds direct references to the views of one laundry job row, so callers can fill in its number,
 * customer, attendant, date, items, weight, total and state without repeated lookups. The inflate
 * overloads build the row from laundry_job_line_layout and pass it to bind. bind finds each
 * required child by ID and throws if any is missing. The private constructor only stores what bind
 * found. The row's root also serves as jobSelect, so anything set on jobSelect applies to the
 * whole row root.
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
import cloud.talbeza.pos.views.PosText;

/**
 * Generated From: laundry_job_line_layout.xml
 */

public final class LaundryJobLineLayoutBinding implements ViewBinding {
	
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final PosText jobAttendant;
	
	@NonNull
	public final PosText jobCustomer;
	
	@NonNull
	public final PosText jobDate;
	
	@NonNull
	public final PosText jobItems;
	
	@NonNull
	public final PosText jobNo;
	
	/**
	 * Same object as rootView, because bind assigns the root itself here rather than searching for
	 * a child.
	 */
	@NonNull
	public final LinearLayout jobSelect;
	
	@NonNull
	public final PosText jobState;
	
	@NonNull
	public final PosText jobTotal;
	
	@NonNull
	public final PosText jobWeight;
	
	private LaundryJobLineLayoutBinding(@NonNull LinearLayout rootView, @NonNull PosText jobAttendant,
	                                    @NonNull PosText jobCustomer, @NonNull PosText jobDate,
	                                    @NonNull PosText jobItems, @NonNull PosText jobNo,
	                                    @NonNull LinearLayout jobSelect, @NonNull PosText jobState,
	                                    @NonNull PosText jobTotal, @NonNull PosText jobWeight) {
		this.rootView = rootView;
		this.jobAttendant = jobAttendant;
		this.jobCustomer = jobCustomer;
		this.jobDate = jobDate;
		this.jobItems = jobItems;
		this.jobNo = jobNo;
		this.jobSelect = jobSelect;
		this.jobState = jobState;
		this.jobTotal = jobTotal;
		this.jobWeight = jobWeight;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot(){
		return rootView;
	}
	
	@NonNull
	public static LaundryJobLineLayoutBinding inflate(@NonNull LayoutInflater inflater){
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static LaundryJobLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
	                                                  @Nullable ViewGroup parent, boolean attachToParent){
		// The parent is passed only so the root's layout parameters are resolved against it.
		// Attaching is done separately below, so a true attachToParent needs a non-null parent.
		View root = inflater.inflate(R.layout.laundry_job_line_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static LaundryJobLineLayoutBinding bind(@NonNull View rootView){
		int id;
		// Each failed lookup breaks out of this labelled block with id still holding the ID that
		// failed. The code after the block therefore reports the first missing view in lookup
		// order.
		missingId:
		{
			id = R.id.job_attendant;
			PosText jobAttendant = ViewBindings.findChildViewById(rootView, id);
			if (jobAttendant == null) {
				break missingId;
			}
			
			id = R.id.job_customer;
			PosText jobCustomer = ViewBindings.findChildViewById(rootView, id);
			if (jobCustomer == null) {
				break missingId;
			}
			
			id = R.id.job_date;
			PosText jobDate = ViewBindings.findChildViewById(rootView, id);
			if (jobDate == null) {
				break missingId;
			}
			
			id = R.id.job_items;
			PosText jobItems = ViewBindings.findChildViewById(rootView, id);
			if (jobItems == null) {
				break missingId;
			}
			
			id = R.id.job_no;
			PosText jobNo = ViewBindings.findChildViewById(rootView, id);
			if (jobNo == null) {
				break missingId;
			}
			
			// The root is cast rather than looked up, and it must be a LinearLayout or this throws
			// ClassCastException.
			LinearLayout jobSelect = (LinearLayout) rootView;
			
			id = R.id.job_state;
			PosText jobState = ViewBindings.findChildViewById(rootView, id);
			if (jobState == null) {
				break missingId;
			}
			
			id = R.id.job_total;
			PosText jobTotal = ViewBindings.findChildViewById(rootView, id);
			if (jobTotal == null) {
				break missingId;
			}
			
			id = R.id.job_weight;
			PosText jobWeight = ViewBindings.findChildViewById(rootView, id);
			if (jobWeight == null) {
				break missingId;
			}
			
			return new LaundryJobLineLayoutBinding((LinearLayout) rootView, jobAttendant, jobCustomer,
			                                       jobDate, jobItems, jobNo, jobSelect, jobState,
			                                       jobTotal, jobWeight);
		}
		// getResourceName gives the full package:type/entry form. For example, a missing job_date
		// view yields a message ending in id/job_date.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
