/*
 * Gift card tender with ID 10 that reports "gift_card" as both type and description, and neither
 * opens the drawer nor prints a receipt.
 */
package cloud.talbeza.pos.controls;

public class GiftCardTender extends Tender {
	public GiftCardTender() {
		super(null);
	}

	public String tenderType() {
		return "gift_card";
	}

	public int tenderID() { 
		return 10;
	}

	public String tenderDesc() {
		return "gift_card";
	}

	public boolean openDrawer() {
		return false;
	}
	
	public boolean printReceipt() {
		return false;
	}

}
