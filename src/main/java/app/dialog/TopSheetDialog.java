/*
 * Displays a brief top banner with text, an optional profile image and an optional action icon,
 * built by one of three static show methods. Each method stores its inputs in the arguments
 * Bundle, attaches the listener to the instance and hands the instance to FragmentQueue. onCreate
 * reads the arguments back, createContentView lays them out, and onStart arms the timeout that
 * onStop cancels. A tap reports onClicked and a timeout reports onTimeout.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mingle.SwedishCupid.R;

import app.support.BlurTransformation;
import app.support.FragmentQueue;
import app.support.GlideHelper;
import app.text.SpannedFormatter;
import db.NetworkUtils;

import app.databinding.DialogTopSheetBinding;

/**
 * Banner dialog pinned to the top of the screen at full width. It closes itself 2 seconds after
 * each start (so again after a return from the background) unless it is tapped first. Instances
 * are shown through FragmentQueue rather than directly.
 */
public class TopSheetDialog extends BaseDialogFragment2 implements View.OnClickListener {

    private DialogTopSheetBinding binding;

    /**
     * msg comes from ARG_CONTENT and description from ARG_DESCRIPTION. showWithIcon stores its
     * text under ARG_DESCRIPTION, so that text lands in the description line.
     */
    private String msg;
    private String description;
    private String imgUrl;
    private TopSheetListener listener;
    private int actionImgRes;
    private String actionImgUrl;

    private boolean isBlurred = false;
    /**
     * The same handler both posts and removes triggerTimeOut, so removeCallbacks in onClick and
     * onStop can cancel the pending timeout.
     */
    private final Handler handler = new Handler();

    /**
     * One Runnable instance is kept so that removeCallbacks matches the one that was posted.
     */
    private final Runnable triggerTimeOut = this::dismissIfShowing;

    private void dismissIfShowing() {
        final Dialog dialog = getDialog();
        // The showing check stops a late timeout from dismissing the dialog or calling onTimeout
        // once it is no longer up.
        if (dialog != null && dialog.isShowing()) {
            dismiss();

            if (listener != null) {
                listener.onTimeout();
            }
        }
    }

    public interface TopSheetListener {
        void onClicked();
        void onTimeout();
    }

    public static void showWithIcon(String msg, int actionImgRes, TopSheetListener listener) {
        TopSheetDialog topSheetDialog = new TopSheetDialog();

        Bundle args = new Bundle();
        args.putString("com.mingle.SwedishCupid.ARG_DESCRIPTION", msg);
        args.putInt("com.mingle.SwedishCupid.ARG_IMG_RIGHT", actionImgRes);

        topSheetDialog.setArguments(args);
        // The listener is set on the instance, not in the arguments, so an instance recreated from
        // saved state has none. The null checks before each callback cover that case.
        topSheetDialog.setListener(listener);

        FragmentQueue.getInstance().show(topSheetDialog);
    }

    public static void showWithContent(String msg, String description, String imgUrl, boolean isBlurred, int actionImgRes, TopSheetListener listener) {
        TopSheetDialog topSheetDialog = new TopSheetDialog();

        Bundle args = new Bundle();
        args.putString("com.mingle.SwedishCupid.ARG_CONTENT", msg);
        args.putString("com.mingle.SwedishCupid.ARG_DESCRIPTION", description);
        args.putString("com.mingle.SwedishCupid.ARG_IMG_PROFILE", imgUrl);
        args.putInt("com.mingle.SwedishCupid.ARG_IMG_RIGHT", actionImgRes);
        args.putBoolean("com.mingle.SwedishCupid.ARG_BLUR_IMG_LEFT", isBlurred);

        topSheetDialog.setArguments(args);
        topSheetDialog.setListener(listener);

        FragmentQueue.getInstance().show(topSheetDialog);
    }

