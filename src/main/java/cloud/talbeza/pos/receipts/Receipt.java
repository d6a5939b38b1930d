/*
 * Produces a ticket's receipt as separate print-command lists for header, body, trailer and
 * extras, each taking the ticket and a receipt id.
 */
package cloud.talbeza.pos.receipts;

import cloud.talbeza.pos.models.TicketModel;

import java.util.ArrayList;

public interface Receipt {
	
	public ArrayList<PrintCommand> header(TicketModel ticket,int receiptId);
	
	public ArrayList<PrintCommand> body(TicketModel ticket,int receiptId);
	
	public ArrayList<PrintCommand> trailer(TicketModel ticket,int receiptId);

	public ArrayList<PrintCommand> extras(TicketModel ticket, int receiptId);
}
