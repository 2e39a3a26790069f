/*
 * Presents the entries under the PG node of Firebase Realtime Database as a list, filters them
 * from the host activity's search view and opens DetailActivity for a tapped row. onCreateView
 * inflates the layout, sets up the RecyclerView in init and subscribes to the node in
 * firebaseInIt. Each database change refills listings and installs a new HostelAdapter, which
 * receives search text and reports row taps to onSelected. The subscription ends in onDestroyView.
 */
package com.soltatro.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.soltatro.data.local.model.MySpaceModel
import `in`.myspace.R

class PGFragment : Fragment(), HostelAdapter.HostelAdapterListener {

    companion object {

        fun newInstance(): PGFragment {
            return PGFragment()
        }
    }

    private var rvPGList: RecyclerView? = null
    private var viewOfLayout: View? = null
    /**
     * Cleared and refilled in place on each change, then passed to the new adapter.
     */
    val listings = ArrayList<MySpaceModel>()
    private lateinit var database: DatabaseReference
    private var dataListener: ValueEventListener? = null
    var listingsAdapter: HostelAdapter? = null
    var itemRow: MySpaceModel? = null
    var listener: HostelAdapter.HostelAdapterListener? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewOfLayout = inflater.inflate(R.layout.fragment_pg, container, false)
        init()
        // Must be set before any data arrives, since each adapter gets listener at construction.
        listener = this
        firebaseInIt()
        rvPGList?.addItemDecoration(DividerItemDecoration(rvPGList!!.context, DividerItemDecoration.VERTICAL))
        // The activity's mySearch view keeps a single listener, so this replaces any set before.
        activity?.findViewById<SearchView>(R.id.mySearch)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {

                // Until the first onDataChange, listingsAdapter is null and typing has no effect.
                listingsAdapter?.filter?.filter(query)
                // Returning false leaves the SearchView to carry out its default handling as well.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {

                return false
            }

        })
        return viewOfLayout
    }
    private fun firebaseInIt() {
        database = FirebaseDatabase.getInstance().reference.child("PG")
        dataListener = database.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Each child becomes one item, so four children under PG give four rows in a new
                // adapter.
                listings.clear()
                for (postSnapshot in dataSnapshot.children) {
                    val post = postSnapshot.getValue(MySpaceModel::class.java)
                    listings.add(post!!)
                }
                listingsAdapter = HostelAdapter(context, listings, listener)
                rvPGList?.adapter = listingsAdapter
            }
        })
    }
    override fun onDestroyView() {
        // Removing the listener stops updates after the view is gone; database is set by then.
        dataListener?.let { database.removeEventListener(it) }
        super.onDestroyView()
    }

    private fun init() {

        // The cast throws if the layout lacks rvPGList.
        rvPGList = viewOfLayout?.findViewById<View>(R.id.rvPGList) as RecyclerView
        rvPGList?.layoutManager = LinearLayoutManager(context)

    }

    override fun onSelected(itemRow: MySpaceModel?) {
        this.itemRow = itemRow!!
        val intent = Intent(activity, DetailActivity::class.java)
        // The item is sent both as the myproduct extra and as Gson JSON under gson.
        intent.putExtra("myproduct", this.itemRow)
        intent.putExtra("gson", Gson().toJson(this.itemRow))
        startActivity(intent)
    }
}
