/*
 * Drives the app from the command line by running it under Robolectric as a single JUnit test.
 * main starts Session through JUnitCore. Session launches the launcher activity and then reads one
 * command per line from standard input. After each command it runs the main looper for a while and
 * then follows up on what the app did. That means opening the activities the app started, closing
 * the ones it finished, passing results back, and allowing any permission it asked for. The
 * activity stack, the pending result requests, and the count of toasts already printed are the
 * state kept between commands.
 */
package com.oblanor.niloyhero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app under Robolectric, which stands in for the device. It launches the
 * manifest's launcher activity as Android does, then reads commands from standard input, one a
 * line, and prints what the screen shows. Commands: screen, type ID TEXT (type date YYYY-MM-DD and
 * type time HH:MM set an open date or time picker), click ID|TEXT, item LISTID N, back, wait MS,
 * shot FILE.png, quit.
 */
public class Driver {
    public static void main(String[] args) {
        // Set before the runner loads any Android classes; false makes Robolectric instrument them
        // itself instead of using its prebuilt instrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // JUnitCore runs Session's one test, so the whole command loop happens inside this call
        // and it returns only after quit, end of input or a failure.
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.out.println("driver failed: " + f.getTrace()));
        // The exit status is 0 only when the session ended without a failure, so a script can tell
        // a crash from a normal quit.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One run of the app; its single "test" is the command loop. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h900dp")
    public static class Session {
        /**
         * Kept in one field so every printout in the session goes to the same stream.
         */
        private final PrintStream out = System.out;
        /**
         * Open activities from bottom to top; the last entry is the one on screen, and indexes
         * line up with requests.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /**
         * For each stack entry, the intent that started it if its starter asked for a result, else
         * null; close uses it to route the result to the activity below.
         */
        private final List<Intent> requests = new ArrayList<>();
        /**
         * How many of the application's shown toasts have already been printed, so each screen
         * command prints only the new ones.
         */
        private int toastsShown;
        /**
         * The last permission request that was answered, compared by identity so the same request
         * is not answered again on every settle round.
         */
        private Object permissionsAnswered;

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The first activity has no starter waiting for a result, hence the null request.
            start(launch, null);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                // Blank lines are skipped without echo or settling.
                if (line.isEmpty()) continue;
                out.println("> " + line);
                try {
                    // Only quit returns false and ends the loop; the test then returns normally
                    // and main exits with 0.
                    if (!command(line)) break;
                    // Each command is followed by 200 ms of settling so replies, new activities
                    // and finished ones show before the next command. A command that throws skips
                    // this settling.
                    settle(200);
                } catch (Exception e) {
                    // Any failure of one command, such as a missing argument or an unknown view,
                    // is printed and the loop goes on to the next line.
                    out.println("error: " + e);
                }
            }
        }

        private boolean command(String line) throws Exception {
            // A limit of 3 keeps the text of type whole: "type etName two words" gives ["type",
            // "etName", "two words"]. A missing word makes w[1] or w[2] throw, and run prints that
            // as an error.
            String[] w = line.split("\\s+", 3);
            switch (w[0]) {
                case "screen": printScreen(); break;
                case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                // The key is everything after "click ", so it may hold spaces: "click Sign in"
                // looks for the text "Sign in". A bare "click" throws here and is printed as an
                // error.
                case "click": click(line.substring(6).trim()); break;
                case "item": item(w[1], Integer.parseInt(w[2])); break;
                // Only tells the activity; if it finishes, the next settle round closes it and
                // resumes the one below.
                case "back": top().onBackPressed(); break;
                case "wait": settle(Long.parseLong(w[1])); break;
                case "shot": shot(w[1]); break;
                case "quit": return false;
                default: out.println("unknown command: " + w[0]);
            }
            return true;
        }

        /** Runs the main looper for about ms of real and simulated time, letting replies land. */
        private void settle(long ms) throws InterruptedException {
            // A do-while, so even "wait 0" runs one round.
            long end = System.currentTimeMillis() + ms;
            do {
                // The real sleep gives background threads, such as network calls, time to post
                // their replies to the main looper.
                Thread.sleep(20);
                // Simulated time advances 20 ms per round, not by the real time that passed, so it
                // can fall behind the clock when sleeps overrun.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // Runs after every round so an activity started or finished by a reply is handled
                // before the next round.
                followActivities();
            } while (System.currentTimeMillis() < end);
        }

        private Activity top() {
            // Throws when the stack is empty, so after the app has closed, commands that need a
            // screen print an error.
            return stack.get(stack.size() - 1).get();
        }

        private void start(Intent intent, Intent request) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = classOf(intent);
            // An activity that is already finishing is left alone; followActivities closes and
            // destroys it on its own.
            if (!stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            // setup takes the new activity through create, start, resume and visible, as a launch
            // on the device would.
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            // Added together with the controller so the two lists keep the same indexes.
            requests.add(request);
            out.println("[opened " + cls.getSimpleName() + "]");
        }

        @SuppressWarnings("unchecked")
        private Class<? extends Activity> classOf(Intent intent) {
            try {
                // Needs an explicit component; followActivities fills one in for implicit intents
                // that resolve inside the app.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Opens the activities the app started and closes those it finished, as Android would. */
        private void followActivities() {
            // Repeats passes until one changes nothing, because opening or closing an activity can
            // lead to another start, finish or permission request.
            for (boolean changed = true; changed; ) {
                changed = false;
                // A start without a request for a result comes through here with a negative
                // requestCode, so plain starts are followed too.
                org.robolectric.shadows.ShadowActivity.IntentForResult started = stack.isEmpty() ? null
                        : shadowOf(top()).getNextStartedActivityForResult();
                if (started != null) {
                    Intent intent = started.intent;
                    ComponentName component = intent.getComponent();
                    // An implicit intent is resolved, and its component is set only when the match
                    // is one of this app's own activities.
                    if (component == null) {
                        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                        if (info != null && info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                            intent.setComponent(component);
                        }
                    }
                    if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                        // The intent is kept as the request only when a result was asked for, so
                        // close later knows whether to send one back.
                        start(intent, started.requestCode >= 0 ? intent : null);
                    } else {
                        // Nothing is launched for intents outside the app; the line shows what the
                        // app tried to open.
                        out.println("[outside the app: " + intent + "]");
                        if (started.requestCode >= 0) {
                            // A starter waiting for a result gets RESULT_CANCELED with no data,
                            // like a user backing out of the other app.
                            shadowOf(top()).receiveResult(intent, Activity.RESULT_CANCELED, null);
                        }
                    }
                    changed = true;
                }
                // A new permission request also counts as a change, since answering it may make
                // the app start or finish something.
                if (!stack.isEmpty() && answerPermissions()) changed = true;
                // Scans from the top down and closes one activity per pass; the break is needed
                // because close shifts the indexes of everything above.
                for (int i = stack.size() - 1; i >= 0; i--) {
                    Activity activity = stack.get(i).get();
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        close(i);
                        changed = true;
                        break;
                    }
                }
            }
        }

        /** A permission the app asks for is allowed, as a person tapping Allow would. */
        private boolean answerPermissions() {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
            // getLastRequestedPermission keeps returning the same request, so only a request not
            // seen before is answered.
            if (asked == null || asked == permissionsAnswered) return false;
            permissionsAnswered = asked;
            // Granting on the application makes later permission checks in the app succeed as well
            // as the callback below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every permission in
            // the request is reported as allowed.
            int[] results = new int[asked.requestedPermissions.length];
            out.println("[allowed " + String.join(", ", asked.requestedPermissions) + "]");
            // Calls the top activity's callback directly, with the request code it asked with.
            top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            return true;
        }

        private void close(int i) {
            ActivityController<? extends Activity> controller = stack.remove(i);
            // Removed at the same index as the controller so the lists stay aligned.
            Intent request = requests.remove(i);
            Activity activity = controller.get();
            // Worked out after the removal: closing index 2 of a 3-entry stack leaves size 2, so
            // it was the top.
            boolean wasTop = i == stack.size();
            // A finished activity still needs pause, stop and destroy to run its teardown; one
            // that is already destroyed is only dropped.
            if (!activity.isDestroyed()) controller.pause().stop().destroy();
            out.println("[closed " + activity.getClass().getSimpleName() + "]");
            // The result goes to the entry just below, with the closing activity's result code and
            // data; the bottom activity has no one to receive it.
            if (request != null && i > 0) {
                shadowOf(stack.get(i - 1).get()).receiveResult(request,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            // Only closing the top brings the one below back to the front, and it is not resumed
            // if it is finishing too.
            if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).restart().resume();
            }
            // The session keeps reading commands after this; any that need a screen will print
            // errors.
            if (stack.isEmpty()) out.println("[the app is closed]");
        }

        // ---- what the screen shows ----

        private void printScreen() {
            Activity activity = top();
            // The title is shown only when the support action bar exists and is showing; otherwise
            // the header line has the class name alone.
            CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                    && ((AppCompatActivity) activity).getSupportActionBar().isShowing()
                    ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : null;
            out.println("== " + activity.getClass().getSimpleName() + (title != null ? "  \"" + title + "\"" : ""));
            // The walk starts from the decor view, so action bar and window views are listed too.
            printViews(activity.getWindow().getDecorView(), "  ");
            // A dialog draws in a separate window, so its views are printed under their own
            // heading.
            Dialog dialog = visibleDialog();
            if (dialog != null) {
                out.println("-- dialog:");
                printViews(dialog.getWindow().getDecorView(), "  ");
            }
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            // Starts at the count from the last print, so each toast appears once even though the
            // shown list keeps all of them.
            for (int i = toastsShown; i < toasts.size(); i++) {
                out.println("-- toast: " + textOf(toasts.get(i)));
            }
            toastsShown = toasts.size();
        }

        private static CharSequence textOf(Toast toast) {
            // Reads the text through the shadow's private text field by reflection.
            return org.robolectric.util.ReflectionHelpers.getField(shadowOf(toast), "text");
        }

        private Dialog visibleDialog() {
            Dialog latest = ShadowDialog.getLatestDialog();
            // The latest dialog counts only while showing and only if it has no owner or belongs
            // to the top activity, so one left behind by a lower screen is ignored.
            if (latest != null && latest.isShowing() && (latest.getOwnerActivity() == null || latest.getOwnerActivity() == top())) {
                return latest;
            }
            // Dialog fragments are checked next, and the first one showing wins.
            if (top() instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                    if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                            && ((DialogFragment) f).getDialog().isShowing()) {
                        return ((DialogFragment) f).getDialog();
                    }
                }
            }
            return null;
        }

        private void printViews(View view, String indent) {
            // isShown is false if this view or any ancestor is hidden, so a whole hidden subtree
            // is skipped.
            if (!view.isShown()) return;
            String id = idName(view);
            String text = null;
            // Checked before TextView because an EditText is a TextView; an empty one shows its
            // hint, as in "(empty: Name)".
            if (view instanceof EditText) {
                CharSequence t = ((EditText) view).getText();
                CharSequence hint = ((EditText) view).getHint();
                text = t.length() > 0 ? "\"" + t + "\"" : "(empty" + (hint != null ? ": " + hint : "") + ")";
            } else if (view instanceof TextView) {
                CharSequence t = ((TextView) view).getText();
                // Newlines are written as \n so each view stays on one printed line.
                if (t != null && t.length() > 0) text = "\"" + t.toString().replace("\n", "\\n") + "\"";
            } else if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
                text = "[" + ((TextInputLayout) view).getHint() + "]";
            }
            // Checkable MaterialButtons are not CompoundButtons, so they are listed on their own;
            // either kind gets "(on)" or "(off)" after any text.
            if (view instanceof android.widget.CompoundButton || view instanceof com.google.android.material.button.MaterialButton
                    && ((com.google.android.material.button.MaterialButton) view).isCheckable()) text = (text == null ? "" : text + " ") + (((android.widget.Checkable) view).isChecked() ? "(on)" : "(off)");
            // Views with neither an id nor text are not printed, but their children still are.
            if (id != null || text != null) {
                out.println(indent + (id != null ? id : "-") + "  " + view.getClass().getSimpleName() + (text != null ? "  " + text : ""));
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Children of an unprinted view keep its indent, so plain layout containers add no
                // depth.
                String inner = id != null || text != null ? indent + "  " : indent;
                for (int i = 0; i < group.getChildCount(); i++) printViews(group.getChildAt(i), inner);
            }
        }

        private static String idName(View view) {
            // Views without an id have no name to look up.
            if (view.getId() == View.NO_ID) return null;
            try {
                String name = view.getResources().getResourceName(view.getId());
                // Framework ids are hidden; an app id such as "pkg:id/btnNext" is shown as
                // "btnNext".
                return name.startsWith("android:") ? null : name.substring(name.indexOf('/') + 1);
            } catch (Exception e) {
                // Ids with no resource name, like generated ones, make the lookup throw and are
                // treated as having no name.
                return null;
            }
        }

        // ---- acting on it ----

        private View find(String key) {
            // The dialog is searched first, since it covers the screen and a tap lands on it.
            Dialog dialog = visibleDialog();
            if (dialog != null) {
                View v = find(dialog.getWindow().getDecorView(), key);
                if (v != null) return v;
            }
            View v = find(top().getWindow().getDecorView(), key);
            // The message names the key so the printed error shows what was not found.
            if (v == null) throw new IllegalArgumentException("no view " + key + " on the screen");
            return v;
        }

        private View find(View view, String key) {
            if (!view.isShown()) return null;
            // At each view an id match is tried before a text match, and children are searched
            // depth first in order, so the first match wins.
            if (key.equals(idName(view))) return view;
            // Text matches ignore case and surrounding spaces, and give the clickable holder of
            // the text instead of the text view itself.
            if (view instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
                return clickable(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), key);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** A text's nearest clickable holder, as a finger on the text would reach it. */
        private static View clickable(View view) {
            // Stops when the parent is not a View, which happens at the top of the window.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return v;
            }
            // With no clickable ancestor the text view itself is returned, so its own click
            // handling, if any, is used.
            return view;
        }

        private void type(String key, String text) {
            Dialog dialog = visibleDialog();
            if (key.equals("date") && dialog instanceof android.app.DatePickerDialog) {
                // Dates are "YYYY-MM-DD"; the month is lowered by one because the picker counts
                // months from 0, so "07" becomes 6.
                String[] ymd = text.split("-");
                ((android.app.DatePickerDialog) dialog).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                return;
            }
            if (key.equals("time") && dialog instanceof android.app.TimePickerDialog) {
                // "09:30" sets hour 9 and minute 30.
                String[] hm = text.split(":");
                ((android.app.TimePickerDialog) dialog).updateTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
                return;
            }
            View view = find(key);
            // A TextInputLayout id gives its inner EditText; any other non-EditText view makes the
            // cast throw, which run prints.
            EditText edit = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
            // Focus comes first, as a tap would give it, so focus listeners run before the new
            // text arrives.
            edit.requestFocus();
            edit.setText(text);
        }

        private void click(String key) {
            View view = find(key);
            // A disabled view is reported instead of being clicked, matching what a tap on the
            // device would do.
            if (!view.isEnabled()) { // a finger's tap does nothing on a disabled view
                out.println("(" + key + " is disabled)");
                return;
            }
            // performClick returns false when the view has no click listener.
            if (!view.performClick()) {
                out.println("(nothing answers a click on " + key + ")");
            }
        }

        private void item(String key, int n) {
            View view = find(key);
            // A drop-down field is answered as if item n were tapped in its popup, without opening
            // the popup.
            if (view instanceof AutoCompleteTextView) {
                AutoCompleteTextView drop = (AutoCompleteTextView) view;
                ListAdapter adapter = drop.getAdapter();
                // A throwaway ListView holding the same adapter is passed to the listener as the
                // parent a popup list would be.
                ListView list = new ListView(top());
                list.setAdapter(adapter);
                // The adapter's filter turns the item into the field's text when it offers one.
                // Passing false stops the new text from filtering again and opening the list.
                drop.setText(adapter instanceof android.widget.Filterable ? ((android.widget.Filterable) adapter).getFilter().convertResultToString(adapter.getItem(n)) : String.valueOf(adapter.getItem(n)), false);
                // A field with no item-click listener throws here, and run prints the error.
                drop.getOnItemClickListener().onItemClick(list, null, n, adapter.getItemId(n));
            } else if (view instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view;
                // The row view is the child at n minus the first visible position; a row that is
                // off screen gives null as the view.
                list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
            } else if (view instanceof RecyclerView) {
                // Only rows that are laid out have a holder, so a row beyond the visible part is
                // reported as missing.
                RecyclerView.ViewHolder holder = ((RecyclerView) view).findViewHolderForAdapterPosition(n);
                if (holder == null) throw new IllegalArgumentException("no row " + n + " in " + key);
                holder.itemView.performClick();
            } else {
                throw new IllegalArgumentException(key + " is not a list");
            }
        }

        private void shot(String file) throws Exception {
            View root = top().getWindow().getDecorView();
            // Widths and heights of at least 1 keep createBitmap from refusing a view that is not
            // laid out yet.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            Dialog dialog = visibleDialog();
            // The dialog window is drawn over the screen at the bitmap's top-left corner, not
            // where it sits on the screen.
            if (dialog != null) dialog.getWindow().getDecorView().draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 does not change the output; a relative
                // file name is saved in the working directory.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            out.println("[saved " + file + "]");
        }
    }
}
