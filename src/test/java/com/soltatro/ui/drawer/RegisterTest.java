/*
 * Tests the RegisterActivity form: required-field errors in order, the checked state of the
 * amenity picker, storing one document to a file-backed store named by the firebase.firestore
 * property, a store that cannot be written, and refusal without a network. Each test gets a fresh
 * temporary folder and activity. The property is set before the activity is built and cleared
 * afterwards.
 */
package com.soltatro.ui.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.soltatro.ui.NavigationActivity;

import in.myspace.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File store;
    private RegisterActivity activity;

    @Before
    public void start() {
        // The store is not created here, so when it does not exist the tests conclude that nothing
        // was written.
        store = new File(folder.getRoot(), "store");
        // Set before the activity is built, so the path is in place whenever the activity reads
        // it.
        System.setProperty("firebase.firestore", store.getPath());
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void clear() {
        System.clearProperty("firebase.firestore");
    }

    private TextView field(int id) {
        return activity.findViewById(id);
    }

    private void fill() {
        int[] ids = {R.id.name_edit_text, R.id.address_edit_text, R.id.area_edit_text, R.id.city_edit_text,
                R.id.Fees_edit_text, R.id.phone_edit_text, R.id.other_edit_text};
        String[] values = {"Blue Hostel", "1 Main Road", "Kothrud", "Pune", "4000", "99999 11111", "Near bus stop"};
        for (int i = 0; i < ids.length; i++) {
            field(ids[i]).setText(values[i]);
        }
    }

    private void submit() {
        activity.findViewById(R.id.btncontact).performClick();
        // Idles the main looper so that work posted by the click runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opens the amenity picker and lays out its rows, as a shown list would.
    private ListView picker() {
        activity.findViewById(R.id.txtselectamenities).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int position = 0; position < choices.getCount(); position++) {
            choices.getAdapter().getView(position, null, choices);
        }
        return choices;
    }

    // Taps the rows, then OK.
    private static void pick(ListView choices, int... positions) {
        for (int position : positions) {
            // Each tap toggles a row, so tapping the same position twice checks it and then
            // unchecks it.
            choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theFirstEmptyRequiredFieldGetsItsError() {
        // Only one field is filled per round, so each submit stops at the next empty required
        // field in this order; area, fees and other are not required.
        int[] required = {R.id.name_edit_text, R.id.address_edit_text, R.id.city_edit_text, R.id.phone_edit_text};
        String[] errors = {"Please enter property name", "Please enter address detail", "Please enter city",
                "Please enter contact number"};
        for (int i = 0; i < required.length; i++) {
            submit();
            assertEquals(errors[i], field(required[i]).getError().toString());
            // A rejected form leaves the progress bar hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
            field(required[i]).setText("x");
        }
        // None of the four rejected submits wrote anything.
        assertFalse(store.exists());
    }

    @Test
    public void aCompleteFormStoresOneDocumentThanksAndClears() throws Exception {
        fill();
        // Taps 0, 2, 1, 1, so row 1 is checked and then unchecked, leaving 0 and 2 picked.
        pick(picker(), 0, 2, 1, 1);
        // A second opening shows the earlier picks checked, and unchecking one drops it.
        ListView choices = picker();
        assertEquals(Arrays.asList(true, false, true, false), Arrays.asList(choices.isItemChecked(0),
                choices.isItemChecked(1), choices.isItemChecked(2), choices.isItemChecked(3)));
        // Unchecks 0 and checks 3, leaving 2 and 3, whose names end up in Service joined by a bare
        // comma.
        pick(choices, 0, 3);
        long start = System.nanoTime();
        submit();
        // The thank-you follows the write without holding up the UI thread.
        assertTrue(System.nanoTime() - start < 4_000_000_000L);

        // The store keeps a collection as a .jsonl file with one JSON line per document, so a
        // single line means a single write.
        List<String> lines = Files.readAllLines(new File(store, "Registration.jsonl").toPath());
        assertEquals(1, lines.size());
        Map<?, ?> document = new Gson().fromJson(lines.get(0), Map.class);
        assertEquals("Blue Hostel", document.get("PropertyName"));
        // PropertyType is stored as Hostel, although the test fills no field for it.
        assertEquals("Hostel", document.get("PropertyType"));
        assertEquals("1 Main Road", document.get("Address"));
        assertEquals("Kothrud", document.get("Area"));
        assertEquals("Pune", document.get("City"));
        assertEquals("4000", document.get("Fees"));
        assertEquals("99999 11111", document.get("ContactNo"));
        assertEquals("Near bus stop", document.get("Other Information"));
        assertEquals("Food,Laundry", document.get("Service"));
        // An id key is added; its value is not checked.
        assertTrue(document.containsKey("id"));

        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        assertEquals("Thank you for submitting your request we will get in touch with you shortly.",
                ((TextView) thanks.findViewById(android.R.id.message)).getText().toString());
        // A successful submit clears the fields and hides the progress bar.
        assertEquals("", field(R.id.name_edit_text).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(NavigationActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void aStoreThatCannotBeWrittenShowsTheFailureAndKeepsTheFields() throws Exception {
        // A plain file in place of the store makes the write fail.
        Files.createFile(store.toPath());
        fill();
        submit();
        assertEquals("Something went wrong please try again!", ShadowToast.getTextOfLatestToast());
        // After a failure the entered values stay, so the user can try again.
        assertEquals("Blue Hostel", field(R.id.name_edit_text).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void withoutAConnectionNothingIsSent() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the active network before submitting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fill();
        submit();
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(store.exists());
        // The network check comes before field validation, or at least sets no error when it
        // refuses.
        assertNull(field(R.id.name_edit_text).getError());
    }
}
