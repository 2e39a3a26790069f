/*
 * Collects a property registration form and writes it as a new document in the Firestore
 * Registration collection. Tapping btncontact shows the progress bar, checks connectivity, then
 * calls sendDetail, which checks name, address, city and phone in that order and stops at the
 * first empty one with a field error. Valid input is packed into a string map, with the amenities
 * picked in showAmenities joined by commas, and passed to firestoreRegister. On success that hides
 * the bar, shows a thank-you dialog and empties the text fields; on failure it hides the bar and
 * shows a toast. clearFilled resets only the text fields, so chosen amenities carry over to the
 * next submission.
 */
package com.soltatro.ui.drawer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.FirebaseFirestore;

import com.soltatro.util.NetworkUtil;

import kotlin.jvm.internal.Intrinsics;

import in.myspace.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RegisterActivity extends AppCompatActivity {

    /**
     * Amenity names from R.array.choices, in the order they were checked; showAmenities edits it
     * and uses it to pre-check items, and sendDetail joins it into the Service value.
     */
    public final ArrayList<String> mSelectedAmenities = new ArrayList<>();

    /**
     * Runs only after the click handler has shown the progress bar and found a network; on the
     * first empty required field it marks that field and returns without writing anything.
     */
    private final void sendDetail() {

        TextInputEditText textInputEditText = (TextInputEditText) findViewById(R.id.name_edit_text);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "name_edit_text");
        Editable text = textInputEditText.getText();
        // A null Editable and a zero-length one both count as empty; text made only of spaces
        // passes.
        if (text == null || text.length() == 0) {
            TextInputEditText textInputEditText2 = (TextInputEditText) findViewById(R.id.name_edit_text);
            Intrinsics.checkNotNullExpressionValue(textInputEditText2, "name_edit_text");
            textInputEditText2.setError("Please enter property name");
            // The click handler already made the progress bar visible, so every early return
            // hides it again.
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);
            return;
        }
        TextInputEditText textInputEditText3 = (TextInputEditText) findViewById(R.id.address_edit_text);
        Intrinsics.checkNotNullExpressionValue(textInputEditText3, "address_edit_text");
        Editable text2 = textInputEditText3.getText();
        if (text2 == null || text2.length() == 0) {
            TextInputEditText textInputEditText4 = (TextInputEditText) findViewById(R.id.address_edit_text);
            Intrinsics.checkNotNullExpressionValue(textInputEditText4, "address_edit_text");
            textInputEditText4.setError("Please enter address detail");
            ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
            progressBar2.setVisibility(View.GONE);
            return;
        }
        TextInputEditText textInputEditText5 = (TextInputEditText) findViewById(R.id.city_edit_text);
        Intrinsics.checkNotNullExpressionValue(textInputEditText5, "city_edit_text");
        Editable text3 = textInputEditText5.getText();
        if (text3 == null || text3.length() == 0) {
            TextInputEditText textInputEditText6 = (TextInputEditText) findViewById(R.id.city_edit_text);
            Intrinsics.checkNotNullExpressionValue(textInputEditText6, "city_edit_text");
            textInputEditText6.setError("Please enter city");
            ProgressBar progressBar3 = (ProgressBar) findViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar");
            progressBar3.setVisibility(View.GONE);
            return;
        }
        TextInputEditText textInputEditText7 = (TextInputEditText) findViewById(R.id.phone_edit_text);
        Intrinsics.checkNotNullExpressionValue(textInputEditText7, "phone_edit_text");
        Editable text4 = textInputEditText7.getText();
        if (text4 == null || text4.length() == 0) {
            TextInputEditText textInputEditText8 = (TextInputEditText) findViewById(R.id.phone_edit_text);
            Intrinsics.checkNotNullExpressionValue(textInputEditText8, "phone_edit_text");
            textInputEditText8.setError("Please enter contact number");
            ProgressBar progressBar4 = (ProgressBar) findViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar4, "progressBar");
            progressBar4.setVisibility(View.GONE);
            return;
        }
        // Builds the comma list with no trailing separator, e.g. ["A","B","C"] gives "A,B,C" and
        // an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        int size = this.mSelectedAmenities.size();
        for (int i = 0; i < size; i++) {
            // Only the last element, at index size - 1, is appended without a following comma.
            if (i != this.mSelectedAmenities.size() - 1) {
                sb.append(this.mSelectedAmenities.get(i) + ",");
            } else {
                sb.append(this.mSelectedAmenities.get(i));
            }
        }
        // Area, Fees and Other Information are not checked, so they are stored as empty strings
        // when left blank; String.valueOf turns a null Editable into the text "null".
        Map<String, Object> properties = new HashMap<>();
        properties.put("PropertyName", String.valueOf(((TextInputEditText) findViewById(R.id.name_edit_text)).getText()));
        // The spinner needs a selected item; getSelectedItem returns null when it has none, and
        // the toString call would then throw.
        properties.put("PropertyType", ((Spinner) findViewById(R.id.spinnertype)).getSelectedItem().toString());
        properties.put("Address", String.valueOf(((TextInputEditText) findViewById(R.id.address_edit_text)).getText()));
        properties.put("Area", String.valueOf(((TextInputEditText) findViewById(R.id.area_edit_text)).getText()));
        properties.put("City", String.valueOf(((TextInputEditText) findViewById(R.id.city_edit_text)).getText()));
        properties.put("Fees", String.valueOf(((TextInputEditText) findViewById(R.id.Fees_edit_text)).getText()));
        properties.put("ContactNo", String.valueOf(((TextInputEditText) findViewById(R.id.phone_edit_text)).getText()));
        properties.put("Other Information", String.valueOf(((TextInputEditText) findViewById(R.id.other_edit_text)).getText()));
        properties.put("Service", sb.toString());
        // The progress bar stays visible until one of the Firestore listeners hides it.
        firestoreRegister(properties);
    }

    /**
     * The listeners are added without an executor, so Firestore runs them on the main thread and
     * they can update views directly.
     */
    private void firestoreRegister(Map<String, Object> properties) {
        // Stores the request as a new document with an auto-generated id
        FirebaseFirestore.getInstance().collection("Registration")
                .add(properties)
                .addOnSuccessListener(documentReference -> {
                    ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    progressBar.setVisibility(View.GONE);
                    // The confirmation opens before the fields are emptied; it does not read them.
                    showDialog();
                    clearFilled();
                })
                .addOnFailureListener(e -> {
                    // The failure path leaves every field filled in, so the user can tap submit
                    // again without retyping.
                    ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(RegisterActivity.this, "Something went wrong please try again!", Toast.LENGTH_LONG).show();
                });

    }


    /**
     * Empties every text field, unchecked ones included, but leaves the spinner selection and
     * mSelectedAmenities as they are.
     */
    private final void clearFilled() {
        ((TextInputEditText) findViewById(R.id.name_edit_text)).setText("");
        ((TextInputEditText) findViewById(R.id.address_edit_text)).setText("");
        ((TextInputEditText) findViewById(R.id.area_edit_text)).setText("");
        ((TextInputEditText) findViewById(R.id.city_edit_text)).setText("");
        ((TextInputEditText) findViewById(R.id.Fees_edit_text)).setText("");
        ((TextInputEditText) findViewById(R.id.phone_edit_text)).setText("");
        ((TextInputEditText) findViewById(R.id.other_edit_text)).setText("");
    }

    /**
     * Multi-choice dialog over R.array.choices. The amenities already in mSelectedAmenities start
     * checked.
     */
    private final void showAmenities() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Amenities");
        ArrayList selectedItems = new ArrayList();
        String[] itemNames = getResources().getStringArray(R.array.choices);
        // checkedItems has the same length and order as itemNames because the dialog matches them
        // by position; if mSelectedAmenities holds the name at index 2, checkedItems[2] is true.
        boolean[] checkedItems = new boolean[itemNames.length];
        for (int i = 0; i < itemNames.length; i++) {
            checkedItems[i] = mSelectedAmenities.contains(itemNames[i]);
        }

        // which is the position of the tapped item in R.array.choices, so itemNames[which] is its
        // name.
        builder.setMultiChoiceItems(R.array.choices, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {

                    if (isChecked) {
                        // selectedItems starts empty each time the dialog opens and records only
                        // positions checked during this showing, not the pre-checked ones.
                        selectedItems.add(Integer.valueOf(which));
                        // If the user checked the item, add it to the selected items
                        mSelectedAmenities.add(itemNames[which]);
                } else if (mSelectedAmenities.contains(itemNames[which])) {
                        // Else, if the item is already in the array, remove it
                        selectedItems.remove(Integer.valueOf(which));
                        // ArrayList.remove(Object) drops only the first entry equal to this name.
                        mSelectedAmenities.remove(itemNames[which]);
                }
            }
        });
        // Each tap already updates mSelectedAmenities, so changes stay even if the dialog is
        // closed without OK.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int id) {
                String items = "";
                dialog.dismiss();
                for(Object item : selectedItems) {
                    items = items + item + ", ";
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Confirmation shown after a successful write; a touch outside cannot close it, so it ends
     * through Ok or the back key.
     */
    private final void showDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("My Space");
        builder.setMessage("Thank you for submitting your request we will get in touch with you shortly.");
        builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Sets up the toolbar with up navigation and the "Register Us" title, then wires the amenities
     * text to showAmenities and the submit button to the network check and sendDetail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.toolbar)");
        setSupportActionBar((Toolbar) findViewById);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setTitle("Register Us");
        }
        ((TextView) findViewById(R.id.txtselectamenities)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                showAmenities();
            }
        });
        ((Button) findViewById(R.id.btncontact)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // The bar is shown before the network check, so every path below must hide it
                // again.
                progressBar.setVisibility(View.VISIBLE);
                // Offline taps stop here, before any field is checked, so field errors appear only
                // when a network is reported.
                if (NetworkUtil.isNetworkAvailable(RegisterActivity.this)) {
                    sendDetail();
                } else {
                    ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progressBar);
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
                    progressBar2.setVisibility(View.GONE);
                    Toast.makeText(RegisterActivity.this, "No Internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
