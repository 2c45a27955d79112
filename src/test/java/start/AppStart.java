/*
 * The app's start under Robolectric, its host here: creates the manifest's launcher activity, or the
 * one named by -Dactivity (with an optional -Ddata intent URI), and prints what its window shows.
 * Run: mvn -q -B test -Dtest=AppStart [-Dactivity=com.solritia.driver.c2.C2Activity] [-Ddata=URI]
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // With neither property set, launch falls back to the package's launcher intent and no
        // data.
        Activity activity = launch(System.getProperty("activity"), System.getProperty("data"));
        System.out.println(describe(activity));
    }

    public static Activity launch(String name, String data) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty name counts as none and selects the package's launch intent; otherwise the
        // class is named explicitly in this package.
        Intent intent = name == null || name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        if (data != null && !data.isEmpty()) {
            intent.setData(Uri.parse(data));
        }
        // The class comes from the intent's component, so the launcher intent must name one.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the full create-to-visible lifecycle before the started-activity check below.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The recursive call passes no data, so a data URI reaches only the first activity;
        // handing on repeats as long as each activity finishes and starts another.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // An activity that hands on at once (the main screen before consent) shows the next one.
        return activity.isFinishing() && next != null && next.getComponent() != null
                ? launch(next.getComponent().getClassName(), null) : activity;
    }

    public static String describe(Activity activity) {
        // The first line is the activity's class name, followed by the content view tree, indented
        // two more spaces per level.
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
        tree(activity.findViewById(android.R.id.content), "  ", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws a RuntimeException for an id with no resource entry, and
            // then the raw number is printed instead.
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Anything not VISIBLE, whether INVISIBLE or GONE, is marked hidden, and its children are
        // still listed.
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
