package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import network.VolleyManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The host's part of a run, as Android would play it for the app under Robolectric: starts the
 * backend stand-in and points backend.url at it, launches the manifest's LAUNCHER activity, and
 * runs the main looper until the app settles, starting the activities and services the app asks
 * for; then tells what the screen shows.
 */
public class AppHost {

    private static final AtomicInteger inFlight = new AtomicInteger();
    private static RequestQueue watchedQueue;

    public final Backend backend;
    private Activity current;
    /** The activities below the current one, as the system keeps them. */
    private final java.util.ArrayDeque<Activity> backStack = new java.util.ArrayDeque<>();
    private Activity resultFrom;
    private Intent resultIntent;

    public AppHost() {
        try {
            backend = Backend.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the backend stand-in did not start", e);
        }
        System.setProperty("backend.url", backend.url());
        watchRequests();
        countAsyncTasks();
    }

    public void stop() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    /** The activity the app shows now. */
    public Activity current() {
        return current;
    }

    /** Launches the LAUNCHER activity named in the manifest and lets the app settle. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no LAUNCHER activity");
        }
        main.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        return start(main);
    }

    /**
     * Launches the app and signs in as a user does: Login on the home screen, agent id and
     * password, Login (and Skip, when the app offers to set an MPIN). Returns the screen the app
     * shows then.
     */
    public Activity signIn(String agentId, String password) {
        launch();
        clickText("Login");
        type(com.valnodor.R.id.edtAgentId, agentId);
        type(com.valnodor.R.id.edtPassword, password);
        click(com.valnodor.R.id.btnLogin);
        // After a password login the app offers to set an MPIN; signing in skips it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), "Skip") != null ? clickText("Skip") : current;
    }

    /** Starts an activity as the system would for an intent, and lets the app settle. */
    public Activity start(Intent intent) {
        watchRequests();
        current = build(intent);
        return settle();
    }

    /**
     * Runs the main looper until nothing is left to do for a while: no request in flight, no new
     * activity or service asked for; at most 30 seconds.
     */
    public Activity settle() {
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            watchRequests();
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = inFlight.get() > 0 || tasksRunning.get() > 0 || followStarts();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return current;
    }

