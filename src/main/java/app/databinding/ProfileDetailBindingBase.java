/*
 * Holds typed, final references to the views of a profile detail layout: action buttons, a charm
 * animation, dividers, per-attribute containers, lists and text fields. Instead of looking views
 * up by id, the constructor takes each view as an argument. It passes the component, root and
 * localFieldCount to ViewDataBinding and stores the views in public fields that callers read
 * directly. The class is abstract, so only a subclass can call the constructor, and the fields are
 * set there once and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProfileDetailBindingBase extends ViewDataBinding {
    /**
     * btnClose, btnHeart, btnMessage, btnMore and btnSayHi are ImageViews, while btnTestMode is a
     * plain View, so only View methods can be used on it without a cast.
     */
    public final ImageView btnClose;
    public final ImageView btnHeart;
    public final ImageView btnMessage;
    public final ImageView btnMore;
    public final ImageView btnSayHi;
    public final View btnTestMode;
    /**
     * A LottieAnimationView, so its playback is driven through that library's animation API.
     */
    public final LottieAnimationView charmAnimation;
    /**
     * The five divider fields are AppCompatImageViews, like most of the layout fields below.
     */
    public final AppCompatImageView dividerAboutMe;
    public final AppCompatImageView dividerBodyType;
    public final AppCompatImageView dividerHeight;
    public final AppCompatImageView dividerLookingFor;
    public final AppCompatImageView dividerReligion;
    /**
     * ivInteractionSaved and ivVerified are plain ImageViews, not AppCompatImageViews.
     */
    public final ImageView ivInteractionSaved;
    public final ImageView ivVerified;
    public final ConstraintLayout layoutContent;
    /**
     * Most layout fields are declared AppCompatImageView. The exceptions are layoutContent,
     * layoutHeight, layoutLookingFor and layoutReligion, which are ConstraintLayouts, and
     * layoutLocation, which is a LinearLayoutCompat. Changing a field's type means changing the
     * matching constructor parameter as well.
     */
    public final AppCompatImageView layoutDiet;
    public final AppCompatImageView layoutDrink;
    public final AppCompatImageView layoutEducation;
    public final AppCompatImageView layoutEthnicity;
    public final AppCompatImageView layoutExercise;
    public final AppCompatImageView layoutHaveChildren;
    public final ConstraintLayout layoutHeight;
    public final AppCompatImageView layoutHereFor;
    public final AppCompatImageView layoutInterestedIn;
    public final AppCompatImageView layoutLanguages;
    public final LinearLayoutCompat layoutLocation;
    public final ConstraintLayout layoutLookingFor;
    public final AppCompatImageView layoutLoveLanguages;
    public final AppCompatImageView layoutMaritalStatus;
    public final AppCompatImageView layoutPersonality;
    public final AppCompatImageView layoutPets;
    public final AppCompatImageView layoutProfession;
    public final ConstraintLayout layoutReligion;
    public final AppCompatImageView layoutSleeping;
    public final AppCompatImageView layoutSmoke;
    public final AppCompatImageView layoutTags;
    public final AppCompatImageView layoutWantChildren;
    public final AppCompatImageView layoutZodiac;
    /**
     * There is one RecyclerView per list-valued attribute, plus rvMedias and rvQuestions. Nothing
     * here sets an adapter or layout manager, so each list shows nothing until other code supplies
     * them.
     */
    public final RecyclerView rvBodyType;
    public final RecyclerView rvDiet;
    public final RecyclerView rvDrink;
    public final RecyclerView rvEducation;
    public final RecyclerView rvEthnicity;
    public final RecyclerView rvExercise;
    public final RecyclerView rvHaveChildren;
    public final RecyclerView rvHereFor;
    public final RecyclerView rvInterestedIn;
    public final RecyclerView rvLanguages;
    public final RecyclerView rvLoveLanguages;
    public final RecyclerView rvMaritalStatus;
    public final RecyclerView rvMedias;
    public final RecyclerView rvPersonality;
    public final RecyclerView rvPets;
    public final RecyclerView rvQuestions;
    public final RecyclerView rvSleeping;
    public final RecyclerView rvSmoke;
    public final RecyclerView rvTags;
    public final RecyclerView rvWantChildren;
    public final RecyclerView rvZodiac;
    /**
     * Text fields come mostly in title and value pairs, such as tvAboutMeTitle with tvAboutMe or
     * tvHeightTitle with tvHeight, plus the headers tvBasicsSection, tvGoalsSection and
     * tvLifestyleSection.
     */
    public final AppCompatTextView tvAboutMe;
    public final AppCompatTextView tvAboutMeTitle;
    public final AppCompatTextView tvBasicsSection;
    public final AppCompatTextView tvBodyTypeTitle;
    public final AppCompatTextView tvDietTitle;
    public final AppCompatTextView tvDrinkTitle;
    public final AppCompatTextView tvEducationTitle;
    public final AppCompatTextView tvEthnicityTitle;
    public final AppCompatTextView tvExerciseTitle;
    public final AppCompatTextView tvGoalsSection;
    public final AppCompatTextView tvHaveChildrenTitle;
    public final AppCompatTextView tvHeight;
    public final AppCompatTextView tvHeightTitle;
    public final AppCompatTextView tvHereForTitle;
    public final AppCompatTextView tvInterestedInTitle;
    public final AppCompatTextView tvLanguagesTitle;
    public final AppCompatTextView tvLifestyleSection;
    public final AppCompatTextView tvLocation;
    public final AppCompatTextView tvLookingFor;
    public final AppCompatTextView tvLookingForTitle;
    public final AppCompatTextView tvLoveLanguagesTitle;
    public final AppCompatTextView tvMaritalStatusTitle;
    /**
     * tvName alone is a plain TextView rather than an AppCompatTextView, and its constructor
     * parameter has the same type.
     */
    public final TextView tvName;
    public final AppCompatTextView tvPersonalityTitle;
    public final AppCompatTextView tvPetsTitle;
    public final AppCompatTextView tvProfession;
    public final AppCompatTextView tvProfessionTitle;
    public final AppCompatTextView tvReligion;
    public final AppCompatTextView tvReligionTitle;
    public final AppCompatTextView tvSleepingTitle;
    public final AppCompatTextView tvSmokeTitle;
    public final AppCompatTextView tvTagsTitle;
    public final AppCompatTextView tvWantChildrenTitle;
    public final AppCompatTextView tvZodiacTitle;

    /**
     * Arguments are positional, and their order differs from the field order. btnHeart, btnSayHi
     * and btnMessage come first while btnClose comes later, rvPets sits between rvExercise and
     * rvHaveChildren, tvAboutMeTitle precedes tvAboutMe, and btnTestMode is last. Many neighbours
     * share a type, so swapping two of them still compiles but stores the wrong view; callers must
     * follow this list exactly.
     */
    protected ProfileDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView btnHeart, ImageView btnSayHi, ImageView btnMessage, ConstraintLayout layoutContent,
            FrameLayout flPrimaryMedia, FrameLayout flSaidHi, ImageView ivInteractionSaved, ConstraintLayout
            layoutHeight, ConstraintLayout layoutLookingFor, ConstraintLayout layoutReligion,
            AppCompatImageView dividerAboutMe, AppCompatImageView dividerBodyType, ImageView btnClose,
            AppCompatImageView layoutDiet, AppCompatImageView layoutDrink, AppCompatImageView
            layoutEducation, AppCompatImageView layoutEthnicity, AppCompatImageView layoutExercise,
            AppCompatImageView layoutPets, AppCompatImageView layoutHaveChildren, AppCompatImageView
            dividerHeight, AppCompatImageView layoutHereFor, AppCompatImageView layoutInterestedIn,
            AppCompatImageView layoutLanguages, AppCompatImageView ivLocation, AppCompatImageView
            dividerLookingFor, AppCompatImageView layoutLoveLanguages, AppCompatImageView
            layoutMaritalStatus, ImageView btnMore, AppCompatImageView layoutPersonality, AppCompatImageView
            layoutProfession, AppCompatImageView dividerReligion, AppCompatImageView layoutSleeping,
            AppCompatImageView layoutSmoke, AppCompatImageView layoutTags, ImageView ivVerified,
            AppCompatImageView layoutWantChildren, AppCompatImageView layoutZodiac, LinearLayout
            layoutControls, LinearLayoutCompat layoutLocation, LinearLayoutCompat llNameAgeVerify,
            LottieAnimationView charmAnimation, RecyclerView rvBodyType, RecyclerView rvDiet, RecyclerView
            rvDrink, RecyclerView rvEducation, RecyclerView rvEthnicity, RecyclerView rvExercise,
            RecyclerView rvPets, RecyclerView rvHaveChildren, RecyclerView rvHereFor, RecyclerView
            rvInterestedIn, RecyclerView rvLanguages, RecyclerView rvLoveLanguages, RecyclerView
            rvMaritalStatus, RecyclerView rvMedias, RecyclerView rvPersonality, RecyclerView rvQuestions,
            RecyclerView rvSleeping, RecyclerView rvSmoke, RecyclerView rvTags, RecyclerView rvWantChildren,
            RecyclerView rvZodiac, AppCompatTextView tvAboutMeTitle, AppCompatTextView tvAboutMe,
            AppCompatTextView tvBasicsSection, AppCompatTextView tvBodyTypeTitle, AppCompatTextView
            tvDietTitle, AppCompatTextView tvDrinkTitle, AppCompatTextView tvEducationTitle,
            AppCompatTextView tvEthnicityTitle, AppCompatTextView tvExerciseTitle, AppCompatTextView
            tvPetsTitle, AppCompatTextView tvHaveChildrenTitle, AppCompatTextView tvHeightTitle,
            AppCompatTextView tvHeight, AppCompatTextView tvHereForTitle, AppCompatTextView
            tvInterestedInTitle, AppCompatTextView tvLanguagesTitle, AppCompatTextView tvLifestyleSection,
            AppCompatTextView tvLocation, AppCompatTextView tvLookingForTitle, AppCompatTextView
            tvLookingFor, AppCompatTextView tvLoveLanguagesTitle, AppCompatTextView tvMaritalStatusTitle,
            TextView tvName, AppCompatTextView tvPersonalityTitle, AppCompatTextView tvProfessionTitle,
            AppCompatTextView tvProfession, AppCompatTextView tvGoalsSection, AppCompatTextView
            tvReligionTitle, AppCompatTextView tvReligion, AppCompatTextView tvSleepingTitle,
            AppCompatTextView tvSmokeTitle, AppCompatTextView tvTagsTitle, AppCompatTextView
            tvWantChildrenTitle, AppCompatTextView tvZodiacTitle, View btnTestMode) {
        // ViewDataBinding receives the component, root and localFieldCount unchanged, and Java
        // requires this call before any field is set.
        super(bindingComponent, root, localFieldCount);
        // Each line copies one argument into the final field of the same name. A null argument
        // leaves that field null for good, and the fault shows only when a caller uses it.
        this.btnClose = btnClose;
        this.btnHeart = btnHeart;
        this.btnMessage = btnMessage;
        this.btnMore = btnMore;
        this.btnSayHi = btnSayHi;
        // btnTestMode is the last parameter but is assigned among the buttons; only the parameter
        // list fixes the order callers must use.
        this.btnTestMode = btnTestMode;
        this.charmAnimation = charmAnimation;
        this.dividerAboutMe = dividerAboutMe;
        this.dividerBodyType = dividerBodyType;
        this.dividerHeight = dividerHeight;
        this.dividerLookingFor = dividerLookingFor;
        this.dividerReligion = dividerReligion;
        this.ivInteractionSaved = ivInteractionSaved;
        this.ivVerified = ivVerified;
        // layoutContent, and below it layoutHeight, layoutLookingFor and layoutReligion, receive
        // ConstraintLayout arguments. The neighbouring layout fields receive AppCompatImageViews.
        this.layoutContent = layoutContent;
        this.layoutDiet = layoutDiet;
        this.layoutDrink = layoutDrink;
        this.layoutEducation = layoutEducation;
        this.layoutEthnicity = layoutEthnicity;
        this.layoutExercise = layoutExercise;
        this.layoutHaveChildren = layoutHaveChildren;
        this.layoutHeight = layoutHeight;
        this.layoutHereFor = layoutHereFor;
        this.layoutInterestedIn = layoutInterestedIn;
        this.layoutLanguages = layoutLanguages;
        this.layoutLocation = layoutLocation;
        this.layoutLookingFor = layoutLookingFor;
        this.layoutLoveLanguages = layoutLoveLanguages;
        this.layoutMaritalStatus = layoutMaritalStatus;
        this.layoutPersonality = layoutPersonality;
        this.layoutPets = layoutPets;
        this.layoutProfession = layoutProfession;
        this.layoutReligion = layoutReligion;
        this.layoutSleeping = layoutSleeping;
        this.layoutSmoke = layoutSmoke;
        this.layoutTags = layoutTags;
        this.layoutWantChildren = layoutWantChildren;
        this.layoutZodiac = layoutZodiac;
        // The list views are stored next. No assignment reads another field, so reordering these
        // lines changes nothing.
        this.rvBodyType = rvBodyType;
        this.rvDiet = rvDiet;
        this.rvDrink = rvDrink;
        this.rvEducation = rvEducation;
        this.rvEthnicity = rvEthnicity;
        this.rvExercise = rvExercise;
        this.rvHaveChildren = rvHaveChildren;
        this.rvHereFor = rvHereFor;
        this.rvInterestedIn = rvInterestedIn;
        this.rvLanguages = rvLanguages;
        this.rvLoveLanguages = rvLoveLanguages;
        this.rvMaritalStatus = rvMaritalStatus;
        this.rvMedias = rvMedias;
        this.rvPersonality = rvPersonality;
        this.rvPets = rvPets;
        this.rvQuestions = rvQuestions;
        this.rvSleeping = rvSleeping;
        this.rvSmoke = rvSmoke;
        this.rvTags = rvTags;
        this.rvWantChildren = rvWantChildren;
        this.rvZodiac = rvZodiac;
        // The text views follow; tvName keeps its plain TextView type.
        this.tvAboutMe = tvAboutMe;
        this.tvAboutMeTitle = tvAboutMeTitle;
        this.tvBasicsSection = tvBasicsSection;
        this.tvBodyTypeTitle = tvBodyTypeTitle;
        this.tvDietTitle = tvDietTitle;
        this.tvDrinkTitle = tvDrinkTitle;
        this.tvEducationTitle = tvEducationTitle;
        this.tvEthnicityTitle = tvEthnicityTitle;
        this.tvExerciseTitle = tvExerciseTitle;
        this.tvGoalsSection = tvGoalsSection;
        this.tvHaveChildrenTitle = tvHaveChildrenTitle;
        this.tvHeight = tvHeight;
        this.tvHeightTitle = tvHeightTitle;
        this.tvHereForTitle = tvHereForTitle;
        this.tvInterestedInTitle = tvInterestedInTitle;
        this.tvLanguagesTitle = tvLanguagesTitle;
        this.tvLifestyleSection = tvLifestyleSection;
        this.tvLocation = tvLocation;
        this.tvLookingFor = tvLookingFor;
        this.tvLookingForTitle = tvLookingForTitle;
        this.tvLoveLanguagesTitle = tvLoveLanguagesTitle;
        this.tvMaritalStatusTitle = tvMaritalStatusTitle;
        this.tvName = tvName;
        this.tvPersonalityTitle = tvPersonalityTitle;
        this.tvPetsTitle = tvPetsTitle;
        this.tvProfession = tvProfession;
        this.tvProfessionTitle = tvProfessionTitle;
        this.tvReligion = tvReligion;
        this.tvReligionTitle = tvReligionTitle;
        this.tvSleepingTitle = tvSleepingTitle;
        this.tvSmokeTitle = tvSmokeTitle;
        this.tvTagsTitle = tvTagsTitle;
        this.tvWantChildrenTitle = tvWantChildrenTitle;
        // After this last assignment, each public field refers to the argument given for it.
        this.tvZodiacTitle = tvZodiacTitle;
    }
}
