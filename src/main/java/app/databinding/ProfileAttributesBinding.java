/*
 * Connects the views of a profile-attributes editing screen to its base class fields. The screen
 * is a scrolling list of sections such as height, body type, ethnicity and interests, each with an
 * icon, a title, a list or field and a divider. The public constructor has mapBindings walk the
 * root view once into a 57-slot array, using sViewsWithIds to put each known view id in a fixed
 * slot. The private constructor then casts those slots into the base constructor. No variables are
 * bound, so the rebind methods only set and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileAttributesBinding extends BaseProfileAttributesBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is kept for the
     * root, so the ids run from 1 to 56.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must match the cast in the private constructor. For example, sb_height
        // goes to slot 9, which is later cast to AppCompatSeekBar. Changing a number here without
        // changing the cast there hands the base the wrong view or throws ClassCastException.
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_cancel, 1);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_done, 2);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_basics, 3);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_basics_description, 4);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.scroll_view, 5);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_height, 6);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_height, 7);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_height_value, 8);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.sb_height, 9);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_height, 10);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_body_type, 11);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_body_type, 12);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_body_type, 13);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_body_type, 14);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_ethnicity, 15);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_ethnicity, 16);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_ethnicity, 17);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_ethnicity, 18);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_marital_status, 19);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_marital_status, 20);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_marital_status, 21);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_marital_status, 22);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_have_children, 23);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_have_children, 24);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_have_children, 25);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_have_children, 26);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_want_children, 27);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_want_children, 28);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_want_children, 29);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_want_children, 30);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_profession, 31);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_profession, 32);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.item_profession, 33);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.et_profession, 34);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_profession_remaining_count, 35);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_profession, 36);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_interests, 37);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_interests, 38);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_interests, 39);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_interests, 40);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_education, 41);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_education, 42);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_education, 43);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_education, 44);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_zodiac, 45);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_zodiac, 46);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_zodiac, 47);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_zodiac, 48);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_personality_type, 49);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_personality_type, 50);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_personality_type, 51);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.divider_personality_type, 52);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.iv_love_languages, 53);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.tv_love_languages, 54);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.rv_love_languages, 55);
        sViewsWithIds.put(com.mingle.SwedishCupid.R.id.bottom_spacing, 56);
    }
    /**
     * The root FrameLayout from slot 0, which has no id entry; it is held so its tag can be
     * cleared.
     */
    private final FrameLayout rootLayout;

    /**
     * Bit 0x1 marks a pending rebind. The field starts at -1, with all bits set, so
     * hasPendingBindings reports true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProfileAttributesBinding(DataBindingComponent bindingComponent, View root) {
        // 57 is the slot count: the root plus the 56 mapped ids. If a mapped id is missing from
        // the inflated layout, its slot stays null and that null is what the base receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ProfileAttributesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, grouped by view type, not
        // slot order. First come the plain View slots (56 for bottom_spacing, then 14, 44, 18 and
        // the other dividers), then the profession edit field and its container. After those come
        // the icons, the lists, the seek bar, the scroll view and last the text views. A local
        // field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[48]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            );
        // Slot 0 holds the root view given to mapBindings; the cast requires the layout root to be
        // a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings read from the root once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass; it runs last so that every
        // field is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class holds the lock on this binding, so a set and a
        // clear never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This call sits outside the lock; the library later runs executeBindings, which clears
        // the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables; any id and value are accepted without being stored,
        // and the call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only clears the flag, and
            // hasPendingBindings returns false until invalidateAll sets it again.
            mDirtyFlags = 0;
        }
    }
}
