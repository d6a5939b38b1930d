package cloud.talbeza.pos.util.extensions

/*
 * The extensions in plain-function form, as some callers write them.
 */

fun currency(d: Double, showSymbol: Boolean = false) = d.currency(showSymbol)

fun round(d: Double, places: Int) = d.round(places)

fun md5Hash(s: String) = s.md5Hash()

fun center(s: String, len: Int, pad: String) = s.center(len, pad)

fun fill(s: String, size: Int) = s.fill(size)

fun trunc(s: String, id: Int) = s.trunc(id)

fun uniqueID(s: String, len: Int) = s.uniqueID(len)
