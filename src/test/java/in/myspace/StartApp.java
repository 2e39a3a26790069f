/*
 * Finds the launcher activity's class from the package manager's launch intent, drives it through
 * its lifecycle, then idles the main looper so that work posted during start-up has run before the
 * toolbar and RecyclerView are read. appendTexts then turns each attached row into one printed
 * line.
 */
package in.myspace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of starting the app: Robolectric builds the manifest's Application, this
 * launches the launcher activity and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and are laid out before they are looked up.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks queued on the main looper, such as a DatabaseReference listener callback
        // posted through a Handler; without this the list may still be empty when printed.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Only rows the RecyclerView has laid out are its children, so items beyond the visible
        // area are not printed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder line = new StringBuilder();
            appendTexts(rows.getChildAt(i), line);
            System.out.println(line);
        }
    }

    /**
     * Walks the view tree depth-first and skips empty TextViews; the first text gets "- " and
     * later ones " | ", so a row holding "Ann", "" and "12" prints "- Ann | 12". Buttons and
     * EditTexts count as TextViews here.
     */
    private static void appendTexts(View view, StringBuilder line) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            line.append(line.length() > 0 ? " | " : "- ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }
}
