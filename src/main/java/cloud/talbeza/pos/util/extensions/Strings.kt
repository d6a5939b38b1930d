package cloud.talbeza.pos.util.extensions

import android.telephony.PhoneNumberUtils

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.util.Config

import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID

const val ALLOWED_CHARACTERS = "0123456789ABCDEF"

/** Convert a string to a date
 *
 * @param dateFormat String
 * @param timeZone TimeZone
 * @return Date
 */
fun String.toDate(dateFormat: String = "yyyy-MM-dd HH:mm:ss", timeZone: TimeZone = TimeZone.getTimeZone("UTC")) : Date
{
    var parsedDate = Date()
    // An empty string yields the current time; malformed non-empty input throws from parse.
    if (this.isNotEmpty())
    {
        val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
        parser.timeZone = timeZone
        parsedDate = parser.parse(this)
    }
    return parsedDate
}

fun String.localDate(format: String) : String
{
    var convertedDate = Date()

    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")

    // On any parse failure the exception is dropped and the current time is formatted instead.
    try {
        convertedDate = dateFormat.parse(this)
        print("Parsed date $convertedDate")
    } catch (e: Exception) {
    }

    val dfOutput = SimpleDateFormat(format, Locale.getDefault())

    return dfOutput.format(convertedDate)
}

/** Format a date to string
 *
 * @param dateFormat String
 * @param timeZone TimeZone
 * @return String
 */
fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    formatter.timeZone = timeZone
    return formatter.format(this)
}

fun String.utcToLocal(format: String): String
{
    // Reads the input as UTC with the toDate default pattern and writes it in the device's default
    // time zone.
    return toDate().formatTo(format)
}

/** MD5 hash a string
 *
 * @return String md5 hash
 */
fun String.md5Hash(): String
{
    var md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(toByteArray())).toString(16)

    // BigInteger drops leading zeros, so pad back to the full 32 hex digits of a 128-bit digest.
    while (md5.length < 32) { md5 = "0$md5" } // pad
    return md5
}

/** Center this string within a pad string
 *
 * @param len Int length of output string
 * @param pad String pad character
 * @return String centered string
 * */
fun String.center(len: Int, pad: String): String
{
    if (this.length >= len) return this.substring(0, len)
    val s = StringBuilder()
    // The range is inclusive, so the left side gets one extra pad: "ab" centered in 6 with "*"
    // gives "***ab*".
    for (i in 0..(len - this.length) / 2) { s.append(pad) }
    s.append(this)
    while (s.length < len) s.append(pad)
    return s.toString()
}

/** Convert a phone number to human readable format
 *
 * @return String formatted phone number
 */
fun String.phone(): String
{
    if (this.isNotEmpty()) {
        val formattedNumber: String = PhoneNumberUtils.formatNumber(this, Config.getString("country"))
        return formattedNumber
    }
    return ""
}

/** Fill a string to a desired size
 *
 * @param size Int desired size
 * @return String filled string
 */
fun String.fill(size: Int): String
{
    val s = StringBuilder()
    for (i in 0..size-1) { s.append(this) }
    return s.toString()
}

/** Truncate a string to a maximum length.  If the string exceeds this length, append an
  * ellipsis character
 *
 * @param id Integer id of key containing the max length integer value
 * @return String truncated or full length string
 */

fun String.trunc(id: Int): String
{
    val maxLen = Pos.app.getInt(id)
    return if (this.length > maxLen)
        // Keeps maxLen - 3 characters before the ellipsis, e.g. maxLen 10 keeps 7.
        this.substring(0, maxLen-3) + Pos.app.getString("ellipsis")
    else
        this
}

fun String.uuid(): String
{
    return this + UUID.randomUUID()
}

/** Truncate a string to length if it exceeds length and append ellipsis character
 *
 * @param len Int max length
 * @return String truncated or full length string
 */
fun String.substr(len: Int): String
{
    return if (this.length > len)
    {
        this.take(len - 3) + Pos.app.getString("ellipsis")
    }
    else
        this
}

/** Generate a unique id of length len
 *
 * @param len Int uid length
 * @return string uid
 */
fun String.uniqueID(len: Int): String
{
    val CHARS = "0123456789abcdefghijklmnopqrstuvwxyz"
    var even = 0
    var odd = 0
    val rand = Random()
    val uid = StringBuilder()

    for (i in 0..len-1)
    {
        // Only 0..15 is drawn, so ids use just the first 16 characters of CHARS, 0-9 and a-f.
        val n = rand.nextInt(16)
        if (i % 2 == 0) even += n else odd += n

        uid.append(CHARS[n])
    }
    val weighted = odd * 3
    val m = even % 10
    val checkDigit = "0"
    if (m > 0) {
        val cksum = checkDigit + (10 - m)
    }
    return uid.toString()
}

/** Returns a string with embedded double quotes escaped
 *
 * @return string escaped string
 */
fun String.escQuotes(): String
{
    // Matches the two characters \" and doubles the backslash; a quote without a preceding
    // backslash is left unchanged.
    return replace ("\\\"", "\\\\\"")
}

/** Word wrap a string to a desired width and return an array list of lines
 *
 * @return ArrayList<String> array of wrapped lines
 */
fun String.wrap(width: Int): ArrayList<String>
{
    val lines = ArrayList<String>()
    val words = split(" ")
    var line = StringBuilder()

    //Split String into words
    words.forEach { word->
        //Avoid space in new line start
        if (line.isEmpty())
            line.append(word)
        //Word length is less than max length and is proceeded by a space
        else if (line.isNotEmpty() && line.length + 1 + word.length <= width)
            line.append(" ").append(word)
        //Word length is greater than max length. New line
        else {
            // A word longer than width is never split and ends up alone on an over-long line.
            lines.add(line.toString())
            line = StringBuilder(word) //Start of the new line in word wrapped String
        }
    }
    if (line.isNotEmpty())
        lines.add(line.toString())
    return lines
}
