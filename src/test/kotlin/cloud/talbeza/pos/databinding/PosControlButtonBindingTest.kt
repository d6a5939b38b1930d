/*
 * Inflates the generated binding for pos_control_button under the app's manifest theme and checks
 * that its controlButton field is the view with id control_button. It also checks the layout's
 * resource name, and that the posapi string points at this machine on port 8765, the port
 * BackOfficeServer.start() listens on by default.
 */
package cloud.talbeza.pos.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import cloud.talbeza.pos.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PosControlButtonBindingTest {
    @Test
    fun inflatesMaterialButtonUnderAppTheme() {
        val app = RuntimeEnvironment.getApplication()
        // The activities' theme: the manifest's PosApp. MaterialButton only inflates under a MaterialComponents theme.
        val themed = ContextThemeWrapper(app, app.applicationInfo.theme)
        val binding = PosControlButtonBinding.inflate(LayoutInflater.from(themed))

        assertSame(binding.controlButton, binding.root.findViewById(R.id.control_button))
        assertEquals("pos_control_button", app.resources.getResourceEntryName(R.layout.pos_control_button))
        assertEquals("http://127.0.0.1:8765/", app.getString(R.string.posapi))
    }
}
