/*
 * Binds the profile-details layout to typed view references and binds no data values. A static
 * table maps 157 view ids to slots 1–157. The public constructor has ViewDataBinding.mapBindings
 * fill a 158-slot array from the already inflated root. The private constructor then casts each
 * slot into a base-class field. The dirty-mask methods run a pending-bindings cycle that only
 * clears state, because executeBindings writes nothing to any view, and the constructor schedules
 * the first such pass itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

/**
 * Holds only the dirty mask; every view reference is a base-class field, filled once by the
 * private constructor.
 */
public class ProfileDetailsBinding extends ProfileDetailsBindingBase {
  /**
   * Passing null tells mapBindings there are no included-layout slots to resolve, so every slot
   * receives a plain View.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Keys are view ids and values are slot indices into the bindings array; mapBindings looks up
   * each id it meets in the view tree and stores that view at its slot. Slot 0 has no entry here;
   * the private constructor reads it as the root scroll view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit mask of pending work. Starting at -1, with all bits set, makes hasPendingBindings true
   * even before the constructor's invalidateAll runs. Afterwards only 0x1 is ever set, and
   * executeBindings resets it to 0. Every read and write happens while holding this object's
   * monitor.
   */
  private long mDirtyFlags = -1;

  static {
    // Slots follow layout order: 1 is the basic-info container, 2 and 3 are the media header and
    // its percent text, 4 is the media list and 5 is the guidelines button.
    sViewsWithIds.put(R.id.layoutProfileBasicInfo, 1);
    sViewsWithIds.put(R.id.media_title, 2);
    sViewsWithIds.put(R.id.tv_media_percent, 3);
    sViewsWithIds.put(R.id.rv_profile_medias, 4);
    sViewsWithIds.put(R.id.btn_read_photo_guidelines, 5);
    // The about-me block takes 6 for its header, 7 for its percent text, 8 for the row, 9 for the
    // edit text and 10 for the remaining-count text.
    sViewsWithIds.put(R.id.about_me_title, 6);
    sViewsWithIds.put(R.id.tv_about_me_percent, 7);
    sViewsWithIds.put(R.id.item_about_me, 8);
    sViewsWithIds.put(R.id.et_about_me, 9);
    sViewsWithIds.put(R.id.tv_about_me_remaining_count, 10);
    // The question-answer block follows the same shape: header 11, percent 12, row 13 and list 14.
    sViewsWithIds.put(R.id.question_answer_title, 11);
    sViewsWithIds.put(R.id.tv_question_answer_percent, 12);
    sViewsWithIds.put(R.id.item_question_answers, 13);
    sViewsWithIds.put(R.id.rv_question_answers, 14);
    sViewsWithIds.put(R.id.general_title, 15);
    sViewsWithIds.put(R.id.tv_general_percent, 16);
    // From here each profile field takes five consecutive slots: container, icon, title text,
    // value text and arrow icon. For the name row that is 17 to 21, with the value text at 20; age
    // follows at 22 to 26.
    sViewsWithIds.put(R.id.item_name, 17);
    sViewsWithIds.put(R.id.iv_name, 18);
    sViewsWithIds.put(R.id.tv_name_title, 19);
    sViewsWithIds.put(R.id.tv_name_value, 20);
    sViewsWithIds.put(R.id.iv_name_arrow, 21);
    sViewsWithIds.put(R.id.item_age, 22);
    sViewsWithIds.put(R.id.iv_age, 23);
    sViewsWithIds.put(R.id.tv_age_title, 24);
    sViewsWithIds.put(R.id.tv_age_value, 25);
    sViewsWithIds.put(R.id.iv_age_arrow, 26);
    sViewsWithIds.put(R.id.item_location, 27);
    sViewsWithIds.put(R.id.iv_location, 28);
    sViewsWithIds.put(R.id.tv_location_title, 29);
    sViewsWithIds.put(R.id.tv_location_value, 30);
    sViewsWithIds.put(R.id.iv_location_arrow, 31);
    sViewsWithIds.put(R.id.item_email, 32);
    sViewsWithIds.put(R.id.iv_email, 33);
    sViewsWithIds.put(R.id.tv_email_title, 34);
    sViewsWithIds.put(R.id.tv_email_value, 35);
    sViewsWithIds.put(R.id.iv_email_arrow, 36);
    sViewsWithIds.put(R.id.item_tags, 37);
    sViewsWithIds.put(R.id.iv_tags, 38);
    sViewsWithIds.put(R.id.tv_tags_title, 39);
    sViewsWithIds.put(R.id.tv_tags_value, 40);
    sViewsWithIds.put(R.id.iv_tags_arrow, 41);
    // Each section header is a title container followed by its percent text, here 42 and 43, and
    // the five-slot rows resume right after them at 44.
    sViewsWithIds.put(R.id.relationship_title, 42);
    sViewsWithIds.put(R.id.tv_relationship_percent, 43);
    sViewsWithIds.put(R.id.item_looking_for, 44);
    sViewsWithIds.put(R.id.iv_looking_for, 45);
    sViewsWithIds.put(R.id.tv_looking_for_title, 46);
    sViewsWithIds.put(R.id.tv_looking_for_value, 47);
    sViewsWithIds.put(R.id.iv_looking_for_arrow, 48);
    sViewsWithIds.put(R.id.item_im_here_for, 49);
    sViewsWithIds.put(R.id.iv_im_here_for, 50);
    sViewsWithIds.put(R.id.tv_im_here_for_title, 51);
    sViewsWithIds.put(R.id.tv_im_here_for_value, 52);
    sViewsWithIds.put(R.id.iv_im_here_for_arrow, 53);
    sViewsWithIds.put(R.id.basics_title, 54);
    sViewsWithIds.put(R.id.tv_basics_percent, 55);
    sViewsWithIds.put(R.id.item_height, 56);
    sViewsWithIds.put(R.id.iv_height, 57);
    sViewsWithIds.put(R.id.tv_height_title, 58);
    sViewsWithIds.put(R.id.tv_height_value, 59);
    sViewsWithIds.put(R.id.iv_height_arrow, 60);
    sViewsWithIds.put(R.id.item_body_type, 61);
    sViewsWithIds.put(R.id.iv_body_type, 62);
    sViewsWithIds.put(R.id.tv_body_type_title, 63);
    sViewsWithIds.put(R.id.tv_body_type_value, 64);
    sViewsWithIds.put(R.id.iv_body_type_arrow, 65);
    sViewsWithIds.put(R.id.item_ethnicity, 66);
    sViewsWithIds.put(R.id.iv_ethnicity, 67);
    sViewsWithIds.put(R.id.tv_ethnicity_title, 68);
    sViewsWithIds.put(R.id.tv_ethnicity_value, 69);
    sViewsWithIds.put(R.id.iv_ethnicity_arrow, 70);
    sViewsWithIds.put(R.id.item_religion, 71);
    sViewsWithIds.put(R.id.iv_religion, 72);
    sViewsWithIds.put(R.id.tv_religion_title, 73);
    sViewsWithIds.put(R.id.tv_religion_value, 74);
    sViewsWithIds.put(R.id.iv_religion_arrow, 75);
    sViewsWithIds.put(R.id.item_marital_status, 76);
    sViewsWithIds.put(R.id.iv_marital_status, 77);
    sViewsWithIds.put(R.id.tv_marital_status_title, 78);
    sViewsWithIds.put(R.id.tv_marital_status_value, 79);
    sViewsWithIds.put(R.id.iv_marital_status_arrow, 80);
    sViewsWithIds.put(R.id.item_children, 81);
    sViewsWithIds.put(R.id.iv_children, 82);
    sViewsWithIds.put(R.id.tv_children_title, 83);
    sViewsWithIds.put(R.id.tv_children_value, 84);
    sViewsWithIds.put(R.id.iv_children_arrow, 85);
    sViewsWithIds.put(R.id.item_want_children, 86);
    sViewsWithIds.put(R.id.iv_want_children, 87);
    sViewsWithIds.put(R.id.tv_want_children_title, 88);
    sViewsWithIds.put(R.id.tv_want_children_value, 89);
    sViewsWithIds.put(R.id.iv_want_children_arrow, 90);
    sViewsWithIds.put(R.id.item_profession, 91);
    sViewsWithIds.put(R.id.iv_profession, 92);
    sViewsWithIds.put(R.id.tv_profession_title, 93);
    sViewsWithIds.put(R.id.tv_profession_value, 94);
    sViewsWithIds.put(R.id.iv_profession_arrow, 95);
    sViewsWithIds.put(R.id.item_interests, 96);
    sViewsWithIds.put(R.id.iv_interests, 97);
    sViewsWithIds.put(R.id.tv_interests_title, 98);
    sViewsWithIds.put(R.id.tv_interests_value, 99);
    sViewsWithIds.put(R.id.iv_interests_arrow, 100);
    sViewsWithIds.put(R.id.item_education, 101);
    sViewsWithIds.put(R.id.iv_education, 102);
    sViewsWithIds.put(R.id.tv_education_title, 103);
    sViewsWithIds.put(R.id.tv_education_value, 104);
    sViewsWithIds.put(R.id.iv_education_arrow, 105);
    sViewsWithIds.put(R.id.item_languages_i_know, 106);
    sViewsWithIds.put(R.id.iv_languages_i_know, 107);
    sViewsWithIds.put(R.id.tv_languages_i_know_title, 108);
    sViewsWithIds.put(R.id.tv_languages_i_know_value, 109);
    sViewsWithIds.put(R.id.iv_languages_i_know_arrow, 110);
    sViewsWithIds.put(R.id.item_zodiac, 111);
    sViewsWithIds.put(R.id.iv_zodiac, 112);
    sViewsWithIds.put(R.id.tv_zodiac_title, 113);
    sViewsWithIds.put(R.id.tv_zodiac_value, 114);
    sViewsWithIds.put(R.id.iv_zodiac_arrow, 115);
    sViewsWithIds.put(R.id.item_personality_type, 116);
    sViewsWithIds.put(R.id.iv_personality_type, 117);
    sViewsWithIds.put(R.id.tv_personality_type_title, 118);
    sViewsWithIds.put(R.id.tv_personality_type_value, 119);
    sViewsWithIds.put(R.id.iv_personality_type_arrow, 120);
    sViewsWithIds.put(R.id.item_love_languages, 121);
    sViewsWithIds.put(R.id.iv_love_languages, 122);
    sViewsWithIds.put(R.id.tv_love_languages_title, 123);
    sViewsWithIds.put(R.id.tv_love_languages_value, 124);
    sViewsWithIds.put(R.id.iv_love_languages_arrow, 125);
    // The lifestyle header takes 126 and 127, so its rows run from 128 up to the last slot.
    sViewsWithIds.put(R.id.lifestyle_title, 126);
    sViewsWithIds.put(R.id.tv_lifestyle_percent, 127);
    sViewsWithIds.put(R.id.item_drinks, 128);
    sViewsWithIds.put(R.id.iv_drinks, 129);
    sViewsWithIds.put(R.id.tv_drinks_title, 130);
    sViewsWithIds.put(R.id.tv_drinks_value, 131);
    sViewsWithIds.put(R.id.iv_drinks_arrow, 132);
    sViewsWithIds.put(R.id.item_smokes, 133);
    sViewsWithIds.put(R.id.iv_smokes, 134);
    sViewsWithIds.put(R.id.tv_smokes_title, 135);
    sViewsWithIds.put(R.id.tv_smokes_value, 136);
    sViewsWithIds.put(R.id.iv_smokes_arrow, 137);
    sViewsWithIds.put(R.id.item_favourite_pets, 138);
    sViewsWithIds.put(R.id.iv_favourite_pets, 139);
    sViewsWithIds.put(R.id.tv_favourite_pets_title, 140);
    sViewsWithIds.put(R.id.tv_favourite_pets_value, 141);
    sViewsWithIds.put(R.id.iv_favourite_pets_arrow, 142);
    sViewsWithIds.put(R.id.item_exercise, 143);
    sViewsWithIds.put(R.id.iv_exercise, 144);
    sViewsWithIds.put(R.id.tv_exercise_title, 145);
    sViewsWithIds.put(R.id.tv_exercise_value, 146);
    sViewsWithIds.put(R.id.iv_exercise_arrow, 147);
    sViewsWithIds.put(R.id.item_dietary_preferences, 148);
    sViewsWithIds.put(R.id.iv_dietary_preferences, 149);
    sViewsWithIds.put(R.id.tv_dietary_preferences_title, 150);
    sViewsWithIds.put(R.id.tv_dietary_preferences_value, 151);
    sViewsWithIds.put(R.id.iv_dietary_preferences_arrow, 152);
    sViewsWithIds.put(R.id.item_sleeping_habits, 153);
    sViewsWithIds.put(R.id.iv_sleeping_habits, 154);
    sViewsWithIds.put(R.id.tv_sleeping_habits_title, 155);
    sViewsWithIds.put(R.id.tv_sleeping_habits_value, 156);
    // The highest slot is 157, so the array needs 158 entries once slot 0 is counted. Adding an id
    // with a new slot number means raising the count passed to mapBindings as well.
    sViewsWithIds.put(R.id.iv_sleeping_habits_arrow, 157);
  }

