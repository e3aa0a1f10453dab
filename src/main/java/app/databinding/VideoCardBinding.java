/*
 * Resolves the 22 views of a video profile card and passes them to VideoCardBindingBase. These
 * include a card root, a StyledPlayerView, a thumbnail, name, location and status texts, and
 * action buttons. A static table gives the 21 child ids slots 1 to 21, mapBindings puts the root
 * at slot 0, and the constructor casts each slot to its widget type. No variable or observed field
 * feeds the views, so rebinding only moves the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

public class VideoCardBinding extends VideoCardBindingBase  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are both cast to CardView, so if the two were swapped the casts would
        // still succeed and the error would go unnoticed.
        sViewsWithIds.put(R.id.video_card, 1);
        sViewsWithIds.put(R.id.videoPlayer, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.tvMeetScore, 4);
        sViewsWithIds.put(R.id.imgPlay, 5);
        sViewsWithIds.put(R.id.imgVerified, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.online_view, 8);
        sViewsWithIds.put(R.id.tvLocation, 9);
        // Slot 10 is a ConstraintLayout Barrier helper. It is mapped and cast like any other view.
        sViewsWithIds.put(R.id.barrierActionButtons, 10);
        sViewsWithIds.put(R.id.layoutActionButtons, 11);
        sViewsWithIds.put(R.id.imgMessage, 12);
        sViewsWithIds.put(R.id.imgSayHi, 13);
        sViewsWithIds.put(R.id.imgLike, 14);
        sViewsWithIds.put(R.id.layoutActionRemind, 15);
        sViewsWithIds.put(R.id.imgRemind, 16);
        sViewsWithIds.put(R.id.tvStatus, 17);
        sViewsWithIds.put(R.id.lottieHiAnimation, 18);
        sViewsWithIds.put(R.id.hi_animation_parent, 19);
        sViewsWithIds.put(R.id.ic_hi_animation, 20);
        sViewsWithIds.put(R.id.matched_animation_parent, 21);
    }
    /**
     * The all-ones start value keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public VideoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is slot 0 plus the 21 mapped ids, so extending the table means raising this number
        // too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, sViewsWithIds));
    }
    private VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, bindings[10], the
        // Barrier, comes first and bindings[0], the root card, second. A view missing from the
        // tree arrives as null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[2]
            );
        // cardRoot is inherited from VideoCardBindingBase. Clearing its tag and then calling
        // setRootTag leaves the root tagged with this binding instead.
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it schedules starts only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, so no other thread waits on it while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view property is written here.
            mDirtyFlags = 0;
        }
    }
}
