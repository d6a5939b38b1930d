/*
 * Binds the action row of the loyalty prompt, giving callers the continue and search buttons plus
 * the row container itself. inflate builds the tree from loyalty_prompt_actions and calls bind.
 * bind takes the root as dialogActions and then finds each button below it by ID. If either button
 * is missing, binding stops with a NullPointerException naming that ID, so no instance is returned
 * with a null button.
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
 * Generated From: loyalty_prompt_actions.xml
 */

public final class LoyaltyPromptActionsBinding implements ViewBinding {
	
	@NonNull
	private final LinearLayout rootView;
	
	/**
	 * Same object as rootView, because bind assigns the root here without searching.
	 */
	@NonNull
	public final LinearLayout dialogActions;
	
	@NonNull
	public final PosButton instantLoyaltyContinue;
	
	@NonNull
	public final PosButton instantLoyaltySearch;
	
	private LoyaltyPromptActionsBinding(@NonNull LinearLayout rootView,
	                                    @NonNull LinearLayout dialogActions,
	                                    @NonNull PosButton instantLoyaltyContinue,
	                                    @NonNull PosButton instantLoyaltySearch) {
		this.rootView = rootView;
		this.dialogActions = dialogActions;
		this.instantLoyaltyContinue = instantLoyaltyContinue;
		this.instantLoyaltySearch = instantLoyaltySearch;
	}
	
	@Override
	@NonNull
	public LinearLayout getRoot(){
		return rootView;
	}
	
	@NonNull
	public static LoyaltyPromptActionsBinding inflate(@NonNull LayoutInflater inflater){
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static LoyaltyPromptActionsBinding inflate(@NonNull LayoutInflater inflater,
	                                                  @Nullable ViewGroup parent, boolean attachToParent){
		// The parent informs layout parameters only. A true attachToParent with a null parent
		// fails at addView.
		View root = inflater.inflate(R.layout.loyalty_prompt_actions, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static LoyaltyPromptActionsBinding bind(@NonNull View rootView){
		int id;
		missingId:
		{
			// The cast happens before any ID check, so a root that is not a LinearLayout throws
			// ClassCastException rather than the missing-view error.
			LinearLayout dialogActions = (LinearLayout) rootView;
			
			// Continue is checked before search, so with both missing the message names
			// instant_loyalty_continue.
			id = R.id.instant_loyalty_continue;
			PosButton instantLoyaltyContinue = ViewBindings.findChildViewById(rootView, id);
			if (instantLoyaltyContinue == null) {
				break missingId;
			}
			
			id = R.id.instant_loyalty_search;
			PosButton instantLoyaltySearch = ViewBindings.findChildViewById(rootView, id);
			if (instantLoyaltySearch == null) {
				break missingId;
			}
			
			return new LoyaltyPromptActionsBinding((LinearLayout) rootView, dialogActions,
			                                       instantLoyaltyContinue, instantLoyaltySearch);
		}
		// Only the two button lookups can reach here. id then holds whichever button ID failed
		// first.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
