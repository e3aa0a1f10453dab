/*
 * Wires a profile detail screen of 99 views into ProfileDetailBindingBase. A static table gives
 * each child view id a slot from 1 to 98. mapBindings then walks the inflated tree once to fill an
 * Object array, placing the root at slot 0. The constructor casts each slot to its widget type,
 * passes them up, and keeps the root ConstraintLayout in its own field. The binding stores no
 * variables and observes no fields, and executeBindings writes nothing to the views, so a rebind
 * pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

public class ProfileDetailBinding extends ProfileDetailBindingBase  {

    /**
     * Null tells mapBindings there are no included-layout bindings to build, so every slot ends up
     * as a plain view or stays null.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps a view resource id to its array slot. Keys must be distinct, and every slot must stay
     * below the size given to mapBindings, or mapping indexes past the end of the array and
     * throws.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots start at 1 because slot 0 is reserved for the root. For example, adding a view
        // means putting it at slot 99 and raising the 99 passed to mapBindings to 100.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.fl_primary_media, 3);
        sViewsWithIds.put(R.id.fl_said_hi, 4);
        sViewsWithIds.put(R.id.ic_hi_animation, 5);
        // Slots 6 to 11 hold two LinearLayoutCompat rows, at 6 and 9, each followed by an icon and
        // a text view. This matches the casts in the constructor: slot 7 is an ImageView, slot 8 a
        // TextView, slot 10 an AppCompatImageView and slot 11 an AppCompatTextView.
        sViewsWithIds.put(R.id.ll_name_age_verify, 6);
        sViewsWithIds.put(R.id.iv_verified, 7);
        sViewsWithIds.put(R.id.tv_name_and_age, 8);
        sViewsWithIds.put(R.id.ll_location, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
        sViewsWithIds.put(R.id.iv_more_action, 12);
        // Slots 13 and 14 are RecyclerViews, so their rows come from adapters set on them, not
        // from this binding.
        sViewsWithIds.put(R.id.rv_question_answers, 13);
        sViewsWithIds.put(R.id.rv_medias, 14);
        // From here on, most profile attributes take consecutive slots: an icon, a title text, and
        // then a RecyclerView, for example 15 icon, 16 title and 17 tag list.
        sViewsWithIds.put(R.id.iv_tags, 15);
        sViewsWithIds.put(R.id.tv_tags_title, 16);
        sViewsWithIds.put(R.id.rv_tags, 17);
        // About me (18 to 20) ends in a plain value text instead of a list, and so does profession
        // (53 to 55).
        sViewsWithIds.put(R.id.iv_about_me, 18);
        sViewsWithIds.put(R.id.tv_about_me_title, 19);
        sViewsWithIds.put(R.id.tv_about_me_value, 20);
        sViewsWithIds.put(R.id.tv_relationship, 21);
        sViewsWithIds.put(R.id.iv_looking_for, 22);
        sViewsWithIds.put(R.id.tv_looking_for, 23);
        sViewsWithIds.put(R.id.item_looking_for_value, 24);
        sViewsWithIds.put(R.id.tv_looking_for_value, 25);
        sViewsWithIds.put(R.id.iv_im_here_for, 26);
        sViewsWithIds.put(R.id.tv_im_here_for, 27);
        sViewsWithIds.put(R.id.rv_im_here_for, 28);
        // tv_basics at 29 and tv_lifestyle at 74 stand alone as single text slots, with no icon or
        // list beside them.
        sViewsWithIds.put(R.id.tv_basics, 29);
        sViewsWithIds.put(R.id.iv_height, 30);
        sViewsWithIds.put(R.id.tv_height_title, 31);
        // Height uses a four-slot form: 30 icon, 31 title, 32 a ConstraintLayout item and 33 its
        // value text. Looking for (22 to 25) and religion (40 to 43) follow the same pattern.
        sViewsWithIds.put(R.id.item_height_value, 32);
        sViewsWithIds.put(R.id.tv_height_value, 33);
        sViewsWithIds.put(R.id.iv_body_type, 34);
        sViewsWithIds.put(R.id.tv_body_type, 35);
        sViewsWithIds.put(R.id.rv_body_type, 36);
        sViewsWithIds.put(R.id.iv_ethnicity, 37);
        sViewsWithIds.put(R.id.tv_ethnicity, 38);
        sViewsWithIds.put(R.id.rv_ethnicity, 39);
        sViewsWithIds.put(R.id.iv_religion, 40);
        sViewsWithIds.put(R.id.tv_religion, 41);
        sViewsWithIds.put(R.id.item_religion_value, 42);
        sViewsWithIds.put(R.id.tv_religion_value, 43);
        sViewsWithIds.put(R.id.iv_marital_status, 44);
        sViewsWithIds.put(R.id.tv_marital_status, 45);
        sViewsWithIds.put(R.id.rv_marital_status, 46);
        sViewsWithIds.put(R.id.iv_have_children, 47);
        sViewsWithIds.put(R.id.tv_have_children, 48);
        sViewsWithIds.put(R.id.rv_have_children, 49);
        sViewsWithIds.put(R.id.iv_want_children, 50);
        sViewsWithIds.put(R.id.tv_want_children, 51);
        sViewsWithIds.put(R.id.rv_want_children, 52);
        sViewsWithIds.put(R.id.iv_profession, 53);
        sViewsWithIds.put(R.id.tv_profession_title, 54);
        sViewsWithIds.put(R.id.tv_profession_value, 55);
        sViewsWithIds.put(R.id.iv_interests, 56);
        sViewsWithIds.put(R.id.tv_interests, 57);
        sViewsWithIds.put(R.id.rv_interests, 58);
        sViewsWithIds.put(R.id.iv_education, 59);
        sViewsWithIds.put(R.id.tv_education, 60);
        sViewsWithIds.put(R.id.rv_education, 61);
        sViewsWithIds.put(R.id.iv_languages_i_know, 62);
        sViewsWithIds.put(R.id.tv_languages_i_know, 63);
        sViewsWithIds.put(R.id.rv_languages_i_know, 64);
        sViewsWithIds.put(R.id.iv_zodiac, 65);
        sViewsWithIds.put(R.id.tv_zodiac, 66);
        sViewsWithIds.put(R.id.rv_zodiac, 67);
        sViewsWithIds.put(R.id.iv_personality_type, 68);
        sViewsWithIds.put(R.id.tv_personality_type, 69);
        sViewsWithIds.put(R.id.rv_personality_type, 70);
        sViewsWithIds.put(R.id.iv_love_languages, 71);
        sViewsWithIds.put(R.id.tv_love_languages, 72);
        sViewsWithIds.put(R.id.rv_love_languages, 73);
        sViewsWithIds.put(R.id.tv_lifestyle, 74);
        sViewsWithIds.put(R.id.iv_drinks, 75);
        sViewsWithIds.put(R.id.tv_drinks, 76);
        sViewsWithIds.put(R.id.rv_drinks, 77);
        sViewsWithIds.put(R.id.iv_smokes, 78);
        sViewsWithIds.put(R.id.tv_smokes, 79);
        sViewsWithIds.put(R.id.rv_smokes, 80);
        sViewsWithIds.put(R.id.iv_favourite_pets, 81);
        sViewsWithIds.put(R.id.tv_favourite_pets, 82);
        sViewsWithIds.put(R.id.rv_favourite_pets, 83);
        sViewsWithIds.put(R.id.iv_exercise, 84);
        sViewsWithIds.put(R.id.tv_exercise, 85);
        sViewsWithIds.put(R.id.rv_exercise, 86);
        sViewsWithIds.put(R.id.iv_dietary_preferences, 87);
        sViewsWithIds.put(R.id.tv_dietary_preferences, 88);
        sViewsWithIds.put(R.id.rv_dietary_preferences, 89);
        sViewsWithIds.put(R.id.iv_sleeping_habits, 90);
        sViewsWithIds.put(R.id.tv_sleeping_habits, 91);
        sViewsWithIds.put(R.id.rv_sleeping_habits, 92);
        // Slots 93 to 98 sit outside the attribute groups. They are a plain View at 93, a Lottie
        // animation view at 94, a LinearLayout at 95 and three ImageView buttons at 96 to 98.
        sViewsWithIds.put(R.id.view_test_mode, 93);
        sViewsWithIds.put(R.id.lottie_hi_animation, 94);
        sViewsWithIds.put(R.id.layout_controls, 95);
        sViewsWithIds.put(R.id.btn_msg, 96);
        sViewsWithIds.put(R.id.btn_hi, 97);
        sViewsWithIds.put(R.id.btn_heart, 98);
    }
    /**
     * -1L sets all 64 bits, so the binding reports pending work from initialization until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Set from slot 0 in the constructor, which reads it only to clear the root's tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProfileDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 99 is the array size: slot 0 for the root plus the 98 mapped ids. An id that is missing
        // from the inflated tree leaves its slot null, and the cast in the next constructor passes
        // that null on instead of failing.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 99, includedLayouts, sViewsWithIds));
    }
    private ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ProfileDetailBindingBase's constructor, not slot
        // order: bindings[98] comes first and bindings[93] last. Each cast must match the widget
        // class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[87]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[75]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[84]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[81]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[90]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[78]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
            , (android.widget.LinearLayout) bindings[95]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[94]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[89]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[86]
            , (androidx.recyclerview.widget.RecyclerView) bindings[83]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[92]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[88]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[91]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (android.view.View) bindings[93]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that only mattered while mapping. setRootTag then stores this binding on
        // the root view, so the binding can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the flags to bit 0 and schedules the first rebind pass once all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent reads in hasPendingBindings and resets in
        // executeBindings. requestRebind is called only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, and that includes the initial all-ones
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and discards the value. It returns true without storing anything
        // or scheduling a rebind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view, so hasPendingBindings stays false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
