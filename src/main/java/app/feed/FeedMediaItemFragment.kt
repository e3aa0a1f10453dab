/*
 * Shows one feed media item, either a photo or a looping video, inside a banner fragment.
 * onViewCreated reads the arguments that newInstance built and loads a thumbnail with Glide. For a
 * video it also builds an ExoPlayer that draws into the scalable texture view. The fragment
 * listens to its own player: on STATE_READY it hides the thumbnail and the progress label, then
 * plays or holds depending on the resumed flag and uiState. While the video buffers, a weakly held
 * runnable polls every 300 ms to show the buffered percentage. onPause pauses, onResume resumes or
 * rebuilds the player, and onDestroyView releases it and stops the polling.
 */
package app.feed

import android.graphics.PixelFormat
import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.databinding.MediaItemBinding
import com.mingle.twine.activities.mymedia.MediaViewerActivity
import app.fragments.BaseBannerFragment
import app.request.ErrorHandler
import app.support.GlideHelper
import app.support.MediaCache
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.video.VideoSize
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.MainActivity
import com.mingle.twine.models.UserMedia
import com.mingle.twine.models.UserPhoto
import com.mingle.twine.models.UserVideo
import com.mingle.twine.views.scalableview.ScalableType
import db.NetworkUtils
import java.lang.ref.WeakReference
import java.util.Locale

class FeedMediaItemFragment : BaseBannerFragment(), Player.Listener {

    private lateinit var binding: MediaItemBinding
    private var userVideo: UserVideo? = null
    private var userPhoto: UserPhoto? = null
    private var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    private var backgroundColorRes: Int = R.color.tw_80_percent_black_color
    /**
     * Tracks whether the fragment is between onResume and onPause, so a player that becomes ready
     * in the background stays paused.
     */
    private var resumed = false

