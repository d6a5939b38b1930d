package cloud.talbeza.pos.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backoffice.BackOfficeServer;
import cloud.talbeza.pos.PosRun;
import com.pax.poslinksemiintegration.Terminal;
import dejavoo.DejavooServer;
import posconnect.PosConnectServer;

/**
 * The start command's host (./start.sh script.txt): starts the back-office and POS Connect stand-ins and the app's Activity under
 * Robolectric, plays a script of user input, prints the visible text after each step and saves a screenshot.
 * Script lines: tap TEXT (a view's text, or a shown Spinner's entry) | tap @id/NAME | type TEXT | key ENTER | swipe right|left | wait MS | signal NAME | await NAME;
 * '#' starts a comment. Runs side by side (./start.sh a.txt b.txt, one device each) share the first run's back office, and
 * order their steps by signals: files in target/start-signals.
 * Not a test of its own: its name keeps it out of surefire's default patterns, so it runs only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
    private Class<? extends Activity> cls;
    private Activity activity;
    private String toast;

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        if (Boolean.getBoolean("pos.log")) ShadowLog.stream = System.out;
        RuntimeEnvironment.setQualifiers(System.getProperty("pos.qualifiers", "w960dp-h600dp-land"));
        // The terminal model the host plays, as the PAX printer checks it (a config's device_data.model).
        ShadowBuild.setModel(System.getProperty("pos.model", "E800"));
        // What the stand-in card terminal and card host answer: approve, decline or cancel (-Dpos.card).
        String card = System.getProperty("pos.card", "approve").toUpperCase(Locale.ROOT);
        Terminal.outcome = Terminal.Outcome.valueOf(card);
        String script = System.getProperty("pos.script");
        List<String> lines = script == null ? new ArrayList<>() : Files.readAllLines(Paths.get(script));
        BackOfficeServer server = null;
        PosConnectServer posConnect = null;
        DejavooServer cardHost = null;
        try {
            server = BackOfficeServer.start();
            posConnect = PosConnectServer.start();
            cardHost = DejavooServer.start(8780, DejavooServer.Outcome.valueOf(card));  // the Dejavoo Register config's url
        } catch (BindException e) {
            System.out.println("the stand-ins of another run serve this one");
        }
        try {
            cls = (Class<? extends Activity>) Class.forName("cloud.talbeza.pos.Pos");
            activity = Robolectric.buildActivity(cls).setup().get();
            settle(500);
            print("0", "start");
            int n = 0;
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                step(line);
                settle(300);
                print(String.valueOf(++n), line);
            }
        } finally {
            screenshot(System.getProperty("pos.screenshot", "target/screenshot.png"));
            if (server != null) server.stop();
            if (posConnect != null) posConnect.stop();
            if (cardHost != null) cardHost.stop();
        }
    }

    private void step(String line) throws Exception {
        String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        switch (line.split(" ")[0]) {
            case "tap": tap(arg); break;
            case "type": type(arg); break;
            case "swipe": swipe(arg); break;
            case "key": key(KeyEvent.keyCodeFromString(arg.startsWith("KEYCODE_") ? arg : "KEYCODE_" + arg)); break;
            case "wait": settle(Long.parseLong(arg)); break;
            case "signal": signal(arg).createNewFile(); break;
            case "await":
                for (long t = 0; !signal(arg).exists(); t += 200)
                    if (t > 300_000) throw new AssertionError("no signal " + arg);
                    else settle(200);
                break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    private File signal(String name) {
        File dir = new File("target/start-signals");
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Runs the main looper, moving its clock with real time, for ms, so Volley replies and timers land. */
    private void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();    // a relaunch of the app: start it
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName()))
                activity = Robolectric.buildActivity(cls, next).setup().get();
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))
                if (!a.isFinishing()) activity = a;                         // also after recreate()
        }
    }

    /** The windows on screen, top first: an open dialog, then the activity. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** The text field tapped last, which typing goes to. */
    private EditText tapped;

    private void tap(String target) {
        View found = null;
        for (View root : windows())
            if (!target.startsWith("@id/") && pick(root, target)) return;
        for (View root : windows()) {
            if (target.startsWith("@id/")) {
                View v = root.findViewById(activity.getResources().getIdentifier(target.substring(4), "id", activity.getPackageName()));
                if (v != null && v.isShown()) found = v;
            } else {
                found = find(root, target);
            }
            if (found != null) break;
        }
        if (found == null) throw new AssertionError("no visible view " + target);
        if (found instanceof EditText) {
            found.requestFocus();
            tapped = (EditText) found;
        }
        // Click the view or its nearest clickable ancestor; an adapter's item goes through its AdapterView.
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        found.performClick();
    }

    /** Selects the entry with this text of a shown Spinner, as a finger picks it from the dropdown. */
    private boolean pick(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof Spinner)
            for (int i = 0; i < ((Spinner) v).getCount(); i++)
                if (String.valueOf(((Spinner) v).getItemAtPosition(i)).trim().equals(text)) {
                    ((Spinner) v).setSelection(i);
                    return true;
                }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (pick(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private void type(String text) {
        View focus = tapped != null && tapped.isShown() ? tapped : activity.getCurrentFocus();
        EditText edit = focus instanceof EditText ? (EditText) focus : firstEdit(activity.getWindow().getDecorView());
        if (edit != null) {
            edit.requestFocus();
            edit.append(text);
        } else {
            for (KeyEvent e : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()))
                activity.dispatchKeyEvent(e);
        }
    }

    private EditText firstEdit(View v) {
        if (!v.isShown()) return null;
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /** A fling across the open dialog (else the screen), as a finger would: swipe right | left. */
    private void swipe(String dir) {
        ViewGroup dialog = activity.findViewById(activity.getResources().getIdentifier("dialog_container", "id", activity.getPackageName()));
        View v = dialog != null && dialog.isShown() && dialog.getChildCount() > 0 ? dialog.getChildAt(0) : activity.getWindow().getDecorView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f, from = at[0] + v.getWidth() * 0.2f, to = at[0] + v.getWidth() * 0.8f;
        if (dir.equals("left")) { float t = from; from = to; to = t; }
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to, y, 0));
    }

    private void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Prints the visible text of the screen, one view a line, prefixed with the step; an empty field shows its hint. */
    private void print(String step, String line) {
        System.out.println("== " + step + " " + line);
        if (activity.isFinishing()) System.out.println(step + " | (the app has finished)");
        List<String> texts = new ArrayList<>();
        for (View root : windows()) collect(root, texts);
        for (String t : texts) System.out.println(step + " | " + t);
        String latest = ShadowToast.getTextOfLatestToast();
        if (latest != null && !latest.equals(toast)) System.out.println(step + " | toast: " + latest);
        toast = latest;
    }

    private void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String t = tv.getText().toString().trim();
            if (t.isEmpty() && tv.getHint() != null) t = "[" + tv.getHint().toString().trim() + "]";
            if (!t.isEmpty() && !t.equals("[]")) texts.add(t.replace('\n', ' '));
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable)         // a QR code: what it reads
            try {
                texts.add("qr: " + PosRun.qr(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap()));
            } catch (Exception e) {
                // not a QR code
            }
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadData() != null)      // a receipt: its text, a line each
            for (String t : Html.fromHtml(shadowOf((WebView) v).getLastLoadData().data.replaceAll("(?i)</tr>", "$0<br>"), 0).toString().split("\n"))
                if (!t.trim().isEmpty()) texts.add(t.trim());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    private void screenshot(String path) throws Exception {
        if (activity == null) return;
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
