/*
 * Plays the Android device for the app under Robolectric from one-line text steps. step() parses a
 * command such as click, type, pick, back, start or network and acts on the current screen.
 * screen() then waits for the app to settle and prints the top activity's views, its dialogs and
 * the newest toast as indented text. The stack list is the task's back stack: sweep() starts the
 * activities and services the app asked for, finishes entries that called finish and hands results
 * to callers. start(), finish() and bringBack() move each controller through its lifecycle.
 * Outside intents and notifications are queued in events and printed once, at the head of the next
 * screen.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The host: plays the Android device for the app under Robolectric. It keeps the task's activity
 * stack (starting, finishing and returning results as the system would), runs the user's steps and
 * prints what the screen shows. Used by ./start (through Start) and by the tests.
 */
public class Device {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Volley requests queued but not yet finished, counted by the listener that the constructor
     * adds; settle() keeps waiting while this is above zero.
     */
    private final AtomicInteger inFlight = new AtomicInteger();
    /**
     * Lines printed once at the head of the next screen, then cleared.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Notifications already reported, so each one is printed a single time.
     */
    private final Set<Notification> seenNotifications = new HashSet<>();
    /**
     * The active network when the device was made, put back by "network on" after "network off"
     * has cleared it.
     */
    private final NetworkInfo network;
    /**
     * The activity started most recently; sweep() reads its started intents when the stack is
     * empty.
     */
    private Activity lastActivity;
    /**
     * The toast already printed, so screen() reports a toast only when a newer one appears.
     */
    private Toast lastToast;
    /**
     * The caller and intent of the latest outside activity started for a result; answer() replies
     * to them and then clears both.
     */
    private Entry outsideCaller;
    private Intent outsideIntent;

    /** One activity of the task, with the activity that started it for a result. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        /**
         * Null for a plain start, as is a negative requestCode; only with both set does a finish
         * send a result back.
         */
        final Entry caller;
        final int requestCode;
        /**
         * Set once the controller has been stopped, so pause and stop are not run twice and a
         * return runs restart first.
         */
        boolean stopped;

