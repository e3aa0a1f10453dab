/*
 * Exposes the video feed screen's views as typed fields, resolved once at construction from a
 * table of resource ids to array slots. The public constructor asks mapBindings for a 21-slot
 * array, and the private one casts each slot to its widget type. Slot 20 is not kept as a raw view
 * but handed to LayoutVideoFeedLoadingBinding.bind, so the nested loading overlay gets its own
 * binding. The inflate factory builds the tree from R.layout.fragment_video_feed and wraps it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mingle.SwedishCupid.R;
import de.hdodenhof.circleimageview.CircleImageView;
import viewmodel.VideoFeedViewModel;

public class FragmentVideoFeedBinding extends ViewsBinding {
    /**
     * Slot numbers here must match the indices read in the private constructor; adding a view
     * means a new entry, a new cast and a larger array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.layoutFeed, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.viewOverlay, 4);
        sViewsWithIds.put(R.id.imageViewProfile, 5);
        sViewsWithIds.put(R.id.fabMessage, 6);
        sViewsWithIds.put(R.id.fabHi, 7);
        sViewsWithIds.put(R.id.fabLike, 8);
        sViewsWithIds.put(R.id.fabUpload, 9);
        sViewsWithIds.put(R.id.textNameAge, 10);
        sViewsWithIds.put(R.id.imageVerified, 11);
        sViewsWithIds.put(R.id.imageSayHi, 12);
        sViewsWithIds.put(R.id.likeAnimation, 13);
        sViewsWithIds.put(R.id.layoutEmpty, 14);
        sViewsWithIds.put(R.id.btnUpload, 15);
        sViewsWithIds.put(R.id.textUploadTutorial, 16);
        sViewsWithIds.put(R.id.btnCoins, 17);
        sViewsWithIds.put(R.id.btnOptions, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
        sViewsWithIds.put(R.id.loadingLayout, 20);
    }
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final FrameLayout layoutFeed;
    public final ViewPager2 viewpager;
    public final View viewOverlay;
    public final CircleImageView imageViewProfile;
    public final FloatingActionButton fabMessage;
    public final FloatingActionButton fabHi;
    public final FloatingActionButton fabLike;
    public final FloatingActionButton fabUpload;
    public final TextView textNameAge;
    public final ImageView imageVerified;
    public final ImageView imageSayHi;
    public final LottieAnimationView likeAnimation;
    public final LinearLayout layoutEmpty;
    public final Button btnUpload;
    public final TextView textUploadTutorial;
    public final ImageView btnCoins;
    public final ImageView btnOptions;
    public final ProgressBar progressBar;
    /**
     * Nested binding for the included loading overlay, built from slot 20 rather than cast
     * directly.
     */
    public final LayoutVideoFeedLoadingBinding loadingLayout;
    /**
     * Set only through setViewModel; the constructors leave it null.
     */
    private VideoFeedViewModel viewModel;

    public FragmentVideoFeedBinding(DataBindingComponent bindingComponent, View root) {
        // Size 21 covers slots 0 through 20, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentVideoFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout puts a different widget type under
        // that id.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.layoutFeed = (FrameLayout) bindings[2];
        this.viewpager = (ViewPager2) bindings[3];
        this.viewOverlay = (View) bindings[4];
        this.imageViewProfile = (CircleImageView) bindings[5];
        this.fabMessage = (FloatingActionButton) bindings[6];
        this.fabHi = (FloatingActionButton) bindings[7];
        this.fabLike = (FloatingActionButton) bindings[8];
        this.fabUpload = (FloatingActionButton) bindings[9];
        this.textNameAge = (TextView) bindings[10];
        this.imageVerified = (ImageView) bindings[11];
        this.imageSayHi = (ImageView) bindings[12];
        this.likeAnimation = (LottieAnimationView) bindings[13];
        this.layoutEmpty = (LinearLayout) bindings[14];
        this.btnUpload = (Button) bindings[15];
        this.textUploadTutorial = (TextView) bindings[16];
        this.btnCoins = (ImageView) bindings[17];
        this.btnOptions = (ImageView) bindings[18];
        this.progressBar = (ProgressBar) bindings[19];
        // The plain View cast makes no assumption about the overlay's type here, but
        // LayoutVideoFeedLoadingBinding casts this view to FrameLayout, so the included root must
        // be one.
        this.loadingLayout = LayoutVideoFeedLoadingBinding.bind((View) bindings[20]);
    }

    public static FragmentVideoFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component and forwards attachToParent unchanged to LayoutInflater.
        return new FragmentVideoFeedBinding(null, inflater.inflate(R.layout.fragment_video_feed, parent, attachToParent));
    }

    public void setViewModel(VideoFeedViewModel viewModel) {
        // Stores the reference; a null argument replaces any earlier model.
        this.viewModel = viewModel;
    }
}
