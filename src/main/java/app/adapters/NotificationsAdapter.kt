/*
 * Lists Notification entries, and each row shows an avatar, a type icon, a message, a relative
 * time and a read or unread style. setNotifications replaces the whole backing list, and
 * indexOfNotification lets callers find an entry's row. onBindViewHolder hands each entry to
 * NotificationViewHolder.bind and attaches the click callback. The row's look is chosen by the
 * runtime class of the notification's info, with a last fallback on its type string. The time text
 * is computed off the main thread and written back on it.
 */
package app.adapters

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import colors.ColorUtils
import com.mingle.SwedishCupid.R
import com.mingle.twine.models.Notification
import app.databinding.NotificationItemBinding

import db.NetworkUtils
import app.support.CacheFileHelper
import app.support.GlideHelper
import viewscope.ViewScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsAdapter(private val listener: OnNotificationClickListener) :
    RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {
    /**
     * Created on first access, this is the only copy of the rows shown, and only setNotifications
     * fills it.
     */
    private val items by lazy { ArrayList<Notification>() }
    override fun onBindViewHolder(@NonNull viewHolder: NotificationViewHolder, position: Int) {
        viewHolder.bind(items[position])
        // The listener is replaced on every bind and captures the position passed in, so a tap
        // reports items[position] as the list stands when the tap happens.
        viewHolder.itemView.setOnClickListener { view ->
            listener.onNotificationClick(view, items[position])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNotifications(notifications: List<Notification>) {
        // Clearing before adding makes the call a full replacement, so an empty list leaves the
        // adapter with zero rows.
        items.clear()
        items.addAll(notifications)
        notifyDataSetChanged()
    }

    /**
     * Matches by equals on Notification and returns -1 when the entry is not in the list, so
     * callers must check the result before using it as a position.
     */
    fun indexOfNotification(notification: Notification): Int {
        return items.indexOf(notification)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    inner class NotificationViewHolder(private val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Avatar, icon and message are reset first, then the branch matching the info type sets
         * them. When info is null or matches no branch, the three views stay reset.
         */
        fun bind(notification: Notification) {
            val messageInfo = notification.info
            // Cancels the previous item's pending avatar load, so it cannot land on this row.
            GlideHelper.getGlide(itemView.context).clear(binding.avatarImage)
            binding.avatarImage.setImageResource(R.drawable.tw_small_image_holder)
            binding.iconImage.setImageDrawable(null)
            binding.messageText.text = null
            if (messageInfo != null) {
                if (messageInfo is Notification.ReceivedMessageInfo) {
                    // The avatar is requested only while the network is reachable. Offline, this
                    // bind leaves avatarImage showing the placeholder set above.
                    if (NetworkUtils.isNetworkAvailable(itemView.context)) {
                        // Remote avatars are circle-cropped, and the same small placeholder is
                        // used while loading and on error.
                        GlideHelper.getGlide(itemView.context)
                            .load(messageInfo.imageUrl)
                            .placeholder(R.drawable.tw_small_image_holder)
                            .error(R.drawable.tw_small_image_holder)
                            .circleCrop()
                            .into(binding.avatarImage)
                    }
                    binding.iconImage.setImageResource(R.drawable.notification_message)
                    binding.messageText.text = CacheFileHelper.styleText(
                        itemView.context.getString(
                            R.string.tw_notifications_message_received,
                            messageInfo.name
                        )
                    )
                } else if (messageInfo is Notification.LikeInfo) {
                    // Like notifications use the app icon as the avatar instead of a remote image.
                    binding.avatarImage.setImageResource(R.mipmap.tw_app_icon)
                    binding.iconImage.setImageResource(R.drawable.notification_like)
                    binding.messageText.text = notification.message
                } else if (messageInfo is Notification.HiInfo) {
                    if (NetworkUtils.isNetworkAvailable(itemView.context)) {
                        GlideHelper.getGlide(itemView.context)
                            .load(messageInfo.avatarUrl)
                            .placeholder(R.drawable.tw_small_image_holder)
                            .error(R.drawable.tw_small_image_holder)
                            .circleCrop()
                            .into(binding.avatarImage)
                    }
                    binding.iconImage.setImageResource(R.drawable.ic_hi_inactive)
                    binding.messageText.text = notification.message
                } else if (messageInfo is Notification.WhoLikedMeInfo) {
                    binding.avatarImage.setImageResource(R.mipmap.tw_app_icon)
                    binding.iconImage.setImageResource(R.drawable.notification_like)
                    // The count passes through CacheFileHelper.formatCount before it is put into
                    // the format string.
                    binding.messageText.text = itemView.context.getString(
                        R.string.tw_notifications_message_people_liked,
                        CacheFileHelper.formatCount(itemView.context, messageInfo.count)
                    )
                } else if (messageInfo is Notification.WhoViewedMeInfo) {
                    binding.avatarImage.setImageResource(R.mipmap.tw_app_icon)
                    binding.iconImage.setImageResource(R.drawable.notification_viewed_me)
                    binding.messageText.text = itemView.context.getString(
                        R.string.tw_notifications_message_people_viewed,
                        CacheFileHelper.formatCount(itemView.context, messageInfo.count)
                    )
                } else if (messageInfo is Notification.MatchedInfo) {
                    if (NetworkUtils.isNetworkAvailable(itemView.context)) {
                        GlideHelper.getGlide(itemView.context)
                            .load(messageInfo.avatarUrl)
                            .placeholder(R.drawable.tw_small_image_holder)
                            .error(R.drawable.tw_small_image_holder)
                            .circleCrop()
                            .into(binding.avatarImage)
                    }
                    binding.iconImage.setImageResource(R.drawable.notification_like)
                    binding.messageText.text = notification.message
                } else if ("media_rejected" == messageInfo.type) {
                    binding.avatarImage.setImageResource(R.mipmap.tw_app_icon)
                    binding.iconImage.setImageResource(0) // hide icon
                    binding.messageText.text = notification.message
                }
            }
            // Both branches set both typefaces and the background on every bind, so a recycled row
            // never keeps the previous item's read style.
            if (notification.isRead) {
                binding.messageText.setTypeface(Typeface.DEFAULT)
                binding.timeText.setTypeface(Typeface.DEFAULT)
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.tw_whitePrimary
                    )
                )
            } else {
                // Unread rows get bold text and a background of the primary colour passed through
                // ColorUtils.withAlpha with 0.20f.
                binding.messageText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.timeText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.root.setBackgroundColor(
                    ColorUtils.withAlpha(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.tw_primaryColor
                        ), 0.20f
                    )
                )
            }
            // The relative time is built on Dispatchers.Default and assigned on the main
            // dispatcher, inside the scope ViewScope.of returns for the row's root view. Until the
            // coroutine finishes, timeText keeps whatever text it already held. For a timestamp 90
            // seconds old, SECOND_IN_MILLIS as the minimum resolution still gives a minute-level
            // span, one minute ago.
            ViewScope.of(binding.root).launch(Dispatchers.Main) {
                val formattedTimeStamp = withContext(Dispatchers.Default) {
                    DateUtils.getRelativeTimeSpanString(
                        notification.timestamp,
                        System.currentTimeMillis(),
                        DateUtils.SECOND_IN_MILLIS
                    )
                }
                binding.timeText.text = formattedTimeStamp
            }
        }

        /**
         * Exposes the row's binding so code outside the holder can reach its views.
         */
        fun getBinding(): NotificationItemBinding {
            return binding
        }
    }

    /**
     * Implemented by the owner passed to the constructor, and receives the tapped row view and the
     * notification at that row.
     */
    interface OnNotificationClickListener {
        fun onNotificationClick(view: View, notification: Notification)
    }
}
