/*
 * Mobile tender with ID 7 that never prints a receipt and opens the drawer only when an attached
 * PosObj has open_drawer set.
 */
package cloud.talbeza.pos.controls;

public class MobileTender extends Tender {

	public MobileTender() {
		super(null);
	}

	public String tenderType() {
		return "mobile";
	}

	public int tenderID() { 
		return 7;
	}

	public String tenderDesc() {
		return "mobile";
	}

	public boolean printReceipt() {
		return false;
	}

	public boolean openDrawer() {
		if(posObj() != null)
			return posObj().getBoolean("open_drawer");
		
		return false;
	}		

}
