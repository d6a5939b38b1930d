/*
 * Integer parity checks and a job-number label.
 */
package cloud.talbeza.pos.util.extensions

fun Int.odd(): Boolean = this % 2 == 1

fun Int.even(): Boolean = this % 2 == 0

/**
 * Keeps the last three digits and pads them to four, so 12345 gives "#0345".
 */
fun Int.jobNo(): String
    = "#${String.format("%04d", this.rem(1000))}"
