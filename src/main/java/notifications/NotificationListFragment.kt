package notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.NotificationsAdapter
import app.databinding.FragmentNotificationsBinding
import com.mingle.twine.activities.feedusers.FeedProfileActivity
import com.mingle.twine.activities.feedusers.MyFansActivity
import com.mingle.twine.models.Notification
import com.mingle.twine.models.eventbus.OpenWhoViewedMe
import org.greenrobot.eventbus.EventBus
import viewmodel.NotificationsViewModel

/**
 * The notifications list of NotificationsActivity. It shares the activity's NotificationsViewModel,
 * so the activity's clear button empties this list. A tap marks the row read and opens the user it
 * is about (the fans list for "people liked you", the who-viewed-me tab for "people viewed you").
 */
class NotificationListFragment : Fragment(), NotificationsAdapter.OnNotificationClickListener {

    private lateinit var binding: FragmentNotificationsBinding
    private lateinit var viewModel: NotificationsViewModel
    private val adapter = NotificationsAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity created the view model already; this reads the same instance.
        viewModel = ViewModelProvider(requireActivity()).get(NotificationsViewModel::class.java)
        viewModel.notifications.observe(viewLifecycleOwner) { list ->
            adapter.setNotifications(list)
            binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.load()
    }

    override fun onNotificationClick(view: View, notification: Notification) {
        viewModel.markRead(notification)
        val context = requireContext()
        when (val info = notification.info) {
            is Notification.LikeInfo -> FeedProfileActivity.start(context, info.userId, SOURCE)
            is Notification.HiInfo -> FeedProfileActivity.start(context, info.userId, SOURCE)
            is Notification.MatchedInfo -> FeedProfileActivity.start(context, info.secondUserId, SOURCE)
            is Notification.ReceivedMessageInfo -> FeedProfileActivity.start(context, info.userId, SOURCE)
            is Notification.WhoLikedMeInfo -> startActivity(MyFansActivity.newIntent(context, SOURCE))
            is Notification.WhoViewedMeInfo -> {
                // The main screen's home tabs open the who-viewed-me tab.
                EventBus.getDefault().post(OpenWhoViewedMe())
                requireActivity().finish()
            }
        }
    }

    companion object {
        private const val SOURCE = "notifications"
    }
}
