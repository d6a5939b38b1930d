package cloud.talbeza.pos.util

/**
 * A download step: count rows in this batch (0 when finished), progress rows done of max.
 */
class ProgressUpdate(private val count: Int, private val progress: Int, private val max: Int) {
    fun count() = count
    fun progress() = progress
    fun max() = max
}
