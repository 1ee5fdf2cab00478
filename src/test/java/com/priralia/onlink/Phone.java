package com.priralia.onlink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the phone for the app inside Robolectric: launches activities the app starts, returns
 * results, and lets a user (the start console) or a test tap, type, go back and look at the screen.
 */
public class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** Screens of other apps (WeChat) the app opened, for the one playing that app to answer. */
    private final List<Intent> outside = new ArrayList<>();
    private String lastToast;

    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private int startId;
    /** The service connections the app has bound, which the phone has already seen. */
    private final java.util.Set<android.content.ServiceConnection> bindsSeen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /**
     * As the system would, each service the manifest declares is created once when the phone starts,
     * so that binding to it hands over its binder and starting it runs its onStartCommand.
     */
    public Phone() {
        Application app = RuntimeEnvironment.getApplication();
        freshProcess(app);
        clicksEnabled();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo si : info.services) {
                    Class<? extends Service> cls = Class.forName(si.name).asSubclass(Service.class);
                    Intent intent = new Intent(app, cls);
                    ServiceController<? extends Service> c = Robolectric.buildService(cls, intent).create();
                    services.put(si.name, c);
                    IBinder binder = c.get().onBind(intent);
                    if (binder != null) {
                        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), binder);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test gets a new Application, but the JVM keeps the LiveEventBus singleton of the one
     * before: as in a new process, its cross-process receiver is registered on this application.
     */
    private static void freshProcess(Application app) {
        try {
            java.lang.reflect.Field sApp = Class.forName("com.jeremyliao.liveeventbus.utils.AppUtils").getDeclaredField("sApplication");
            sApp.setAccessible(true);
            sApp.set(null, app);
            Class<?> core = Class.forName("com.jeremyliao.liveeventbus.core.LiveEventBusCore");
            Object bus = core.getMethod("get").invoke(null);
            java.lang.reflect.Field registered = core.getDeclaredField("isRegisterReceiver");
            registered.setAccessible(true);
            registered.set(bus, false);
            java.lang.reflect.Method register = core.getDeclaredMethod("registerReceiver");
            register.setAccessible(true);
            register.invoke(bus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the manifest's launcher activity, as the home screen would. */
    public Phone launch(Class<? extends Activity> launcher) {
        return start(new Intent(RuntimeEnvironment.getApplication(), launcher), -1);
    }

    /**
     * ButterKnife ignores a click until the main looper has run the task that a click before it
     * posted; a test that ended with that task pending would leave every later click ignored.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user opens a push notification that carries this smsId, as JPush hands it to the app. */
    public Phone openNotification(String smsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.priralia.onlink.view.activity.JpushJumpAc.class);
        intent.putExtra("JMessageExtra", "{\"msg_id\":\"" + smsId + "\",\"rom_type\":0,\"n_extras\":{\"smsId\":\"" + smsId + "\"}}");
        return start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
    }

    /** Another app shares this file with the app (a VIEW intent, as the system sends it). */
    public Phone share(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.fromFile(file));
        intent.setClass(RuntimeEnvironment.getApplication(), com.priralia.onlink.view.activity.ReceiveShareAc.class);
        return start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
    }

    /** The user closes every screen of the app and opens it again from the launcher. */
    public Phone restart(Class<? extends Activity> launcher) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isDestroyed()) {
                c.get().finish();
                c.pause().stop().destroy();
            }
        }
        stack.clear();
        requestCodes.clear();
        intents.clear();
        settle();
        return launch(launcher);
    }

    public Phone start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty() && !top().isFinishing()) {
                controllerTop().pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            requestCodes.add(requestCode);
            intents.add(intent);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }

    /** The newest screen the app opened in the other app of that package (its older ones are dropped), or null. */
    public Intent sentTo(String pkg) {
        Intent last = null;
        for (java.util.Iterator<Intent> it = outside.iterator(); it.hasNext(); ) {
            Intent i = it.next();
            if (pkg.equals(i.getComponent().getPackageName())) {
                last = i;
                it.remove();
            }
        }
        return last;
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private ActivityController<? extends Activity> controllerTop() {
        return stack.get(stack.size() - 1);
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    /** Runs what is due on the main looper, then follows started and finished activities. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // finished activities leave the stack and hand their result to the one below
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    ShadowActivity sa = shadowOf(a);
                    int code = requestCodes.get(i);
                    ActivityController<? extends Activity> c = stack.remove(i);
                    requestCodes.remove(i);
                    Intent request = intents.remove(i);
                    if (!a.isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    if (code >= 0 && i > 0) {
                        Activity below = stack.get(i - 1).get();
                        shadowOf(below).receiveResult(request, sa.getResultCode(), sa.getResultIntent());
                    }
                    if (i == stack.size() && !stack.isEmpty() && !top().isFinishing()) {
                        controllerTop().resume();
                    }
                    changed = true;
                }
            }
            Application app = RuntimeEnvironment.getApplication();
            List<Intent> started = new ArrayList<>();
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                started.add(service);
            }
            // Robolectric lists a bound service among the started ones too; a bind runs no
            // onStartCommand (the service was created when the phone started, and bound then).
            // Each new bind drops the latest entry: the app binds right after starting the same service.
            List<android.content.ServiceConnection> bound = shadowOf(app).getBoundServiceConnections();
            bindsSeen.retainAll(bound);
            for (android.content.ServiceConnection connection : bound) {
                if (bindsSeen.add(connection) && !started.isEmpty()) {
                    started.remove(started.size() - 1);
                }
            }
            for (Intent s : started) {
                ServiceController<? extends Service> c = s.getComponent() == null ? null : services.get(s.getComponent().getClassName());
                if (c != null) {
                    c.withIntent(s).startCommand(0, ++startId);
                    changed = true;
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            int code = -1;
            if (next != null) {
                for (ActivityController<? extends Activity> c : stack) {
                    ShadowActivity.IntentForResult r = shadowOf(c.get()).peekNextStartedActivityForResult();
                    if (r != null && r.intent.filterEquals(next)) {
                        code = r.requestCode;
                        shadowOf(c.get()).getNextStartedActivityForResult();
                        break;
                    }
                }
            }
            if (next != null && next.getComponent() != null) {
                if (app.getPackageName().equals(next.getComponent().getPackageName())) {
                    start(next, code);
                } else {
                    outside.add(next);
                }
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    /**
     * Lets time pass as a user waiting would: the main looper's clock moves on and background work
     * (network calls) gets the same real time to answer.
     */
    public Phone waitMs(long ms) {
        for (long t = 0; t < ms; t += 10) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            drawFrame();
            settle();
        }
        return this;
    }

    /** Waits (as {@link #waitMs}) until the condition holds; false if it still doesn't after ms. */
    public boolean waitUntil(java.util.function.BooleanSupplier condition, long ms) {
        for (long t = 0; t < ms; t += 50) {
            if (condition.getAsBoolean()) {
                return true;
            }
            waitMs(50);
        }
        return condition.getAsBoolean();
    }

    /** Waits until an activity of that class is in front; fails the test otherwise (a busy machine may take seconds). */
    public <T extends Activity> T waitFor(Class<T> cls) {
        if (!waitUntil(() -> !stack.isEmpty() && cls.isInstance(top()), 20000)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " in front, have " + describeTop() + "\n" + screen());
        }
        return cls.cast(top());
    }

    /** The newest showing dialog of the foreground activity. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && !stack.isEmpty() && owner(d.getContext()) == top()) {
                return d;
            }
        }
        return null;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** What shows over the screen: a showing popup window's content, else the showing dialog; or null. */
    private View front() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (w != null && w.isShowing() && w.getContentView() != null && w.getContentView().isShown() && !stack.isEmpty()) {
            return w.getContentView();
        }
        Dialog d = dialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    /** The root of what the user sees: the showing dialog, else the foreground activity. */
    public View root() {
        Dialog d = dialog();
        if (d != null) {
            return d.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    public int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }

    /**
     * The view with that id the user can see: in the showing dialog first, else on the screen; of
     * several (pages of a pager), the one on screen.
     */
    public View find(String name) {
        int id = id(name);
        View v = front() != null ? pick(front(), id) : null;
        if (v == null && !stack.isEmpty()) {
            v = pick(top().getWindow().getDecorView(), id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + name + " on " + describeTop());
        }
        return v;
    }

    private static View pick(View root, int id) {
        List<View> all = new ArrayList<>();
        collect(root, id, all);
        for (View v : all) {
            if (v.isShown() && v.getGlobalVisibleRect(new Rect())) {
                return v;
            }
        }
        for (View v : all) {
            if (v.isShown()) {
                return v;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) {
                children.add(g.getChildAt(i));
            }
            if (v instanceof androidx.recyclerview.widget.RecyclerView) {
                // A list's rows in the order the user sees them (top to bottom, left to right), not the order it keeps them in.
                children.sort(java.util.Comparator.comparingInt((View c) -> onScreen(c)[1]).thenComparingInt(c -> onScreen(c)[0]));
            }
            for (View c : children) {
                collect(c, id, out);
            }
        }
    }

    private static int[] onScreen(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return xy;
    }

    /** Taps the view, then lets its animations (a page turning) run their course. */
    public Phone tap(String name) {
        return click(find(name));
    }

    /** Taps the n-th (from 0) shown view with that id: a row's part in a list. */
    public Phone tap(String name, int n) {
        return click(shown(name, n));
    }

    /** Long-presses the view with that id, or the n-th (from 0) shown one if n >= 0 (a disabled one takes no press). */
    public Phone hold(String name, int n) {
        View v = n < 0 ? find(name) : shown(name, n);
        if (v.isEnabled()) {
            v.performLongClick();
        }
        settle();
        frames(400);
        return this;
    }

    private View shown(String name, int n) {
        List<View> all = new ArrayList<>();
        if (front() != null) {
            collect(front(), id(name), all);
            all.removeIf(v -> !v.isShown());
        }
        if (all.isEmpty() && !stack.isEmpty()) {
            collect(top().getWindow().getDecorView(), id(name), all);
            all.removeIf(v -> !v.isShown());
        }
        if (n >= all.size()) {
            throw new IllegalArgumentException("only " + all.size() + " shown views " + name);
        }
        return all.get(n);
    }

    /** Drags a finger from the view's middle by dx, dy pixels (a wheel turns, a slider moves), then lets it settle. */
    public Phone swipe(String name, int dx, int dy) {
        View v = find(name);
        return swipe(name, v.getWidth() / 2f, v.getHeight() / 2f, dx, dy);
    }

    /** Drags a finger from the point x, y of the view (pixels from its top left) by dx, dy pixels (a colour ring turns). */
    public Phone swipe(String name, float x, float y, int dx, int dy) {
        View v = find(name);
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50L * i, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
        frames(1000);
        return this;
    }

    /** Taps the shown text (a list row, a menu entry): the nearest clickable view that holds it. */
    public Phone tapText(String text) {
        View v = null;
        // A finger reaches what is on the screen first: not a row's menu still slid out of sight.
        for (boolean onScreen : new boolean[] {true, false}) {
            v = v != null ? v : front() != null ? findText(front(), text, onScreen) : null;
            if (v == null && !stack.isEmpty()) {
                v = findText(top().getWindow().getDecorView(), text, onScreen);
            }
        }
        if (v == null) {
            throw new IllegalArgumentException("no text " + text + " on " + describeTop());
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                // A row of a dialog's list: the list takes the click as the finger's lift would give it.
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                settle();
                frames(400);
                return this;
            }
            v = (View) v.getParent();
        }
        return click(v);
    }

    private static View findText(View v, String text, boolean onScreen) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())
                && (!onScreen || v.getGlobalVisibleRect(new Rect()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Phone click(View v) {
        if (!v.isEnabled()) {
            return this; // a finger can't click a view the app has disabled
        }
        if (!v.performClick() && !v.isClickable()) {
            // A view that listens to touches only (a popup menu's entry) gets a finger's press and lift.
            long now = android.os.SystemClock.uptimeMillis();
            if (v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0))) {
                v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
            } else {
                // A view that takes no touch (a picture in a list's row): the row that holds it is clicked.
                View p = v;
                while (!p.isClickable() && p.getParent() instanceof View) {
                    p = (View) p.getParent();
                }
                p.performClick();
            }
        }
        settle();
        frames(400);
        return this;
    }

    /** Moves time on frame by frame, drawing the screen each frame as the display would. */
    public void frames(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawFrame();
        }
        settle();
    }

    /** Draws the whole screen (a smaller canvas would skip the views outside it, and their scrolling). */
    private void drawFrame() {
        if (!stack.isEmpty()) {
            View decor = top().getWindow().getDecorView();
            int w = Math.max(decor.getWidth(), 1);
            int h = Math.max(decor.getHeight(), 1);
            if (frame == null || frame.getWidth() != w || frame.getHeight() != h) {
                frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            decor.draw(new Canvas(frame));
        }
    }

    private Bitmap frame;

    public Phone type(String name, String text) {
        ((TextView) find(name)).setText(text);
        settle();
        return this;
    }

    public Phone back() {
        Dialog d = dialog();
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (w != null && w.isFocusable() && front() == w.getContentView()) {
            w.dismiss(); // a focusable popup window takes the key
        } else if (d != null) {
            d.onBackPressed();
        } else if (!stack.isEmpty()) {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    /** The user turns the phone: the front screen is made again from its saved state, as the system does. */
    public Phone rotate() {
        controllerTop().recreate();
        settle();
        return this;
    }

    /** The text of the newest toast, or null. */
    public String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView();
        if (v != null) {
            TextView tv = v.findViewById(id("toast_text"));
            if (tv != null) {
                return tv.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public String text(String name) {
        return ((TextView) find(name)).getText().toString();
    }

    private String describeTop() {
        return stack.isEmpty() ? "(no activity)" : top().getClass().getSimpleName();
    }

    /** The foreground activity and the ids and texts of its visible views. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(describeTop()).append('\n');
        String toast = toast();
        if (toast != null && !toast.equals(lastToast)) {
            sb.append("toast: ").append(toast).append('\n');
        }
        lastToast = toast;
        if (front() != null) {
            sb.append(dialog() != null && front() == dialog().getWindow().getDecorView() ? "dialog:\n" : "popup:\n");
            dump(front(), sb, 1);
        }
        if (!stack.isEmpty()) {
            dump(top().getWindow().getDecorView(), sb, 1);
        }
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb, int depth) {
        if (v.getVisibility() != View.VISIBLE || (v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        String name = null;
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        if (name != null || (v instanceof TextView && ((TextView) v).getText().length() > 0)) {
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(v.getClass().getSimpleName());
            if (name != null) {
                sb.append(" #").append(name);
            }
            if (v instanceof TextView) {
                CharSequence t = v instanceof EditText ? ((EditText) v).getText() : ((TextView) v).getText();
                sb.append(" \"").append(t).append('"');
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), sb, depth + 1);
            }
        }
    }

    /** Draws what the user sees into a PNG file. */
    public void shot(File file) throws IOException {
        View root = root();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (dialog() != null && !stack.isEmpty()) {
            top().getWindow().getDecorView().draw(canvas);
            canvas.drawColor(0x66000000);
        }
        root.draw(canvas);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static ComponentName component(Class<?> cls) {
        return new ComponentName(RuntimeEnvironment.getApplication(), cls);
    }
}
