/*
 * Waits for a scan that carries a server address, receives a ticket from that server and shows its
 * receipt in a web view. The view registers itself for scans when built. onReceive parses the
 * ticket into the app's current ticket, builds the receipt HTML and posts a message to AppHandler.
 * AppHandler sets the ticket flag, loads the HTML and scrolls to the top. Continue opens the tip
 * screen only while the flag is true; cancel clears the flag and blanks the receipt.
 */
package cloud.talbeza.pos.views

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.webkit.WebView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.Network
import cloud.talbeza.pos.cloud.NetworkListener
import cloud.talbeza.pos.devices.ScanListener
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.receipts.ReceiptBuilder
import cloud.talbeza.pos.receipts.ReceiptType
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

class TableStartView(payView:TablePayView) : PosView(Pos.app,null), ScanListener,NetworkListener,ThemeListener {
    /**
     * True only while a ticket waits to be paid here; it gates the continue button.
     */
    var ticket = false
    var receipt = ""
    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so
     * handleMessage runs there.
     */
    var handler = AppHandler()
    val idle = "<html><body></body></html>"
    var scroller: ScrollView
    var tableReceipt:WebView
    init{
        val view = Pos.app.inflater.inflate(R.layout.table_start_layout, this)
        scroller = findViewById(R.id.table_pay_scroller)
        tableReceipt = findViewById(R.id.table_pay_receipt)

        //a ticket has been scanned and the order is ready for payment
        val tip = view.findViewById<Button>(R.id.table_pay_continue)
        tip.setOnClickListener {
            if(ticket)
                payView.show(TableTipView(payView))
        }

        val cancel = view.findViewById<Button>(R.id.table_pay_cancel)
        cancel.setOnClickListener {
            ticket = false
            tableReceipt.loadData(idle, "text/html", "UTF-8");
        }

        // The app holds a single scan listener, so this view replaces any earlier one.
        Pos.app.scanListener = this
    }

    override fun onFail(result: PosObj) {
        super<NetworkListener>.onFail(result)
    }

    override fun onSuccess(result: PosObj) {
        super<NetworkListener>.onSuccess(result)
    }

    override fun update(theme: Themes) {
        super<ThemeListener>.update(theme)
    }

    override fun onScan(scan: String) {
        //scan holds the server's ip and port
        try{
            val conn = PosObj(scan)
            // The scan is parsed as an object with "ip" and "port". A malformed scan is logged and
            // ignored.
            Network.recv(conn.getString("ip"), conn.getInt("port"), this@TableStartView);
        }catch(e:Exception){
            Logger.w("scan decode failed... "+scan+" "+e)
        }
    }

    override fun onReceive(t: String) {
        try {
            Pos.app.ticket = TicketModel(PosObj(t))
            receipt = ReceiptBuilder.builder(ReceiptType.Default).build().htmlData()
            // The message carries no data; the HTML travels through the `receipt` field.
            handler.sendMessage(Message.obtain())
        }catch(e: Exception){
            Logger.w("ticket decode failed... "+e)
        }
    }

    inner class AppHandler() : Handler(){
        override fun handleMessage(message: Message) {
            ticket = true
            tableReceipt.loadData(receipt, "text/html", "UTF-8");
            // Posting lets the new content lay out before the scroll to the top.
            scroller.post{
                scroller.fullScroll(View.FOCUS_UP)
            }
        }
    }


    /**
     * Shows the current ticket's receipt; open: the ticket is still to be paid here.
     */
    fun showTicket(open: Boolean) {
        receipt = ReceiptBuilder.builder(ReceiptType.Default).build().htmlData()
        // Passing false shows the receipt but keeps continue from opening the tip screen.
        ticket = open
        tableReceipt.loadData(receipt, "text/html", "UTF-8")
    }

    fun clear(){

    }
}
