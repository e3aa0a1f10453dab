/*
 * Shows a paged feed of user videos with overlay controls to like, say hi, message, open a
 * profile, upload, block and report the user on the current page. onCreate registers the camera
 * result handler, then onViewCreated gets the view model, wires the views in setupViews, observes
 * the view model's LiveData streams and finally calls loadFeed. Feed state updates fill or replace
 * feedAdapter, and page selection rebinds the overlay, resumes the hosted video fragment and asks
 * for more items near the end. Every user action reads the item at binding.viewpager.currentItem
 * from feedAdapter and hands the work to the host activity cast to BaseTwineActivity.
 */
package app.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.TwineBaseActivity as BaseTwineActivity
import com.mingle.twine.activities.coin.GetCoinsActivity
import com.mingle.twine.activities.feedusers.FeedProfileActivity
import com.mingle.twine.activities.inbox.InboxConversationActivity
import com.mingle.twine.fragments.dialog.report.ReportDialog
import com.mingle.twine.models.FeedUser
import com.mingle.twine.models.FeedVideo
import com.mingle.twine.models.VideoUser
import app.dialog.OutOfCoinsDialog
import app.dialog.SayHiConfirmDialog
import app.feed.FeedMediaVideoFragment
import app.feed.MeetCardHost
import app.adapters.FeedVideoPagerAdapter
import app.databinding.FragmentVideoFeedBinding
import app.editprofile.UploadBlockedEvent
import app.request.BlockChecker
import app.support.AppContainer
import app.support.BackgroundLoader
import app.support.CacheFileHelper
import app.support.DateUtils2
import app.support.DebouncedClickListener
import app.support.DialogNavigator
import app.support.FragmentQueue
import app.support.GlideHelper
import app.support.PagerSetup
import data.AppPreferences
import data.UserManager
import db.NetworkUtils
import ads.AdManager
import tasks.AbstractTask
import analytics.AnalyticsTracker
import viewmodel.VideoFeedViewModel
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Acts as its own click listener, pull-to-refresh listener and FeedActionListener, so the options
 * dialog reports its choices back through onReportSelected, onBlockSelected, onOptionFailed and
 * onUserFailed.
 */
