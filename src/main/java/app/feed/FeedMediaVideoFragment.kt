/*
 * Plays one feed video inside a fragment, on a loop, using an ExoPlayer that draws onto the
 * binding's texture view and reads from a source built by MediaCache. The video arrives in the
 * "video" argument written by newInstance. onViewCreated loads the thumbnail and builds the
 * player, and onResume and onPause start or pause it only while the videos tab is selected. The
 * playbackState field holds the intended state (1 playing, 2 paused, -1 loading), while ready
 * records whether the current player has reached STATE_READY; together they decide when the play
 * button and the progress label are visible. Until the player is READY, a ProgressUpdater polls
 * every 300 ms and shows the buffered percentage, holding the fragment only weakly.
 */
package app.feed

import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FeedMediaVideoBinding
import app.fragments.BaseBannerFragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.video.VideoSize
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.MainActivity
import com.mingle.twine.models.FeedVideo
import com.mingle.twine.views.scalableview.ScalableType
import app.request.ErrorHandler
import app.support.GlideHelper
import app.support.MediaCache
import data.UserManager
import db.NetworkUtils
import java.lang.ref.WeakReference
import java.util.Locale

class FeedMediaVideoFragment : BaseBannerFragment(), Player.Listener {
    /**
     * Set from the arguments in onViewCreated; when its fullUrl is null, initializePlayer prepares
     * no media and starts no progress polling.
     */
    private var video: FeedVideo? = null
    /**
     * Null whenever no player exists, so resumePlayback and onResume build a new one after
     * releasePlayer clears it.
     */
    private var player: ExoPlayer? = null
    private var trackSelector: TrackSelector? = null

    /**
     * Replaced, together with handler, on each initializePlayer call that has a URL;
     * removeCallbacks with the current pair is what stops the polling.
     */
    private var progressUpdater: ProgressUpdater? = null
    private var handler: Handler? = null
    /**
     * True between onResume and onPause, so a player that finishes buffering while the fragment is
     * in the background stays paused.
     */
    private var resumed: Boolean = false
    /**
     * True once the current player has reached READY and cleared by releasePlayer; it keeps the
     * play button hidden during loading and tells onPlayerError whether to rebuild the player.
     */
    private var ready: Boolean = false

    /**
     * Highest buffered percentage shown so far; the label only moves forward, so a drop from 40 to
     * 35 leaves "40%" on screen.
     */
    private var lastProgress: Int = 0

    // 1 = playing, 2 = paused, -1 = loading
    private var playbackState: Int = 1

