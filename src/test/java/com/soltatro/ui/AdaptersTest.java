/*
 * Drives ProductAdapter and CustomAdapter directly, without an activity. It checks the fee and
 * address text of a product row, case-insensitive filtering by city and its reset, and that a
 * reused DataModel row is rebound to the new name and check state.
 */
package com.soltatro.ui;

import static com.soltatro.ui.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltatro.data.local.model.DataModel;
import com.soltatro.data.local.model.Product;
import com.soltatro.ui.drawer.CustomAdapter;

import in.myspace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills only the fields that the row binding and the filter read; the image list holds one
     * path into the source tree.
     */
    private static Product product(String name, String area, String city) {
        Product product = new Product();
        product.Name = name;
        product.PropertyName = name;
        product.Area = area;
        product.City = city;
        product.Address = "1 Road";
        product.Fees = "5000";
        product.ImageUrlS = Collections.singletonList("src/main/res/drawable/ic_white.png");
        return product;
    }

    @Test
    public void productRowShowsRupeeFeesAndFilteringByCityKeepsItsRows() {
        Product pune = product("Blue Hostel", "Kothrud", "Pune");
        ProductAdapter adapter = new ProductAdapter(context,
                new ArrayList<>(Arrays.asList(pune, product("Red PG", "Saket", "Delhi"))), null);
        ProductAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // Fees get a rupee sign and a space in front, and the description is the address, a
        // newline, then area and city joined by a comma with no space.
        assertEquals("\u20b9 5000", holder.txtPrice.getText().toString());
        assertEquals("1 Road\nKothrud,Pune", holder.txtDescription.getText().toString());

        // Upper-case "PUNE" still matches "Pune", so the filter ignores case; settle lets the
        // filter's background step and its posted results run.
        adapter.getFilter().filter("PUNE");
        settle();
        // The Delhi row drops out, and itemsFiltered keeps the same Product instance.
        assertEquals(Collections.singletonList(pune), adapter.itemsFiltered);
        adapter.getFilter().filter("");
        settle();
        // An empty query brings both rows back.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void dataModelRowShowsNameAndCheckStateAlsoWhenReused() {
        DataModel wifi = new DataModel();
        wifi.name = "Wi-Fi";
        wifi.checked = true;
        DataModel food = new DataModel();
        food.name = "Food";
        CustomAdapter adapter = new CustomAdapter(new ArrayList<>(Arrays.asList(wifi, food)), context);
        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(0, null, parent);
        assertEquals("Wi-Fi", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.checkBox)).isChecked());
        // Passing the first row back as convertView returns that same view, now showing Food with
        // the box unchecked because food.checked was never set.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("Food", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertFalse(((CheckBox) row.findViewById(R.id.checkBox)).isChecked());
    }
}
