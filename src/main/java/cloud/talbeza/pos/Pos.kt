/*
 * Drives the register through its life: onCreate inflates the root layout and calls restart, which
 * picks the first unfinished state from local storage, and state() then shows that state's screen
 * and runs its setup. Registration posts the merchant login to pos/register twice. The first post
 * fetches locations and configs, and the second sends the chosen business unit and config, then
 * stores the returned ids and restarts. The handler brings login and scan results posted from any
 * thread onto the main looper. The ticket, input, select index and controls stack are shared state
 * that controls read and change through the static app.
 */
package cloud.talbeza.pos

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import cloud.talbeza.pos.cloud.Network
import cloud.talbeza.pos.cloud.NetworkListener
import cloud.talbeza.pos.cloud.Post
import cloud.talbeza.pos.controls.Control
import cloud.talbeza.pos.databinding.PosInitBinding
import cloud.talbeza.pos.databinding.PosInitButtonBinding
import cloud.talbeza.pos.databinding.PosInitLayoutBinding
import cloud.talbeza.pos.databinding.PosRegisterBinding
import cloud.talbeza.pos.databinding.PosRegisterLayoutBinding
import cloud.talbeza.pos.databinding.PosRootBinding
import cloud.talbeza.pos.databinding.PosSetupItemBinding
import cloud.talbeza.pos.devices.Device
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.devices.KeyboardScanner
import cloud.talbeza.pos.devices.ScanListener
import cloud.talbeza.pos.models.EmployeeModel
import cloud.talbeza.pos.models.TicketModel
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.Local
import cloud.talbeza.pos.util.PosObj
import cloud.talbeza.pos.views.DialogControl
import cloud.talbeza.pos.views.KeyboardView
import cloud.talbeza.pos.views.PosDisplays

import java.util.Stack

/**
 * The POS activity: it registers the device, downloads its data, logs a clerk in and shows the
 * configured POS screen, as the states in PosState say.
 */
class Pos : AppCompatActivity() {
    companion object {
        /**
         * Set in onCreate before anything else runs, so it may only be read once an activity has
         * been created; a newly created activity replaces the old reference.
         */
        lateinit var app: Pos
    }

    @JvmField var ticket = TicketModel()
    @JvmField val input = Input()
    /**
     * TicketModifier pushes itself here when no clerk is logged in; restart empties the stack.
     */
    val controls = Stack<Control>()
    /**
     * Index of the selected ticket line, -1 for none; setTicket resets it and Item.complete points
     * it at the line it just added or merged.
     */
    var select = -1
    val selectValues = ArrayList<Int>()
    var employee: EmployeeModel? = null
    val devices = ArrayList<Device>()
    lateinit var keyboardView: KeyboardView
    /**
     * While set, scanned codes go to this listener instead of being sold; every call to state()
     * clears it.
     */
    var scanListener: ScanListener? = null
    var state = PosState.Initial
        private set
    /**
     * Holds the real state while the activity is paused so onResume can put it back.
     */
    private var pausedState = PosState.Initial
    private lateinit var root: PosRootBinding

    val inflater: LayoutInflater
        @JvmName("inflaterProp") get() = layoutInflater

