/*
 * Runs NavigationActivity on each tab against the listings it loads and checks the rows shown, tab
 * switching from the bottom bar, the return from the back stack, a data source that cannot be read
 * and search filtering. It also checks the detail screen that a row tap opens, and that the detail
 * screen's timer thread ends once the screen is destroyed.
 */
package com.soltatro.ui;

import static com.soltatro.ui.ScreensTest.navigation;
import static com.soltatro.ui.TestSupport.settle;
import static com.soltatro.ui.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.myspace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ListingsTest {

    @Test
    public void eachTabListsItsNodeAndTheBottomBarSwapsTabs() {
        // Type "0" starts on the hostel tab.
        NavigationActivity activity = navigation("0");
        RecyclerView hostels = activity.findViewById(R.id.rvHostelList);
        assertEquals(Arrays.asList("Green Nest Hostel", "Sunrise Boys Hostel"), texts(hostels, R.id.txtName));
        // Prices show a rupee sign, then a space, then the fee.
        assertEquals(Arrays.asList("\u20b9 5000", "\u20b9 4200"), texts(hostels, R.id.txtPrice));
        assertEquals("12 MG Road\nIndiranagar,Bengaluru", texts(hostels, R.id.txtDescription).get(0));

        BottomNavigationView bar = activity.findViewById(R.id.navigationView);
        bar.setSelectedItemId(R.id.action_pg);
        // Lets the fragment swap and the new list's load finish before the rows are read.
        settle();
        assertEquals(Arrays.asList("Comfort Stay PG", "Lotus Ladies PG"),
                texts(activity.findViewById(R.id.rvPGList), R.id.txtName));
        bar.setSelectedItemId(R.id.action_library);
        settle();
        // A listing without fees shows an empty price, not a bare rupee sign.
        assertEquals(Arrays.asList("\u20b9 800", ""), texts(activity.findViewById(R.id.rvLibrary), R.id.txtPrice));
    }

    @Test
    public void aTabShownAgainListsItsRowsOnce() {
        // For each starting tab the test switches away and then pops the back stack to return. The
        // restored list must still hold 2 rows and not 4, so loading again must not append to rows
        // already there.
        String[] types = {"0", "1", "2"};
        int[] lists = {R.id.rvHostelList, R.id.rvPGList, R.id.rvLibrary};
        for (int i = 0; i < types.length; i++) {
            NavigationActivity activity = navigation(types[i]);
            BottomNavigationView bar = activity.findViewById(R.id.navigationView);
            // Type "1" already starts on PG, so that case moves to hostel, and the other two move
            // to PG.
            bar.setSelectedItemId(i == 1 ? R.id.action_hostel : R.id.action_pg);
            settle();
            activity.getSupportFragmentManager().popBackStackImmediate();
            settle();
            // The type string is the failure message, naming the tab that repeated its rows.
            assertEquals(types[i], 2, ((RecyclerView) activity.findViewById(lists[i])).getAdapter().getItemCount());
        }
    }

    @Test
    public void anUnreadableDatabaseListsNothing() {
        // Points the data source at a file that does not exist; finally clears the property so
        // other tests read the usual data.
        System.setProperty("firebase.database", "target/no-such-database.json");
        try {
            NavigationActivity activity = navigation("0");
            // A failed load leaves the list empty rather than crashing the screen.
            assertEquals(Collections.emptyList(), texts(activity.findViewById(R.id.rvHostelList), R.id.txtName));
        } finally {
            System.clearProperty("firebase.database");
        }
    }

    @Test
    public void searchNarrowsTheRowsOnAnyFieldAndAnEmptyQueryRestoresThem() {
        NavigationActivity activity = navigation("2");
        SearchView search = activity.findViewById(R.id.mySearch);
        RecyclerView rows = activity.findViewById(R.id.rvLibrary);
        // Each pair is a query, in mixed case and taken from a different field, and the single
        // name it should leave.
        String[][] cases = {{"TEYNAMPET", "City Reading Room"}, {"kolkata", "Quiet Corner Library"},
                {"reading", "City Reading Room"}, {"anna salai", "City Reading Room"}};
        for (String[] c : cases) {
            search.setQuery(c[0], false);
            assertEquals(c[0], Collections.singletonList(c[1]), texts(rows, R.id.txtName));
        }
        // A word found in both names keeps both rows, a word found nowhere leaves none, and the
        // empty query restores them all.
        search.setQuery("library", false);
        assertEquals(2, texts(rows, R.id.txtName).size());
        search.setQuery("goa", false);
        assertEquals(0, texts(rows, R.id.txtName).size());
        search.setQuery("", false);
        assertEquals(2, texts(rows, R.id.txtName).size());

        // Robolectric filters on the calling thread, so the worker's step is run alone here: it must
        // leave the shown rows as they are until publishResults.
        HostelAdapter adapter = (HostelAdapter) rows.getAdapter();
        // performFiltering is protected, hence the reflection; its result is thrown away, so the
        // count shows only whether that step alone changed the adapter.
        ReflectionHelpers.callInstanceMethod(adapter.getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "goa"));
        assertEquals(2, adapter.getItemCount());
    }

    // A screen that leaves the amenities part of its height: a plain ScrollView lays out only the rows that fit.
    @Test
    @Config(qualifiers = "h540dp")
    public void aTappedRowOpensItsDetails() {
        // Opens the first hostel row. The details repeat the list's address block, while fees show
        // the rupee sign with no space.
        DetailActivity detail = openDetail("0", R.id.rvHostelList, 0).get();
        assertEquals("Green Nest Hostel", text(detail, R.id.txtName));
        assertEquals("12 MG Road\nIndiranagar,Bengaluru", text(detail, R.id.txtDesc));
        assertEquals("\u20b95000", text(detail, R.id.txtFees));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llfees).getVisibility());
        // All three amenity rows must be laid out, which the height qualifier above allows.
        assertEquals(Arrays.asList("Wi-Fi", "Food", "Laundry"), texts(detail.findViewById(R.id.rvFacilities), android.R.id.text1));

        // The call button opens the dialer rather than calling directly, with the listing's number
        // in a tel: URI.
        detail.findViewById(R.id.btnCall).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9845012345", dial.getDataString());
        // The label next to the map icon reads Map.
        assertEquals("Map", ((TextView) ((ViewGroup) detail.imgmaps.getParent()).getChildAt(1)).getText().toString());
        detail.imgmaps.performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        // The geo query joins name, address, area and city with a comma and a space, encodes
        // spaces as %20 and targets the Google Maps package.
        assertEquals("geo:0,0?q=Green%20Nest%20Hostel%2C%2012%20MG%20Road%2C%20Indiranagar%2C%20Bengaluru", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
    }

    @Test
    public void withoutPhoneOrFeesTheirViewsStayHidden() {
        // Row 1 of the library tab is the listing with no phone, no fees and no facilities.
        DetailActivity detail = openDetail("2", R.id.rvLibrary, 1).get();
        assertEquals("City Reading Room", text(detail, R.id.txtName));
        assertEquals(View.GONE, detail.findViewById(R.id.btnCall).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llfees).getVisibility());
        // With no facilities, no adapter is set at all, not even an empty one.
        assertTrue(((RecyclerView) detail.findViewById(R.id.rvFacilities)).getAdapter() == null);
    }

    @Test
    public void leavingTheDetailsStopsItsSliderTimer() throws InterruptedException {
        // Takes a snapshot of the live threads so that the thread the details screen starts can be
        // found by difference.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<DetailActivity> detail = openDetail("0", R.id.rvHostelList, 0);
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        // Keeps only threads with java.util.Timer's default name prefix, Timer-.
        timers.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());
        detail.pause().stop().destroy();
        Thread timer = timers.iterator().next();
        // Waits at most 2 s, and a timer still alive after destroy fails the test.
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    /**
     * Taps the given row on the given tab and builds DetailActivity from the intent that the tap
     * started, so the details get exactly the extras the list sends.
     */
    private static ActivityController<DetailActivity> openDetail(String type, int listId, int row) {
        NavigationActivity list = navigation(type);
        ((RecyclerView) list.findViewById(listId)).getChildAt(row).performClick();
        // Reads the intent that was recorded instead of launching it, since Robolectric starts no
        // real activity.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, intent).setup();
    }

    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