    private var player: ExoPlayer? = null
    private var trackSelector: TrackSelector? = null
    /**
     * Set on the first STATE_READY and cleared by releasePlayer; updateProgress uses it to stop
     * polling.
     */
    private var playbackReady = false
    /**
     * Set by setControlsState: 1 is playing with the thumbnail hidden, 2 is paused, and -1 only
     * shows the progress label.
     */
    private var uiState = 1
    private var progressHandler: Handler? = null
    private var progressTask: ProgressRunnable? = null
    /**
     * Highest buffered percentage shown so far, so the label never moves backwards: after 60, a
     * reading of 40 leaves "60%" on screen.
     */
    private var lastProgress = 0

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MediaItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here ties the player to the view lifetime, since it renders into a view of
        // this binding.
        releasePlayer()
        progressTask?.also { progressHandler?.removeCallbacks(it) }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        pausePlayer()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                binding.txtProgress.visibility = View.GONE
            }
            Player.STATE_READY -> {
                playbackReady = true
                if (!resumed) {
                    // prepare can finish after onPause, so playback is held until onResume calls
                    // syncPlayback.
                    player?.playWhenReady = false
                } else if (uiState == 1) {
                    player?.playWhenReady = true
                }
                binding.imgDraweeView.visibility = View.GONE
                binding.txtProgress.visibility = View.GONE
                // Once playback is ready the buffering poll is no longer needed.
                progressTask?.also { progressHandler?.removeCallbacks(it) }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        ErrorHandler.report(error)
        // The player is dropped after an error; onResume then sees a null player and builds a new
        // one through startPlayer.
        releasePlayer()
        syncPlayback()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // This sync only happens when the host is MainActivity and its videos tab is selected.
        if (isVideosTabSelected()) {
            syncPlayback()
        }
        if (userVideo != null) {
            // An existing player is resumed or re-prepared, and a missing one, for example after
            // an error or onDestroyView, is rebuilt.
            player?.also { syncPlayback() } ?: startPlayer()
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        binding.exoPlayerView.contentWidth = videoSize.width
        binding.exoPlayerView.contentHeight = videoSize.height
        // Only these two scale types map to the scalable view; any other leaves the view's current
        // scalable type unchanged.
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> binding.exoPlayerView.scalableType = ScalableType.CENTER_CROP
            ImageView.ScaleType.FIT_CENTER -> binding.exoPlayerView.scalableType = ScalableType.FIT_CENTER
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.also {
            userVideo = it.getParcelable("video")
            userPhoto = it.getParcelable("photo")
            // The cast to a non-null type throws if "scale_type" is absent, so arguments must come
            // from newInstance.
            scaleType = it.getSerializable("scale_type") as ImageView.ScaleType
            backgroundColorRes = it.getInt("background_color_resource")
            binding.container.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorRes))
            binding.imgDraweeView.scaleType = scaleType

            userVideo?.also { video ->
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    GlideHelper.getGlide(requireContext())
                            .load(UserVideo.getLargeThumbnailUrlOrEmpty(video))
                            .placeholder(R.drawable.tw_image_holder)
                            .into(binding.imgDraweeView)
                }
                binding.imgDraweeView.visibility = View.VISIBLE
                // The thumbnail stays on screen until STATE_READY or setControlsState(1) hides it.
                startPlayer()
            }

            userPhoto?.also { photo ->
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    GlideHelper.getGlide(requireContext())
                            .load(UserPhoto.getLargeProfileUrlOrEmpty(photo))
                            .placeholder(R.drawable.tw_image_holder)
                            .into(binding.imgDraweeView)
                }
                binding.imgDraweeView.visibility = View.VISIBLE
                // A tap opens the photo full size in the viewer.
                binding.imgDraweeView.setOnClickListener {
                    startActivity(Intent(requireContext(), MediaViewerActivity::class.java)
                            .putExtra("reviewer_type", "type_photo")
                            .putExtra("arg_image_path", UserPhoto.getLargeProfileUrlOrEmpty(photo)))
                }
            }
            // The texture view is only shown for a video, so a photo or null media leaves just the
            // image and background.
            binding.exoPlayerView.visibility = if (userVideo == null) View.GONE else View.VISIBLE
        }
    }

    companion object {

        /**
         * Stores the media under "video" or "photo" by its runtime type; with null media neither
         * key is set and the fragment shows only its background colour.
         */
        fun newInstance(media: UserMedia?, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER, backgroundColorRes: Int = R.color.tw_80_percent_black_color): FeedMediaItemFragment {
            val fragment = FeedMediaItemFragment()
            val args = Bundle()
            if (media is UserVideo)
                args.putParcelable("video", media)
            if (media is UserPhoto)
                args.putParcelable("photo", media)
            args.putSerializable("scale_type", scaleType)
            args.putInt("background_color_resource", backgroundColorRes)
            fragment.arguments = args
            return fragment
        }
    }

    private fun startPlayer() {
        context?.also { context ->
            if (player == null) {
                val trackSelectionFactory = AdaptiveTrackSelection.Factory()
                trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
                player = ExoPlayer.Builder(context).setTrackSelector(trackSelector as DefaultTrackSelector).build()
                player?.addListener(this)
                player?.volume = 1.0f
                player?.playWhenReady = true
                // REPEAT_MODE_ONE makes the clip loop, so the player keeps returning to
                // STATE_READY instead of ending.
                player?.repeatMode = Player.REPEAT_MODE_ONE
            }
            // The texture view is attached again on each call, since a reused player may outlive
            // an earlier view.
            player?.setVideoTextureView(binding.exoPlayerView)
            uiState = 1
            userVideo?.also {
                val uri = Uri.parse(UserVideo.getVideoUrl(it))
                val mediaSource: MediaSource = MediaCache.createMediaSource(context, uri)
                player?.setMediaSource(mediaSource)
                player?.prepare()
                // Each new source restarts the progress label from zero and starts a new 300 ms
                // polling chain.
                lastProgress = 0
                progressHandler = Handler(Looper.getMainLooper())
                progressTask = ProgressRunnable(this)
                // Poll the buffering progress until playback is ready
                progressHandler!!.postDelayed(progressTask!!, 300)
            }

            // Sets the host window's pixel format to PixelFormat.UNKNOWN after the video surface
            // is attached.
            activity?.window?.setFormat(PixelFormat.UNKNOWN)
        }
    }

    private fun releasePlayer() {
        player?.also {
            // stop comes before release, and playbackReady is cleared so the next STATE_READY is
            // tracked afresh.
            it.stop()
            it.release()
            trackSelector = null
            player = null
            playbackReady = false
        }
    }

    private fun isVideosTabSelected(): Boolean {
        // The checks run in order, so the bottomNavigation!! is only reached after the null check
        // passes.
        return (activity is MainActivity)
                && (activity as MainActivity).bottomNavigation != null
                && (activity as MainActivity).bottomNavigation!!.selectedItemId == R.id.tab_action_videos
    }

    private fun pausePlayer() {
        player?.also {
            it.playWhenReady = false
            // setControlsState(2) records the paused state, so a later STATE_READY does not
            // restart playback.
            setControlsState(2)
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Nothing to do here
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    private fun setControlsState(state: Int) {
        // uiState is stored before the visibility changes, so onPlaybackStateChanged sees the
        // latest choice.
        uiState = state
        when (state) {
            2 -> {
                binding.txtProgress.visibility = View.GONE
                player?.playWhenReady = false
            }
            1 -> {
                binding.txtProgress.visibility = View.GONE
                binding.imgDraweeView.visibility = View.GONE
                // playWhenReady makes ExoPlayer start as soon as the player is or becomes ready.
                player?.playWhenReady = true
            }
            -1 -> {
                binding.txtProgress.visibility = View.VISIBLE
            }
        }
    }

    private fun syncPlayback() {
        player?.also {
            // A ready player only needs state 1; any other state goes back through startPlayer,
            // which sets the source and prepares again.
            if (player!!.playbackState == Player.STATE_READY)
                setControlsState(1)
            else
                startPlayer()
        }
    }

    private class ProgressRunnable(feedMediaItemFragment: FeedMediaItemFragment) : Runnable {
        /**
         * The weak reference keeps queued posts from holding the fragment; once it is collected,
         * run does nothing and the chain ends.
         */
        private val fragmentRef: WeakReference<FeedMediaItemFragment> = WeakReference(feedMediaItemFragment)
        override fun run() {
            fragmentRef.get()?.updateProgress()
        }

    }

    private fun updateProgress() {
        player?.also {
            // When playback is ready the poll syncs playback and ends without posting again.
            if (playbackReady) {
                binding.txtProgress.visibility = View.GONE
                syncPlayback()
                return
            }
            val progress = it.bufferedPercentage
            if (progress >= lastProgress) {
                binding.txtProgress.visibility = View.VISIBLE
                // For example, a bufferedPercentage of 42 shows "42%", formatted with Locale.US so
                // the digits stay ASCII.
                binding.txtProgress.text = String.format(Locale.US, "%d%%", progress)
                lastProgress = progress
            }
        }
        // Posting again keeps the poll going every 300 ms until playback is ready or onDestroyView
        // removes the task.
        progressTask?.also { progressHandler?.postDelayed(it, 300) }
    }

}
