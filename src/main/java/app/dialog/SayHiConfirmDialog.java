/*
 * Asks the user to confirm a say-hi action, showing the current user's avatar and name and a
 * message built from the say-hi amount in the channel settings. onCreateContentView inflates the
 * layout, and bindUser fills it from UserManager's current user. A tap on either button notifies
 * the optional SayHiListener and then closes the dialog. The window drops its title and uses a
 * transparent background, so only the layout draws.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;
import com.mingle.twine.models.UserPhoto;
import com.mingle.twine.models.UserVideo;

import app.support.GlideHelper;
import db.NetworkUtils;

import java.util.Locale;

import data.UserManager;

import app.databinding.DialogSayHiConfirmBinding;

public class SayHiConfirmDialog extends BaseDialogFragment implements View.OnClickListener {

    private DialogSayHiConfirmBinding binding;

    private SayHiListener listener;

    private void bindUser() {
        final User user = UserManager.INSTANCE.getCurrentUser();

        // With no current user nothing is bound, including the buttons' click listeners, so the
        // dialog shows the bare layout.
        if (user == null) {
            return;
        }

        // Images load only while the network is available; the name and message below are set
        // either way.
        if (NetworkUtils.isAvailable(requireContext())) {
            if (user.getVideos() != null) {
                // Both loops target ivAvatar. A matching photo request is issued after any
                // matching video request, and Glide replaces an earlier request on the same view,
                // so the primary photo wins when both exist.
                for (UserVideo video: user.getVideos()) {
                    if (video.getId() == user.getPrimaryVideoId()) {
                        GlideHelper.getGlide(requireContext()).load(UserVideo.getLargeThumbnailUrlOrEmpty(video))
                                .placeholder(R.drawable.tw_small_image_holder)
                                .error(R.drawable.tw_small_image_holder)
                                .circleCrop()
                                .into(binding.ivAvatar);
                    }
                }
            }

            if (user.getPhotos() != null) {
                for (UserPhoto photo : user.getPhotos()) {
                    if (photo.getId() == user.getPrimaryPhotoId()) {
                        GlideHelper.getGlide(requireContext()).load(UserPhoto.getSmallProfileUrlOrEmpty(photo))
                                .placeholder(R.drawable.tw_small_image_holder)
                                .error(R.drawable.tw_small_image_holder)
                                .circleCrop()
                                .into(binding.ivAvatar);
                    }
                }
            }
        }

        binding.tvName.setText(user.getName());
        // Locale.US keeps the formatting of the amount independent of the device locale.
        binding.tvMessage.setText(String.format(Locale.US,
                getString(R.string.tw_say_hi_confirm_dialog_message),
                user.getChannelSettings().getSayHiSettings().getAmount()));
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    public static SayHiConfirmDialog newInstance(FeedUser user) {
        SayHiConfirmDialog fragment = new SayHiConfirmDialog();

        Bundle args = new Bundle();
        args.putParcelable("feed_user", user);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSayHiConfirmBinding.inflate(inflater, container, container != null);
        bindUser();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnConfirm) {
            if (listener != null) {
                listener.onPositive();
            }
        } else if (v == binding.btnCancel) {
            if (listener != null) {
                listener.onNegative();
            }
        }

        // Runs for every click routed here, after the listener, so each button both notifies and
        // closes.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before the dialog's content is set, which is why it is called
        // here, where the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public interface SayHiListener {
        void onNegative();
        void onPositive();
    }

    public void setListener(SayHiListener listener) {
        this.listener = listener;
    }
}