    public static void showWithProfile(String description, String imgUrl, boolean isBlurred, String actionImgUrl, TopSheetListener listener) {
        TopSheetDialog topSheetDialog = new TopSheetDialog();

        Bundle args = new Bundle();
        args.putString("com.mingle.SwedishCupid.ARG_DESCRIPTION", description);
        args.putString("com.mingle.SwedishCupid.ARG_IMG_PROFILE", imgUrl);
        args.putString("com.mingle.SwedishCupid.ARG_IMG_RIGHT_URL", actionImgUrl);
        args.putBoolean("com.mingle.SwedishCupid.ARG_BLUR_IMG_LEFT", isBlurred);

        topSheetDialog.setArguments(args);
        topSheetDialog.setListener(listener);

        FragmentQueue.getInstance().show(topSheetDialog);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DialogTopSheetBinding.inflate(inflater, container, false);
        binding.layoutContainer.setOnClickListener(this);

        // With main text, the description turns gray beneath it. Without main text, the
        // description takes the unread title color and is centered. For example,
        // showWithIcon("Hi", res, l) leaves msg null, so "Hi" appears centered in that color.
        if (!TextUtils.isEmpty(msg)) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(msg);

            Context context = getContext();
            if (context != null) {
                binding.tvDescription.setTextColor(ContextCompat.getColor(context, R.color.tw_inbox_gray_color));
            }
        } else {
            if (getContext() != null) {
                int titleColor = ContextCompat.getColor(getContext() , R.color.charm_name_color_unread);
                binding.tvDescription.setTextColor(titleColor);
            }
            binding.tvDescription.setGravity(Gravity.CENTER);
        }

        if (!TextUtils.isEmpty(description)) {
            binding.tvDescription.setVisibility(View.VISIBLE);
            binding.tvDescription.setText(SpannedFormatter.format(description,false));
        } else {
            binding.tvDescription.setVisibility(View.GONE);
        }

        binding.ivProfile.setVisibility(View.VISIBLE);
        // A null URL shows the app icon instead. A URL is fetched only with network access, so
        // offline the view is left visible with no image set here.
        if (imgUrl != null) {
            if (NetworkUtils.isAvailable(requireContext())) {
                if (isBlurred) {
                    GlideHelper.getGlide(requireContext()).load(imgUrl)
                            .transform(new BlurTransformation(getContext(), 100))
                            .placeholder(R.drawable.tw_small_image_holder)
                            .error(R.drawable.tw_small_image_holder)
                            .into(binding.ivProfile);
                } else {
                    GlideHelper.getGlide(requireContext()).load(imgUrl)
                            .placeholder(R.drawable.tw_small_image_holder)
                            .error(R.drawable.tw_small_image_holder)
                            .into(binding.ivProfile);
                }
            }
        } else {
            binding.ivProfile.setImageResource(R.mipmap.tw_app_icon);
        }

        if (NetworkUtils.isAvailable(requireContext())) {
            // A resource id takes precedence over a URL. showWithProfile stores no resource, so
            // actionImgRes reads 0 and the URL branch runs. Both branches are skipped offline, the
            // resource one included.
            if (actionImgRes != 0) {
                binding.ivAction.setVisibility(View.VISIBLE);
                GlideHelper.getGlide(requireContext()).load(actionImgRes)
                        .into(binding.ivAction);
            } else if (actionImgUrl != null) {
                binding.ivAction.setVisibility(View.VISIBLE);
                GlideHelper.getGlide(requireContext()).load(actionImgUrl)
                        .into(binding.ivAction);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.layoutContainer) {
            // Removing the callback stops the pending timeout, so onTimeout does not follow a tap.
            dismiss();
            handler.removeCallbacks(triggerTimeOut);
            if (listener != null) {
                listener.onClicked();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment2.STYLE_NO_TITLE, R.style.Theme_Design_TopSheetDialog);

        // A non-null saved state means the system recreated this dialog, and it is passed back to
        // FragmentQueue.enqueue with false as the second argument.
        if (savedInstanceState != null) {
            FragmentQueue.getInstance().enqueue(this, false);
        }

        final Bundle args = getArguments();
        if (args != null) {
            msg = args.getString("com.mingle.SwedishCupid.ARG_CONTENT");
            description = args.getString("com.mingle.SwedishCupid.ARG_DESCRIPTION");
            isBlurred = args.getBoolean("com.mingle.SwedishCupid.ARG_BLUR_IMG_LEFT");
            // 0 means no action icon resource, as checked in createContentView.
            actionImgRes = args.getInt("com.mingle.SwedishCupid.ARG_IMG_RIGHT", 0);
            imgUrl = args.getString("com.mingle.SwedishCupid.ARG_IMG_PROFILE");
            actionImgUrl = args.getString("com.mingle.SwedishCupid.ARG_IMG_RIGHT_URL");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.postDelayed(triggerTimeOut, 2000);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Applied after super.onStart() so the layout acts on the dialog's window as
                // shown.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.TOP);
            }
        }
    }

    @Override
    public void onStop() {
        // Cancelled before super.onStop() so the timeout cannot fire while the dialog is stopped;
        // onStart posts a new one.
        handler.removeCallbacks(triggerTimeOut);
        super.onStop();
    }

    private void setListener(TopSheetListener listener) {
        this.listener = listener;
    }
}