class VideoFeedFragment : BaseUserFragment(), View.OnClickListener, MeetCardHost.FeedActionListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in createContentView; every other member reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentVideoFeedBinding
    private lateinit var viewModel: VideoFeedViewModel
    /**
     * Null until setupViews runs and replaced whenever the feed state asks for a reset; the click
     * and page callbacks do nothing while it is null.
     */
    private var feedAdapter: FeedVideoPagerAdapter? = null
    private var sayHiAnimation: Animation? = null
    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started; handleNewIntent launches it.
     */
    private lateinit var cameraResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Put under the "screen" key of every tracking map built by buildTrackingParams.
     */
    private val screenName: String = "feed_video"

    /**
     * Runs once from onViewCreated, after viewModel is assigned, because attaching the adapter can
     * fire onPageSelected, which calls viewModel.loadMore.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        BackgroundLoader.loadBackground(context, binding.viewOverlay, R.drawable.feed_grid_cell_overlay_bg)
        sayHiAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sayhi_fullscreen_anim)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.btnCoins.setOnClickListener(this)
        binding.btnOptions.setOnClickListener(this)
        // A view keeps only its last click listener, so this one is replaced further down and
        // upload clicks go through the debounced gridClickListener.
        binding.fabUpload.setOnClickListener(this)
        // While the loading overlay is visible it takes every touch, so the controls underneath
        // cannot be used.
        binding.loadingLayout.layoutOverlay.setOnTouchListener(::consumeTouch)
        binding.loadingLayout.btnAction.setOnClickListener(this)
        val tutorialCopy = getString(R.string.tw_video_upload_tutorial)
        val formattedTutorial = CacheFileHelper.m(tutorialCopy, Typeface.DEFAULT_BOLD, "Stand Out!")
        // If the formatted copy comes back null, the tutorial view keeps the text from its layout.
        if (formattedTutorial != null) {
            binding.textUploadTutorial.setText(formattedTutorial, TextView.BufferType.SPANNABLE)
        }
        val pager = binding.viewpager
        PagerSetup.helper.setup(pager)
        binding.viewpager.registerOnPageChangeCallback(pageChangeListener)
        // Items are wrappers whose content may be null; bindVideo treats a null content as a page
        // with no video and hides the controls.
        feedAdapter = FeedVideoPagerAdapter(childFragmentManager, lifecycle, AdManager.intervalFor(AdManager.AdPlacement.VIDEOS))
        binding.viewpager.setAdapter(feedAdapter)
        binding.fabLike.setOnClickListener(gridClickListener)
        binding.fabHi.setOnClickListener(gridClickListener)
        binding.fabMessage.setOnClickListener(gridClickListener)
        binding.fabUpload.setOnClickListener(gridClickListener)
        binding.imageViewProfile.setOnClickListener(gridClickListener)
        binding.btnUpload.setOnClickListener(gridClickListener)
    }

    /**
     * Checks run in a fixed order: no current user means nothing happens, then the media limit,
     * then the upload ban, and only if both pass does the camera start with request code 1.
     */
    private fun checkUploadAllowed(activity: FragmentActivity) {
        UserManager.getCurrentUser()?.let { user ->
            if (UserManager.hasEnoughMedia()) {
                DialogNavigator.showTwoOptionDialog(activity, "", getString(R.string.profile_media_reached_max), null)
                return
            }
            // A null or empty ban value skips the date check, and a value that fails to parse also
            // falls through to the camera.
            if (!TextUtils.isEmpty(user.preventUploadingMediaUntil)) {
                DateUtils2.parseUtcDate(user.preventUploadingMediaUntil)?.let { nextAllowedDate ->
                    if (nextAllowedDate.time - Date().time > 0) {
                        val dialog = UploadBlockedEvent.newInstance(user.preventUploadingMediaUntil)
                        FragmentQueue.getInstance().show(dialog)
                        return
                    }
                }
            }
            // The banner is hidden before the camera starts; if the host is not a
            // BaseTwineActivity, no camera is started.
            setUploadBanner(false)
            (activity as? BaseTwineActivity)?.startCameraWithPermissions(this, 1, false)
        }
    }

    /**
     * Driven by the getRefreshEnabled observer: true shows the blocking overlay, turns off
     * pull-to-refresh and pauses the current video through refreshCurrentPage; false hides the
     * overlay and turns pull-to-refresh back on.
     */
    private fun setLoadingState(loading: Boolean) {
        if (!loading) {
            binding.loadingLayout.layoutOverlay.visibility = View.GONE
            binding.swipeRefreshLayout.isEnabled = true
        }
        else {
            binding.loadingLayout.layoutOverlay.visibility = View.VISIBLE
            binding.swipeRefreshLayout.isEnabled = false
            refreshCurrentPage()
        }
    }

    private fun updateRefreshEnabled() {
        val currentPage = binding.viewpager.currentItem
        // Pull-to-refresh works only on the first page; on page 3 it is turned off, so downward
        // drags are left to the pager.
        binding.swipeRefreshLayout.isEnabled = currentPage <= 0
    }

    /**
     * The video is looked up inside the task, so the profile opened belongs to whatever page is
     * current when the interstitial step runs, not when the button was pressed.
     */
    private fun handleOpenProfile(activity: FragmentActivity) {
        if (activity is BaseTwineActivity) {
            activity.runInterstitialOnUi(object : AbstractTask() {
                override fun execute() {
                    val video = feedAdapter?.getItem(binding.viewpager.currentItem)?.content
                    video?.user?.let { FeedProfileActivity.start(activity, it.id, "videos_profile") }
                }
            })
        }
    }

    /**
     * Builds a temporary FeedUser carrying only the two ids, each 0 when the video has no user,
     * and asks for confirmation to unblock or block depending on whether the current user's block
     * list already holds that id.
     */
    private fun handleBlockClick(activity: FragmentActivity) {
        val video = feedAdapter?.getItem(binding.viewpager.currentItem)?.content
        if (video != null) {
            val currentUser = UserManager.getCurrentUser()
            val user = FeedUser().apply {
                id = video.user?.id ?: 0
                inboxUserId = video.user?.inboxUserId ?: 0
                isTempObject = true
            }
            if (BlockChecker.isBlocked(currentUser?.blockedUserIds, user.id)) {
                DialogNavigator.showTwoButtonDialog(activity, "", getString(R.string.tw_confirm_unblock_user), { unblockUser(activity, user, it) }, null)
            }
            else {
                DialogNavigator.showTwoButtonDialog(activity, "", getString(R.string.tw_confirm_block_user), { blockUser(activity, user, it) }, null)
            }
        }
    }

    /**
     * The banner is shown at most once per session: the first true value shows it and sets
     * session.isValid, and later true values find the flag set and hide it; with no session the
     * banner is shown but nothing is recorded.
     */
    private fun updateUploadBanner(show: Boolean?, activity: FragmentActivity) {
        val validBanner = show == true && AppContainer.instance.session?.isValid != true
        if (validBanner) {
            AppContainer.instance.session?.isValid = true
        }
        binding.textUploadTutorial.visibility = if (validBanner) View.VISIBLE else View.GONE
    }

    /**
     * True shows the empty layout; false or null shows the feed.
     */
    private fun setLayoutVisible(visible: Boolean?) {
        binding.layoutEmpty.visibility = if (visible == true) View.VISIBLE else View.GONE
        binding.layoutFeed.visibility = if (visible == true) View.GONE else View.VISIBLE
    }

    private fun bindUserInfo(user: VideoUser) {
        // Only the year is compared, so before the user's birthday in the current year the age
        // shown is one more than the exact age.
        val age = Calendar.getInstance().get(Calendar.YEAR) - user.yearOfBirth
        binding.imageVerified.visibility = if (user.isVerified) View.VISIBLE else View.GONE
        binding.textNameAge.text = String.format(Locale.US, "%s, %d", user.name, age)
        // Without a network connection the photo is not requested and the view keeps whatever
        // image it had.
        if (NetworkUtils.isConnected(requireContext())) {
            GlideHelper.getGlide(requireContext()).load(user.profile_photo_url).placeholder(R.drawable.profile_place_holder).into(binding.imageViewProfile)
        }
    }

    private fun bindVideo(video: FeedVideo?) {
        // INVISIBLE rather than GONE keeps the overlay's layout space while a page has no video.
        val state = if (video != null) View.VISIBLE else View.INVISIBLE
        binding.btnOptions.visibility = state
        binding.imageSayHi.visibility = state
        binding.fabMessage.visibility = state
        binding.fabHi.visibility = state
        binding.fabLike.visibility = state
        binding.fabUpload.visibility = state
        binding.imageViewProfile.visibility = state
        binding.imageVerified.visibility = state
        binding.textNameAge.visibility = state
        // The heart and say-hi states below override the plain visibility set above, but only when
        // a current user exists; otherwise those views keep the state just set.
        if (video != null) {
            video.user?.let { user ->
                UserManager.getCurrentUser()?.let { currentUser ->
                    if (user.isInteractionActive || user.isInteractionSaved || currentUser.hasMatchId(user.id)) {
                        binding.fabLike.setImageResource(R.drawable.ic_heart_filled)
                    }
                    else {
                        binding.fabLike.setImageResource(R.drawable.ic_heart_no_fill)
                    }
                    if (user.isInteractionSaved) {
                        binding.imageSayHi.visibility = View.VISIBLE
                    }
                    else {
                        binding.imageSayHi.visibility = View.GONE
                    }
                }
                bindUserInfo(user)
            }
        }
    }

    /**
     * Requires a primary photo, otherwise the onboarding sheet opens. With enough credits a
     * blocked user leads to the unblock dialog, the first ever attempt leads to a confirmation and
     * later attempts send at once; with too few credits, for example 5 against a requirement of
     * 10, the reward dialog sends the hi marked "ads" once the reward is granted.
     */
    private fun handleHiClick(activity: FragmentActivity) {
        val video = feedAdapter?.getItem(binding.viewpager.currentItem)?.content
        val user = video?.user
        if (user != null) {
            user.isTempObject = true
            UserManager.getCurrentUser()?.let { currentUser ->
                if (currentUser.hasPrimaryMedia()) {
                    // Built once before branching, so every send path uses the same map and sendHi
                    // adds charm_option to it.
                    val trackingParams = buildTrackingParams(video)
                    if (currentUser.credits >= currentUser.channelSettings.sayHiSettings.creditsRequired) {
                        if (BlockChecker.isBlocked(currentUser.blockedUserIds, user.id)) {
                            DialogNavigator.showUnblockDialog(activity, "", getString(R.string.tw_unblock_required), { unblockVideoUser(activity, user, it) }, null)
                        }
                        else if (AppPreferences.instance.getPromptCount(activity) < 1) {
                            // The count is raised before the user answers, so dismissing the
                            // confirmation also uses up the one prompt.
                            AppPreferences.instance.setPromptCount(activity, AppPreferences.instance.getPromptCount(activity) + 1)
                            DialogNavigator.showUserActionDialog(activity, user, object : SayHiConfirmDialog.SayHiListener {
                                override fun onPositive() {
                                    sendHi(user, "coin", trackingParams)
                                }

                                override fun onNegative() {
                                }
                            })
                        }
                        else {
                            sendHi(user, "coin", trackingParams)
                        }
                    }
                    else {
                        DialogNavigator.showReportDialog(activity, "say_hi", object : OutOfCoinsDialog.RewardCallback {
                            override fun onRewarded() {
                                sendHi(user, "ads", trackingParams)
                            }
                        })
                    }
                }
                else {
                    (activity as BaseTwineActivity).showOnboardingSheet()
                }
            }
        }
    }

    /**
     * Opens the options dialog with this fragment as listener; the user's choice comes back
     * through onReportSelected or onBlockSelected.
     */
    private fun showUserOptions(activity: FragmentActivity) {
        val position = binding.viewpager.currentItem
        val video = feedAdapter?.getItem(position)?.content
        if (video != null) {
            val user = FeedUser().apply {
                id = video.user?.id ?: 0
                isTempObject = true
            }
            DialogNavigator.showUserDialog(activity, user, this)
        }
    }

    private fun handleLikeClick(activity: FragmentActivity) {
        feedAdapter?.getItem(binding.viewpager.currentItem)?.content?.let { video ->
            video.user?.let { user ->
                user.isTempObject = true
                // A like already in progress makes the tap do nothing.
                if (user.isInteractionActive) {
                    return
                }
                UserManager.getCurrentUser()?.let { currentUser ->
                    if (currentUser.hasPrimaryMedia()) {
                        if (BlockChecker.isBlocked(currentUser.blockedUserIds, user.id)) {
                            showUnblockDialog(activity as BaseTwineActivity, user)
                        }
                        else {
                            AnalyticsTracker.track("videos")
                            val trackingParams = buildTrackingParams(video)
                            (activity as BaseTwineActivity).startInteraction(video.user, trackingParams, true, "ALL_SCREEN")
                            // The heart is filled right after the interaction is started, without
                            // waiting for it to finish.
                            binding.fabLike.setImageResource(R.drawable.ic_heart_filled)
                        }
                    }
                    else {
                        (activity as BaseTwineActivity).showOnboardingSheet()
                    }
                }
            }
        }
    }

    /**
     * Only id, inboxUserId and name are copied from the video's user; the other arguments come
     * from the new FeedUser, and with no current item all of them keep its default values.
     */
    private fun openInboxConversation(activity: FragmentActivity) {
        val user = FeedUser()
        feedAdapter?.getItem(binding.viewpager.currentItem)?.content?.user?.let {
            user.id = it.id
            user.isTempObject = true
            user.inboxUserId = it.inboxUserId
            user.name = it.name
        }
        InboxConversationActivity.start(activity as BaseTwineActivity, user.id, user.inboxUserId, user.name, user.primaryMediaUrl, user.gender, user.isVerified, true, "videos")
    }

    private fun reportUser(activity: FragmentActivity) {
        val position = binding.viewpager.currentItem
        val feedUser = feedAdapter?.getItem(position)?.content?.user
        if (feedUser != null) {
            // Only a page whose video has a user can be reported.
            ReportDialog.factory.show(activity, feedUser.id, feedUser.name, feedUser.thumbnail)
        }
    }

    /**
     * The branch depends on whether the application's block repository already has a record for
     * the inbox user id; the view argument is not read.
     */
    private fun blockUser(activity: FragmentActivity, feedUser: FeedUser, view: View) {
        if ((activity.application as TwineApplication).blockRepository.findBlock(feedUser.inboxUserId) != null) {
            (activity as BaseTwineActivity).blockUser(feedUser.id, feedUser.inboxUserId, false)
        }
        else {
            (activity as BaseTwineActivity).blockUserDirect(feedUser.id, feedUser.inboxUserId)
        }
    }

    private fun unblockUser(activity: FragmentActivity, feedUser: FeedUser, view: View) {
        (activity as BaseTwineActivity).unblockUser(feedUser.id, feedUser.inboxUserId)
    }

    /**
     * Same as unblockUser but takes the VideoUser used on the say-hi path.
     */
    private fun unblockVideoUser(activity: FragmentActivity, videoUser: VideoUser, view: View) {
        (activity as BaseTwineActivity).unblockUser(videoUser.id, videoUser.inboxUserId)
    }

    private fun animateSayHi() {
        // The animation plays only when the icon is hidden, so a second send while the icon is
        // already showing does not replay it.
        if (binding.imageSayHi.visibility == View.GONE) {
            binding.imageSayHi.visibility = View.VISIBLE
            binding.imageSayHi.startAnimation(sayHiAnimation)
        }
    }

    // Swallows touches so nothing behind the loading overlay reacts.
    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * The activity argument is not read; this only asks the view model to reload.
     */
    private fun refreshFeed(activity: FragmentActivity) {
        viewModel.reloadFeed()
    }

    /**
     * Debounced so quick repeated taps count once; taps that arrive before the adapter exists are
     * ignored.
     */
    private var gridClickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            if (feedAdapter != null) {
                when (v.id) {
                    R.id.fabUpload, R.id.btnUpload -> onUploadClick()
                    R.id.fabMessage -> openInbox()
                    R.id.imageViewProfile -> openProfile()
                    R.id.fabLike -> onLikeClick()
                    R.id.fabHi -> onHiClick()
                }
            }
        }
    }

    /**
     * Inflated without attaching to the container; the binding is kept for the rest of the
     * fragment.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Starting a drag hides the upload banner.
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                setUploadBanner(false)
            }
        }

        override fun onPageSelected(position: Int) {
            // Each newly selected page refreshes the pull-to-refresh state, rebinds the overlay
            // and resumes that page's video fragment if it is hosted.
            updateRefreshEnabled()
            if (feedAdapter != null) {
                val wrapper = feedAdapter?.getItem(position)
                val video = wrapper?.content
                bindVideo(video)
                // ViewPager2 tags the fragments it hosts as "f" + position.
                childFragmentManager.findFragmentByTag("f$position")?.let {
                    if (it is FeedMediaVideoFragment) {
                        it.resumePlayback()
                    }
                }
                // Requests more items once the selected page is one of the last two: with 10
                // items, pages 8 and 9 call loadMore, and it is called again each time such a page
                // is selected.
                if (position >= feedAdapter!!.itemCount - 2) {
                    viewModel.loadMore()
                }
            }
        }
    }

    override fun onRefresh() {
        // Passes true to the view model's refresh.
        viewModel.refresh(true)
    }

    override fun onClick(v: View?) {
        // Each branch compares the view by identity; btnOptions opens the user options dialog
        // through onSayHiClick.
        if (v === binding.btnCoins) {
            startActivity(GetCoinsActivity.createIntent(requireContext(), "sidebar"))
        }
        else if (v === binding.btnOptions) {
            onSayHiClick()
        }
        else if (v === binding.textUploadTutorial) {
            setUploadBanner(false)
        }
        else if (v === binding.loadingLayout.btnAction) {
            // Passes the current user's id and false to updateOption.
            updateOption(UserManager.getCurrentUser()!!.id, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Accepts only an OK result whose "video_path" extra is non-null and not empty; any
            // other result is dropped.
            if (it.resultCode == Activity.RESULT_OK && it.data != null && it.data!!.getStringExtra("video_path") != null && !"".equals(it.data!!.getStringExtra("video_path"), true)) {
                val captionText: String? = it.data!!.getStringExtra("file_name")
                val filePath: String? = it.data!!.getStringExtra("video_path")
                val videoFile = File(filePath!!)
                // 25 × 1024 × 1024 = 26214400 bytes; a 30 MB file is longer than that and only
                // produces the size toast.
                val maxSizeBytes = (25 * 1024 * 1024).toLong()
                if (videoFile.length() > maxSizeBytes) {
                    Toast.makeText(getContext(), getString(R.string.global_maximum_file_size_is_mb, 25), Toast.LENGTH_LONG).show()
                } else {
                    // The "file_name" extra is passed as the caption and may be null.
                    AppContainer.instance.uploadVideo(requireActivity(), captionText, filePath)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the page callback so it stops firing on a view that is being destroyed.
        binding.viewpager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its feed state survive the view being
        // destroyed and recreated.
        viewModel = ViewModelProvider(this).get(VideoFeedViewModel::class.java)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        setupViews()
        // Each observer is tied to viewLifecycleOwner, so it stops with the view rather than with
        // the fragment.
        viewModel.getUploadBanner().observe(viewLifecycleOwner) { onValue: Boolean? -> setUploadBanner(onValue) }
        viewModel.getLayoutVisible().observe(viewLifecycleOwner) { onValue: Boolean? -> setLayoutVisible(onValue) }
        viewModel.getCurrentVideoId().observe(viewLifecycleOwner) { onValue: Int? ->
            val position = binding.viewpager.currentItem
            updateRefreshEnabled()
            if (position >= 0 && feedAdapter != null) {
                val wrapper = feedAdapter?.getItem(position)
                val video = wrapper?.content
                val user = video?.user
                // Rebinds only when the emitted value equals the current page's user id, so
                // updates for other users leave the overlay as it is.
                if (video != null && user?.id == onValue) {
                    bindVideo(video)
                }
            }
        }
        // A reset builds a new adapter and attaches it after clearing the pager; otherwise the
        // existing adapter gets the new list. Either way the position read before the update is
        // restored and that page is rebound.
        viewModel.getFeedState().observe(viewLifecycleOwner) { state: VideoFeedViewModel.VideoFeedState? ->
            runWithActivity {
                val currentPosition = binding.viewpager.currentItem
                if (state != null && state.resetAdapter) {
                    feedAdapter = FeedVideoPagerAdapter(childFragmentManager, lifecycle, AdManager.intervalFor(AdManager.AdPlacement.VIDEOS))
                    binding.viewpager.setAdapter(null)
                    binding.viewpager.setAdapter(feedAdapter)
                    feedAdapter?.setVideos(state.videos)
                }
                else {
                    feedAdapter?.setVideos(state?.videos)
                }
                // After a reset the new adapter starts at page 0, so this returns the pager to the
                // page that was showing.
                binding.viewpager.setCurrentItem(currentPosition)
                updateRefreshEnabled()
                if (currentPosition >= 0) {
                    val video = feedAdapter?.getItem(currentPosition)?.content
                    if (video != null) {
                        bindVideo(video)
                    }
                }
            }
        }
        // Carries no value; stale ads are removed first, then the whole pager is redrawn.
        viewModel.getAdapterRefresh().observe(viewLifecycleOwner) { onValue: Void? ->
            feedAdapter?.removeStaleAds()
            feedAdapter?.notifyDataSetChanged()
        }
        viewModel.getUploadProgress().observe(viewLifecycleOwner) { onValue: Boolean? ->
            binding.progressBar.visibility = if (onValue == true) View.VISIBLE else View.GONE
            // While an upload runs, both layouts are hidden behind the progress bar; afterwards
            // the choice falls back to the last value of getLayoutVisible.
            if (onValue == true) {
                binding.layoutEmpty.visibility = View.GONE
                binding.layoutFeed.visibility = View.GONE
            }
            else {
                setLayoutVisible(viewModel.getLayoutVisible().value)
            }
        }
        viewModel.getRefreshing().observe(viewLifecycleOwner) { refreshing: Boolean? ->
            binding.swipeRefreshLayout.isRefreshing = refreshing == true
        }
        // A true value shows the loading overlay; null counts as false.
        viewModel.getRefreshEnabled().observe(viewLifecycleOwner) { enabled: Boolean? -> setLoadingState(enabled == true) }
        // Called last, after every observer is registered.
        viewModel.loadFeed()
    }

    private fun showUnblockDialog(activity: BaseTwineActivity, user: FeedUser) {
        DialogNavigator.showUnblockDialog(activity, "", getString(R.string.tw_unblock_required), { v -> unblockUser(activity, user, v) }, null)
    }

    /**
     * Launches the given intent through the camera launcher, so its result reaches the callback
     * set up in onCreate.
     */
    override fun handleNewIntent(intent: Intent) {
        cameraResultLauncher.launch(intent)
    }

    /**
     * The click entry points below run their handler through runWithActivity, which supplies the
     * FragmentActivity.
     */
    private fun onUploadClick() {
        runWithActivity(::checkUploadAllowed)
    }

    /**
     * Public so outside callers can hide the banner; the view model, page drags and upload checks
     * also use it.
     */
    fun setUploadBanner(show: Boolean?) {
        runWithActivity { updateUploadBanner(show, it) }
    }

    private fun onSayHiClick() {
        runWithActivity(::showUserOptions)
    }

    fun onHiClick() {
        runWithActivity(::handleHiClick)
    }

    fun onLikeClick() {
        runWithActivity(::handleLikeClick)
    }

    override fun onReportSelected() {
        runWithActivity { reportUser(it) }
    }

    private fun openInbox() {
        runWithActivity { openInboxConversation(it) }
    }

    override fun onOptionFailed(isOption: Boolean, errorMessage: String) {
        // Shows a dialog only for failures where isOption is false and a message exists.
        if (!isOption && errorMessage.isNotEmpty()) {
            DialogNavigator.showOkDialog(getContext(), errorMessage, null)
        }
    }

    private fun openProfile() {
        runWithActivity { handleOpenProfile(it) }
    }

    override fun onBlockSelected() {
        runWithActivity { handleBlockClick(it) }
    }

    override fun onUserFailed(isUser: Boolean, errorMessage: String) {
    }

    /**
     * charm_option is added to the caller's map, and the charm sent, only when the host is a
     * BaseTwineActivity.
     */
    fun sendHi(feedUser: FeedUser, sendHiBy: String, trackingParams: MutableMap<String, Any>) {
        AnalyticsTracker.track("videos")
        if (activity is BaseTwineActivity) {
            trackingParams["charm_option"] = sendHiBy
            (activity as BaseTwineActivity).sendCharm(feedUser, trackingParams, "ALL_SCREEN")
        }
        // The like animation, say-hi icon and filled heart appear only when the current user still
        // has a limit left for this user id.
        if (UserManager.hasLimitLeft(feedUser.id)) {
            binding.likeAnimation.playAnimation()
            animateSayHi()
            binding.fabLike.setImageResource(R.drawable.ic_heart_filled)
        }
    }

    private fun buildTrackingParams(video: FeedVideo): MutableMap<String, Any> {
        // LinkedHashMap keeps insertion order, so video_id comes before screen.
        val trackingParams = LinkedHashMap<String, Any>()
        trackingParams["video_id"] = video.id!!
        trackingParams["screen"] = screenName
        return trackingParams
    }

    /**
     * Re-selects the current page without smooth scrolling, then pauses its video; setLoadingState
     * calls it when the overlay comes up.
     */
    fun refreshCurrentPage() {
        if (feedAdapter != null) {
            val position = binding.viewpager.currentItem
            binding.viewpager.setCurrentItem(position, false)
            childFragmentManager.findFragmentByTag("f$position")?.let {
                if (it is FeedMediaVideoFragment) {
                    it.pausePlayback()
                }
            }
        }
    }

    fun reloadCurrentPage() {
        // Acts only when getRefreshEnabled holds false, meaning the overlay is not showing; a null
        // value also does nothing.
        if (feedAdapter != null && viewModel.getRefreshEnabled().value == false) {
            val position = binding.viewpager.currentItem
            if (position >= 0) {
                childFragmentManager.findFragmentByTag("f$position")?.let {
                    if (it is FeedMediaVideoFragment) {
                        it.resumePlayback()
                    }
                }
                // The video is resumed first and the page re-selected afterwards, the reverse of
                // refreshCurrentPage.
                binding.viewpager.setCurrentItem(position, false)
            }
        }
    }

    /**
     * Routes an outside refresh request to refreshFeed, which reloads the feed through the view
     * model.
     */
    fun onRefreshRequested() {
        runWithActivity { refreshFeed(it) }
    }
}
