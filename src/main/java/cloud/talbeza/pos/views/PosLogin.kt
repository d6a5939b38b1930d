/*
 * Runs a two-step login keypad: the digit buttons first collect the cashier name, then collect a
 * PIN that is shown only as mask characters. The delete, digit and login listeners all share the
 * getPin, cashier, pin and mask fields, so pin and mask must always grow and shrink together. On
 * login, the cashier and the MD5 hash of the PIN are looked up in the employees table. A matching
 * row is sent to the app, and a miss clears every field and returns to cashier entry.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.db.DbResult
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.extensions.md5Hash

class PosLogin(context: Context, attrs: AttributeSet) : PosView(context, attrs) {
    /**
     * This is false while the cashier name is typed, and becomes true once login is pressed with a
     * non-empty cashier, which switches input to the PIN.
     */
    var getPin: Boolean = false
    var cashier: String = ""
    var pin: String = ""
    var mask: String =  ""

    init {
        Pos.app.inflater.inflate(R.layout.pos_login_layout, this)
        val loginInput = findViewById<TextView>(R.id.login_input)
        val loginOverlay = findViewById<LinearLayout>(R.id.login_overlay)
        val del = findViewById<Button>(R.id.login_del)
        del.setTextColor(ContextCompat.getColorStateList(Pos.app, R.color.white))
        del.setOnClickListener {
            if(getPin){
                // The last character is trimmed from pin and mask together, so the dot count shown
                // stays equal to the PIN length; an empty PIN is left unchanged.
                if(pin.isNotEmpty()){
                    pin = pin.substring(0, pin.length - 1)
                    mask = mask.substring(0, mask.length - 1)
                    loginInput.text = mask
                }
            } else if(cashier.isNotEmpty()){
                cashier = cashier.substring(0, cashier.length - 1)
                loginInput.text = cashier
            }

        }

        val buttons = listOf(R.id.login_button_0,
            R.id.login_button_1, R.id.login_button_2,
            R.id.login_button_3, R.id.login_button_4,
            R.id.login_button_5, R.id.login_button_6,
            R.id.login_button_7, R.id.login_button_8,
            R.id.login_button_9)

        // The list index is the digit appended, so the list order must run 0 through 9; for
        // example, index 3 appends "3".
        for((i, buttonId) in buttons.withIndex()){
            val digit = i.toString()
            val button = findViewById<Button>(buttonId)

            button.setOnClickListener {
                if(getPin){
                    pin += digit
                    mask += Pos.app.getString("dot")
                    loginInput.text = mask
                } else{
                    cashier += digit
                    loginInput.text = cashier
                }
            }
        }

        val login = findViewById<Button>(R.id.login_button)
        login.setOnClickListener {
            if(getPin){
                if(cashier.isNotEmpty() && pin.isNotEmpty()){
                    val employeeResult = DbResult("select username, password, fname, lname," +
                            " profile_id, id from employees where username = '" +
                            cashier + "' and password = '" + md5Hash(pin) + "'")

                    // Only the first matching row is used, and it goes to the app as message 102
                    // while the overlay and the button text show that work is pending.
                    if(employeeResult.fetchRow()){
                        val employee = employeeResult.row()
                        loginOverlay.visibility = View.VISIBLE
                        login.text = Pos.app.getString("please_wait")
                        Pos.app.sendMessage(102, employeeResult.row())
                    } else {
                        Logger.w("invalid login... " + cashier)
                        loginInput.text = Pos.app.getString("invalid_login")
                        cashier = ""
                        pin = ""
                        mask = ""
                        getPin = false
                    }
                }
            } else if(cashier.isNotEmpty()){
                getPin = true
                loginInput.text = ""
                loginInput.hint = Pos.app.getString("pincode")
                login.text = Pos.app.getString("login")
            }
        }
        cashier = ""
        pin = ""
        mask = ""
    }
}