  /**
   * Public entry point: mapBindings walks the view tree under root once and hands the filled array
   * to the private constructor. The 158 must exceed the largest slot number, or storing slot 157
   * would go past the end of the array.
   */
  public ProfileDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 158, sIncludes, sViewsWithIds));
  }
  /**
   * Receives the filled array. Any slot whose id was not found in the inflated tree stays null,
   * and the matching base field is set to null.
   */
  private ProfileDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. Slot 6 comes first,
    // and the root scroll view from slot 0 appears after slot 126. Each cast must stay aligned
    // with its parameter, or a mismatched view type throws on the cast. The 0 is the local
    // observable-field count, which matches onFieldChange having nothing to handle.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[54]
      , (androidx.appcompat.widget.AppCompatButton) bindings[5]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[148]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[128]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[143]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[138]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[96]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[106]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[121]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[116]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[153]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[133]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[111]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[82]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[85]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[149]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[152]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[129]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[132]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[102]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[105]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[70]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[144]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[147]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[139]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[142]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[97]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[100]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[107]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[110]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[122]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[125]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[77]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[80]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[117]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[120]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[92]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[95]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[75]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[154]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[157]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[134]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[137]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[87]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[90]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[112]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[115]
      , (android.widget.LinearLayout) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[126]
      , (com.mingle.twine.views.customviews.LockableScrollView) bindings[0]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (android.widget.TextView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
      , (android.widget.TextView) bindings[55]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[83]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[150]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[151]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[130]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[131]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[103]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[104]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[145]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[146]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[140]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[141]
      , (android.widget.TextView) bindings[16]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[98]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[99]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[108]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[109]
      , (android.widget.TextView) bindings[127]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[123]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[124]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
      , (android.widget.TextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[118]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[119]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[94]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[43]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[155]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[156]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[135]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[136]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[88]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[89]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[113]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[114]
      );
    // Clears the root view's existing tag before setRootTag stores this binding on the root, which
    // is how the binding is later found from its view.
    this.root.setTag(null);
    setRootTag(root);
    // Must run last, after every field is assigned, because it marks the binding dirty and
    // schedules the first pass.
    invalidateAll();
  }

  /**
   * Sets the mask to exactly 0x1 rather than OR-ing, since no other bit is used. Trace: -1 after
   * construction, 0x1 here, then 0 after executeBindings. The lock is released before
   * requestRebind is called.
   */
  @Override
  public void invalidateAll() {
    // Same monitor as hasPendingBindings and executeBindings, so a clear and a set cannot
    // interleave.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Trace: right after construction the mask is 0x1, so this returns true. After one
   * executeBindings it returns false until invalidateAll runs again. No child bindings are
   * consulted.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any variable id and returns true without storing the value. The class keeps no
   * variables, so nothing is ever bound from it.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * The pending-bindings pass only resets the mask to 0. No view is written, so the views keep
   * whatever the layout or other code set.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Returns false for every change, so a field notification never marks this binding dirty or
   * schedules a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
