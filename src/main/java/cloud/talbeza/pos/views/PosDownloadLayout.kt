/*
 * Inflates a download progress screen, gives BackOffice a handler for progress messages and then
 * resumes it. Each message that carries a ProgressUpdate either restarts the app, when its count
 * is zero, or shows progress over max as a whole percentage capped at 100.
 */
package cloud.talbeza.pos.views

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.TextView

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.cloud.BackOffice
import cloud.talbeza.pos.util.ProgressUpdate

class PosDownloadLayout: PosLayout {

  val progressText: TextView

   constructor(context: Context, attrs: AttributeSet): super(context, attrs) {

    Pos.app.inflater.inflate(R.layout.pos_download_layout, this)

    progressText = findViewById(R.id.progress_text)
    // The handler is registered before resume() so updates sent after resuming have a receiver.
    BackOffice.setProgress(DownloadHandler())
    BackOffice.resume()
  }

  /**
   * The no-argument Handler constructor binds to the Looper of the thread that builds this layout.
   */
  inner class DownloadHandler: Handler() {
    override fun handleMessage(message: Message) {
      if (message.obj != null) {
        val pu = message.obj as ProgressUpdate
        if (pu.count() == 0) {
          Pos.app.restart()
          return
        } else {
          // For example, progress 37 of max 200 gives 18.5, which toInt() truncates to 18%.
          var p = (pu.progress().toDouble() / pu.max().toDouble()) * 100.0
          if (p > 100)
            p = 100.0
          progressText.text = "${p.toInt()}%"
        }
      }
    }
  }
}
