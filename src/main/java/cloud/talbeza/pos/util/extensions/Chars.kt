package cloud.talbeza.pos.util.extensions

import android.util.Patterns

/**  Validate an input as an email address
 *
 * @return Boolean – Validation result
 */
fun CharSequence?.isValidEmail(): Boolean =
        !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