    /**
     * 102: a clerk logged in; 112: a code scanned or keyed.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(m: Message) {
            when (m.what) {
                102 -> {
                    // The LogIn control gets the login result, and only then does the register
                    // switch to the POS screen.
                    Control.factory("LogIn").action(m.obj as PosObj)
                    state(PosState.POS)
                }
                // With no scanListener set, the code is sold as a sku, so a scan of "3x123"
                // reaches Item as quantity 3 of sku 123.
                112 -> scanListener?.onScan(m.obj as String)
                    ?: Control.factory("Item").action(PosObj().put("sku", m.obj as String))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: DB, Post and the controls all reach the activity through Pos.app.
        app = this
        root = PosRootBinding.inflate(layoutInflater)
        setContentView(root.root)
        keyboardView = root.keyboardContainer
        // restart chooses the first screen from what Local already holds.
        restart()
    }

    override fun onPause() {
        super.onPause()
        pausedState = state
        // Marks the register as Paused so code that checks for the POS state, such as
        // dispatchKeyEvent, stops acting.
        state = PosState.Paused
    }

    override fun onResume() {
        super.onResume()
        // Restores only if nothing changed the state while paused; a state set in the meantime
        // stands.
        if (state == PosState.Paused) state = pausedState
    }

    /**
     * Keys reach the keyboard-wedge scanners.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val wedges = DeviceManager.scanners.filterIsInstance<KeyboardScanner>()
        // Keys take the normal path when there are no wedge scanners, when the register is not on
        // the POS screen, or when a text field has focus, so typing into fields still works.
        if (wedges.isEmpty() || state != PosState.POS || currentFocus is EditText) return super.dispatchKeyEvent(event)
        // Only key-down events feed the scanners, but both down and up are consumed so the views
        // never see wedge keystrokes.
        if (event.action == KeyEvent.ACTION_DOWN) wedges.forEach { it.input(event) }
        return true
    }

    fun getInflater(): LayoutInflater = layoutInflater

    fun getTicket(): TicketModel = ticket

    /**
     * Marks the ticket dirty and drops the selection so old line indices never point into the new
     * ticket.
     */
    fun setTicket(t: TicketModel) {
        ticket = t
        t.dirty = true
        select = -1
        selectValues.clear()
    }

    fun newTicket() = setTicket(TicketModel())

    fun scanListener(l: ScanListener) {
        scanListener = l
    }

    /**
     * Callable from any thread; handleMessage runs the work on the main looper.
     */
    fun sendMessage(what: Int, obj: Any) {
        handler.sendMessage(handler.obtainMessage(what, obj))
    }

    /**
     * A string resource by name (a leading @string/ is allowed); the name itself when there is none.
     */
    fun getString(name: String): String {
        // Example: "@string/balance_due" and "balance_due" look up the same resource.
        val id = resources.getIdentifier(name.removePrefix("@string/"), "string", packageName)
        // An id of 0 means there is no such resource, so the name itself is shown.
        return if (id == 0) name else getString(id)
    }

    fun getInt(id: Int): Int = resources.getInteger(id)

    fun landscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * These registration ids read 0 until chooseConfig stores them.
     */
    fun buID(): Int = Local.getInt("business_unit_id", 0)

    fun posNo(): Int = Local.getInt("pos_no", 0)

    fun posConfigID(): Int = Local.getInt("config_id", 0)

    fun getServerLog(): String = Config.getString("server_log")

    /**
     * Starts over from the first state that is not done yet.
     */
    fun restart() {
        employee = null
        controls.clear()
        input.clearAll()
        // Example: with no pos_no stored, the flow is Initial; with pos_no but update_id 0, the
        // initial download has not finished; otherwise the device goes straight to Registered,
        // which falls through to Login.
        state(if (!Local.has("pos_no")) PosState.Initial
            else if (Local.getInt("update_id", 0) == 0) PosState.InitialDownload
            else PosState.Registered)
    }

    fun stop() {
        // Devices are stopped before the activity finishes.
        for (d in devices) d.stop()
        finish()
    }

    fun state(s: PosState) {
        state = s
        // Clears the listener so a scan listener from the previous screen cannot capture scans on
        // the new one.
        scanListener = null
        when (s) {
            PosState.Initial -> register()
            PosState.InitialDownload -> root.rootLayoutContainer.show(R.layout.pos_download)
            PosState.Registered -> {
                // Config must be loaded before the devices, app bar and POS layout read it, and it
                // takes the config id from Local.
                Config.load(posConfigID())
                Config.put("width", resources.displayMetrics.widthPixels)
                DialogControl()
                DeviceManager.start()
                root.posAppBar.update()
                newTicket()
                // Registered never stays on screen; once setup is done it moves straight to the
                // login screen.
                state(PosState.Login)
            }
            PosState.Login, PosState.Logout -> root.rootLayoutContainer.show(R.layout.pos_login)
            PosState.POS -> {
                val layout = resources.getIdentifier(Config.getString("layout"), "layout", packageName)
                // The layout named in config is used; a name with no matching layout resource
                // falls back to layout_1.
                root.rootLayoutContainer.show(if (layout == 0) R.layout.layout_1 else layout)
                PosDisplays.clear()
                PosDisplays.update()
            }
            // Pausing changes no screen; onResume restores the saved state.
            PosState.Paused -> {}
        }
    }

