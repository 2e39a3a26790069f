/*
 * Covers the home screen, the starting tab and drawer of NavigationActivity, the offline warning,
 * the action bar of AboutActivity and the progress dialog of BaseActivity. navigation is shared
 * with ListingsTest: it starts the activity with a type extra and settles, so that lists are
 * loaded before the tests read them.
 */
package com.soltatro.ui;

import static com.soltatro.ui.TestSupport.settle;
import static com.soltatro.ui.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.soltatro.ui.drawer.AboutActivity;
import com.soltatro.ui.drawer.RegisterActivity;

import in.myspace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static NavigationActivity navigation(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("type", type);
        // setup takes the activity through create, start and resume, so its views are laid out.
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void homeShowsTheThreeCategoriesAndARowTapOpensItsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("My Space", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("HOSTEL", "PG (Paying Guest)", "LIBRARY"), texts(rows, R.id.txtName));

        // Tapping LIBRARY, row 2, sends its position as the string "2", which NavigationActivity
        // reads as its tab.
        rows.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("type"));
    }

    @Test
    public void typeExtraPicksTheTabAndFragment() {
        // The unknown type "9" falls back to the hostel tab and fragment.
        String[][] cases = {{"0", "HostelFragment"}, {"1", "PGFragment"}, {"2", "LibraryFragment"}, {"9", "HostelFragment"}};
        int[] tabs = {R.id.action_hostel, R.id.action_pg, R.id.action_library, R.id.action_hostel};
        for (int i = 0; i < cases.length; i++) {
            NavigationActivity activity = navigation(cases[i][0]);
            assertEquals(tabs[i], ((BottomNavigationView) activity.findViewById(R.id.navigationView)).getSelectedItemId());
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(cases[i][1], shown.getClass().getSimpleName());
        }
    }

    @Test
    public void drawerStartsItsScreensAndBackClosesItFirst() {
        NavigationActivity activity = navigation("0");
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.nav_home, R.id.nav_register, R.id.nav_about};
        Class<?>[] screens = {MainActivity.class, RegisterActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Each handled drawer item returns true and starts its own screen.
            assertTrue(activity.onNavigationItemSelected(menu.findItem(items[i])));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Share wraps a text intent in a chooser, and the test reads the inner intent back from
        // EXTRA_INTENT to check the store link.
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=in.myspace", share.getStringExtra(Intent.EXTRA_TEXT));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // With the drawer open, back only closes it and the activity keeps running; with the
        // drawer closed, back finishes the activity.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAConnectionTheListingsWarnAndStillLoad() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the active network so that NetworkUtil reports none.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NavigationActivity activity = navigation("0");
        // The toast warns, yet both hostel rows still load.
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(2, texts(activity.findViewById(R.id.rvHostelList), R.id.txtName).size());
    }

    @Test
    public void aboutShowsItsTitleAndItsUpArrowLeadsToTheListings() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("About Us", bar.getTitle());
        // The up arrow is shown, and its parent is NavigationActivity.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(NavigationActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void baseLoadingDialogShowsOnceAndDismisses() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Showing twice must leave a single dialog showing, and dismissing twice must not throw
        // and keeps the dialog object.
        activity.showProgressDialog();
        activity.showProgressDialog();
        assertTrue(activity.getMProgressDialog().isShowing());
        activity.dismissProgressDialog();
        assertFalse(activity.getMProgressDialog().isShowing());
        activity.dismissProgressDialog();
        assertNotNull(activity.getMProgressDialog());
    }
}
