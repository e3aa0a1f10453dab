/*
 * Holds typed references to the 56 views of the fragment_profile_edit_basics layout and inflates
 * that layout through DataBindingUtil. The class is abstract, so only a subclass can construct it,
 * supplying each view positionally to the protected constructor, which stores it in the matching
 * final field. The fields fall into groups by type: plain View dividers, image views, RecyclerView
 * lists and text views, plus one edit text, one seek bar, one scroll view and one
 * ConstraintLayout. No behaviour lives here; callers read the fields once inflate returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public abstract class BaseProfileAttributesBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers get View methods on it without a cast.
     */
    public final View headerView;
    /**
     * Eleven divider fields share the plain View type; love languages has icon, list and text
     * fields but no divider field.
     */
    public final View dividerBodyType;
    public final View dividerEducation;
    public final View dividerEthnicity;
    public final View dividerHaveChildren;
    public final View dividerHeight;
    public final View dividerInterests;
    public final View dividerMaritalStatus;
    public final View dividerPersonalityType;
    public final View dividerProfession;
    public final View dividerWantChildren;
    public final View dividerZodiac;
    /**
     * The only editable text field in this binding.
     */
    public final AppCompatEditText headline;
    /**
     * Profession and height have no RecyclerView field; profession gets this ConstraintLayout and
     * height gets heightSeekBar.
     */
    public final ConstraintLayout itemProfession;
    /**
     * Twelve icon fields; each attribute with an icon also has a label text field, height's being
     * heightLabel.
     */
    public final AppCompatImageView ivBodyType;
    public final AppCompatImageView ivEducation;
    public final AppCompatImageView ivEthnicity;
    public final AppCompatImageView ivHaveChildren;
    public final AppCompatImageView ivHeight;
    public final AppCompatImageView ivInterests;
    public final AppCompatImageView ivLoveLanguages;
    public final AppCompatImageView ivMaritalStatus;
    public final AppCompatImageView ivPersonalityType;
    public final AppCompatImageView ivProfession;
    public final AppCompatImageView ivWantChildren;
    public final AppCompatImageView ivZodiac;
    /**
     * Ten RecyclerView fields; this class sets no adapter or layout manager on them.
     */
    public final RecyclerView bodyTypeList;
    public final RecyclerView educationList;
    public final RecyclerView ethnicityList;
    public final RecyclerView haveChildrenList;
    public final RecyclerView interestsList;
    public final RecyclerView loveLanguagesList;
    public final RecyclerView maritalStatusList;
    public final RecyclerView personalityTypeList;
    public final RecyclerView wantChildrenList;
    public final RecyclerView zodiacList;
    /**
     * Height is edited through this seek bar rather than a list, with heightLabel and heightValue
     * as its two text fields.
     */
    public final AppCompatSeekBar heightSeekBar;
    /**
     * The single scroll container for the layout, typed as NestedScrollView.
     */
    public final NestedScrollView scrollView;
    /**
     * tvBasics and tvBasicsDescription are the two text fields not paired with any attribute's
     * icon.
     */
    public final AppCompatTextView tvBasics;
    public final AppCompatTextView tvBasicsDescription;
    public final AppCompatTextView tvBodyType;
    /**
     * Cancel and save are AppCompatTextView, not Button, so only TextView and View methods are
     * available on them without a cast.
     */
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView saveButton;
    public final AppCompatTextView tvEducation;
    public final AppCompatTextView tvEthnicity;
    public final AppCompatTextView tvHaveChildren;
    public final AppCompatTextView heightLabel;
    public final AppCompatTextView heightValue;
    public final AppCompatTextView tvInterests;
    public final AppCompatTextView tvLoveLanguages;
    public final AppCompatTextView tvMaritalStatus;
    public final AppCompatTextView tvPersonalityType;
    public final AppCompatTextView tvProfession;
    /**
     * An ordinary text view; nothing in this class links it to headline.
     */
    public final AppCompatTextView charCounter;
    public final AppCompatTextView tvWantChildren;
    public final AppCompatTextView tvZodiac;

    /**
     * Parameters arrive in exactly the field order; adjacent arguments of the same type, such as
     * the twelve plain View ones or the ten lists, would still compile if swapped yet bind the
     * wrong views.
     */
    protected BaseProfileAttributesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View headerView,
            View dividerBodyType,
            View dividerEducation,
            View dividerEthnicity,
            View dividerHaveChildren,
            View dividerHeight,
            View dividerInterests,
            View dividerMaritalStatus,
            View dividerPersonalityType,
            View dividerProfession,
            View dividerWantChildren,
            View dividerZodiac,
            AppCompatEditText headline,
            ConstraintLayout itemProfession,
            AppCompatImageView ivBodyType,
            AppCompatImageView ivEducation,
            AppCompatImageView ivEthnicity,
            AppCompatImageView ivHaveChildren,
            AppCompatImageView ivHeight,
            AppCompatImageView ivInterests,
            AppCompatImageView ivLoveLanguages,
            AppCompatImageView ivMaritalStatus,
            AppCompatImageView ivPersonalityType,
            AppCompatImageView ivProfession,
            AppCompatImageView ivWantChildren,
            AppCompatImageView ivZodiac,
            RecyclerView bodyTypeList,
            RecyclerView educationList,
            RecyclerView ethnicityList,
            RecyclerView haveChildrenList,
            RecyclerView interestsList,
            RecyclerView loveLanguagesList,
            RecyclerView maritalStatusList,
            RecyclerView personalityTypeList,
            RecyclerView wantChildrenList,
            RecyclerView zodiacList,
            AppCompatSeekBar heightSeekBar,
            NestedScrollView scrollView,
            AppCompatTextView tvBasics,
            AppCompatTextView tvBasicsDescription,
            AppCompatTextView tvBodyType,
            AppCompatTextView cancelButton,
            AppCompatTextView saveButton,
            AppCompatTextView tvEducation,
            AppCompatTextView tvEthnicity,
            AppCompatTextView tvHaveChildren,
            AppCompatTextView heightLabel,
            AppCompatTextView heightValue,
            AppCompatTextView tvInterests,
            AppCompatTextView tvLoveLanguages,
            AppCompatTextView tvMaritalStatus,
            AppCompatTextView tvPersonalityType,
            AppCompatTextView tvProfession,
            AppCompatTextView charCounter,
            AppCompatTextView tvWantChildren,
            AppCompatTextView tvZodiac) {
        // ViewDataBinding uses _localFieldCount to size its table of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into its final field with no null check, so a view
        // missing from the layout stays null here.
        this.headerView = headerView;
        this.dividerBodyType = dividerBodyType;
        this.dividerEducation = dividerEducation;
        this.dividerEthnicity = dividerEthnicity;
        this.dividerHaveChildren = dividerHaveChildren;
        this.dividerHeight = dividerHeight;
        this.dividerInterests = dividerInterests;
        this.dividerMaritalStatus = dividerMaritalStatus;
        this.dividerPersonalityType = dividerPersonalityType;
        this.dividerProfession = dividerProfession;
        this.dividerWantChildren = dividerWantChildren;
        this.dividerZodiac = dividerZodiac;
        this.headline = headline;
        this.itemProfession = itemProfession;
        this.ivBodyType = ivBodyType;
        this.ivEducation = ivEducation;
        this.ivEthnicity = ivEthnicity;
        this.ivHaveChildren = ivHaveChildren;
        this.ivHeight = ivHeight;
        this.ivInterests = ivInterests;
        this.ivLoveLanguages = ivLoveLanguages;
        this.ivMaritalStatus = ivMaritalStatus;
        this.ivPersonalityType = ivPersonalityType;
        this.ivProfession = ivProfession;
        this.ivWantChildren = ivWantChildren;
        this.ivZodiac = ivZodiac;
        this.bodyTypeList = bodyTypeList;
        this.educationList = educationList;
        this.ethnicityList = ethnicityList;
        this.haveChildrenList = haveChildrenList;
        this.interestsList = interestsList;
        this.loveLanguagesList = loveLanguagesList;
        this.maritalStatusList = maritalStatusList;
        this.personalityTypeList = personalityTypeList;
        this.wantChildrenList = wantChildrenList;
        this.zodiacList = zodiacList;
        this.heightSeekBar = heightSeekBar;
        this.scrollView = scrollView;
        this.tvBasics = tvBasics;
        this.tvBasicsDescription = tvBasicsDescription;
        this.tvBodyType = tvBodyType;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.tvEducation = tvEducation;
        this.tvEthnicity = tvEthnicity;
        this.tvHaveChildren = tvHaveChildren;
        this.heightLabel = heightLabel;
        this.heightValue = heightValue;
        this.tvInterests = tvInterests;
        this.tvLoveLanguages = tvLoveLanguages;
        this.tvMaritalStatus = tvMaritalStatus;
        this.tvPersonalityType = tvPersonalityType;
        this.tvProfession = tvProfession;
        this.charCounter = charCounter;
        this.tvWantChildren = tvWantChildren;
        // Every one of the 56 final fields is assigned exactly once in this constructor, as Java
        // requires of final fields.
        this.tvZodiac = tvZodiac;
    }

    /**
     * DataBindingUtil.inflate builds the binding registered for fragment_profile_edit_basics; the
     * generic result is cast to this abstract type at the call site, so a mismatched registration
     * surfaces as ClassCastException. With attachToParent true the inflated view is added to
     * parent.
     */
    public static BaseProfileAttributesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_basics, parent, attachToParent);
    }
}