    private lateinit var binding: FeedMediaVideoBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedMediaVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releasing the player and cancelling the pending poll keeps the weakly held runnable from
     * updating views after teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        releasePlayer()
        progressUpdater?.let { handler?.removeCallbacks(it) }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        pausePlayback()
    }

    /**
     * The parameter shadows the field, hence this.playbackState. On READY the player starts only
     * if the fragment is resumed, the intended state is playing and the videos tab is selected; in
     * every READY case the label and thumbnail are hidden and polling stops.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                binding.progressLabel.visibility = View.GONE
            }
            Player.STATE_BUFFERING -> {
                binding.playButton.visibility = View.GONE
            }
            Player.STATE_READY -> {
                ready = true
                if (!resumed) {
                    player?.playWhenReady = false
                } else if (this.playbackState == 1 && isVideoTabSelected()) {
                    player?.playWhenReady = true
                    binding.playButton.visibility = View.GONE
                }
                binding.progressLabel.visibility = View.GONE
                binding.thumbnail.visibility = View.GONE
                progressUpdater?.let { handler?.removeCallbacks(it) }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        ErrorHandler.logException(error)

        // The failed player is dropped first so that resumePlayback() finds it null and builds a
        // fresh one. A player that fails before its first READY is not rebuilt, so a repeating
        // error does not loop; the play button then retries.
        val wasReady = ready
        progressUpdater?.let { handler?.removeCallbacks(it) }
        releasePlayer()
        if (wasReady) resumePlayback() else setPlaybackState(2)
    }

    /**
     * A player is started or built here only when the videos tab is selected and isCurrentUserVip
     * is false; otherwise it stays as it was.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        if (isVideoTabSelected() && !isCurrentUserVip()) {
            if (player != null) {
                resumePlayback()
            } else {
                initializePlayer()
            }
        }
    }

    /**
     * Passes the decoded frame size to the scalable view so CENTER_CROP can fill the view; for
     * example, a 1080x1920 frame in a square view is cropped at the top and bottom.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        binding.videoView.setContentWidth(videoSize.width)
        binding.videoView.setContentHeight(videoSize.height)
        binding.videoView.setScalableType(ScalableType.CENTER_CROP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup listeners
        binding.videoView.setOnClickListener(::onVideoClick)
        binding.playButton.setOnClickListener(::onPlayButtonClick)
        // setup initial view
        arguments?.let {
            // API 33 and higher use the typed getParcelable; older levels use the untyped overload
            // with !!.
            video = when {
                android.os.Build.VERSION.SDK_INT >= 33 -> it.getParcelable("video", FeedVideo::class.java)
                else -> it.getParcelable("video")!!
            }
            setupPlayback()
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTracksChanged(tracks: Tracks) {}

    /**
     * Does nothing without a player. The play button appears only once ready, so a tap during
     * loading keeps the thumbnail in view.
     */
    fun pausePlayback() {
        player?.let {
            it.playWhenReady = false
            if (ready) {
                binding.playButton.visibility = View.VISIBLE
            }
            setPlaybackState(2)
        }
    }

    /**
     * With no player this builds one. A player that is not yet READY only has its intended state
     * set to 1, and the STATE_READY callback starts it later.
     */
    fun resumePlayback() {
        player?.let {
            // A player that exists but is not READY is not started here; the STATE_READY callback
            // starts it once it can play.
            if (it.playbackState == Player.STATE_READY) {
                setPlaybackState(1)
            } else {
                this.playbackState = 1
            }
        } ?: initializePlayer()
    }

    /**
     * An existing player is reused, but it is rebound to the view and prepared again.
     * playWhenReady stays false, so only STATE_READY or setPlaybackState(1) starts playback, and
     * REPEAT_MODE_ONE loops the clip.
     */
    private fun initializePlayer() {
        context?.let {
            if (player == null) {
                val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory()
                trackSelector = DefaultTrackSelector(it, adaptiveTrackSelectionFactory)
                player = ExoPlayer.Builder(it).setTrackSelector(trackSelector as DefaultTrackSelector).build().apply {
                    addListener(this@FeedMediaVideoFragment)
                    volume = 1f
                    playWhenReady = false
                    repeatMode = Player.REPEAT_MODE_ONE
                }
            }
            player!!.setVideoTextureView(binding.videoView)
            playbackState = 1
            video?.fullUrl?.let { fullUrl ->
                val uri = Uri.parse(fullUrl)
                val mediaSource = MediaCache.createMediaSource(it, uri)
                player!!.prepare(mediaSource)
                // setup progress
                handler = Handler()
                progressUpdater = ProgressUpdater(this@FeedMediaVideoFragment).also {
                    handler!!.postDelayed(it, 300)
                }
            }
            activity?.window?.setFormat(PixelFormat.UNKNOWN)
        }
    }

    /**
     * No-op without a player. Resetting ready and lastProgress makes the next player's buffering
     * count up from 0%, and the visible play button lets the user retry.
     */
    private fun releasePlayer() {
        player?.let {
            it.stop()
            it.release()
            trackSelector = null
            player = null
            ready = false
            lastProgress = 0
            binding.playButton.visibility = View.VISIBLE
        }
    }

    /**
     * The thumbnail loads only when the device is online, but the player is built in either case.
     */
    private fun setupPlayback() {
        val networkAvailable = NetworkUtils.isOnline(requireContext())
        if (networkAvailable) {
            GlideHelper.getGlideForFragment(this)
                .load(video?.largeThumbnailUrl)
                .into(binding.thumbnail)
        }
        initializePlayer()
    }

    private fun onVideoClick(v: View) {
        togglePlayback()
    }

    private fun onPlayButtonClick(v: View) {
        togglePlayback()
    }

    /**
     * Taps only switch between 1 and 2; any other intended state leaves a tap without effect.
     */
    private fun togglePlayback() {
        if (playbackState == 2) {
            resumePlayback()
        } else if (playbackState == 1) {
            pausePlayback()
        }
    }

    private fun isCurrentUserVip(): Boolean {
        val currentUser = UserManager.currentUser
        return when {
            currentUser == null -> false
            else -> currentUser.isFeedSearchHidden
        }
    }

    /**
     * True only inside MainActivity when its bottom navigation has tab_action_videos selected.
     */
    private fun isVideoTabSelected(): Boolean {
        val activity = activity
        if (activity is MainActivity) {
            val bottomNavigationView = activity.bottomNavigation
            if (bottomNavigationView != null && bottomNavigationView.selectedItemId == R.id.tab_action_videos) {
                return true
            }
        }
        return false
    }

    /**
     * The intended state is stored even without a player; playWhenReady and the play button change
     * only when a player exists.
     */
    private fun setPlaybackState(playbackState: Int) {
        this.playbackState = playbackState
        // update player view UI
        when (playbackState) {
            -1 -> {
                binding.progressLabel.visibility = View.VISIBLE
            }
            1 -> {
                binding.progressLabel.visibility = View.GONE
                binding.thumbnail.visibility = View.GONE
                player?.let {
                    it.playWhenReady = true
                    binding.playButton.visibility = View.GONE
                }
            }
            2 -> {
                binding.progressLabel.visibility = View.GONE
                player?.let {
                    it.playWhenReady = false
                    if (ready) binding.playButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Once ready, this hides the label, starts playback and returns without posting again, so
     * polling ends. Until then it shows the buffered percentage (42 becomes "42%") and reposts
     * itself after 300 ms.
     */
    private fun updateProgress() {
        player?.let {
            if (ready) {
                binding.progressLabel.visibility = View.GONE
                resumePlayback()
                return
            } else {
                val progress = when (it != null) {
                    true -> it.bufferedPercentage
                    else -> 0
                }
                if (progress >= lastProgress) {
                    binding.progressLabel.visibility = View.VISIBLE
                    binding.progressLabel.text = String.format(Locale.US, "%d%%", progress)
                    lastProgress = progress
                }
            }
        }
        // schedule the next progress check
        progressUpdater?.let { handler?.postDelayed(it, 300) }
    }

    /**
     * Holding the fragment through a WeakReference keeps a pending post from retaining it; if the
     * fragment is collected, run does nothing and the chain stops.
     */
    private class ProgressUpdater(fragment: FeedMediaVideoFragment) : Runnable {
        private val fragmentRef: WeakReference<FeedMediaVideoFragment>

        init {
            fragmentRef = WeakReference(fragment)
        }

        override fun run() {
            fragmentRef.get()?.updateProgress()
        }
    }

    companion object {
        /**
         * Stores the video under the "video" key, which onViewCreated reads back.
         */
        fun newInstance(video: FeedVideo?): FeedMediaVideoFragment {
            val fragment = FeedMediaVideoFragment().apply {
                val args = Bundle().apply {
                    putParcelable("video", video)
                }
                arguments = args
            }
            return fragment
        }
    }
}
