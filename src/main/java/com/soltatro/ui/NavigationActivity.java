/*
 * Hosts the main screen: a toolbar with a side drawer that opens other screens or shares a store
 * link, and a bottom bar whose hostel, PG and library tabs swap fragments into one container.
 * onCreate wires the toolbar, drawer and drawer menu, then picks the starting tab from the
 * launching intent's "type" extra, registers the bottom bar listener and opens the starting
 * fragment. Start-up and tab taps both go through openFragment, which replaces the container
 * content and pushes a back stack entry.
 */
package com.soltatro.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.soltatro.ui.drawer.AboutActivity;
import com.soltatro.ui.drawer.RegisterActivity;
import com.soltatro.util.NetworkUtil;

import kotlin.jvm.internal.Intrinsics;

import in.myspace.R;

public class NavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Handles drawer menu taps. Home, register and about each launch their screen, and share sends
     * a plain-text store link. Every id, unknown ones included, closes the drawer and returns
     * true, so the tap counts as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // The Kotlin null check throws on a null item, so the switch never sees null.
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        Intent intent;

        switch (item.getItemId()) {
            case R.id.nav_home:
                intent = new Intent(this, MainActivity.class);
                // After this, getIntent() in this activity returns the new intent instead of the
                // one that started this screen.
                setIntent(intent);
                startActivity(getIntent());
                break;
            case R.id.nav_register:
                intent = new Intent(this, RegisterActivity.class);
                setIntent(intent);
                startActivity(getIntent());
                break;
            case R.id.nav_share:
                intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My Space");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=in.myspace");
                // createChooser makes the system show the app picker rather than reuse a default
                // share target.
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
            case R.id.nav_about:
                intent = new Intent(this, AboutActivity.class);
                setIntent(intent);
                startActivity(getIntent());
                break;
            default:
                break;
        }
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        Intrinsics.checkExpressionValueIsNotNull(drawerLayout, "findViewById(R.id.drawer_layout)");
        // Reached after every case, so the drawer never stays open over a newly launched screen.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Replaces whatever is in R.id.container and records the swap on the back stack. commit
     * schedules the change rather than applying it at once.
     */
    private final void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * An open drawer makes back only close it. Otherwise the default handling runs, and then
     * finishAffinity ends this activity and the ones below it in the task that share its affinity.
     * Back therefore leaves the screen instead of stepping through the fragments that openFragment
     * pushed.
     */
    @Override
    public void onBackPressed() {
        View findViewById = findViewById(R.id.drawer_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.drawer_layout)");
        DrawerLayout drawerLayout = (DrawerLayout) findViewById;
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);
        toolbar.setTitle("My Space");


        View findViewById2 = findViewById(R.id.drawer_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "findViewById(R.id.drawer_layout)");
        DrawerLayout drawer = (DrawerLayout) findViewById2;
        View findViewById3 = findViewById(R.id.nav_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "findViewById(R.id.nav_view)");
        NavigationView navigationViewDrawer = (NavigationView) findViewById3;
        // The toggle ties the toolbar's drawer icon to this drawer. As a drawer listener it tracks
        // slides, and syncState sets the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationViewDrawer.setNavigationItemSelectedListener(this);

        if (savedInstanceState != null) {
            savedInstanceState.getBundle("type");
        }

        Fragment fragment;

        // The "type" extra picks the starting tab; anything unknown falls back to hostels
        String type = getIntent().getStringExtra("type");
        // TextUtils.isEmpty is also true for null, so a missing extra lands here and type.equals
        // only runs on non-empty values. For example, "2" selects the library tab and a
        // LibraryFragment.
        if (TextUtils.isEmpty(type) || type.equals("0")) {
            View view1 = findViewById(R.id.navigationView);
            Intrinsics.checkExpressionValueIsNotNull(view1, "navigationView");
            BottomNavigationView navigation1 = (BottomNavigationView) view1;
            navigation1.setSelectedItemId(R.id.action_hostel);
            fragment = HostelFragment.Companion.newInstance();
        } else if (type.equals("1")) {
            View view2 = findViewById(R.id.navigationView);
            Intrinsics.checkExpressionValueIsNotNull(view2, "navigationView");
            BottomNavigationView navigation2 = (BottomNavigationView) view2;
            navigation2.setSelectedItemId(R.id.action_pg);
            fragment = PGFragment.Companion.newInstance();
        } else if (type.equals("2")) {
            View view3 = findViewById(R.id.navigationView);
            Intrinsics.checkExpressionValueIsNotNull(view3, "navigationView");
            BottomNavigationView navigation3 = (BottomNavigationView) view3;
            navigation3.setSelectedItemId(R.id.action_library);
            fragment = LibraryFragment.Companion.newInstance();
        } else {
            View view4 = findViewById(R.id.navigationView);
            Intrinsics.checkExpressionValueIsNotNull(view4, "navigationView");
            BottomNavigationView navigation4 = (BottomNavigationView) view4;
            navigation4.setSelectedItemId(R.id.action_hostel);
            fragment = HostelFragment.Companion.newInstance();
        }
        // Registered after the starting tab is selected, so the starting fragment is opened once
        // here; later tab changes go through mOnNavigationItemSelectedListener.
        BottomNavigationView navigation = findViewById(R.id.navigationView);
        if (navigation != null) {
            navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        }
        // The fragment matches whichever tab was selected above.
        openFragment(fragment);

        // This is only a warning, and the screen still loads without a connection.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Each tap opens a new fragment instance through openFragment, which adds a back stack entry.
     * Returning true marks the tab as selected; an unknown id returns false, and the bar keeps its
     * earlier selection.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener()
    {
        @Override
        public final boolean onNavigationItemSelected(MenuItem item)
        {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            } else {
                switch (item.getItemId()) {
                    case R.id.action_hostel:
                        openFragment(HostelFragment.Companion.newInstance());
                        return true;
                    case R.id.action_library:
                        openFragment(LibraryFragment.Companion.newInstance());
                        return true;
                    case R.id.action_pg:
                        openFragment(PGFragment.Companion.newInstance());
                        return true;
                    default:
                        return false;
                }
            }
        }
    };
}