    /**
     * The merchant's user and password, then a location and a config for this device.
     */
    private fun register() {
        val screen = PosRegisterBinding.bind(root.rootLayoutContainer.show(R.layout.pos_register))
        val form = PosRegisterLayoutBinding.bind(screen.root)
        // Only shows whether the network is reachable and the wifi name; registration does not
        // wait on it.
        Network.ping(object : NetworkListener {
            override fun onSuccess(result: PosObj) {
                form.posRegisterNetwork.text = getString("fa_wifi_on")
                form.posRegisterNetworkName.text = result.getString("wifi_name")
            }

            override fun onFail(result: PosObj) {
                form.posRegisterNetwork.text = getString("fa_wifi_off")
            }
        })
        form.posRegister.setOnClickListener {
            screen.registerOverlay.visibility = View.VISIBLE
            val login = PosObj().put("username", form.posUsername.text.toString()).put("password", form.posPassword.text.toString())
            // Sent without identification, because the device has no business unit, pos number or
            // config yet.
            Post("pos/register").add(login, false).exec { result ->
                screen.registerOverlay.visibility = View.GONE
                // On success, the same login object is carried on so the second post repeats the
                // credentials; on failure, the button text shows the error.
                if (result.getInt("status") == 0) chooseConfig(login, result)
                else form.posRegister.text = getString("invalid_login")
            }
        }
    }

    private fun chooseConfig(login: PosObj, merchant: PosObj) {
        val screen = PosInitBinding.bind(root.rootLayoutContainer.show(R.layout.pos_init))
        val init = PosInitLayoutBinding.bind(screen.root.getChildAt(0))
        // One button per location in the merchant's reply.
        for (location in merchant.getList("locations")) {
            val button = PosInitButtonBinding.inflate(layoutInflater, init.posInitLocations, true).posInit
            button.text = location.getString("name")
            button.setOnClickListener {
                // Choosing a location drops any config picked under a previously chosen location,
                // so the two ids always belong together.
                login.put("business_unit_id", location.getInt("business_unit_id")).remove("config_id")
                init.posInitConfigs.removeAllViews()
                if (location.getList("configs").isEmpty())
                    // A location without configs shows a single "no_configs" item that cannot be
                    // picked.
                    PosSetupItemBinding.inflate(layoutInflater, init.posInitConfigs, true).posInit.text = getString("no_configs")
                for (config in location.getList("configs")) {
                    val item = PosSetupItemBinding.inflate(layoutInflater, init.posInitConfigs, true).posInit
                    item.text = config.getString("name")
                    item.setOnClickListener { login.put("config_id", config.getInt("config_id")) }
                }
            }
        }
        init.posInitRegister.setOnClickListener {
            // Nothing is sent until both a location and a config are chosen.
            if (login.has("business_unit_id") && login.has("config_id")) {
                screen.posInitOverlay.visibility = View.VISIBLE
                Post("pos/register").add(login, false).exec { result ->
                    screen.posInitOverlay.visibility = View.GONE
                    if (result.getInt("status") == 0) {
                        // Stores the ids the back office assigned, including the new pos_no, which
                        // is what moves restart past the Initial state.
                        for (k in listOf("business_unit_id", "pos_no", "config_id", "merchant_id")) Local.put(k, result.getInt(k))
                        // update_id 0 makes restart go to InitialDownload so the catalogue is
                        // fetched from the beginning.
                        Local.put("update_id", 0)
                        restart()
                    }
                }
            }
        }
    }
}
