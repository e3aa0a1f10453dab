/*
 * Lists ice-breaker messages and replaces the "%username" placeholder with the adapter's username,
 * or with nothing when that is null. The same substitution runs for display and again on click, so
 * the listener gets the resolved text together with the message. setMessages replaces the whole
 * list and ignores null, and clicks go through a DebouncedClickListener built with 300L.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIceBreakItemBinding
import app.support.DebouncedClickListener
import com.mingle.SwedishCupid.R
import com.mingle.twine.models.IceBreakMessage

class IceBreakMessageAdapter(  val username:String?) :
    RecyclerView.Adapter<IceBreakMessageAdapter.IceBreakMessageViewHolder>() {


    private var messages: MutableList<IceBreakMessage> = mutableListOf()
    private var onMessageClickListener: OnMessageClickListener? = null

    /**
     * A null list keeps the current messages, and an empty list clears them.
     */
    fun setMessages(messages: List<IceBreakMessage>?) {
        if (messages != null) {
            this.messages.clear()
            this.messages.addAll(messages)
            notifyDataSetChanged()
        }
    }

    inner class IceBreakMessageViewHolder(private val binding: LayoutIceBreakItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: IceBreakMessage) {
            // "Hi %username!" with a null username shows as "Hi !", and a null text leaves the
            // view's text null.
            binding.message.text = data.text?.replace("%username",username?:"")
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): IceBreakMessageViewHolder {
        val binding: LayoutIceBreakItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_ice_break_item,
            parent,
            false
        )
        return IceBreakMessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IceBreakMessageViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (position >= 0 && position < messages.size)
            holder.bind(messages[position])

        // A new listener is set on every bind. It checks the bounds again at click time because
        // the list may have been replaced after this row was bound.
        holder.itemView.setOnClickListener(object : DebouncedClickListener(300L) {
            override fun onDebouncedClick(v: View?) {
                if (position >= 0 && position < messages.size) {
                    val message = messages[position]
                    val text = message.text?.replace("%username",username?:"")
                    onMessageClickListener?.onMessageClick(message,text)
                }
            }
        })
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. With none set, clicks
     * do nothing.
     */
    fun setOnMessageClickListener(onMessageClickListener: OnMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener
    }

    interface OnMessageClickListener {
        fun onMessageClick(message: IceBreakMessage,text:String?)
    }
}