        Entry(ActivityController<? extends Activity> c, Intent intent, Entry caller, int requestCode) {
            this.controller = c;
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    public Device() {
        // Spinners report a selection as Android does: once, when they are laid out next.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Nulls the app's static request queue, image loader and bus, so objects from an earlier
        // test are not carried over.
        resetStatic("com.solmetia.redquantairctc.rest.RequestQueue", "request_queue");
        resetStatic("com.solmetia.redquantairctc.rest.RequestQueue", "imageloader");
        resetStatic("com.solmetia.redquantairctc.Bus.Bus", "bus");
        // Each queued request counts up and each finished one counts down, which lets settle() see
        // open network work.
        com.solmetia.redquantairctc.rest.RequestQueue.getRequestQueue(app).addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
        // Location and both its providers start enabled, so the location step can answer the app's
        // requests.
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setLocationEnabled(true);
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Saved here, before any "network off" step can set the active network to null.
        network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Drops the toasts and dialogs recorded by earlier tests, so screen() reports only this
        // device's own.
        ShadowToast.reset();
        ShadowDialog.reset();
        // The device's own dialer, so ACTION_DIAL resolves (to an app outside this one).
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    /**
     * Sets a static field to null by reflection; a missing class or field fails the test at once.
     */
    private static void resetStatic(String cls, String field) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity and returns the screen. */
    public String launch() {
        // No caller and a request code of -1, so nothing waits for a result.
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(i, null, -1);
        return screen();
    }

    /** Runs one step (see README) and returns the screen that follows it. */
    public String step(String line) {
        line = line.trim();
        // Blank and # lines do nothing and return an empty string without settling.
        if (line.isEmpty() || line.startsWith("#")) return "";
        // The limit of three keeps the rest whole, so "type edt_username Neha Singh" types "Neha
        // Singh".
        String[] w = line.split("\\s+", 3);
        // Everything after the first space, for start, answer, push and shot, whose arguments may
        // hold spaces.
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
        switch (w[0]) {
            case "click": click(w[1]); break;
            // With no text given, the field is set to an empty string.
            case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
            case "pick": pick(w[1], Integer.parseInt(w[2])); break;
            case "menu": shadowOf(top()).clickMenuItem(id(w[1])); break;
            case "back": back(); break;
            case "location": location(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
            case "network":
                shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .setActiveNetworkInfo("off".equals(w[1]) ? null : network);
                break;
            case "start": startByName(rest); break;
            case "answer": answer(rest); break;
            case "push": push(rest); break;
            case "shot": shot(rest); break;
            // "screen" changes nothing and only settles and prints.
            case "screen": break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
        return screen();
    }

    /** Lets the app settle, then prints the screen. */
    public String screen() {
        settle();
        StringBuilder sb = new StringBuilder();
        // Queued events come before the activity and are then dropped, so each one shows once.
        for (String e : events) sb.append(e).append('\n');
        events.clear();
        Activity a = top();
        if (a != null) {
            sb.append("== ").append(a.getClass().getSimpleName()).append('\n');
            print(a.getWindow().getDecorView(), sb, "");
        } else {
            sb.append("== (no activity)\n");
        }
        for (Dialog d : dialogs()) printDialog(d, sb);
        Toast t = ShadowToast.getLatestToast();
        // Only a toast newer than the last one printed is shown.
        if (t != null && t != lastToast) {
            sb.append("toast: ").append(q(ShadowToast.getTextOfLatestToast())).append('\n');
            lastToast = t;
        }
        return sb.toString();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    // ---- letting the app settle -------------------------------------------------------------

    private void settle() {
        // Ends after eight calm rounds in a row or after 20 seconds. A request still in flight
        // resets quiet to 0, so once it finishes at least eight further rounds of 50 ms idling
        // plus a 25 ms sleep still follow.
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < deadline) {
            // Busy is judged before idling: a request in flight, pending main-looper work, or app
            // code running on another thread.
            boolean busy = inFlight.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle() || appWorking();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Starting activities, running services, finishing or moving a pager also counts as
            // busy, since each can post more work.
            busy |= sweep();
            if (top() != null) busy |= scrollPagers(top().getWindow().getDecorView());
            quiet = busy ? 0 : quiet + 1;
            try {
                // A busy round sleeps briefly to let other threads progress, while a calm one
                // waits longer before it counts.
                Thread.sleep(busy ? 5 : 25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Shown on the screen when the deadline passed with requests still open.
        if (inFlight.get() > 0) events.add("(the network has not answered yet)");
    }

    /** True while another thread runs the app's code (its AsyncTasks and threads, e.g. a delayed reply). */
    private static boolean appWorking() {
        // Looks through every other thread's stack for a frame from the app's packages; the
        // current thread is skipped because it is running this check.
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement f : e.getValue()) if (f.getClassName().startsWith("com.solmetia.") || f.getClassName().startsWith("com.ralrolor.")) return true;
        }
        return false;
    }

    /** Moves pagers' smooth scrolls on (Robolectric never draws, which is what would): true while one moves. */
    private static boolean scrollPagers(View v) {
        boolean moved = false;
        if (v instanceof ViewPager) {
            // computeScroll moves an active scroller one step, so a changed scrollX means the
            // pager is still moving.
            int x = v.getScrollX();
            v.computeScroll();
            moved = x != v.getScrollX();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) moved |= scrollPagers(((ViewGroup) v).getChildAt(i));
        }
        return moved;
    }

    /** Hands on what the app asked of the system: activities, services, finishing. True if anything happened. */
    private boolean sweep() {
        boolean changed = false;
        // When the stack is empty, the activity started last still holds any intents it started.
        Activity any = top() != null ? top() : lastActivity;
        if (any != null) {
            ShadowActivity sa = shadowOf(any);
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult r; (r = sa.getNextStartedActivityForResult()) != null; ) started.add(r);
            shadowOf(app).clearNextStartedActivities();
            Collections.reverse(started);
            for (ShadowActivity.IntentForResult r : started) {
                // Each activity goes on top of the stack with the current top as its caller, so a
                // result can find its way back.
                start(r.intent, stack.isEmpty() ? null : stack.get(stack.size() - 1), r.requestCode);
                changed = true;
            }
        }
        // Started services run at once, one after another.
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            runService(s);
            changed = true;
        }
        // Walks from the top down, so removing an entry does not shift the ones still to be
        // checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.activity().isFinishing()) {
                finish(e);
                changed = true;
            }
        }
        Entry t = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // A top entry left stopped by any path is restarted, resumed and given focus here.
        if (t != null && t.stopped) {
            t.controller.restart().resume().postResume().windowFocusChanged(true);
            t.stopped = false;
            changed = true;
        }
        for (Notification n : notifications()) {
            if (seenNotifications.add(n)) {
                // Each new notification is reported with its title and text.
                events.add("notification: " + q(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                        + " " + q(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }
        }
        return changed;
    }

    private void start(Intent intent, Entry caller, int requestCode) {
        PackageManager pm = app.getPackageManager();
        ComponentName cn = intent.getComponent();
        // A component-less intent is resolved through the package manager, and the result is kept
        // only if it resolves into this app.
        if (cn == null) {
            ResolveInfo ri = pm.resolveActivity(intent, 0);
            if (ri != null && app.getPackageName().equals(ri.activityInfo.packageName)) {
                cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
        }
        // Activities outside the app never run; they are reported as an intent with their data or
        // text. When a result was wanted, the caller and intent are kept for answer().
        if (cn == null || !isAppActivity(cn.getClassName())) {
            Intent shown = intent;
            // For a chooser, the wrapped intent is the one reported.
            if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
                shown = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            Object data = shown.getData() != null ? shown.getData() : shown.getStringExtra(Intent.EXTRA_TEXT);
            events.add("intent: " + shown.getAction() + (data == null ? "" : " " + data));
            if (requestCode >= 0) {
                outsideCaller = caller;
                outsideIntent = intent;
            }
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = intent.getFlags();
        // CLEAR_TASK with NEW_TASK destroys the whole stack from the top, and the new activity
        // gets no caller.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
            caller = null;
        } else {
            // An activity already on the stack, with singleTask mode or CLEAR_TOP, has every entry
            // above it destroyed. With singleTask or SINGLE_TOP it then receives onNewIntent and
            // resumes; otherwise it is destroyed and started anew.
            int at = indexOf(cls);
            boolean singleTask = launchMode(cn) == ActivityInfo.LAUNCH_SINGLE_TASK;
            if (at >= 0 && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                while (stack.size() > at + 1) destroy(stack.remove(stack.size() - 1));
                Entry e = stack.get(at);
                if (singleTask || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    // A stopped entry is already paused, so only a running one is paused before
                    // the new intent.
                    if (!e.stopped) e.controller.pause();
                    e.controller.newIntent(intent);
                    bringBack(e);
                    return;
                }
                destroy(stack.remove(at));
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The activity below is paused before the new one is created and stopped only after the
        // new one is set up.
        if (below != null && !below.stopped) below.controller.pause();
        // The copy names the resolved component, while the entry keeps the original intent, the
        // one a result is returned against.
        Intent copy = new Intent(intent).setComponent(cn);
        Entry e = new Entry(Robolectric.buildActivity(cls, copy), intent, caller, requestCode);
        stack.add(e);
        lastActivity = e.activity();
        e.controller.setup().windowFocusChanged(true);
        if (below != null && !below.stopped && stack.contains(below)) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /**
     * Restarts only a stopped entry, then resumes it and gives it focus.
     */
    private void bringBack(Entry e) {
        if (e.stopped) {
            e.controller.restart();
            e.stopped = false;
        }
        e.controller.resume().postResume().windowFocusChanged(true);
    }

    private void finish(Entry e) {
        // Taken before removal, since only the finishing of the top entry should resume the one
        // below.
        boolean wasTop = stack.indexOf(e) == stack.size() - 1;
        stack.remove(e);
        destroy(e);
        // The result is read from the finished activity and goes to its caller only if the caller
        // is still on the stack; a stopped caller is restarted first, so it gets the result before
        // it resumes.
        if (e.requestCode >= 0 && e.caller != null && stack.contains(e.caller)) {
            ShadowActivity child = shadowOf(e.activity());
            Entry c = e.caller;
            if (c.stopped) {
                c.controller.restart();
                c.stopped = false;
            }
            shadowOf(c.activity()).receiveResult(e.intent, child.getResultCode(), child.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) bringBack(stack.get(stack.size() - 1));
    }

    /**
     * A lifecycle call that throws is ignored only when the activity still ended up destroyed.
     */
    private void destroy(Entry e) {
        try {
            if (!e.stopped) e.controller.pause().stop();
            e.controller.destroy();
        } catch (RuntimeException ex) {
            if (!e.activity().isDestroyed()) throw ex;
        }
    }

    /**
     * The lowest entry of that exact class, the one CLEAR_TOP or singleTask keeps.
     */
    private int indexOf(Class<?> cls) {
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity().getClass() == cls) return i;
        return -1;
    }

    /**
     * A component the package manager does not know is treated as standard launch mode.
     */
    private int launchMode(ComponentName cn) {
        try {
            return app.getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /**
     * True when the manifest declares the class under the app's package.
     */
    private boolean isAppActivity(String className) {
        try {
            app.getPackageManager().getActivityInfo(new ComponentName(app.getPackageName(), className), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void runService(Intent s) {
        try {
            Class<?> cls = Class.forName(s.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(cls)) {
                Robolectric.buildIntentService((Class) cls, s).create().handleIntent().destroy();
            } else {
                Robolectric.buildService((Class) cls, s).create().startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- steps --------------------------------------------------------------------------------

    private int id(String name) {
        // The app's ids are tried first, then the platform's, such as button1 or list.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id named " + name);
        return id;
    }

    /** The shown view with that id ("list": the list that has none): in the top dialog first, then in the activity; else in a shown list row (the first). */
    private View find(String name) {
        // "list" matches by NO_ID, which findShown accepts only for an AdapterView.
        int id = "list".equals(name) ? View.NO_ID : id(name);
        List<View> roots = new ArrayList<>();
        List<Dialog> ds = dialogs();
        // Dialogs are searched newest first, then the activity.
        for (int i = ds.size() - 1; i >= 0; i--) roots.add(ds.get(i).getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        int android = app.getResources().getIdentifier(name, "id", "android");
        // The first pass stays out of list rows; rows are searched only when no root has the view
        // elsewhere.
        for (boolean rows : new boolean[] {false, true}) {
            for (View root : roots) {
                View v = findShown(root, id, rows);
                // A name that the platform also defines is tried with the platform's id too.
                if (v == null && android != 0) v = findShown(root, android, rows);
                if (v != null) return v;
            }
        }
        throw new IllegalArgumentException("no shown view " + name);
    }

    private static View findShown(View v, int id, boolean rows) {
        if (!v.isShown()) return null;
        // A NO_ID match counts only for an AdapterView, so "list" finds an unnamed list and not
        // just any view without an id.
        if (v.getId() == id && (id != View.NO_ID || v instanceof AdapterView)) return v;
        // AdapterView rows are entered only in the rows pass, and pager pages off the screen are
        // skipped.
        if (v instanceof ViewGroup && (rows || !(v instanceof AdapterView))) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!onPage(g, g.getChildAt(i))) continue;
                View f = findShown(g.getChildAt(i), id, rows);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The posted notifications that show: from Android 8 on, only those on a channel the app made;
     * from Android 12 on, a tap intent must say whether it is mutable (else making it throws).
     */
    private List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int target = app.getApplicationInfo().targetSdkVersion;
        List<Notification> out = new ArrayList<>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // Before target 26 every notification shows; from 26 on, its channel id must name a
            // channel the manager knows.
            boolean channel = target < 26 || n.getChannelId() != null && nm.getNotificationChannel(n.getChannelId()) != null;
            // From target 31, a tap intent must carry FLAG_IMMUTABLE or FLAG_MUTABLE.
            boolean tap = target < 31 || n.contentIntent == null || (shadowOf(n.contentIntent).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0;
            if (channel && tap) out.add(n);
        }
        return out;
    }

    private void click(String name) {
        if ("notification".equals(name)) {
            List<Notification> all = notifications();
            try {
                // Sends the tap intent of the newest shown notification; with none shown, the
                // failed lookup ends in IllegalStateException.
                all.get(all.size() - 1).contentIntent.send();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        View v = find(name);
        // A refresh layout is refreshed as a pull would do it: the spinner is set and then the
        // listener, read from its private field, is called.
        if (v instanceof SwipeRefreshLayout) {
            try {
                Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
                f.setAccessible(true);
                ((SwipeRefreshLayout) v).setRefreshing(true);
                ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        // A view with no click listener of its own passes the click to the first shown view inside
        // it that has one.
        if (!v.hasOnClickListeners() && inside(v, View::hasOnClickListeners, 0) != null) v = inside(v, View::hasOnClickListeners, 0);
        v.performClick();
    }

    /** The n-th shown view inside v, depth first, that ok accepts (v itself if it does), or null. */
    private static View inside(View v, java.util.function.Predicate<View> ok, int n) {
        // Collects the matches in depth-first order and returns the n-th; an index past the end
        // gives null.
        List<View> found = new ArrayList<>();
        collectShown(v, ok, found);
        return n < found.size() ? found.get(n) : null;
    }

    private static void collectShown(View v, java.util.function.Predicate<View> ok, List<View> out) {
        if (!v.isShown()) return;
        // A match is not searched further, and list rows are never entered.
        if (ok.test(v)) out.add(v);
        else if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (onPage((ViewGroup) v, ((ViewGroup) v).getChildAt(i))) collectShown(((ViewGroup) v).getChildAt(i), ok, out);
            }
        }
    }

    private void type(String name, String text) {
        View f = find(name);
        if (f instanceof DatePicker) {
            // Takes yyyy-MM-dd and makes the month zero-based for DatePicker, so 1990-05-17 sets
            // month 4.
            String[] d = text.trim().split("-");
            ((DatePicker) f).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
            return;
        }
        // A name that is not itself a text view types into the first shown EditText inside it.
        TextView v = (TextView) (f instanceof TextView ? f : inside(f, x -> x instanceof EditText, 0));
        v.requestFocus();
        // Marks the error as unchanged before setText, so the call after it can tell whether a
        // watcher set one.
        hidden(v, "resetErrorChangedFlag");
        v.setText(text);
        hidden(v, "hideErrorIfUnchanged"); // typing clears the field's error, unless a watcher set one
        // Leaves the cursor at the end, as after real typing.
        if (v instanceof EditText) ((EditText) v).setSelection(v.getText().length());
    }

    private static void hidden(TextView v, String method) {
        try {
            TextView.class.getMethod(method).invoke(v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void pick(String name, int n) {
        View v = find(name);
        if (v instanceof AutoCompleteTextView) {
            AutoCompleteTextView a = (AutoCompleteTextView) v;
            // performCompletion is private, so the row view is built from the adapter and passed
            // in by reflection, as a tap on the dropdown would pass it.
            if (!a.isPopupShowing()) a.showDropDown();
            try {
                View row = a.getAdapter().getView(n, null, (ViewGroup) a.getParent());
                Method m = AutoCompleteTextView.class.getDeclaredMethod("performCompletion", View.class, int.class, long.class);
                m.setAccessible(true);
                m.invoke(a, row, n, a.getAdapter().getItemId(n));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else if (v instanceof Spinner) {
            ((Spinner) v).setSelection(n);
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            // setSelection followed by an exact measure and layout at the current size brings row
            // n among the children, so subtracting the first visible position finds its view.
            if (list instanceof AbsListView) {
                ((AbsListView) list).setSelection(n);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            list.performItemClick(row, n, list.getAdapter().getItemId(n));
        } else if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(n, false);
        } else if (v instanceof SeekBar) {
            ((SeekBar) v).setProgress(n);
        } else if (v instanceof HorizontalScrollView) {
            ((ViewGroup) ((ViewGroup) v).getChildAt(0)).getChildAt(n).performClick();
        } else if (inside(v, x -> x instanceof Spinner, 0) != null) {
            ((Spinner) inside(v, x -> x instanceof Spinner, 0)).setSelection(n);
        } else if (inside(v, x -> x instanceof CompoundButton, n) != null) {
            inside(v, x -> x instanceof CompoundButton, n).performClick();
        } else {
            throw new IllegalArgumentException(name + " has no rows");
        }
    }

    private void back() {
        // Back closes the newest dialog first and reaches the activity only when no dialog shows.
        List<Dialog> ds = dialogs();
        if (!ds.isEmpty()) {
            ds.get(ds.size() - 1).onBackPressed();
            return;
        }
        // As the system does: the key goes down and up, so an activity's onKeyDown sees it first.
        top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }

    private void location(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Accuracy and current times make the fix look fresh; it becomes the GPS last known
        // location and is then sent to listeners.
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        lm.simulateLocation(l);
    }

    /** start Class [name=value | name:int=5 | name:bool=true | name:long=5 | name:double=1.5 | name:Package.Model={json} ...] */
    private void startByName(String spec) {
        String[] w = spec.trim().split("\\s+");
        String cls = null;
        try {
            for (ActivityInfo ai : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                // Matches the full class name or the part after a dot; when several match, the
                // last one listed wins.
                if (ai.name.equals(w[0]) || ai.name.endsWith("." + w[0])) cls = ai.name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (cls == null) throw new IllegalArgumentException("no activity " + w[0]);
        // NEW_TASK alone does not clear the stack in start(), so the activity goes on top with no
        // caller.
        Intent i = new Intent().setClassName(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int k = 1; k < w.length; k++) {
            // Each word is name=value, and a word with no "=" throws. A suffix chooses the type,
            // so count:int=5 puts the int 5 under "count". Any other suffix names an app model
            // class whose JSON is read by Gson and wrapped with Parcels.
            String key = w[k].substring(0, w[k].indexOf('='));
            String val = w[k].substring(w[k].indexOf('=') + 1);
            if (key.endsWith(":int")) i.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(val));
            else if (key.endsWith(":bool")) i.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(val));
            else if (key.endsWith(":long")) i.putExtra(key.substring(0, key.length() - 5), Long.parseLong(val));
            else if (key.endsWith(":double")) i.putExtra(key.substring(0, key.length() - 7), Double.parseDouble(val));
            else if (key.contains(":")) i.putExtra(key.substring(0, key.indexOf(':')), Parcels.wrap(new Gson().fromJson(val, appClass(key.substring(key.indexOf(':') + 1)))));
            else i.putExtra(key, val);
        }
        start(i, null, -1);
    }

    /** A class of the app by its name under the app's package (Home.Model.HomeListAdaptorModel). */
    private Class<?> appClass(String name) {
        try {
            // The name is relative to the app's package.
            return Class.forName(app.getPackageName() + "." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no class " + name);
        }
    }

    /** The outside app (camera, picker) that the app last started for a result returns RESULT_OK with the file. */
    private void answer(String path) {
        // Only the latest outside request that wanted a result is remembered.
        if (outsideIntent == null || outsideCaller == null) throw new IllegalStateException("no outside app is waiting for an answer");
        File f = new File(path).getAbsoluteFile();
        Uri uri = Uri.fromFile(f);
        Uri out = outsideIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            // When the request named a file output Uri, the file is copied there and that Uri is
            // returned; otherwise the file's own Uri is returned.
            if (out != null && "file".equals(out.getScheme())) {
                File dest = new File(out.getPath());
                dest.getParentFile().mkdirs();
                Files.copy(f.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                uri = out;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Entry c = outsideCaller;
        Intent req = outsideIntent;
        // Cleared before replying, so a second answer without a new request fails.
        outsideCaller = null;
        outsideIntent = null;
        shadowOf(c.activity()).receiveResult(req, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The device's push service delivers a message whose extra "message" is text. */
    private void push(String text) {
        Intent i = new Intent("com.google.android.c2dm.intent.RECEIVE");
        i.putExtra("message", text);
        i.setPackage(app.getPackageName());
        // As the push service sends it: only to a receiver whose app holds the package's C2D_MESSAGE permission.
        app.sendBroadcast(i, app.getPackageName() + ".permission.C2D_MESSAGE");
    }

    private void shot(String path) {
        View v = top().getWindow().getDecorView();
        // At least 1x1, so a view that is not laid out still gives a bitmap.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG ignores the quality value.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- printing -----------------------------------------------------------------------------

    /** Showing dialogs of the top activity, oldest first. */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        Activity t = top();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing that belong to the top activity; a dialog recorded twice
            // is listed once.
            if (d.isShowing() && owner(d.getContext()) == t && !out.contains(d)) out.add(d);
        }
        return out;
    }

    private static Activity owner(Context c) {
        // Unwraps the context chain until it reaches an activity, or gives null if none is found.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private void printDialog(Dialog d, StringBuilder sb) {
        View root = d.getWindow().getDecorView();
        // The platform alert's title and message go on the dialog line and are skipped in the body
        // printed below.
        TextView title = (TextView) findByName(root, "alertTitle");
        TextView msg = (TextView) findByName(root, "message");
        sb.append("dialog: ").append(q(title != null && title.isShown() ? title.getText() : ""))
                .append(' ').append(q(msg != null && msg.isShown() ? msg.getText() : "")).append('\n');
        // The dialog's body is indented two spaces under its line.
        print(root, sb, "  ");
    }

    private View findByName(View v, String name) {
        if (!v.isShown()) return null;
        if (name.equals(name(v.getId()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByName(g.getChildAt(i), name);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void print(View v, StringBuilder sb, String indent) {
        if (!v.isShown()) return;
        String id = name(v.getId());
        // Frame ids are printed as if the view had none.
        if (id != null && FRAME.contains(id)) id = null;
        // The alert title is skipped everywhere, while a message view is skipped only inside
        // dialogs and never when it is an EditText.
        if ("alertTitle".equals(id) || "message".equals(id) && !indent.isEmpty() && !(v instanceof EditText)) return;
        // Dialog buttons print only their id and label.
        if (id != null && id.matches("button[123]")) {
            sb.append(indent).append('[').append(id).append("] ").append(q(((TextView) v).getText())).append('\n');
            return;
        }
        String text = text(v);
        // A view prints only with an id or non-empty text, but its children are printed either
        // way.
        if (id != null || (text != null && !text.isEmpty())) {
            sb.append(indent);
            if (id != null) sb.append('[').append(id).append("] ");
            sb.append(v.getClass().getSimpleName());
            if (text != null) sb.append(' ').append(q(text));
            if (v instanceof TextView && ((TextView) v).getError() != null) sb.append(" error ").append(q(((TextView) v).getError()));
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) sb.append(" checked");
            sb.append('\n');
        }
        // An open dropdown lists its adapter's rows, and a Spinner lists every item. A list prints
        // its laid-out rows by adapter position; with none laid out, it builds up to 30 rows from
        // its adapter.
        if (v instanceof AutoCompleteTextView && ((AutoCompleteTextView) v).isPopupShowing()) {
            rows(((AutoCompleteTextView) v).getAdapter(), (ViewGroup) v.getParent(), 0, sb, indent);
        } else if (v instanceof Spinner) {
            rows(((Spinner) v).getAdapter(), (ViewGroup) v, 0, sb, indent);
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            if (list.getChildCount() > 0) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    sb.append(indent).append("  [").append(list.getFirstVisiblePosition() + i).append("]")
                            .append(texts(list.getChildAt(i))).append('\n');
                }
            } else {
                rows(list.getAdapter(), list, 0, sb, indent);
            }
        } else if (v instanceof ViewPager) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Only the pager page now on the screen is printed.
                if (onPage(g, g.getChildAt(i))) print(g.getChildAt(i), sb, indent);
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), sb, indent);
        }
    }

    /** False for a pager's page that is off the screen. */
    private static boolean onPage(ViewGroup g, View c) {
        // A child is on the page when the pager's scrollX falls between its left and right; a lone
        // child always counts. With pages 1080 wide and scrollX at 1080, the page spanning 1080 to
        // 2160 shows.
        return !(g instanceof ViewPager) || c.getLeft() <= g.getScrollX() && g.getScrollX() < c.getRight() || g.getChildCount() == 1;
    }

    private void rows(Adapter a, ViewGroup parent, int from, StringBuilder sb, String indent) {
        if (a == null) return;
        // Prints at most 30 rows, starting from the row given.
        for (int i = from; i < Math.min(a.getCount(), from + 30); i++) {
            sb.append(indent).append("  [").append(i).append("]").append(texts(a.getView(i, null, parent))).append('\n');
        }
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Goes by visibility alone, since rows built straight from an adapter are not attached and
        // isShown would be false for them.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(' ').append(q(((TextView) v).getText()));
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) sb.append(" checked");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /**
     * The order matters: a Spinner's shown text comes before its selected item, and a WebView
     * gives its last URL, or else the data it last loaded.
     */
    private static String text(View v) {
        if (v instanceof EditText) return ((EditText) v).getText().toString();
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof Spinner && ((Spinner) v).getSelectedView() instanceof TextView) return ((TextView) ((Spinner) v).getSelectedView()).getText().toString();
        if (v instanceof WebView) {
            String url = shadowOf((WebView) v).getLastLoadedUrl();
            if (url == null && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
                url = shadowOf((WebView) v).getLastLoadDataWithBaseURL().data;
            }
            if (url == null && shadowOf((WebView) v).getLastLoadData() != null) url = shadowOf((WebView) v).getLastLoadData().data;
            return url;
        }
        if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) return String.valueOf(((Spinner) v).getSelectedItem());
        if (v instanceof RatingBar) return String.valueOf(((RatingBar) v).getRating());
        // Only a determinate bar with a positive maximum prints its progress.
        if (v instanceof ProgressBar && ((ProgressBar) v).getMax() > 0 && !((ProgressBar) v).isIndeterminate()) {
            return String.valueOf(((ProgressBar) v).getProgress());
        }
        return null;
    }

    /** Ids of the window's and the dialogs' own frames, which are not printed. */
    private static final Set<String> FRAME = new HashSet<>(java.util.Arrays.asList("action_bar_root", "content",
            "decor_content_parent", "action_bar_container", "action_bar", "action_context_bar", "action_mode_bar_stub",
            "parentPanel", "topPanel", "title_template", "titleDividerNoCustom", "contentPanel", "scrollView",
            "scrollIndicatorUp", "scrollIndicatorDown", "textSpacerNoTitle", "textSpacerNoButtons", "customPanel",
            "custom", "buttonPanel", "spacer", "body", "leftSpacer", "rightSpacer", "statusBarBackground",
            "navigationBarBackground"));

    private String name(int id) {
        // An id whose top byte is zero is not a resource id, as with View.generateViewId, so it
        // gets no name.
        if (id == View.NO_ID || (id >>> 24) == 0) return null;
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String q(CharSequence s) {
        // Newlines print as \n, so each item stays on one line of the screen text.
        return "\"" + (s == null ? "" : s.toString().replace("\n", "\\n")) + "\"";
    }
}
