/*
 * Lists the entries stored under the Hostel node of Firebase Realtime Database, narrows them with
 * the host activity's search box and opens DetailActivity for a tapped row. onCreateView inflates
 * the layout, prepares the RecyclerView through init and attaches a value listener in
 * firebaseInIt. Each database change refills listings and installs a new HostelAdapter, whose
 * filter receives the search text and whose row clicks come back through onSelected. onDestroyView
 * detaches the database listener again.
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

class HostelFragment : Fragment(), HostelAdapter.HostelAdapterListener {

    companion object {

        fun newInstance(): HostelFragment {
            return HostelFragment()
        }
    }

    private var rvHostelList: RecyclerView? = null
    private var viewOfLayout: View? = null
    /**
     * The same list object is cleared and refilled on every change and handed to each new adapter.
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
        // Set first, because onDataChange passes listener into every adapter it builds and would
        // otherwise pass null.
        listener = this
        viewOfLayout = inflater.inflate(R.layout.fragment_hostel, container, false)
        init()
        firebaseInIt()
        rvHostelList?.addItemDecoration(DividerItemDecoration(rvHostelList!!.context, DividerItemDecoration.VERTICAL))
        // setOnQueryTextListener holds a single listener, so this replaces whatever was set on the
        // activity's mySearch view before.
        activity?.findViewById<SearchView>(R.id.mySearch)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {

                // Typing is ignored until the first data arrives, because listingsAdapter is still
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
        database = FirebaseDatabase.getInstance().reference.child("Hostel")
        dataListener = database.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                listings.clear()
                for (postSnapshot in dataSnapshot.children) {
                    // Each child becomes one MySpaceModel, so three children under Hostel yield
                    // three list items and one fresh adapter.
                    val post = postSnapshot.getValue(MySpaceModel::class.java)
                    listings.add(post!!)
                }
                listingsAdapter = HostelAdapter(context, listings, listener)
                rvHostelList?.adapter = listingsAdapter
            }
        })
    }
    override fun onDestroyView() {
        // Stops callbacks once the view is gone; database is always set here because firebaseInIt
        // runs in onCreateView.
        dataListener?.let { database.removeEventListener(it) }
        super.onDestroyView()
    }

    private fun init() {

        // The cast throws if the layout has no rvHostelList view, so that view is required.
        rvHostelList = viewOfLayout?.findViewById<View>(R.id.rvHostelList) as RecyclerView
        rvHostelList?.layoutManager = LinearLayoutManager(context)

    }

    override fun onSelected(itemRow: MySpaceModel?) {
        this.itemRow = itemRow!!
        val intent = Intent(activity, DetailActivity::class.java)
        // The chosen item travels twice: as the myproduct extra and as its Gson JSON string under
        // gson.
        intent.putExtra("myproduct", this.itemRow)
        intent.putExtra("gson", Gson().toJson(this.itemRow))
        startActivity(intent)
    }
}
