/*
 * Collects typed, final references to the views of a profile details layout. These include section
 * headers with their percent labels, rows for profile attributes with icon, arrow, title and value
 * views, an about-me editor, a photo guidelines button, a scroll container and two lists. The
 * abstract class takes each view as a positional constructor argument rather than looking it up.
 * It hands the component, rootView and localFieldCount to ViewDataBinding, then copies each
 * remaining argument into the public field of the same name. The fields are set once, in the
 * constructor, and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.twine.views.customviews.LockableScrollView;

public abstract class ProfileDetailsBindingBase extends ViewDataBinding {
    /**
     * There are seven section header containers, aboutMeTitle, basicsTitle, generalTitle,
     * lifestyleTitle, mediaTitle, questionAnswerTitle and relationshipTitle, all
     * LinearLayoutCompat. Each has a plain TextView field named tvXPercent after it.
     */
    public final LinearLayoutCompat aboutMeTitle;
    public final LinearLayoutCompat basicsTitle;
    /**
     * An AppCompatButton, so click handling is attached by other code through the usual View
     * listener.
     */
    public final AppCompatButton btnReadPhotoGuidelines;
    /**
     * The only editable field, an AppCompatEditText, so its content is read through getText rather
     * than set once like the value text views.
     */
    public final AppCompatEditText etAboutMe;
    public final LinearLayoutCompat generalTitle;
    /**
     * Each attribute has a ConstraintLayout row named itemX. Every row except itemAboutMe and
     * itemQuestionAnswers has a matching ivX, ivXArrow, tvXTitle and tvXValue. For example,
     * itemAge pairs with ivAge, ivAgeArrow, tvAgeTitle and tvAgeValue.
     */
    public final ConstraintLayout itemAboutMe;
    public final ConstraintLayout itemAge;
    public final ConstraintLayout itemBodyType;
    public final ConstraintLayout itemChildren;
    public final ConstraintLayout itemDietaryPreferences;
    public final ConstraintLayout itemDrinks;
    public final ConstraintLayout itemEducation;
    public final ConstraintLayout itemEmail;
    public final ConstraintLayout itemEthnicity;
    public final ConstraintLayout itemExercise;
    public final ConstraintLayout itemFavouritePets;
    public final ConstraintLayout itemHeight;
    public final ConstraintLayout itemImHereFor;
    public final ConstraintLayout itemInterests;
    public final ConstraintLayout itemLanguagesIKnow;
    public final ConstraintLayout itemLocation;
    public final ConstraintLayout itemLookingFor;
    public final ConstraintLayout itemLoveLanguages;
    public final ConstraintLayout itemMaritalStatus;
    public final ConstraintLayout itemName;
    public final ConstraintLayout itemPersonalityType;
    public final ConstraintLayout itemProfession;
    /**
     * itemQuestionAnswers has no icon, arrow, title or value fields; its content sits in
     * rvQuestionAnswers below.
     */
    public final ConstraintLayout itemQuestionAnswers;
    public final ConstraintLayout itemReligion;
    public final ConstraintLayout itemSleepingHabits;
    public final ConstraintLayout itemSmokes;
    public final ConstraintLayout itemTags;
    public final ConstraintLayout itemWantChildren;
    public final ConstraintLayout itemZodiac;
    /**
     * Icons come in pairs, the attribute icon and its arrow, both AppCompatImageView. Because the
     * two are the same type and adjacent in the constructor, swapping them still compiles.
     */
    public final AppCompatImageView ivAge;
    public final AppCompatImageView ivAgeArrow;
    public final AppCompatImageView ivBodyType;
    public final AppCompatImageView ivBodyTypeArrow;
    public final AppCompatImageView ivChildren;
    public final AppCompatImageView ivChildrenArrow;
    public final AppCompatImageView ivDietaryPreferences;
    public final AppCompatImageView ivDietaryPreferencesArrow;
    public final AppCompatImageView ivDrinks;
    public final AppCompatImageView ivDrinksArrow;
    public final AppCompatImageView ivEducation;
    public final AppCompatImageView ivEducationArrow;
    public final AppCompatImageView ivEmail;
    public final AppCompatImageView ivEmailArrow;
    public final AppCompatImageView ivEthnicity;
    public final AppCompatImageView ivEthnicityArrow;
    public final AppCompatImageView ivExercise;
    public final AppCompatImageView ivExerciseArrow;
    public final AppCompatImageView ivFavouritePets;
    public final AppCompatImageView ivFavouritePetsArrow;
    public final AppCompatImageView ivHeight;
    public final AppCompatImageView ivHeightArrow;
    public final AppCompatImageView ivImHereFor;
    public final AppCompatImageView ivImHereForArrow;
    public final AppCompatImageView ivInterests;
    public final AppCompatImageView ivInterestsArrow;
    public final AppCompatImageView ivLanguagesIKnow;
    public final AppCompatImageView ivLanguagesIKnowArrow;
    public final AppCompatImageView ivLocation;
    public final AppCompatImageView ivLocationArrow;
    public final AppCompatImageView ivLookingFor;
    public final AppCompatImageView ivLookingForArrow;
    public final AppCompatImageView ivLoveLanguages;
    public final AppCompatImageView ivLoveLanguagesArrow;
    public final AppCompatImageView ivMaritalStatus;
    public final AppCompatImageView ivMaritalStatusArrow;
    public final AppCompatImageView ivName;
    public final AppCompatImageView ivNameArrow;
    public final AppCompatImageView ivPersonalityType;
    public final AppCompatImageView ivPersonalityTypeArrow;
    public final AppCompatImageView ivProfession;
    public final AppCompatImageView ivProfessionArrow;
    public final AppCompatImageView ivReligion;
    public final AppCompatImageView ivReligionArrow;
    public final AppCompatImageView ivSleepingHabits;
    public final AppCompatImageView ivSleepingHabitsArrow;
    public final AppCompatImageView ivSmokes;
    public final AppCompatImageView ivSmokesArrow;
    public final AppCompatImageView ivTags;
    public final AppCompatImageView ivTagsArrow;
    public final AppCompatImageView ivWantChildren;
    public final AppCompatImageView ivWantChildrenArrow;
    public final AppCompatImageView ivZodiac;
    public final AppCompatImageView ivZodiacArrow;
    /**
     * layoutProfileBasicInfo is a plain LinearLayout, unlike the LinearLayoutCompat header
     * containers.
     */
    public final LinearLayout layoutProfileBasicInfo;
    public final LinearLayoutCompat lifestyleTitle;
    /**
     * root holds the LockableScrollView argument, while ViewDataBinding's getRoot returns
     * rootView; the two are the same view only if the caller passes that view for both.
     */
    public final LockableScrollView root;
    public final LinearLayoutCompat mediaTitle;
    public final LinearLayoutCompat questionAnswerTitle;
    public final LinearLayoutCompat relationshipTitle;
    /**
     * rvProfileMedias and rvQuestionAnswers are the only lists; no adapter or layout manager is
     * set here.
     */
    public final RecyclerView rvProfileMedias;
    public final RecyclerView rvQuestionAnswers;
    /**
     * The seven tvXPercent fields are plain TextViews, while the title, value and count text views
     * are AppCompatTextViews.
     */
    public final TextView tvAboutMePercent;
    /**
     * An AppCompatTextView that sits beside etAboutMe. Nothing here links the two, so any update
     * to it must come from other code.
     */
    public final AppCompatTextView tvAboutMeRemainingCount;
    /**
     * Title and value views alternate per attribute, in the same alphabetical order as the item
     * rows above.
     */
    public final AppCompatTextView tvAgeTitle;
    public final AppCompatTextView tvAgeValue;
    public final TextView tvBasicsPercent;
    public final AppCompatTextView tvBodyTypeTitle;
    public final AppCompatTextView tvBodyTypeValue;
    public final AppCompatTextView tvChildrenTitle;
    public final AppCompatTextView tvChildrenValue;
    public final AppCompatTextView tvDietaryPreferencesTitle;
    public final AppCompatTextView tvDietaryPreferencesValue;
    public final AppCompatTextView tvDrinksTitle;
    public final AppCompatTextView tvDrinksValue;
    public final AppCompatTextView tvEducationTitle;
    public final AppCompatTextView tvEducationValue;
    public final AppCompatTextView tvEmailTitle;
    public final AppCompatTextView tvEmailValue;
    public final AppCompatTextView tvEthnicityTitle;
    public final AppCompatTextView tvEthnicityValue;
    public final AppCompatTextView tvExerciseTitle;
    public final AppCompatTextView tvExerciseValue;
    public final AppCompatTextView tvFavouritePetsTitle;
    public final AppCompatTextView tvFavouritePetsValue;
    public final TextView tvGeneralPercent;
    public final AppCompatTextView tvHeightTitle;
    public final AppCompatTextView tvHeightValue;
    public final AppCompatTextView tvImHereForTitle;
    public final AppCompatTextView tvImHereForValue;
    public final AppCompatTextView tvInterestsTitle;
    public final AppCompatTextView tvInterestsValue;
    public final AppCompatTextView tvLanguagesIKnowTitle;
    public final AppCompatTextView tvLanguagesIKnowValue;
    public final TextView tvLifestylePercent;
    public final AppCompatTextView tvLocationTitle;
    public final AppCompatTextView tvLocationValue;
    public final AppCompatTextView tvLookingForTitle;
    public final AppCompatTextView tvLookingForValue;
    public final AppCompatTextView tvLoveLanguagesTitle;
    public final AppCompatTextView tvLoveLanguagesValue;
    public final AppCompatTextView tvMaritalStatusTitle;
    public final AppCompatTextView tvMaritalStatusValue;
    public final TextView tvMediaPercent;
    public final AppCompatTextView tvNameTitle;
    public final AppCompatTextView tvNameValue;
    public final AppCompatTextView tvPersonalityTypeTitle;
    public final AppCompatTextView tvPersonalityTypeValue;
    public final AppCompatTextView tvProfessionTitle;
    public final AppCompatTextView tvProfessionValue;
    public final TextView tvQuestionAnswerPercent;
    public final TextView tvRelationshipPercent;
    public final AppCompatTextView tvReligionTitle;
    public final AppCompatTextView tvReligionValue;
    public final AppCompatTextView tvSleepingHabitsTitle;
    public final AppCompatTextView tvSleepingHabitsValue;
    public final AppCompatTextView tvSmokesTitle;
    public final AppCompatTextView tvSmokesValue;
    public final AppCompatTextView tvTagsTitle;
    public final AppCompatTextView tvTagsValue;
    public final AppCompatTextView tvWantChildrenTitle;
    public final AppCompatTextView tvWantChildrenValue;
    public final AppCompatTextView tvZodiacTitle;
    public final AppCompatTextView tvZodiacValue;

    /**
     * Parameters follow the field order exactly, from aboutMeTitle through tvZodiacValue. A new
     * view should therefore be added at the same position in the field list, this parameter list
     * and the assignments. Many adjacent parameters share a type, such as ivAge and ivAgeArrow or
     * tvAgeTitle and tvAgeValue, so a misordered call compiles and stores the wrong view.
     */
    protected ProfileDetailsBindingBase(Object bindingComponent, View rootView, int localFieldCount,
            LinearLayoutCompat aboutMeTitle, LinearLayoutCompat basicsTitle, AppCompatButton
            btnReadPhotoGuidelines, AppCompatEditText etAboutMe, LinearLayoutCompat generalTitle,
            ConstraintLayout itemAboutMe, ConstraintLayout itemAge, ConstraintLayout itemBodyType,
            ConstraintLayout itemChildren, ConstraintLayout itemDietaryPreferences, ConstraintLayout
            itemDrinks, ConstraintLayout itemEducation, ConstraintLayout itemEmail, ConstraintLayout
            itemEthnicity, ConstraintLayout itemExercise, ConstraintLayout itemFavouritePets,
            ConstraintLayout itemHeight, ConstraintLayout itemImHereFor, ConstraintLayout itemInterests,
            ConstraintLayout itemLanguagesIKnow, ConstraintLayout itemLocation, ConstraintLayout
            itemLookingFor, ConstraintLayout itemLoveLanguages, ConstraintLayout itemMaritalStatus,
            ConstraintLayout itemName, ConstraintLayout itemPersonalityType, ConstraintLayout
            itemProfession, ConstraintLayout itemQuestionAnswers, ConstraintLayout itemReligion,
            ConstraintLayout itemSleepingHabits, ConstraintLayout itemSmokes, ConstraintLayout itemTags,
            ConstraintLayout itemWantChildren, ConstraintLayout itemZodiac, AppCompatImageView ivAge,
            AppCompatImageView ivAgeArrow, AppCompatImageView ivBodyType, AppCompatImageView
            ivBodyTypeArrow, AppCompatImageView ivChildren, AppCompatImageView ivChildrenArrow,
            AppCompatImageView ivDietaryPreferences, AppCompatImageView ivDietaryPreferencesArrow,
            AppCompatImageView ivDrinks, AppCompatImageView ivDrinksArrow, AppCompatImageView ivEducation,
            AppCompatImageView ivEducationArrow, AppCompatImageView ivEmail, AppCompatImageView
            ivEmailArrow, AppCompatImageView ivEthnicity, AppCompatImageView ivEthnicityArrow,
            AppCompatImageView ivExercise, AppCompatImageView ivExerciseArrow, AppCompatImageView
            ivFavouritePets, AppCompatImageView ivFavouritePetsArrow, AppCompatImageView ivHeight,
            AppCompatImageView ivHeightArrow, AppCompatImageView ivImHereFor, AppCompatImageView
            ivImHereForArrow, AppCompatImageView ivInterests, AppCompatImageView ivInterestsArrow,
            AppCompatImageView ivLanguagesIKnow, AppCompatImageView ivLanguagesIKnowArrow,
            AppCompatImageView ivLocation, AppCompatImageView ivLocationArrow, AppCompatImageView
            ivLookingFor, AppCompatImageView ivLookingForArrow, AppCompatImageView ivLoveLanguages,
            AppCompatImageView ivLoveLanguagesArrow, AppCompatImageView ivMaritalStatus, AppCompatImageView
            ivMaritalStatusArrow, AppCompatImageView ivName, AppCompatImageView ivNameArrow,
            AppCompatImageView ivPersonalityType, AppCompatImageView ivPersonalityTypeArrow,
            AppCompatImageView ivProfession, AppCompatImageView ivProfessionArrow, AppCompatImageView
            ivReligion, AppCompatImageView ivReligionArrow, AppCompatImageView ivSleepingHabits,
            AppCompatImageView ivSleepingHabitsArrow, AppCompatImageView ivSmokes, AppCompatImageView
            ivSmokesArrow, AppCompatImageView ivTags, AppCompatImageView ivTagsArrow, AppCompatImageView
            ivWantChildren, AppCompatImageView ivWantChildrenArrow, AppCompatImageView ivZodiac,
            AppCompatImageView ivZodiacArrow, LinearLayout layoutProfileBasicInfo, LinearLayoutCompat
            lifestyleTitle, LockableScrollView root, LinearLayoutCompat mediaTitle, LinearLayoutCompat
            questionAnswerTitle, LinearLayoutCompat relationshipTitle, RecyclerView rvProfileMedias,
            RecyclerView rvQuestionAnswers, TextView tvAboutMePercent, AppCompatTextView
            tvAboutMeRemainingCount, AppCompatTextView tvAgeTitle, AppCompatTextView tvAgeValue, TextView
            tvBasicsPercent, AppCompatTextView tvBodyTypeTitle, AppCompatTextView tvBodyTypeValue,
            AppCompatTextView tvChildrenTitle, AppCompatTextView tvChildrenValue, AppCompatTextView
            tvDietaryPreferencesTitle, AppCompatTextView tvDietaryPreferencesValue, AppCompatTextView
            tvDrinksTitle, AppCompatTextView tvDrinksValue, AppCompatTextView tvEducationTitle,
            AppCompatTextView tvEducationValue, AppCompatTextView tvEmailTitle, AppCompatTextView
            tvEmailValue, AppCompatTextView tvEthnicityTitle, AppCompatTextView tvEthnicityValue,
            AppCompatTextView tvExerciseTitle, AppCompatTextView tvExerciseValue, AppCompatTextView
            tvFavouritePetsTitle, AppCompatTextView tvFavouritePetsValue, TextView tvGeneralPercent,
            AppCompatTextView tvHeightTitle, AppCompatTextView tvHeightValue, AppCompatTextView
            tvImHereForTitle, AppCompatTextView tvImHereForValue, AppCompatTextView tvInterestsTitle,
            AppCompatTextView tvInterestsValue, AppCompatTextView tvLanguagesIKnowTitle, AppCompatTextView
            tvLanguagesIKnowValue, TextView tvLifestylePercent, AppCompatTextView tvLocationTitle,
            AppCompatTextView tvLocationValue, AppCompatTextView tvLookingForTitle, AppCompatTextView
            tvLookingForValue, AppCompatTextView tvLoveLanguagesTitle, AppCompatTextView
            tvLoveLanguagesValue, AppCompatTextView tvMaritalStatusTitle, AppCompatTextView
            tvMaritalStatusValue, TextView tvMediaPercent, AppCompatTextView tvNameTitle, AppCompatTextView
            tvNameValue, AppCompatTextView tvPersonalityTypeTitle, AppCompatTextView tvPersonalityTypeValue,
            AppCompatTextView tvProfessionTitle, AppCompatTextView tvProfessionValue, TextView
            tvQuestionAnswerPercent, TextView tvRelationshipPercent, AppCompatTextView tvReligionTitle,
            AppCompatTextView tvReligionValue, AppCompatTextView tvSleepingHabitsTitle, AppCompatTextView
            tvSleepingHabitsValue, AppCompatTextView tvSmokesTitle, AppCompatTextView tvSmokesValue,
            AppCompatTextView tvTagsTitle, AppCompatTextView tvTagsValue, AppCompatTextView
            tvWantChildrenTitle, AppCompatTextView tvWantChildrenValue, AppCompatTextView tvZodiacTitle,
            AppCompatTextView tvZodiacValue) {
        // The superclass gets rootView, not the root parameter, along with the component and
        // localFieldCount unchanged. Java requires this call before any field assignment.
        super(bindingComponent, rootView, localFieldCount);
        // Header containers and the first controls are stored as given. A null argument stays null
        // in its final field.
        this.aboutMeTitle = aboutMeTitle;
        this.basicsTitle = basicsTitle;
        this.btnReadPhotoGuidelines = btnReadPhotoGuidelines;
        this.etAboutMe = etAboutMe;
        this.generalTitle = generalTitle;
        // Item rows are assigned in field order; no assignment depends on another, so their order
        // carries no meaning.
        this.itemAboutMe = itemAboutMe;
        this.itemAge = itemAge;
        this.itemBodyType = itemBodyType;
        this.itemChildren = itemChildren;
        this.itemDietaryPreferences = itemDietaryPreferences;
        this.itemDrinks = itemDrinks;
        this.itemEducation = itemEducation;
        this.itemEmail = itemEmail;
        this.itemEthnicity = itemEthnicity;
        this.itemExercise = itemExercise;
        this.itemFavouritePets = itemFavouritePets;
        this.itemHeight = itemHeight;
        this.itemImHereFor = itemImHereFor;
        this.itemInterests = itemInterests;
        this.itemLanguagesIKnow = itemLanguagesIKnow;
        this.itemLocation = itemLocation;
        this.itemLookingFor = itemLookingFor;
        this.itemLoveLanguages = itemLoveLanguages;
        this.itemMaritalStatus = itemMaritalStatus;
        this.itemName = itemName;
        this.itemPersonalityType = itemPersonalityType;
        this.itemProfession = itemProfession;
        this.itemQuestionAnswers = itemQuestionAnswers;
        this.itemReligion = itemReligion;
        this.itemSleepingHabits = itemSleepingHabits;
        this.itemSmokes = itemSmokes;
        this.itemTags = itemTags;
        this.itemWantChildren = itemWantChildren;
        this.itemZodiac = itemZodiac;
        // Icon and arrow pairs follow, each pair assigned together in the same order as the
        // parameters.
        this.ivAge = ivAge;
        this.ivAgeArrow = ivAgeArrow;
        this.ivBodyType = ivBodyType;
        this.ivBodyTypeArrow = ivBodyTypeArrow;
        this.ivChildren = ivChildren;
        this.ivChildrenArrow = ivChildrenArrow;
        this.ivDietaryPreferences = ivDietaryPreferences;
        this.ivDietaryPreferencesArrow = ivDietaryPreferencesArrow;
        this.ivDrinks = ivDrinks;
        this.ivDrinksArrow = ivDrinksArrow;
        this.ivEducation = ivEducation;
        this.ivEducationArrow = ivEducationArrow;
        this.ivEmail = ivEmail;
        this.ivEmailArrow = ivEmailArrow;
        this.ivEthnicity = ivEthnicity;
        this.ivEthnicityArrow = ivEthnicityArrow;
        this.ivExercise = ivExercise;
        this.ivExerciseArrow = ivExerciseArrow;
        this.ivFavouritePets = ivFavouritePets;
        this.ivFavouritePetsArrow = ivFavouritePetsArrow;
        this.ivHeight = ivHeight;
        this.ivHeightArrow = ivHeightArrow;
        this.ivImHereFor = ivImHereFor;
        this.ivImHereForArrow = ivImHereForArrow;
        this.ivInterests = ivInterests;
        this.ivInterestsArrow = ivInterestsArrow;
        this.ivLanguagesIKnow = ivLanguagesIKnow;
        this.ivLanguagesIKnowArrow = ivLanguagesIKnowArrow;
        this.ivLocation = ivLocation;
        this.ivLocationArrow = ivLocationArrow;
        this.ivLookingFor = ivLookingFor;
        this.ivLookingForArrow = ivLookingForArrow;
        this.ivLoveLanguages = ivLoveLanguages;
        this.ivLoveLanguagesArrow = ivLoveLanguagesArrow;
        this.ivMaritalStatus = ivMaritalStatus;
        this.ivMaritalStatusArrow = ivMaritalStatusArrow;
        this.ivName = ivName;
        this.ivNameArrow = ivNameArrow;
        this.ivPersonalityType = ivPersonalityType;
        this.ivPersonalityTypeArrow = ivPersonalityTypeArrow;
        this.ivProfession = ivProfession;
        this.ivProfessionArrow = ivProfessionArrow;
        this.ivReligion = ivReligion;
        this.ivReligionArrow = ivReligionArrow;
        this.ivSleepingHabits = ivSleepingHabits;
        this.ivSleepingHabitsArrow = ivSleepingHabitsArrow;
        this.ivSmokes = ivSmokes;
        this.ivSmokesArrow = ivSmokesArrow;
        this.ivTags = ivTags;
        this.ivTagsArrow = ivTagsArrow;
        this.ivWantChildren = ivWantChildren;
        this.ivWantChildrenArrow = ivWantChildrenArrow;
        this.ivZodiac = ivZodiac;
        this.ivZodiacArrow = ivZodiacArrow;
        // The LinearLayout and the remaining header containers are stored next, with root set
        // among them.
        this.layoutProfileBasicInfo = layoutProfileBasicInfo;
        this.lifestyleTitle = lifestyleTitle;
        // Stores the LockableScrollView parameter, which shadows the field name; the this
        // qualifier is what makes the assignment reach the field.
        this.root = root;
        this.mediaTitle = mediaTitle;
        this.questionAnswerTitle = questionAnswerTitle;
        this.relationshipTitle = relationshipTitle;
        // Both lists are stored; other code sets up their adapters and layout managers.
        this.rvProfileMedias = rvProfileMedias;
        this.rvQuestionAnswers = rvQuestionAnswers;
        // Text views follow, percent labels and the remaining-count view first, then the title and
        // value pairs.
        this.tvAboutMePercent = tvAboutMePercent;
        this.tvAboutMeRemainingCount = tvAboutMeRemainingCount;
        this.tvAgeTitle = tvAgeTitle;
        this.tvAgeValue = tvAgeValue;
        this.tvBasicsPercent = tvBasicsPercent;
        this.tvBodyTypeTitle = tvBodyTypeTitle;
        this.tvBodyTypeValue = tvBodyTypeValue;
        this.tvChildrenTitle = tvChildrenTitle;
        this.tvChildrenValue = tvChildrenValue;
        this.tvDietaryPreferencesTitle = tvDietaryPreferencesTitle;
        this.tvDietaryPreferencesValue = tvDietaryPreferencesValue;
        this.tvDrinksTitle = tvDrinksTitle;
        this.tvDrinksValue = tvDrinksValue;
        this.tvEducationTitle = tvEducationTitle;
        this.tvEducationValue = tvEducationValue;
        this.tvEmailTitle = tvEmailTitle;
        this.tvEmailValue = tvEmailValue;
        this.tvEthnicityTitle = tvEthnicityTitle;
        this.tvEthnicityValue = tvEthnicityValue;
        this.tvExerciseTitle = tvExerciseTitle;
        this.tvExerciseValue = tvExerciseValue;
        this.tvFavouritePetsTitle = tvFavouritePetsTitle;
        this.tvFavouritePetsValue = tvFavouritePetsValue;
        this.tvGeneralPercent = tvGeneralPercent;
        this.tvHeightTitle = tvHeightTitle;
        this.tvHeightValue = tvHeightValue;
        this.tvImHereForTitle = tvImHereForTitle;
        this.tvImHereForValue = tvImHereForValue;
        this.tvInterestsTitle = tvInterestsTitle;
        this.tvInterestsValue = tvInterestsValue;
        this.tvLanguagesIKnowTitle = tvLanguagesIKnowTitle;
        this.tvLanguagesIKnowValue = tvLanguagesIKnowValue;
        this.tvLifestylePercent = tvLifestylePercent;
        this.tvLocationTitle = tvLocationTitle;
        this.tvLocationValue = tvLocationValue;
        this.tvLookingForTitle = tvLookingForTitle;
        this.tvLookingForValue = tvLookingForValue;
        this.tvLoveLanguagesTitle = tvLoveLanguagesTitle;
        this.tvLoveLanguagesValue = tvLoveLanguagesValue;
        this.tvMaritalStatusTitle = tvMaritalStatusTitle;
        this.tvMaritalStatusValue = tvMaritalStatusValue;
        this.tvMediaPercent = tvMediaPercent;
        this.tvNameTitle = tvNameTitle;
        this.tvNameValue = tvNameValue;
        this.tvPersonalityTypeTitle = tvPersonalityTypeTitle;
        this.tvPersonalityTypeValue = tvPersonalityTypeValue;
        this.tvProfessionTitle = tvProfessionTitle;
        this.tvProfessionValue = tvProfessionValue;
        this.tvQuestionAnswerPercent = tvQuestionAnswerPercent;
        this.tvRelationshipPercent = tvRelationshipPercent;
        this.tvReligionTitle = tvReligionTitle;
        this.tvReligionValue = tvReligionValue;
        this.tvSleepingHabitsTitle = tvSleepingHabitsTitle;
        this.tvSleepingHabitsValue = tvSleepingHabitsValue;
        this.tvSmokesTitle = tvSmokesTitle;
        this.tvSmokesValue = tvSmokesValue;
        this.tvTagsTitle = tvTagsTitle;
        this.tvTagsValue = tvTagsValue;
        this.tvWantChildrenTitle = tvWantChildrenTitle;
        this.tvWantChildrenValue = tvWantChildrenValue;
        this.tvZodiacTitle = tvZodiacTitle;
        // After this last assignment, each public field refers to the argument given for it.
        this.tvZodiacValue = tvZodiacValue;
    }
}