    private boolean followStarts() {
        boolean started = false;
        // An activity the app finished gives way to the one below it, with its result if it was
        // started for one.
        while (current.isFinishing() && !backStack.isEmpty()) {
            Activity finished = current;
            current = backStack.pop();
            if (finished == resultFrom) {
                shadowOf(current).receiveResult(resultIntent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                resultFrom = null;
            }
            started = true;
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // The same start is also listed with its request code; both lists keep one order.
            int requestCode = -1;
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult;
            while ((forResult = shadowOf(current).getNextStartedActivityForResult()) != null) {
                if (forResult.intent == next) {
                    requestCode = forResult.requestCode;
                    break;
                }
            }
            Activity top = clearTop(next);
            if (top != null) {
                // CLEAR_TOP | SINGLE_TOP to an activity below: the ones above it go, and it takes
                // the intent in onNewIntent, as Android does.
                while (current != top) {
                    current.finish();
                    current = backStack.pop();
                }
                controllers.get(top).newIntent(next);
                started = true;
            } else if (isOurs(next)) {
                backStack.push(current);
                current = build(next);
                shown.add(current);
                if (requestCode >= 0) {
                    resultFrom = current;
                    resultIntent = next;
                }
                started = true;
            } else {
                others.add(next);
            }
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (isOurs(service)) {
                startService(service);
                started = true;
            }
        }
        return started;
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    private Activity build(Intent intent) {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The activity below that a CLEAR_TOP | SINGLE_TOP intent brings back, if there is one. */
    private Activity clearTop(Intent intent) {
        int both = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        if (!isOurs(intent) || (intent.getFlags() & both) != both) {
            return null;
        }
        String name = intent.getComponent().getClassName();
        if (current.getClass().getName().equals(name) && !current.isFinishing()) {
            return current;
        }
        for (Activity below : backStack) {
            if (below.getClass().getName().equals(name) && !below.isFinishing()) {
                return below;
            }
        }
        return null;
    }

    private static boolean isOurs(Intent intent) {
        ComponentName component = intent.getComponent();
        return component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Counts the requests in flight on the app's Volley queue (with the AsyncTasks running). */
    private static void watchRequests() {
        try {
            Field field = VolleyManager.class.getDeclaredField("requestQueue");
            field.setAccessible(true);
            RequestQueue queue = (RequestQueue) field.get(VolleyManager.getInstance(RuntimeEnvironment.getApplication()));
            if (queue != watchedQueue) {
                watchedQueue = queue;
                inFlight.set(0);
                queue.addRequestEventListener((request, event) -> {
                    if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                        inFlight.incrementAndGet();
                    } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                        inFlight.decrementAndGet();
                    }
                });
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A view of the current screen or of the dialog on top of it. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (found == null) {
            found = current.findViewById(id);
        }
        if (found == null) {
            throw new AssertionError("no view " + current.getResources().getResourceEntryName(id) + " on screen");
        }
        return (T) found;
    }

    /** The screen in MainActivity's container, or null. */
    public Fragment shown() {
        return ((FragmentActivity) current).getSupportFragmentManager().findFragmentById(com.valnodor.R.id.container);
    }

    /** The text a view shows. */
    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Picks the spinner's item at position, as a user would, and lets the app settle. */
    public void select(int spinner, int position) {
        ((android.widget.Spinner) view(spinner)).setSelection(position);
        settle();
    }

    /** Types into a field, as a user would. */
    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Taps a view and lets the app settle. */
    public Activity click(int id) {
        view(id).performClick();
        return settle();
    }

    /** Taps the shown view that says text (or the row that holds it) and lets the app settle. */
    public Activity clickText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
        if (found == null) {
            found = withText(current.getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("nothing on screen says " + text + "\n" + describe());
        }
        for (View view = found; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                return settle();
            }
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
        }
        throw new AssertionError("nothing reacts to a tap on " + text);
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the screen shows: activity, fragments, toolbar title, texts, dialog and toast. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("Activity: ").append(current.getClass().getName()).append('\n');
        if (current instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (fragment.isAdded()) {
                    out.append("Fragment: ").append(fragment.getClass().getName()).append('\n');
                }
            }
        }
        View root = current.getWindow().getDecorView();
        Toolbar toolbar = find(root, Toolbar.class);
        CharSequence title = toolbar != null ? toolbar.getTitle() : current.getTitle();
        if (toolbar != null && title == null && find(toolbar, TextView.class) != null) {
            // a toolbar that hides its own title shows the screen's title in a TextView of its own
            title = find(toolbar, TextView.class).getText();
        }
        out.append("Toolbar title: ").append(title).append('\n');
        out.append("Texts:\n");
        for (String text : texts(root)) {
            out.append("  ").append(text).append('\n');
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                out.append("  ").append(text).append('\n');
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** The texts of the shown views, in layout order (an empty field by its hint). */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if ((text == null || text.length() == 0) && view instanceof EditText && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static final AtomicInteger tasksRunning = new AtomicInteger();

    /** Runs the app's AsyncTasks one after another as Android does, counting those still at work, so that settle waits for them. */
    private static void countAsyncTasks() {
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(command -> {
            tasksRunning.incrementAndGet();
            android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    command.run();
                } finally {
                    tasksRunning.decrementAndGet();
                }
            });
        });
    }

    /**
     * Runs the main looper until the app asks for an activity with the given action (one outside
     * the app, such as a viewer or the dialer, which settle passes over), at most 30 seconds.
     */
    public Intent awaitStarted(String action) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            settle();
            for (Intent next : others) {
                if (action.equals(next.getAction())) {
                    others.remove(next);
                    return next;
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("the app started no activity for " + action + "\n" + describe());
    }

    /** The intents the app sent to other apps (dialer, viewer, browser), oldest first. */
    public final List<Intent> others = new ArrayList<>();

    /** Sets the date picker on screen to a date (month 1-12) and taps its OK, as a user does. */
    public Activity pickDate(int year, int month, int day) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return settle();
    }

    /** Settles, and goes on until the condition holds (for work the app does on threads of its own); at most 30 seconds. */
    public Activity settleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        do {
            settle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        return current;
    }

    /** Every activity the app started, in order (one that finished at once, such as PayU's, too). */
    public final List<Activity> shown = new ArrayList<>();

    /** The latest activity of a type that the app started. */
    public <T extends Activity> T lastShown(Class<T> type) {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("the app started no " + type.getSimpleName() + "\n" + describe());
    }
}
