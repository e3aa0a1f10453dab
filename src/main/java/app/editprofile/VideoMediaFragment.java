/*
 * Shows one of the current user's videos or photos, passed in the arguments under "video" or
 * "photo", together with its moderation status and delete and edit buttons. createContentView runs
 * bindMedia first, which sets video or photo and the overlay, starts an ExoPlayer for a video and
 * loads a thumbnail or image; setupClickListeners runs after it because the play/pause tap is only
 * wired when video is set. The fragment listens to its own player to hide the thumbnail, fit the
 * video size and report errors, and pauses or resumes it with the fragment lifecycle. Delete and
 * edit are handed to the host activity.
 */
package app.editprofile;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.databinding.VideoMediaBinding;
import app.dialog.ConfirmDialog3;
import app.fragments.BaseBannerFragment;
import app.support.DialogNavigator;
import app.support.GlideHelper;
import app.support.MediaCache;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.myprofile.EditProfileActivity;
import com.mingle.twine.models.User;
import com.mingle.twine.models.UserMedia;
import com.mingle.twine.models.UserPhoto;
import com.mingle.twine.models.UserVideo;
import com.mingle.twine.views.scalableview.ScalableType;

import data.UserManager;

import db.NetworkUtils;

import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;

public class VideoMediaFragment extends BaseBannerFragment implements Player.Listener {

    private VideoMediaBinding binding;

    private ExoPlayer player;

    /**
     * At most one of these is non-null after bindMedia; a "video" argument takes precedence and
     * "photo" is then not read.
     */
    private UserVideo video = null;
    private UserPhoto photo = null;

    /**
     * True when this media's id equals the current user's primary video id or primary photo id; in
     * that case the edit button is hidden for approved media.
     */
    boolean isOwner = false;

    private void setupClickListeners() {
        if (video != null) {
            binding.videoView.setOnClickListener(this::togglePlayback);
        }
        binding.deleteButton.setOnClickListener(this::confirmDeleteMedia);
        binding.editButton.setOnClickListener(this::onEditProfileClicked);
    }

    /**
     * Does nothing when the host is not an EditProfileActivity.
     */
    private static void deleteAndExit(FragmentActivity activity) {
        if (activity instanceof EditProfileActivity) {
            ((EditProfileActivity) activity).deleteAndExit();
        }
    }

