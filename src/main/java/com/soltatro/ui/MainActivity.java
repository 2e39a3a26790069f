/*
 * Sets up the home screen: a toolbar titled "My Space" over a RecyclerView that shows three fixed
 * MainItem entries (hostel, PG and library) through MainAdapter. onCreate attaches the layout
 * manager, animator and adapter first, then calls prepareItem. prepareItem adds the entries to
 * itemList, the list given to the adapter, and notifies it. Pressing back closes the task's
 * activities through finishAffinity.
 */
package com.soltatro.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.data.local.model.MainItem;

import kotlin.jvm.internal.Intrinsics;

import in.myspace.R;

import java.util.ArrayList;

public final class MainActivity extends AppCompatActivity {


    /**
     * getToolbar throws an uninitialized-property exception until setToolbar has stored a value;
     * onCreate does not set it.
     */
    public ActionBar toolbar;
    public final ArrayList<MainItem> itemList = new ArrayList<>();
    public MainAdapter mAdapter;
    public RecyclerView recyclerview;

    public final void setToolbar(ActionBar toolbar) {
        if (toolbar == null) {
            Intrinsics.checkNotNullParameter(toolbar, "<set-?>");
            throw null;
        }
        this.toolbar = toolbar;
    }

    /**
     * Adds the three entries in a fixed order. itemList is never cleared, so calling this twice
     * would list six items.
     */
    private final void prepareItem() {
        MainItem hostelItem = new MainItem(R.drawable.ic_hostel_white, "HOSTEL", "Search Hostel by their name, area. You can find best hostel just one click away.");
        itemList.add(hostelItem);

        MainItem pgItem = new MainItem(R.drawable.ic_pg_white, "PG (Paying Guest)", "Search PG by their name, area. You can find best PG just one click away.");
        itemList.add(pgItem);

        MainItem libraryItem = new MainItem(R.drawable.ic_white, "LIBRARY", "Search Library by their name, area. You can find best library just one click away.");
        itemList.add(libraryItem);

        // Notifies only when mAdapter exists; onCreate creates it before calling this method.
        RecyclerView.Adapter adapter = mAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        RecyclerView recyclerView = recyclerview;
        if (recyclerView != null) {
            recyclerView.setAdapter(mAdapter);
        }

    }


    public final ActionBar getToolbar() {
        ActionBar currentToolbar = toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }

        return currentToolbar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishAffinity also finishes the activities below this
        // one in the task that share its affinity.
        this.finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.recyclerview = this.findViewById(R.id.recycler_view);

        View toolbarView = this.findViewById(R.id.toolbar);
        // Throws with this message if the layout has no view with id toolbar, before the cast.
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        Toolbar mainToolbar = (Toolbar)toolbarView;
        this.setSupportActionBar(mainToolbar);
        mainToolbar.setTitle("My Space");
        this.mAdapter = new MainAdapter(itemList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        RecyclerView recyclerView = recyclerview;
        // findViewById gives null when the layout lacks recycler_view; each step is then skipped
        // instead of throwing.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView = recyclerview;
        if (recyclerView != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }

        recyclerView = recyclerview;
        if (recyclerView != null) {
            recyclerView.setAdapter(mAdapter);
        }

        this.prepareItem();
    }

}
