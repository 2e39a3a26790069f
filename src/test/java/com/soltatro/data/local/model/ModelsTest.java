/*
 * Round-trips MySpaceModel and Product through a Parcel under Robolectric and checks that
 * Product's PropertyName is read from the JSON key "Property Name".
 */
package com.soltatro.data.local.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private final Gson gson = new Gson();

    /**
     * Compares the Gson JSON of the original and of the copy, so every serialised field must
     * survive writeToParcel and CREATOR in matching order, and the models need no equals.
     */
    private <T extends Parcelable> void assertRoundTrip(T original, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds to the start, or createFromParcel would begin reading after the written data.
        parcel.setDataPosition(0);
        assertEquals(gson.toJson(original), gson.toJson(creator.createFromParcel(parcel)));
    }

    @Test
    public void modelsComeBackWholeThroughAParcel() {
        // Gson's fromJson reads leniently, which is why unquoted keys and single-quoted strings
        // parse here.
        MySpaceModel model = gson.fromJson("{address:'a', area:'b', city:'c', fees:'d', propertyName:'e',"
                + " propertyType:'f', phoneNumbers:'g', pinCode:'h', images:['i'], services:['j', 'k']}",
                MySpaceModel.class);
        assertRoundTrip(model, MySpaceModel.CREATOR);

        Product product = gson.fromJson("{No:'1', Name:'2', City:'3', Area:'4', State:'5', Address:'6',"
                + " Facilities:'7', Fees:'8', Phone1:'9', ContactName1:'10', Phone2:'11', ContactName2:'12',"
                + " 'Property Name':'13', Type:'14', ImageUrlS:['u1', 'u2'], Services:['s1']}", Product.class);
        assertRoundTrip(product, Product.CREATOR);
    }

    @Test
    public void productReadsPropertyNameFromItsJsonName() {
        Product product = gson.fromJson("{\"Property Name\": \"Blue Hostel\", \"City\": \"Pune\"}", Product.class);
        assertEquals("Blue Hostel", product.PropertyName);
        assertEquals("Pune", product.City);
    }
}