    private static void uploadAndExit(FragmentActivity activity) {
        if (activity instanceof EditProfileActivity) {
            ((EditProfileActivity) activity).uploadAndExit();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = VideoMediaBinding.inflate(inflater, container, false);
        bindMedia();
        setupClickListeners();
        return binding.getRoot();
    }

    /**
     * Any status other than "approved", compared ignoring case, shows the status overlay and hides
     * edit. "unapproved" gets the waiting icon and fixed text, while every other status shows the
     * banned icon, the raw status text and the response note. Approved media hides the overlay and
     * shows edit unless it is the primary one. Delete stays visible in every case.
     */
    private void bindMedia() {
        // With no user or no arguments, nothing is bound and video stays null, so no player is
        // created and the view shows nothing.
        if (UserManager.INSTANCE.isUserMissing()) {
            return;
        }
        User currentUser = UserManager.INSTANCE.getCurrentUser();
        Bundle args = getArguments();
        if (currentUser == null || args == null) {
            return;
        }

        Parcelable videoParcelable = args.getParcelable("video");

        if (videoParcelable != null) {
            video = args.getParcelable("video");
            if (video != null) {
                // Compared with ==, so for example a primary video id of 42 and a video id of 42
                // give isOwner true.
                isOwner = currentUser.getPrimaryVideoId() == video.getId();
                if (!"approved".equalsIgnoreCase(video.getVideoStatus())) {
                    binding.statusOverlay.setVisibility(View.VISIBLE);
                    binding.editButton.setVisibility(View.GONE);
                    binding.deleteButton.setVisibility(View.VISIBLE);
                    //noinspection SetTextI18n
                    if ("unapproved".equalsIgnoreCase(video.getVideoStatus())) {
                        binding.statusIcon.setImageResource(R.drawable.tw_waiting_ico);
                        binding.statusTitle.setText(getString(R.string.tw_my_profile_awaiting_approval));
                        binding.statusNote.setVisibility(View.GONE);
                    } else {
                        // Reached for any status that is neither "approved" nor "unapproved"; the
                        // status string itself is used as the title.
                        binding.statusIcon.setImageResource(R.drawable.tw_banned_ico);
                        binding.statusTitle.setText(video.getVideoStatus());
                        binding.statusNote.setVisibility(View.VISIBLE);
                        binding.statusNote.setText(video.getResponseNote());
                    }
                } else {
                    binding.statusOverlay.setVisibility(View.GONE);
                    binding.editButton.setVisibility(isOwner ? View.GONE : View.VISIBLE);
                    binding.deleteButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Mirrors the video branch, using the photo's status, response note and primary photo
            // id.
            UserPhoto photoParcelable = args.getParcelable("photo");
            if (photoParcelable != null) {
                photo = args.getParcelable("photo");
                if (photo != null) {
                    isOwner = currentUser.getPrimaryPhotoId() == photo.getId();
                    if (!"approved".equalsIgnoreCase(photo.getPhotoStatus())) {
                        binding.statusOverlay.setVisibility(View.VISIBLE);
                        binding.editButton.setVisibility(View.GONE);
                        binding.deleteButton.setVisibility(View.VISIBLE);
                        //noinspection SetTextI18n
                        if ("unapproved".equalsIgnoreCase(photo.getPhotoStatus())) {
                            binding.statusIcon.setImageResource(R.drawable.tw_waiting_ico);
                            binding.statusTitle.setText(getString(R.string.tw_my_profile_awaiting_approval));
                            binding.statusNote.setVisibility(View.GONE);
                        } else {
                            binding.statusIcon.setImageResource(R.drawable.tw_banned_ico);
                            binding.statusTitle.setText(photo.getPhotoStatus());
                            binding.statusNote.setVisibility(View.VISIBLE);
                            binding.statusNote.setText(photo.getResponseNote());
                        }
                    } else {
                        binding.statusOverlay.setVisibility(View.GONE);
                        binding.editButton.setVisibility(isOwner ? View.GONE : View.VISIBLE);
                        binding.deleteButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The player is created before the image load so that the thumbnail can be hidden once
        // playback becomes ready.
        if (video != null) {
            initPlayer();
        }

        // May pass null when neither argument is present; loadMediaImage then loads nothing.
        loadMedia(video != null ? video : photo);
    }

    private void loadMedia(UserMedia userMedia) {
        runWithActivity(activity -> loadMediaImage(userMedia, activity));
    }

    /**
     * A non-empty local path wins: the file is shown in photoView if it exists, and if it is
     * missing nothing is loaded and there is no network fallback. Without a local path, remote
     * images load only while the network is available, a video's large thumbnail into
     * thumbnailView and a photo's large image into photoView.
     */
    private void loadMediaImage(UserMedia userMedia, FragmentActivity activity) {
        if (userMedia != null && !TextUtils.isEmpty(userMedia.getLocalUrl())) {
            File localImage = new File(userMedia.getLocalUrl());
            if (localImage.exists()) {
                binding.photoView.setVisibility(View.VISIBLE);
                GlideHelper.getGlideForActivity(activity)
                        .load(localImage)
                        .into(binding.photoView);
            }
        } else {
            if (NetworkUtils.isAvailable(activity)) {
                if (userMedia instanceof UserVideo) {
                    binding.thumbnailView.setVisibility(View.VISIBLE);
                    GlideHelper.getGlideForActivity(activity)
                            .load(UserVideo.getLargeThumbnailUrlOrEmpty((UserVideo) userMedia))
                            .into(binding.thumbnailView);
                } else if (userMedia instanceof UserPhoto) {
                    binding.photoView.setVisibility(View.VISIBLE);
                    GlideHelper.getGlideForActivity(activity)
                            .load(UserPhoto.getLargeProfileUrlOrEmpty((UserPhoto) userMedia))
                            .into(binding.photoView);
                }
            }
        }
    }

    /**
     * Replaces any existing player, so calling this again never leaves two players running.
     * Playback starts as soon as it is ready and loops the single item.
     */
    private void initPlayer() {
        if (getContext() == null) {
            return;
        }
        //stop the media player if running
        if (player != null) {
            player.release();
        }

        player = new ExoPlayer.Builder(getContext())
                .setTrackSelector(new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(getContext()))
                .build();

        player.addListener(this);
        player.setPlayWhenReady(true);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);

        // A local path whose file no longer exists leaves the player without a media source and
        // unprepared, and the remote URL is not tried.
        if (video != null && !TextUtils.isEmpty(video.getLocalUrl())) {
            File localFile = new File(video.getLocalUrl());
            if (localFile.exists()) {
                Uri mediaUri = Uri.fromFile(localFile);
                player.setMediaSource(MediaCache.createMediaSource(getContext(), mediaUri));
                player.prepare();
            }
        } else if (video != null) {
            Uri mediaUri = Uri.parse(UserVideo.getFullUrlOrEmpty(video));
            player.setMediaSource(MediaCache.createCachedMediaSource(mediaUri));
            player.prepare();
        }

        // The texture view is attached even when no source was prepared, so the video area is
        // visible but stays empty.
        binding.videoView.setVisibility(View.VISIBLE);
        player.setVideoTextureView(binding.videoView);

        // reset the window pixel format
        Activity currAct = getActivity();
        if (currAct != null) {
            Window currWin = currAct.getWindow();
            if (currWin != null) {
                currWin.setFormat(PixelFormat.UNKNOWN);
            }
        }
    }

    /**
     * Releases the player when the fragment is destroyed; onPause and onResume only toggle
     * playWhenReady so that position and buffers survive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Passes the decoded frame size to the scalable view so that it can crop the video to fill its
     * bounds while keeping the aspect ratio.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        binding.videoView.setContentWidth(videoSize.width);
        binding.videoView.setContentHeight(videoSize.height);
        binding.videoView.setScalableType(ScalableType.CENTER_CROP);
    }

    /**
     * Not cancelable, so the user has to press OK, which stops the player.
     */
    private void showInvalidVideoDialog(FragmentActivity activity) {
        ConfirmDialog3 dimDialog = ConfirmDialog3.newInstance("", getString(R.string.tw_camera_invalid_video));
        dimDialog.setOnOkClickListener(this::stopPlayer);
        dimDialog.setCancelable(false);
        activity.getSupportFragmentManager().beginTransaction()
                .add(dimDialog, ConfirmDialog3.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * The thumbnail is only hidden once the first frame can be shown, which avoids a blank area
     * while buffering.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            binding.thumbnailView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        runWithActivity(this::showInvalidVideoDialog);
    }

    /**
     * The pause icon is shown exactly while playback is paused by the user; with no player, for
     * example for a photo, taps do nothing.
     */
    private void togglePlayback(View view) {
        if (player == null) {
            return;
        }
        if (player.getPlayWhenReady()) {
            binding.pauseIcon.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);

        } else {
            player.setPlayWhenReady(true);
            binding.pauseIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Only wired to the invalid-video dialog, which is shown from a player error callback, so
     * player is set when this runs.
     */
    private void stopPlayer(View view) {
        player.stop();
    }

    /**
     * The second button has no action, so cancelling only closes the dialog.
     */
    private void confirmDeleteMedia(View view) {
        DialogNavigator.showTwoButtonDialog(getContext(),
                "",
                getString(R.string.tw_setting_delete_media_warning),
                this::onDeleteConfirmed,
                null);
    }

    /**
     * Hands the deletion to the host activity through deleteAndExit.
     */
    private void onDeleteConfirmed(View view) {
        runWithActivity(VideoMediaFragment::deleteAndExit);
    }

    /**
     * Hands the edit action to the host activity through uploadAndExit.
     */
    private void onEditProfileClicked(View view) {
        runWithActivity(VideoMediaFragment::uploadAndExit);
    }
}
