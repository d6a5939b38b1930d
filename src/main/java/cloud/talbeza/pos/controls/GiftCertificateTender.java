/*
 * Gift certificate tender with ID 5 that uses "gift_certificate" as type and description, and
 * neither opens the drawer nor prints a receipt.
 */
package cloud.talbeza.pos.controls;

public class GiftCertificateTender extends Tender {

	public GiftCertificateTender() {
		super(null);
	}

	public String tenderType() {
		return "gift_certificate";
	}

	public int tenderID() { 
		return 5;
	}

	public String tenderDesc() {
		return "gift_certificate";
	}

	public boolean openDrawer() {
		return false;
	}

	public boolean printReceipt() {
		return false;
	}

}
