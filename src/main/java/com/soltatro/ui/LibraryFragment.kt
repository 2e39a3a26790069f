/*
 * Shows the entries kept under the Library node of Firebase Realtime Database in a list, filters
 * them from the activity's search view and starts DetailActivity when a row is chosen.
 * onCreateView builds the view, sets up the RecyclerView in init and then registers a value
 * listener through firebaseInIt. Every update from the database rebuilds listings and swaps in a
 * new HostelAdapter that takes search queries and reports taps to onSelected. The listener lives
 * until onDestroyView removes it.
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

class LibraryFragment : Fragment(), HostelAdapter.HostelAdapterListener {

    companion object {

        fun newInstance(): LibraryFragment {
            return LibraryFragment()
        }
    }

    private var rvLibrary: RecyclerView? = null
    private var viewOfLayout: View? = null
    /**
     * Shared by every adapter this fragment creates; each update empties it before adding the new
     * children.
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
        viewOfLayout = inflater.inflate(R.layout.fragment_library, container, false)
        init()
        // Assigned before firebaseInIt so that the adapters built in onDataChange receive this
        // fragment as their click listener.
        listener = this
        firebaseInIt()
        // Draws a divider between rows; the !! holds because init has already assigned rvLibrary
        // or thrown.
        rvLibrary?.addItemDecoration(DividerItemDecoration(rvLibrary!!.context, DividerItemDecoration.VERTICAL))
        // Only one listener is kept on the activity's mySearch view, so this overrides any
        // listener set earlier.
        activity?.findViewById<SearchView>(R.id.mySearch)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {

                // There is no effect before the first data callback, since listingsAdapter is still
                // null.
                listingsAdapter?.filter?.filter(query)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {

                return false
            }

        })
        return viewOfLayout
    }
    private fun firebaseInIt() {
        database = FirebaseDatabase.getInstance().reference.child("Library")
        dataListener = database.addValueEventListener(object : ValueEventListener {
            // Left empty, so a failed or cancelled read keeps the current list unchanged.
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                listings.clear()
                for (postSnapshot in dataSnapshot.children) {
                    val post = postSnapshot.getValue(MySpaceModel::class.java)
                    listings.add(post!!)
                }
                // A new adapter replaces the old one on each update, for example after a child is
                // added under Library.
                listingsAdapter = HostelAdapter(context, listings, listener)
                rvLibrary?.adapter = listingsAdapter
            }
        })
    }
    override fun onDestroyView() {
        // Detaching here keeps data callbacks from reaching a fragment whose views are destroyed.
        dataListener?.let { database.removeEventListener(it) }
        super.onDestroyView()
    }

    private fun init() {

        // Casting a missing view throws, so the layout must contain rvLibrary.
        rvLibrary = viewOfLayout?.findViewById<View>(R.id.rvLibrary) as RecyclerView
        rvLibrary?.layoutManager = LinearLayoutManager(context)

    }

    override fun onSelected(itemRow: MySpaceModel?) {
        this.itemRow = itemRow!!
        val intent = Intent(activity, DetailActivity::class.java)
        // The item goes out both as the myproduct extra and as Gson JSON under gson.
        intent.putExtra("myproduct", this.itemRow)
        intent.putExtra("gson", Gson().toJson(this.itemRow))
        startActivity(intent)
    }

}
