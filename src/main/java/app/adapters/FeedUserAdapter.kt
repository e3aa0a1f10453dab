/*
 * Shows feed users as tappable rows, each with an image and a heart that marks whether the user is
 * selected. Selection is kept as user ids in selectedUserIds, and every user starts selected when
 * setUsers fills the list. A tap runs toggleSelection, which flips that id, rebinds only the
 * tapped row and tells selectedUserListener whether any id is still selected. Images load through
 * Glide only while the network is available.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedUserItemBinding
import app.network.isNetworkAvailable
import app.support.GlideHelper
import com.mingle.SwedishCupid.R
import com.mingle.twine.models.FeedUser
import java.util.ArrayList

/**
 * The listener receives true while at least one id remains selected, and false once none do.
 */
class FeedUserAdapter(val selectedUserListener: (showToolbar:Boolean) -> Unit) :
    RecyclerView.Adapter<FeedUserAdapter.FeedUserViewHolder>() {

    private val users = ArrayList<FeedUser>()
    /**
     * Holds ids rather than positions and stays public so callers can read the final selection.
     */
    val selectedUserIds = mutableListOf<Int>()

    @SuppressLint("NotifyDataSetChanged")
    fun setUsers(users: List<FeedUser>) {
        this.users.clear()
        this.users.addAll(users)
        // Replacing the list reselects everyone: users with ids 4, 7 and 9 give selectedUserIds
        // [4, 7, 9]. The listener is not called here.
        selectedUserIds.clear()
        for (user in this.users) {
            selectedUserIds.add(user.id)
        }
        notifyDataSetChanged()
    }


    inner class FeedUserViewHolder(private val binding: FeedUserItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context

        @SuppressLint("CheckResult")
        fun bind(user: FeedUser, position: Int) {
            val imageUrl = user.primaryMediaUrl
            // With no network the image request is skipped and the recycled view is cleared.
            if (context.isNetworkAvailable)
                GlideHelper.getGlide(context).load(imageUrl).placeholder(R.color.shimmer_color_light)
                    .into(binding.userMedia)
            else
                GlideHelper.getGlide(context).clear(binding.userMedia)

            val isSelected = selectedUserIds.contains(user.id)
            binding.heartIcon.setImageResource(if (isSelected) R.drawable.ic_heart_active else R.drawable.ic_heart_inactive)
            itemView.setOnClickListener {
                // The position captured at bind time is the row that toggleSelection later
                // refreshes.
                toggleSelection(this@FeedUserAdapter, user, position, it)
            }
        }
    }

    private fun toggleSelection(
        adapter: FeedUserAdapter,
        user: FeedUser,
        position: Int,
        view: View,
    ) {
        if (adapter.selectedUserIds.contains(user.id)) {
            adapter.selectedUserIds.remove(user.id)
        } else {
            adapter.selectedUserIds.add(user.id)
        }
        // This rebinds only the tapped row, so bind redraws the heart from the updated id list.
        adapter.notifyItemChanged(position)
        // For example, deselecting the only selected user leaves size 0, so the listener gets
        // false.
        adapter.selectedUserListener(adapter.selectedUserIds.size != 0)
    }

    override fun onBindViewHolder(holder: FeedUserViewHolder, position: Int) {
        val feedUser = users[position]
        holder.bind(feedUser, position)
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedUserViewHolder {
        val binding =
            FeedUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedUserViewHolder(binding)
    }
}
