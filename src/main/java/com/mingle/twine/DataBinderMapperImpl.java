/*
 * Turns root views inflated from this module's layouts into their data binding objects for the
 * androidx data binding runtime, and maps layout tags back to layout ids. A static SparseIntArray
 * gives each R.layout id a private index from 1 to 188. getDataBinder reads that index, requires
 * the root view to carry a tag, and passes both to one of four createBindingGroup methods chosen
 * by (index - 1) / 50. In that method a switch builds the binding only if the tag equals the
 * layout's "layout/<name>_0" string, and throws otherwise. getLayoutId goes the other way through
 * a HashMap in a nested holder class that is built on first use, and collectDependencies lists
 * mappers from other packages and libraries. A layout has to appear in the index table, in a
 * switch case and in the tag map for both directions to work.
 */
package com.mingle.twine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityAccountSettingsBinding;
import app.databinding.ActivityBannedBinding;
import app.databinding.ActivityCodeOfConductBinding;
import app.databinding.ActivityCountrySelectionBinding;
import app.databinding.ActivityDailySetOfLikesBinding;
import app.databinding.ActivityFeedFilterBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.ActivityFeedProfileMediasBinding;
import app.databinding.ActivityForgotPasswordBinding2;
import app.databinding.ActivityGdprBinding;
import app.databinding.ActivityGetCoinsBinding;
import app.databinding.ActivityInboxBlockedUsersBinding;
import app.databinding.ActivityInboxConversationBinding;
import app.databinding.ToolbarContentBinding;
import app.databinding.ActivityInviteFriendBinding;
import app.databinding.ActivityLanguageSettingBinding;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityMediaViewerBinding;
import app.databinding.ActivityMediasGuidelinesBinding;
import app.databinding.ActivityMyFansBinding;
import app.databinding.ActivityNotificationsBinding;
import app.databinding.ActivityPeopleILikedBinding;
import app.databinding.ActivityPlaceSearchBinding;
import app.databinding.ActivityPowerAccountBinding;
import app.databinding.ActivityPowerAccountPolicyBinding;
import app.databinding.ActivityPreviewMediaBinding;
import app.databinding.WebContentBinding;
import app.databinding.ActivityProfileEditBinding;
import app.databinding.ActivityPushNotificationConfigBinding2;
import app.databinding.ActivityRandomRewardBinding;
import app.databinding.ActivityResetPasswordBinding2;
import app.databinding.ActivitySignUpBinding;
import app.databinding.ActivitySignupInfoBinding;
import app.databinding.ActivitySplashScreenBinding;
import app.databinding.ActivityTermConditionsBinding;
import app.databinding.ActivityTutorialBinding;
import app.databinding.ActivityVerifyAccountBinding;
import app.databinding.ActivityVerifyPhotoBinding2;
import app.databinding.ActivityWebViewBinding;
import app.databinding.ActivityWhoViewedMeBinding;
import app.databinding.AppBarMainBinding;
import app.databinding.DialogChangePasswordSuccessBinding;
import app.databinding.DialogCommonErrorLayoutBinding;
import app.databinding.DialogConfirmBinding;
import app.databinding.DialogDeleteAccountBinding;
import app.databinding.DialogFeedUserStatusBinding;
import app.databinding.DialogFlashMessagePreviewBinding;
import app.databinding.DialogFreeChatConfirmBinding;
import app.databinding.DialogLoginBonusBinding;
import app.databinding.DialogMatchingBinding;
import app.databinding.DialogMultiSayHiBinding;
import app.databinding.DialogOutOfCoinBinding;
import app.databinding.DialogPhotosViewpagerBinding;
import app.databinding.DialogPreventUploadMediaBinding;
import app.databinding.DialogQuestionAndAnswerBinding;
import app.databinding.DialogQuestionSelectBinding;
import app.databinding.DialogRandomOfferDiscountExpiredBinding;
import app.databinding.DialogRemindInfoBinding;
import app.databinding.DialogRequireAboutBinding;
import app.databinding.DialogRequireEducationBinding;
import app.databinding.DialogRequireEmailBinding;
import app.databinding.DialogRequireProfessionBinding;
import app.databinding.DialogRetryBinding;
import app.databinding.DialogRewardedVideoOutOfCoinsBinding;
import app.databinding.DialogSaleEventCampaignBinding;
import app.databinding.DialogSayHiConfirmBinding;
import app.databinding.DialogSayHiRewardBinding;
import app.databinding.DialogSimpleBinding;
import app.databinding.DialogTestModeBinding;
import app.databinding.DialogUnderMaintenanceBinding;
import app.databinding.DialogUnlockFanConfirmBinding;
import app.databinding.DialogUnlockViewedMeConfirmBinding;
import app.databinding.DialogWarningInfoBinding;
import app.databinding.ForgotEmailSentDialogBinding;
import app.databinding.FragmentAccountSettingsBinding;
import app.databinding.FragmentAdOverlayDialogBinding;
import app.databinding.FragmentCameraBinding;
import app.databinding.FragmentCameraVerifyPhotoBinding;
import app.databinding.FragmentChangePasswordBinding;
import app.databinding.FragmentCsBadFeedbackBinding;
import app.databinding.FragmentCsFeedbackBinding;
import app.databinding.FragmentCsHappyFeedbackBinding;
import app.databinding.FragmentFeedFilterBinding;
import app.databinding.FragmentFeedProfileMediaItemBinding;
import app.databinding.FragmentFeedVideoBinding;
import app.databinding.FragmentForgotPasswordBinding;
import app.databinding.FragmentInboxBinding;
import app.databinding.FragmentInboxBlockedUsersBinding;
import app.databinding.FragmentInboxCharmBinding;
import app.databinding.FragmentInboxConversationBinding;
import app.databinding.FragmentInboxConversationsBinding;
import app.databinding.FragmentInputLocationBinding;
import app.databinding.FragmentLocationEnableDialogBinding;
import app.databinding.FragmentLoginBinding;
import app.databinding.FragmentMeBinding;
import app.databinding.FragmentMeetBinding;
import app.databinding.FragmentMeetCardsBinding;
import app.databinding.FragmentNameAgeSelectionBinding;
import app.databinding.FragmentNotificationBinding;
import app.databinding.FragmentNotificationsBinding;
import app.databinding.FragmentPhotoReviewBinding;
import app.databinding.FragmentPlaceSearchBinding;
import app.databinding.ProfileDetailsBinding;
import app.databinding.ProfileAttributesBinding;
import app.databinding.FragmentProfileEditGeneralBinding;
import app.databinding.FragmentProfileEditLanguagesIKnowBinding;
import app.databinding.FragmentProfileEditLifestyleBinding;
import app.databinding.FragmentProfileEditRelationshipBinding;
import app.databinding.FragmentProfileEditReligionBinding;
import app.databinding.FragmentProfileEditTagBinding;
import app.databinding.FragmentProfileMediaBinding;
import app.databinding.FragmentProfileMediasActionBinding;
import app.databinding.FragmentPushNotificationConfigBinding;
import app.databinding.FragmentRandomRewardBinding;
import app.databinding.FragmentSetPasswordBinding;
import app.databinding.SignUpBinding;
import app.databinding.UnlockSuccessBinding;
import app.databinding.FragmentUploadPhotoDialogBinding;
import app.databinding.FragmentVerifyPhotoBinding;
import app.databinding.FragmentVideoReviewBinding;
import app.databinding.FragmentWebviewBinding;
import app.databinding.FragmentWhoOnlineBinding;
import app.databinding.LayoutBlurryUnpublicProfileBinding;
import app.databinding.LayoutIceBreakItemBinding;
import app.databinding.LayoutInboxMatchingBinding;
import app.databinding.LayoutInboxRemindedBinding;
import app.databinding.LayoutLogoutConfirmBinding;
import app.databinding.LayoutMediaItemBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.LayoutMeetCardTutorialBinding;
import app.databinding.LayoutModeItemBinding;
import app.databinding.LayoutNativeAdGridBinding;
import app.databinding.LayoutNativeAdProfileFullBinding;
import app.databinding.LayoutNewfaceItemBinding;
import app.databinding.LayoutPowerAccountExpiredBinding;
import app.databinding.LayoutPowerAccountPackageBinding;
import app.databinding.LayoutPowerAccountRetryBinding;
import app.databinding.LayoutSaleEventCampaignCardBinding;
import app.databinding.LayoutSetPasswordConfirmBinding;
import app.databinding.LayoutSuccessfullyPurchasePaDialogBinding;
import app.databinding.LayoutUpgradeAccountLookingForCountriesBinding;
import app.databinding.VerificationWarningBinding;
import app.databinding.LayoutVideosFragmentBinding;
import app.databinding.MeetSkeletonViewBinding;
import app.databinding.PhotoFragmentBinding;
import app.databinding.TopSheetDialogBinding;
import app.databinding.TwCheckableCountryItemBinding;
import app.databinding.ViewAppBarLayoutBinding;
import app.databinding.ViewBlockedUserItemBinding;
import app.databinding.ViewCharmItemBinding;
import app.databinding.ViewCoinItemBinding;
import app.databinding.ViewCoinItemDialogBinding;
import app.databinding.ViewContentMainBinding;
import app.databinding.ViewConversationItemBinding;
import app.databinding.ViewDailySetOfLikeItemBinding;
import app.databinding.ViewFeedFooterBinding;
import app.databinding.ViewFeedHeaderBinding;
import app.databinding.ViewFeedNoVideoBinding;
import app.databinding.ViewFeedPhotoBinding;
import app.databinding.VideoCardBinding;
import app.databinding.ViewGdprBinding;
import app.databinding.ViewGetCoinsBinding;
import app.databinding.ViewInboxNativeAdBinding;
import app.databinding.ViewInboxPowerAccountAdItemBinding;
import app.databinding.ViewInboxTabHisBinding;
import app.databinding.ViewInboxTabMessagesBinding;
import app.databinding.ViewIntroduceDescriptionBinding;
import app.databinding.ViewLinkAccountPagerItemBinding;
import app.databinding.ViewMediaPopupMenuWindowBinding;
import app.databinding.ViewNotificationItemBinding;
import app.databinding.ViewNotificationSaleEventItemBinding;
import app.databinding.ViewPlaceDetailBinding;
import app.databinding.DescriptionBinding;
import app.databinding.ViewPowerAccountFeatureItemBinding;
import app.databinding.ViewPowerAccountFeatureTextItemBinding;
import app.databinding.ViewPowerAccountSubscriptionItemBinding;
import app.databinding.ViewProfilePropertyItemBinding;
import app.databinding.ViewProfilePropertySelectableItemBinding;
import app.databinding.ViewProfilePropertySelectedItemBinding;
import app.databinding.ViewProfileQuestionAnswerItemBinding;
import app.databinding.ViewProfileQuestionItemBinding;
import app.databinding.ViewReportUserListItemBinding;
import app.databinding.ViewSaleEventCampaignFeatureItemBinding;
import app.databinding.ViewSayhiItemBinding;
import app.databinding.ViewSystemMessageItemBinding;
import app.databinding.ViewUserMediaItemBinding;
import app.databinding.ViewUserMediaPlaceholderItemBinding;
import app.databinding.ViewUserMediaPreviewItemBinding;

/**
 * Answers only for the layouts in its own tables. For an id missing from layoutIdIndexes,
 * getDataBinder returns null, and for a tag missing from LayoutTagLookup, getLayoutId returns 0;
 * neither case throws. Exceptions come from a listed layout whose root view has no tag or the
 * wrong one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps R.layout ids to the private indexes 1 to 188 that the switch statements use.
   * SparseIntArray.get returns 0 for a key it does not hold, which is why numbering starts at 1:
   * getDataBinder reads 0 as "not a layout of this module". The capacity of 188 equals the number
   * of puts in the static block, and lookups binary-search the sorted keys rather than hashing.
   */
  private static final SparseIntArray layoutIdIndexes = new SparseIntArray(188);

  static {
    // Entries run in alphabetical order of layout name, and index 1 is the first of group 0, since
    // (1 - 1) / 50 = 0. Slotting a new layout into its alphabetical place would renumber every
    // later entry and move some of them across group boundaries. Giving any layout the index 0
    // would make it look absent, because 0 is also what the table returns for a missing key.
    layoutIdIndexes.put(R.layout.activity_account_settings, 1);
    layoutIdIndexes.put(R.layout.activity_banned, 2);
    layoutIdIndexes.put(R.layout.activity_code_of_conduct, 3);
    layoutIdIndexes.put(R.layout.activity_country_selection, 4);
    layoutIdIndexes.put(R.layout.activity_daily_set_of_likes, 5);
    layoutIdIndexes.put(R.layout.activity_feed_filter, 6);
    // Index 7 dispatches to case 7 of createBindingGroup0, where the object built is a
    // ProfileDetailBinding, not a class named after activity_feed_profile.
    layoutIdIndexes.put(R.layout.activity_feed_profile, 7);
    layoutIdIndexes.put(R.layout.activity_feed_profile_medias, 8);
    // Index 9 leads to ActivityForgotPasswordBinding2 in case 9. The similarly named
    // fragment_forgot_password has its own index, 86, and its own binding class.
    layoutIdIndexes.put(R.layout.activity_forgot_password, 9);
    layoutIdIndexes.put(R.layout.activity_gdpr, 10);
    layoutIdIndexes.put(R.layout.activity_get_coins, 11);
    layoutIdIndexes.put(R.layout.activity_inbox_blocked_users, 12);
    layoutIdIndexes.put(R.layout.activity_inbox_conversation, 13);
    // activity_input_location (14) and fragment_input_location (92) are separate layouts with
    // separate indexes, groups and binding classes; case 14 builds a ToolbarContentBinding.
    layoutIdIndexes.put(R.layout.activity_input_location, 14);
    layoutIdIndexes.put(R.layout.activity_invite_friend, 15);
    layoutIdIndexes.put(R.layout.activity_language_setting, 16);
    layoutIdIndexes.put(R.layout.activity_login, 17);
    layoutIdIndexes.put(R.layout.activity_media_viewer, 18);
    layoutIdIndexes.put(R.layout.activity_medias_guidelines, 19);
    layoutIdIndexes.put(R.layout.activity_my_fans, 20);
    layoutIdIndexes.put(R.layout.activity_notifications, 21);
    layoutIdIndexes.put(R.layout.activity_people_i_liked, 22);
    layoutIdIndexes.put(R.layout.activity_place_search, 23);
    layoutIdIndexes.put(R.layout.activity_power_account, 24);
    layoutIdIndexes.put(R.layout.activity_power_account_policy, 25);
    layoutIdIndexes.put(R.layout.activity_preview_media, 26);
    // Index 27 is answered by case 27, which builds a WebContentBinding for
    // activity_privacy_policy.
    layoutIdIndexes.put(R.layout.activity_privacy_policy, 27);
    layoutIdIndexes.put(R.layout.activity_profile_edit, 28);
    // Index 29 builds ActivityPushNotificationConfigBinding2 in group 0.
    // fragment_push_notification_config, at 113, falls in group 2 and builds
    // FragmentPushNotificationConfigBinding.
    layoutIdIndexes.put(R.layout.activity_push_notification_config, 29);
    layoutIdIndexes.put(R.layout.activity_random_reward, 30);
    // Index 31 leads to ActivityResetPasswordBinding2 in case 31. It is the only reset-password
    // layout in this table; fragment_set_password at 115 is a different layout.
    layoutIdIndexes.put(R.layout.activity_reset_password, 31);
    // activity_sign_up (32) and activity_signup_info (33) differ only in the spelling of the
    // prefix. A third layout, fragment_signup_info at 116, builds SignUpBinding, so these three
    // entries are easy to confuse when editing.
    layoutIdIndexes.put(R.layout.activity_sign_up, 32);
    layoutIdIndexes.put(R.layout.activity_signup_info, 33);
    layoutIdIndexes.put(R.layout.activity_splash_screen, 34);
    layoutIdIndexes.put(R.layout.activity_term_conditions, 35);
    layoutIdIndexes.put(R.layout.activity_tutorial, 36);
    layoutIdIndexes.put(R.layout.activity_verify_account, 37);
    // Index 38 builds ActivityVerifyPhotoBinding2. fragment_verify_photo at 119 and
    // fragment_camera_verify_photo at 78 each have their own classes.
    layoutIdIndexes.put(R.layout.activity_verify_photo, 38);
    layoutIdIndexes.put(R.layout.activity_web_view, 39);
    layoutIdIndexes.put(R.layout.activity_who_viewed_me, 40);
    layoutIdIndexes.put(R.layout.app_bar_main, 41);
    layoutIdIndexes.put(R.layout.dialog_change_password_success, 42);
    layoutIdIndexes.put(R.layout.dialog_common_error_layout, 43);
    layoutIdIndexes.put(R.layout.dialog_confirm, 44);
    layoutIdIndexes.put(R.layout.dialog_delete_account, 45);
    layoutIdIndexes.put(R.layout.dialog_feed_user_status, 46);
    layoutIdIndexes.put(R.layout.dialog_flash_message_preview, 47);
    layoutIdIndexes.put(R.layout.dialog_free_chat_confirm, 48);
    layoutIdIndexes.put(R.layout.dialog_login_bonus, 49);
    // Index 50 is the last in group 0, because (50 - 1) / 50 = 0, so its case sits at the end of
    // createBindingGroup0.
    layoutIdIndexes.put(R.layout.dialog_matching, 50);
    // Index 51 starts group 1, because (51 - 1) / 50 = 1, so its case is in createBindingGroup1.
    // Renumbering entries above this point would push some cases across this boundary, and each
    // moved case would have to move to the switch of its new group.
    layoutIdIndexes.put(R.layout.dialog_multi_say_hi, 51);
    layoutIdIndexes.put(R.layout.dialog_out_of_coin, 52);
    layoutIdIndexes.put(R.layout.dialog_photos_viewpager, 53);
    layoutIdIndexes.put(R.layout.dialog_prevent_upload_media, 54);
    layoutIdIndexes.put(R.layout.dialog_question_and_answer, 55);
    layoutIdIndexes.put(R.layout.dialog_question_select, 56);
    layoutIdIndexes.put(R.layout.dialog_random_offer_discount_expired, 57);
    layoutIdIndexes.put(R.layout.dialog_remind_info, 58);
    layoutIdIndexes.put(R.layout.dialog_require_about, 59);
    layoutIdIndexes.put(R.layout.dialog_require_education, 60);
    layoutIdIndexes.put(R.layout.dialog_require_email, 61);
    layoutIdIndexes.put(R.layout.dialog_require_profession, 62);
    layoutIdIndexes.put(R.layout.dialog_retry, 63);
    layoutIdIndexes.put(R.layout.dialog_rewarded_video_outofcoins, 64);
    layoutIdIndexes.put(R.layout.dialog_sale_event_campaign, 65);
    layoutIdIndexes.put(R.layout.dialog_say_hi_confirm, 66);
    layoutIdIndexes.put(R.layout.dialog_say_hi_reward, 67);
    layoutIdIndexes.put(R.layout.dialog_simple, 68);
    layoutIdIndexes.put(R.layout.dialog_test_mode, 69);
    layoutIdIndexes.put(R.layout.dialog_under_maintenance, 70);
    layoutIdIndexes.put(R.layout.dialog_unlock_fan_confirm, 71);
    layoutIdIndexes.put(R.layout.dialog_unlock_viewed_me_confirm, 72);
    layoutIdIndexes.put(R.layout.dialog_warning_info, 73);
    layoutIdIndexes.put(R.layout.forgot_email_sent_dialog, 74);
    layoutIdIndexes.put(R.layout.fragment_account_settings, 75);
    layoutIdIndexes.put(R.layout.fragment_ad_overlay_dialog, 76);
    layoutIdIndexes.put(R.layout.fragment_camera, 77);
    layoutIdIndexes.put(R.layout.fragment_camera_verify_photo, 78);
    layoutIdIndexes.put(R.layout.fragment_change_password, 79);
    layoutIdIndexes.put(R.layout.fragment_cs_bad_feedback, 80);
    layoutIdIndexes.put(R.layout.fragment_cs_feedback, 81);
    layoutIdIndexes.put(R.layout.fragment_cs_happy_feedback, 82);
    layoutIdIndexes.put(R.layout.fragment_feed_filter, 83);
    layoutIdIndexes.put(R.layout.fragment_feed_profile_media_item, 84);
    layoutIdIndexes.put(R.layout.fragment_feed_video, 85);
    layoutIdIndexes.put(R.layout.fragment_forgot_password, 86);
    layoutIdIndexes.put(R.layout.fragment_inbox, 87);
    layoutIdIndexes.put(R.layout.fragment_inbox_blocked_users, 88);
    layoutIdIndexes.put(R.layout.fragment_inbox_charm, 89);
    // fragment_inbox_conversation (90) and fragment_inbox_conversations (91) differ by one letter
    // and map to different binding classes and tags.
    layoutIdIndexes.put(R.layout.fragment_inbox_conversation, 90);
    layoutIdIndexes.put(R.layout.fragment_inbox_conversations, 91);
    layoutIdIndexes.put(R.layout.fragment_input_location, 92);
    layoutIdIndexes.put(R.layout.fragment_location_enable_dialog, 93);
    layoutIdIndexes.put(R.layout.fragment_login, 94);
    layoutIdIndexes.put(R.layout.fragment_me, 95);
    layoutIdIndexes.put(R.layout.fragment_meet, 96);
    layoutIdIndexes.put(R.layout.fragment_meet_cards, 97);
    layoutIdIndexes.put(R.layout.fragment_name_age_selection, 98);
    // fragment_notification (99) and fragment_notifications (100) differ by one letter. Both fall
    // in group 1, since 98 / 50 and 99 / 50 are both 1.
    layoutIdIndexes.put(R.layout.fragment_notification, 99);
    layoutIdIndexes.put(R.layout.fragment_notifications, 100);
    // Index 101 starts group 2, because (101 - 1) / 50 = 2.
    layoutIdIndexes.put(R.layout.fragment_photo_review, 101);
    layoutIdIndexes.put(R.layout.fragment_place_search, 102);
    // Index 103 builds ProfileDetailsBinding, whose name differs by one letter from the
    // ProfileDetailBinding built for index 7.
    layoutIdIndexes.put(R.layout.fragment_profile_edit, 103);
    // Index 104 builds ProfileAttributesBinding for fragment_profile_edit_basics. The neighbouring
    // profile edit layouts get classes named after themselves.
    layoutIdIndexes.put(R.layout.fragment_profile_edit_basics, 104);
    layoutIdIndexes.put(R.layout.fragment_profile_edit_general, 105);
    layoutIdIndexes.put(R.layout.fragment_profile_edit_languages_i_know, 106);
    layoutIdIndexes.put(R.layout.fragment_profile_edit_lifestyle, 107);
    layoutIdIndexes.put(R.layout.fragment_profile_edit_relationship, 108);
    layoutIdIndexes.put(R.layout.fragment_profile_edit_religion, 109);
    layoutIdIndexes.put(R.layout.fragment_profile_edit_tag, 110);
    layoutIdIndexes.put(R.layout.fragment_profile_media, 111);
    layoutIdIndexes.put(R.layout.fragment_profile_medias_action, 112);
    layoutIdIndexes.put(R.layout.fragment_push_notification_config, 113);
    layoutIdIndexes.put(R.layout.fragment_random_reward, 114);
    layoutIdIndexes.put(R.layout.fragment_set_password, 115);
    // Index 116 builds SignUpBinding, not a class named after fragment_signup_info.
    layoutIdIndexes.put(R.layout.fragment_signup_info, 116);
    // Index 117 builds UnlockSuccessBinding for fragment_unlock_success.
    layoutIdIndexes.put(R.layout.fragment_unlock_success, 117);
    layoutIdIndexes.put(R.layout.fragment_upload_photo_dialog, 118);
    layoutIdIndexes.put(R.layout.fragment_verify_photo, 119);
    layoutIdIndexes.put(R.layout.fragment_video_review, 120);
    layoutIdIndexes.put(R.layout.fragment_webview, 121);
    layoutIdIndexes.put(R.layout.fragment_who_online, 122);
    layoutIdIndexes.put(R.layout.layout_blurry_unpublic_profile, 123);
    layoutIdIndexes.put(R.layout.layout_ice_break_item, 124);
    layoutIdIndexes.put(R.layout.layout_inbox_matching, 125);
    layoutIdIndexes.put(R.layout.layout_inbox_reminded, 126);
    layoutIdIndexes.put(R.layout.layout_logout_confirm, 127);
    layoutIdIndexes.put(R.layout.layout_media_item, 128);
    // Index 129 builds VideoPlayerBinding for layout_meet_card_feed_user_media.
    layoutIdIndexes.put(R.layout.layout_meet_card_feed_user_media, 129);
    layoutIdIndexes.put(R.layout.layout_meet_card_tutorial, 130);
    layoutIdIndexes.put(R.layout.layout_mode_item, 131);
    layoutIdIndexes.put(R.layout.layout_native_ad_grid, 132);
    layoutIdIndexes.put(R.layout.layout_native_ad_profile_full, 133);
    layoutIdIndexes.put(R.layout.layout_newface_item, 134);
    layoutIdIndexes.put(R.layout.layout_power_account_expired, 135);
    layoutIdIndexes.put(R.layout.layout_power_account_package, 136);
    layoutIdIndexes.put(R.layout.layout_power_account_retry, 137);
    layoutIdIndexes.put(R.layout.layout_sale_event_campaign_card, 138);
    layoutIdIndexes.put(R.layout.layout_set_password_confirm, 139);
    layoutIdIndexes.put(R.layout.layout_successfully_purchase_pa_dialog, 140);
    layoutIdIndexes.put(R.layout.layout_upgrade_account_looking_for_countries, 141);
    // Index 142 builds VerificationWarningBinding for layout_verify_photo_explanation.
    layoutIdIndexes.put(R.layout.layout_verify_photo_explanation, 142);
    layoutIdIndexes.put(R.layout.layout_videos_fragment, 143);
    layoutIdIndexes.put(R.layout.meet_skeleton_view, 144);
    layoutIdIndexes.put(R.layout.photo_fragment, 145);
    layoutIdIndexes.put(R.layout.top_sheet_dialog, 146);
    layoutIdIndexes.put(R.layout.tw_checkable_country_item, 147);
    layoutIdIndexes.put(R.layout.view_app_bar_layout, 148);
    layoutIdIndexes.put(R.layout.view_blocked_user_item, 149);
    // Index 150 is the last of group 2, because (150 - 1) / 50 = 2.
    layoutIdIndexes.put(R.layout.view_charm_item, 150);
    // Index 151 opens group 3, because (151 - 1) / 50 = 3.
    layoutIdIndexes.put(R.layout.view_coin_item, 151);
    layoutIdIndexes.put(R.layout.view_coin_item_dialog, 152);
    layoutIdIndexes.put(R.layout.view_content_main, 153);
    layoutIdIndexes.put(R.layout.view_conversation_item, 154);
    layoutIdIndexes.put(R.layout.view_daily_set_of_like_item, 155);
    layoutIdIndexes.put(R.layout.view_feed_footer, 156);
    layoutIdIndexes.put(R.layout.view_feed_header, 157);
    layoutIdIndexes.put(R.layout.view_feed_no_video, 158);
    layoutIdIndexes.put(R.layout.view_feed_photo, 159);
    // Index 160 builds VideoCardBinding. fragment_feed_video at 85 builds
    // FragmentFeedVideoBinding, so the two feed video layouts give different classes.
    layoutIdIndexes.put(R.layout.view_feed_video, 160);
    layoutIdIndexes.put(R.layout.view_gdpr, 161);
    layoutIdIndexes.put(R.layout.view_get_coins, 162);
    layoutIdIndexes.put(R.layout.view_inbox_native_ad, 163);
    layoutIdIndexes.put(R.layout.view_inbox_power_account_ad_item, 164);
    layoutIdIndexes.put(R.layout.view_inbox_tab_his, 165);
    layoutIdIndexes.put(R.layout.view_inbox_tab_messages, 166);
    layoutIdIndexes.put(R.layout.view_introduce_description, 167);
    layoutIdIndexes.put(R.layout.view_link_account_pager_item, 168);
    layoutIdIndexes.put(R.layout.view_media_popup_menu_window, 169);
    layoutIdIndexes.put(R.layout.view_notification_item, 170);
    layoutIdIndexes.put(R.layout.view_notification_sale_event_item, 171);
    layoutIdIndexes.put(R.layout.view_place_detail, 172);
    // Index 173 builds DescriptionBinding for view_power_account, while activity_power_account at
    // 24 builds ActivityPowerAccountBinding.
    layoutIdIndexes.put(R.layout.view_power_account, 173);
    layoutIdIndexes.put(R.layout.view_power_account_feature_item, 174);
    layoutIdIndexes.put(R.layout.view_power_account_feature_text_item, 175);
    layoutIdIndexes.put(R.layout.view_power_account_subscription_item, 176);
    layoutIdIndexes.put(R.layout.view_profile_property_item, 177);
    layoutIdIndexes.put(R.layout.view_profile_property_selectable_item, 178);
    layoutIdIndexes.put(R.layout.view_profile_property_selected_item, 179);
    layoutIdIndexes.put(R.layout.view_profile_question_answer_item, 180);
    layoutIdIndexes.put(R.layout.view_profile_question_item, 181);
    layoutIdIndexes.put(R.layout.view_report_user_list_item, 182);
    layoutIdIndexes.put(R.layout.view_sale_event_campaign_feature_item, 183);
    layoutIdIndexes.put(R.layout.view_sayhi_item, 184);
    layoutIdIndexes.put(R.layout.view_system_message_item, 185);
    layoutIdIndexes.put(R.layout.view_user_media_item, 186);
    layoutIdIndexes.put(R.layout.view_user_media_placeholder_item, 187);
    // Index 188 is the last, and (188 - 1) / 50 = 3. An added index 189 would still map to group 3
    // (188 / 50 = 3) and would need a case in createBindingGroup3. Index 201 would give 4, which
    // getDataBinder has no case for, so that layout would get null with no error.
    layoutIdIndexes.put(R.layout.view_user_media_preview_item, 188);
  }

  /**
   * Builds bindings for indexes 1 to 50. It is called only from getDataBinder after the tag has
   * been checked for null. component and view go straight to the binding constructor; within this
   * method the tag is only compared and quoted in the error message.
   */
  private final ViewDataBinding createBindingGroup0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is over the private index, not the R.layout id. Passing a raw layout id here
    // would match the wrong case or none at all.
    switch(localizedLayoutId) {
      // Each case accepts exactly one tag, the layout name wrapped as "layout/<name>_0". equals is
      // called on the constant, so a tag of another type just fails to match rather than throwing.
      // On a match the case returns a new binding, otherwise it throws, so no case ever falls
      // through to the next.
      case  1: {
        if ("layout/activity_account_settings_0".equals(tag)) {
          return new ActivityAccountSettingsBinding(component, view);
        }
        // The message carries the layout name and the tag actually received. For example, a view
        // tagged "layout/activity_banned_0" passed with the activity_account_settings id produces
        // "The tag for activity_account_settings is invalid. Received: layout/activity_banned_0".
        throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_banned_0".equals(tag)) {
          return new ActivityBannedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_banned is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_code_of_conduct_0".equals(tag)) {
          return new ActivityCodeOfConductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_code_of_conduct is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_country_selection_0".equals(tag)) {
          return new ActivityCountrySelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_country_selection is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_daily_set_of_likes_0".equals(tag)) {
          return new ActivityDailySetOfLikesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_set_of_likes is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_feed_filter_0".equals(tag)) {
          return new ActivityFeedFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_filter is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_feed_profile_0".equals(tag)) {
          // Code that casts the result of getDataBinder for activity_feed_profile has to cast to
          // ProfileDetailBinding; the layout name gives no hint of this class.
          return new ProfileDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_profile is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_feed_profile_medias_0".equals(tag)) {
          return new ActivityFeedProfileMediasBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_profile_medias is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          // A caller binding activity_forgot_password receives this Binding2 type. The tag string
          // is the only thing in this class that ties the class to that layout.
          return new ActivityForgotPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_gdpr_0".equals(tag)) {
          return new ActivityGdprBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gdpr is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_get_coins_0".equals(tag)) {
          return new ActivityGetCoinsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_coins is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_inbox_blocked_users_0".equals(tag)) {
          return new ActivityInboxBlockedUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbox_blocked_users is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_inbox_conversation_0".equals(tag)) {
          return new ActivityInboxConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbox_conversation is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_input_location_0".equals(tag)) {
          // A view from activity_input_location is bound as ToolbarContentBinding, and
          // fragment_input_location's view is bound in case 92 as FragmentInputLocationBinding.
          // Passing one layout's id with the other's view fails the tag check and throws.
          return new ToolbarContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_location is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_invite_friend_0".equals(tag)) {
          return new ActivityInviteFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_language_setting_0".equals(tag)) {
          return new ActivityLanguageSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_setting is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_media_viewer_0".equals(tag)) {
          return new ActivityMediaViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_viewer is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_medias_guidelines_0".equals(tag)) {
          return new ActivityMediasGuidelinesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medias_guidelines is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_my_fans_0".equals(tag)) {
          return new ActivityMyFansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new ActivityNotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_people_i_liked_0".equals(tag)) {
          return new ActivityPeopleILikedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_people_i_liked is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_place_search_0".equals(tag)) {
          return new ActivityPlaceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_power_account_0".equals(tag)) {
          return new ActivityPowerAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_account is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_power_account_policy_0".equals(tag)) {
          return new ActivityPowerAccountPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_account_policy is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_preview_media_0".equals(tag)) {
          return new ActivityPreviewMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_media is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          // WebContentBinding is created for activity_privacy_policy. The tag string here must
          // change together with the index table and the tag map if the layout is renamed.
          return new WebContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_profile_edit_0".equals(tag)) {
          return new ActivityProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_push_notification_config_0".equals(tag)) {
          // ActivityPushNotificationConfigBinding2 is the type a caller gets for
          // activity_push_notification_config.
          return new ActivityPushNotificationConfigBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_notification_config is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_random_reward_0".equals(tag)) {
          return new ActivityRandomRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_random_reward is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          // ActivityResetPasswordBinding2 is the type a caller gets for activity_reset_password.
          return new ActivityResetPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_signup_info_0".equals(tag)) {
          return new ActivitySignupInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_info is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_term_conditions_0".equals(tag)) {
          return new ActivityTermConditionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_term_conditions is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_verify_account_0".equals(tag)) {
          return new ActivityVerifyAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_account is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_verify_photo_0".equals(tag)) {
          // ActivityVerifyPhotoBinding2 is returned for activity_verify_photo; case 119 returns
          // FragmentVerifyPhotoBinding for the fragment layout with a similar name.
          return new ActivityVerifyPhotoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_photo is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_who_viewed_me_0".equals(tag)) {
          return new ActivityWhoViewedMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_who_viewed_me is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/app_bar_main_0".equals(tag)) {
          return new AppBarMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/dialog_change_password_success_0".equals(tag)) {
          return new DialogChangePasswordSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_password_success is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_common_error_layout_0".equals(tag)) {
          return new DialogCommonErrorLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_error_layout is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/dialog_delete_account_0".equals(tag)) {
          return new DialogDeleteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/dialog_feed_user_status_0".equals(tag)) {
          return new DialogFeedUserStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feed_user_status is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/dialog_flash_message_preview_0".equals(tag)) {
          return new DialogFlashMessagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_flash_message_preview is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/dialog_free_chat_confirm_0".equals(tag)) {
          return new DialogFreeChatConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_free_chat_confirm is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/dialog_login_bonus_0".equals(tag)) {
          return new DialogLoginBonusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_bonus is invalid. Received: " + tag);
      }
      // Case 50 closes this group. The next index, 51, is handled by createBindingGroup1 because
      // (51 - 1) / 50 = 1.
      case  50: {
        if ("layout/dialog_matching_0".equals(tag)) {
          return new DialogMatchingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_matching is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only indexes 1 to 50 here, and every one of them has a case that returns
    // or throws. This null therefore comes back only for a call with an index outside that range.
    return null;
  }

  /**
   * Same tag-checked construction as createBindingGroup0, for indexes 51 to 100. getDataBinder
   * reaches it when (index - 1) / 50 is 1.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases run from 51 to 100 with no gaps, so every index this group can receive from
    // getDataBinder has a case.
    switch(localizedLayoutId) {
      // Example through this group: dialog_multi_say_hi has index 51, and getDataBinder computes
      // (51 - 1) / 50 = 1. This case then builds a DialogMultiSayHiBinding when the tag is
      // "layout/dialog_multi_say_hi_0".
      case  51: {
        if ("layout/dialog_multi_say_hi_0".equals(tag)) {
          return new DialogMultiSayHiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_say_hi is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/dialog_out_of_coin_0".equals(tag)) {
          return new DialogOutOfCoinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_out_of_coin is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_photos_viewpager_0".equals(tag)) {
          return new DialogPhotosViewpagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photos_viewpager is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_prevent_upload_media_0".equals(tag)) {
          return new DialogPreventUploadMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prevent_upload_media is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/dialog_question_and_answer_0".equals(tag)) {
          return new DialogQuestionAndAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question_and_answer is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/dialog_question_select_0".equals(tag)) {
          return new DialogQuestionSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question_select is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_random_offer_discount_expired_0".equals(tag)) {
          return new DialogRandomOfferDiscountExpiredBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_random_offer_discount_expired is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/dialog_remind_info_0".equals(tag)) {
          return new DialogRemindInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remind_info is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/dialog_require_about_0".equals(tag)) {
          return new DialogRequireAboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_require_about is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_require_education_0".equals(tag)) {
          return new DialogRequireEducationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_require_education is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/dialog_require_email_0".equals(tag)) {
          return new DialogRequireEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_require_email is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/dialog_require_profession_0".equals(tag)) {
          return new DialogRequireProfessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_require_profession is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/dialog_retry_0".equals(tag)) {
          return new DialogRetryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/dialog_rewarded_video_outofcoins_0".equals(tag)) {
          return new DialogRewardedVideoOutOfCoinsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rewarded_video_outofcoins is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_sale_event_campaign_0".equals(tag)) {
          return new DialogSaleEventCampaignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_event_campaign is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/dialog_say_hi_confirm_0".equals(tag)) {
          return new DialogSayHiConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_say_hi_confirm is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/dialog_say_hi_reward_0".equals(tag)) {
          return new DialogSayHiRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_say_hi_reward is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/dialog_simple_0".equals(tag)) {
          return new DialogSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/dialog_test_mode_0".equals(tag)) {
          return new DialogTestModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test_mode is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/dialog_under_maintenance_0".equals(tag)) {
          return new DialogUnderMaintenanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_under_maintenance is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/dialog_unlock_fan_confirm_0".equals(tag)) {
          return new DialogUnlockFanConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_fan_confirm is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/dialog_unlock_viewed_me_confirm_0".equals(tag)) {
          return new DialogUnlockViewedMeConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_viewed_me_confirm is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/dialog_warning_info_0".equals(tag)) {
          return new DialogWarningInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warning_info is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/forgot_email_sent_dialog_0".equals(tag)) {
          return new ForgotEmailSentDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_email_sent_dialog is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new FragmentAccountSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_ad_overlay_dialog_0".equals(tag)) {
          return new FragmentAdOverlayDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ad_overlay_dialog is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_camera_verify_photo_0".equals(tag)) {
          return new FragmentCameraVerifyPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_verify_photo is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_cs_bad_feedback_0".equals(tag)) {
          return new FragmentCsBadFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cs_bad_feedback is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_cs_feedback_0".equals(tag)) {
          return new FragmentCsFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cs_feedback is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_cs_happy_feedback_0".equals(tag)) {
          return new FragmentCsHappyFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cs_happy_feedback is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_feed_filter_0".equals(tag)) {
          return new FragmentFeedFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_filter is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_feed_profile_media_item_0".equals(tag)) {
          return new FragmentFeedProfileMediaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_profile_media_item is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_feed_video_0".equals(tag)) {
          return new FragmentFeedVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_video is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          // FragmentForgotPasswordBinding belongs to fragment_forgot_password;
          // activity_forgot_password's binding is the Binding2 class built in case 9.
          return new FragmentForgotPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_inbox_0".equals(tag)) {
          return new FragmentInboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_inbox_blocked_users_0".equals(tag)) {
          return new FragmentInboxBlockedUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_blocked_users is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_inbox_charm_0".equals(tag)) {
          return new FragmentInboxCharmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_charm is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_inbox_conversation_0".equals(tag)) {
          return new FragmentInboxConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_conversation is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_inbox_conversations_0".equals(tag)) {
          return new FragmentInboxConversationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_conversations is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_input_location_0".equals(tag)) {
          return new FragmentInputLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_location is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_location_enable_dialog_0".equals(tag)) {
          return new FragmentLocationEnableDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_enable_dialog is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_meet_0".equals(tag)) {
          return new FragmentMeetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meet is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_meet_cards_0".equals(tag)) {
          return new FragmentMeetCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meet_cards is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_name_age_selection_0".equals(tag)) {
          return new FragmentNameAgeSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_name_age_selection is invalid. Received: " + tag);
      }
      case  99: {
        // Case 99 expects the singular "layout/fragment_notification_0". A view from
        // fragment_notifications carries the plural tag and throws here if it is passed with this
        // layout's id.
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
    }
    // Reached only when called with an index outside 51 to 100, since each index in that range has
    // a case that returns or throws.
    return null;
  }

  /**
   * Handles indexes 101 to 150, which getDataBinder selects when (index - 1) / 50 is 2.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example for this group: fragment_photo_review has index 101, and (101 - 1) / 50 = 2, so
      // getDataBinder lands here. The tag "layout/fragment_photo_review_0" then yields a
      // FragmentPhotoReviewBinding.
      case  101: {
        if ("layout/fragment_photo_review_0".equals(tag)) {
          return new FragmentPhotoReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_review is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_place_search_0".equals(tag)) {
          return new FragmentPlaceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_place_search is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_profile_edit_0".equals(tag)) {
          // fragment_profile_edit is bound as ProfileDetailsBinding. activity_profile_edit (index
          // 28) is bound as ActivityProfileEditBinding, and activity_feed_profile as
          // ProfileDetailBinding, without the s.
          return new ProfileDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_profile_edit_basics_0".equals(tag)) {
          // Callers of fragment_profile_edit_basics get a ProfileAttributesBinding, while the
          // other fragment_profile_edit layouts in the following cases get classes named after
          // their layouts.
          return new ProfileAttributesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit_basics is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_profile_edit_general_0".equals(tag)) {
          return new FragmentProfileEditGeneralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit_general is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_profile_edit_languages_i_know_0".equals(tag)) {
          return new FragmentProfileEditLanguagesIKnowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit_languages_i_know is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_profile_edit_lifestyle_0".equals(tag)) {
          return new FragmentProfileEditLifestyleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit_lifestyle is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_profile_edit_relationship_0".equals(tag)) {
          return new FragmentProfileEditRelationshipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit_relationship is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_profile_edit_religion_0".equals(tag)) {
          return new FragmentProfileEditReligionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit_religion is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_profile_edit_tag_0".equals(tag)) {
          return new FragmentProfileEditTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit_tag is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_profile_media_0".equals(tag)) {
          return new FragmentProfileMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_media is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_profile_medias_action_0".equals(tag)) {
          return new FragmentProfileMediasActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_medias_action is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_push_notification_config_0".equals(tag)) {
          // fragment_push_notification_config gets FragmentPushNotificationConfigBinding; the
          // activity layout with the same suffix gets the Binding2 class in case 29.
          return new FragmentPushNotificationConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_config is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_random_reward_0".equals(tag)) {
          return new FragmentRandomRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_random_reward is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_set_password_0".equals(tag)) {
          return new FragmentSetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_signup_info_0".equals(tag)) {
          // fragment_signup_info is bound as SignUpBinding, while activity_sign_up gets
          // ActivitySignUpBinding, so the two similar names lead to different types.
          return new SignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_info is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_unlock_success_0".equals(tag)) {
          // UnlockSuccessBinding is the type built for fragment_unlock_success; a cast to a class
          // named after the layout would fail.
          return new UnlockSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unlock_success is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_upload_photo_dialog_0".equals(tag)) {
          return new FragmentUploadPhotoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_photo_dialog is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_verify_photo_0".equals(tag)) {
          // FragmentVerifyPhotoBinding is built only for the fragment layout;
          // activity_verify_photo goes through case 38 to ActivityVerifyPhotoBinding2.
          return new FragmentVerifyPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_photo is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_video_review_0".equals(tag)) {
          return new FragmentVideoReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_review is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_who_online_0".equals(tag)) {
          return new FragmentWhoOnlineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_who_online is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/layout_blurry_unpublic_profile_0".equals(tag)) {
          return new LayoutBlurryUnpublicProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_blurry_unpublic_profile is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/layout_ice_break_item_0".equals(tag)) {
          return new LayoutIceBreakItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ice_break_item is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/layout_inbox_matching_0".equals(tag)) {
          return new LayoutInboxMatchingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inbox_matching is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/layout_inbox_reminded_0".equals(tag)) {
          return new LayoutInboxRemindedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inbox_reminded is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/layout_logout_confirm_0".equals(tag)) {
          return new LayoutLogoutConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_logout_confirm is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/layout_media_item_0".equals(tag)) {
          return new LayoutMediaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_media_item is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/layout_meet_card_feed_user_media_0".equals(tag)) {
          // layout_meet_card_feed_user_media is bound as VideoPlayerBinding. The tag string, not
          // the class name, is what ties the two together here.
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_meet_card_feed_user_media is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/layout_meet_card_tutorial_0".equals(tag)) {
          return new LayoutMeetCardTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_meet_card_tutorial is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/layout_mode_item_0".equals(tag)) {
          return new LayoutModeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mode_item is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/layout_native_ad_grid_0".equals(tag)) {
          return new LayoutNativeAdGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_ad_grid is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/layout_native_ad_profile_full_0".equals(tag)) {
          return new LayoutNativeAdProfileFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_ad_profile_full is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/layout_newface_item_0".equals(tag)) {
          return new LayoutNewfaceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_newface_item is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/layout_power_account_expired_0".equals(tag)) {
          return new LayoutPowerAccountExpiredBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_power_account_expired is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/layout_power_account_package_0".equals(tag)) {
          return new LayoutPowerAccountPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_power_account_package is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/layout_power_account_retry_0".equals(tag)) {
          return new LayoutPowerAccountRetryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_power_account_retry is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/layout_sale_event_campaign_card_0".equals(tag)) {
          return new LayoutSaleEventCampaignCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sale_event_campaign_card is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/layout_set_password_confirm_0".equals(tag)) {
          return new LayoutSetPasswordConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_password_confirm is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/layout_successfully_purchase_pa_dialog_0".equals(tag)) {
          return new LayoutSuccessfullyPurchasePaDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_successfully_purchase_pa_dialog is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/layout_upgrade_account_looking_for_countries_0".equals(tag)) {
          return new LayoutUpgradeAccountLookingForCountriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upgrade_account_looking_for_countries is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/layout_verify_photo_explanation_0".equals(tag)) {
          // VerificationWarningBinding is built for layout_verify_photo_explanation; code that
          // inflates this layout and casts its binding must use this type.
          return new VerificationWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_verify_photo_explanation is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/layout_videos_fragment_0".equals(tag)) {
          return new LayoutVideosFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_videos_fragment is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/meet_skeleton_view_0".equals(tag)) {
          return new MeetSkeletonViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for meet_skeleton_view is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/photo_fragment_0".equals(tag)) {
          return new PhotoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_fragment is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/top_sheet_dialog_0".equals(tag)) {
          return new TopSheetDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for top_sheet_dialog is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/tw_checkable_country_item_0".equals(tag)) {
          return new TwCheckableCountryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tw_checkable_country_item is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/view_app_bar_layout_0".equals(tag)) {
          return new ViewAppBarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_bar_layout is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/view_blocked_user_item_0".equals(tag)) {
          return new ViewBlockedUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blocked_user_item is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/view_charm_item_0".equals(tag)) {
          return new ViewCharmItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_charm_item is invalid. Received: " + tag);
      }
    }
    // Null comes back only for indexes outside 101 to 150, each of which has a case above that
    // returns or throws.
    return null;
  }

  /**
   * Handles indexes 151 to 188, the last group. It holds 38 of a possible 50 cases, so indexes 189
   * to 200 would also be routed here by getDataBinder.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases end at 188, so an index from 189 to 200 would reach this method, find no case and
    // return null.
    switch(localizedLayoutId) {
      // Example: view_coin_item has index 151, and (151 - 1) / 50 = 3, so getDataBinder calls this
      // method. The tag "layout/view_coin_item_0" then gives a ViewCoinItemBinding.
      case  151: {
        if ("layout/view_coin_item_0".equals(tag)) {
          return new ViewCoinItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coin_item is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/view_coin_item_dialog_0".equals(tag)) {
          return new ViewCoinItemDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coin_item_dialog is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/view_content_main_0".equals(tag)) {
          return new ViewContentMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_content_main is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/view_conversation_item_0".equals(tag)) {
          return new ViewConversationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_conversation_item is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/view_daily_set_of_like_item_0".equals(tag)) {
          return new ViewDailySetOfLikeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_daily_set_of_like_item is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/view_feed_footer_0".equals(tag)) {
          return new ViewFeedFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_footer is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/view_feed_header_0".equals(tag)) {
          return new ViewFeedHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_header is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/view_feed_no_video_0".equals(tag)) {
          return new ViewFeedNoVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_no_video is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/view_feed_photo_0".equals(tag)) {
          return new ViewFeedPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_photo is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/view_feed_video_0".equals(tag)) {
          // view_feed_video is bound as VideoCardBinding, while fragment_feed_video gets
          // FragmentFeedVideoBinding in case 85.
          return new VideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_video is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/view_gdpr_0".equals(tag)) {
          return new ViewGdprBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gdpr is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/view_get_coins_0".equals(tag)) {
          return new ViewGetCoinsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_get_coins is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/view_inbox_native_ad_0".equals(tag)) {
          return new ViewInboxNativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inbox_native_ad is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/view_inbox_power_account_ad_item_0".equals(tag)) {
          return new ViewInboxPowerAccountAdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inbox_power_account_ad_item is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/view_inbox_tab_his_0".equals(tag)) {
          return new ViewInboxTabHisBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inbox_tab_his is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/view_inbox_tab_messages_0".equals(tag)) {
          return new ViewInboxTabMessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inbox_tab_messages is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/view_introduce_description_0".equals(tag)) {
          return new ViewIntroduceDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_introduce_description is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/view_link_account_pager_item_0".equals(tag)) {
          return new ViewLinkAccountPagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_link_account_pager_item is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/view_media_popup_menu_window_0".equals(tag)) {
          return new ViewMediaPopupMenuWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_media_popup_menu_window is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/view_notification_item_0".equals(tag)) {
          return new ViewNotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_item is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/view_notification_sale_event_item_0".equals(tag)) {
          return new ViewNotificationSaleEventItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_sale_event_item is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/view_place_detail_0".equals(tag)) {
          return new ViewPlaceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_place_detail is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/view_power_account_0".equals(tag)) {
          // view_power_account is bound as DescriptionBinding; the power account feature and
          // subscription item layouts that follow get classes named after themselves.
          return new DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_power_account is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/view_power_account_feature_item_0".equals(tag)) {
          return new ViewPowerAccountFeatureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_power_account_feature_item is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/view_power_account_feature_text_item_0".equals(tag)) {
          return new ViewPowerAccountFeatureTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_power_account_feature_text_item is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/view_power_account_subscription_item_0".equals(tag)) {
          return new ViewPowerAccountSubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_power_account_subscription_item is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/view_profile_property_item_0".equals(tag)) {
          return new ViewProfilePropertyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_property_item is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/view_profile_property_selectable_item_0".equals(tag)) {
          return new ViewProfilePropertySelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_property_selectable_item is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/view_profile_property_selected_item_0".equals(tag)) {
          return new ViewProfilePropertySelectedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_property_selected_item is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/view_profile_question_answer_item_0".equals(tag)) {
          return new ViewProfileQuestionAnswerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_question_answer_item is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/view_profile_question_item_0".equals(tag)) {
          return new ViewProfileQuestionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_question_item is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/view_report_user_list_item_0".equals(tag)) {
          return new ViewReportUserListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_user_list_item is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/view_sale_event_campaign_feature_item_0".equals(tag)) {
          return new ViewSaleEventCampaignFeatureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sale_event_campaign_feature_item is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/view_sayhi_item_0".equals(tag)) {
          return new ViewSayhiItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sayhi_item is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/view_system_message_item_0".equals(tag)) {
          return new ViewSystemMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_system_message_item is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/view_user_media_item_0".equals(tag)) {
          return new ViewUserMediaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_media_item is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/view_user_media_placeholder_item_0".equals(tag)) {
          return new ViewUserMediaPlaceholderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_media_placeholder_item is invalid. Received: " + tag);
      }
      // Case 188 is the last. It has to stay in step with the final put in layoutIdIndexes and the
      // final entry in LayoutTagLookup.
      case  188: {
        if ("layout/view_user_media_preview_item_0".equals(tag)) {
          return new ViewUserMediaPreviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_media_preview_item is invalid. Received: " + tag);
      }
    }
    // Null for indexes outside 151 to 188, including 189 to 200, which getDataBinder would route
    // here.
    return null;
  }

  /**
   * Takes no notice of localId, so every value, valid or not, yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No layout of this module declares binding variables, so there is no BR id to name.
    return null;
  }

  /**
   * Returns a new ArrayList of five new mapper instances on every call, with a capacity of 5 to
   * match the adds. Nothing is cached in a field, so each call allocates again, and the caller may
   * change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first is the base adapters mapper of the androidx data binding library, and the second
    // belongs to the Epoxy data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // The last three are classes with this class's simple name in three other packages of the
    // program, and they are added in that fixed order.
    result.add(new com.mingle.global.DataBinderMapperImpl());
    result.add(new com.mingle.inbox.DataBinderMapperImpl());
    result.add(new com.mingle.sticker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.dialog_retry maps to index 63,
   * and (63 - 1) / 50 = 1, so createBindingGroup1 compares the tag with "layout/dialog_retry_0".
   * It returns a new DialogRetryBinding, or throws if the tag differs. An id unknown here gives
   * index 0 and a null result without the tag being read. A null view with a known id fails at
   * getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for a missing key, and the next check relies
    // on that.
    int localizedLayoutId = layoutIdIndexes.get(layoutId);
    // Only positive values are stored, so this test is the same as "present in the table".
    if(localizedLayoutId > 0) {
      // The tag is read once here. The same object goes to the group method for the comparison
      // and, on a mismatch, into the exception message.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a plain RuntimeException, before any group is chosen. A
        // tag that is present but wrong fails later with an IllegalArgumentException that names
        // the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts 1 to 50 in group 0, 51 to 100 in group 1, 101 to 150 in group 2 and
      // 151 to 188 in group 3. Subtracting one keeps 50, 100 and 150 at the end of their groups
      // instead of starting the next.
      switch((localizedLayoutId - 1) / 50) {
        case  0: {
          return createBindingGroup0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case  2: {
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
        case  3: {
          // Any quotient above 3, which means an index of 201 or more, has no case here and drops
          // through to the null below.
          return createBindingGroup3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for ids not in layoutIdIndexes and for quotients with no case. The group methods
    // can also return null, for an index they have no case for.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. It returns null for a null or empty
   * array and for unknown ids. For ids in the table it checks only that the first view has a tag,
   * throwing if not, and then also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, so a null or empty array returns null before the table is
    // consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view variant, giving 0 for ids not in the table.
    int localizedLayoutId = layoutIdIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets this far returns null, whether or not the id is in the table, since no
    // case here builds a binding from an array of views.
    return null;
  }

  /**
   * Maps a root view tag back to its layout id; for example, "layout/view_sayhi_item_0" gives
   * R.layout.view_sayhi_item. It returns 0 for a null tag or for one that is not in the table, the
   * same 0 that layoutIdIndexes uses for an unknown id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the lookup also means a null tag never triggers loading of LayoutTagLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagLookup.layoutTagIds runs that class's static block. The JVM
    // performs it once even under concurrent first calls, and later calls do only the hash lookup.
    Integer tmpVal = LayoutTagLookup.layoutTagIds.get(tag);
    // The explicit null test avoids the NullPointerException that unboxing a missing entry would
    // throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class that keeps the tag map out of DataBinderMapperImpl's own static initialization,
   * so its 188 string entries are built only when getLayoutId first needs them. Nothing in this
   * class writes to the map after that.
   */
  private static class LayoutTagLookup {
    /**
     * With an initial capacity of 188, HashMap rounds up to 256 buckets and resizes only after 192
     * entries (256 × 0.75), so the 188 puts below never cause a resize.
     */
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(188);

    static {
      // Keys here have to match the tag strings tested in the switch cases exactly, and values
      // must be the same R.layout constants used in layoutIdIndexes. Here
      // "layout/activity_account_settings_0" matches case 1 and index 1.
      layoutTagIds.put("layout/activity_account_settings_0", R.layout.activity_account_settings);
      layoutTagIds.put("layout/activity_banned_0", R.layout.activity_banned);
      layoutTagIds.put("layout/activity_code_of_conduct_0", R.layout.activity_code_of_conduct);
      layoutTagIds.put("layout/activity_country_selection_0", R.layout.activity_country_selection);
      layoutTagIds.put("layout/activity_daily_set_of_likes_0", R.layout.activity_daily_set_of_likes);
      layoutTagIds.put("layout/activity_feed_filter_0", R.layout.activity_feed_filter);
      // Maps back to activity_feed_profile, whose view getDataBinder binds as
      // ProfileDetailBinding. getLayoutId deals only in layout ids and never names a binding
      // class.
      layoutTagIds.put("layout/activity_feed_profile_0", R.layout.activity_feed_profile);
      layoutTagIds.put("layout/activity_feed_profile_medias_0", R.layout.activity_feed_profile_medias);
      layoutTagIds.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      layoutTagIds.put("layout/activity_gdpr_0", R.layout.activity_gdpr);
      layoutTagIds.put("layout/activity_get_coins_0", R.layout.activity_get_coins);
      layoutTagIds.put("layout/activity_inbox_blocked_users_0", R.layout.activity_inbox_blocked_users);
      layoutTagIds.put("layout/activity_inbox_conversation_0", R.layout.activity_inbox_conversation);
      layoutTagIds.put("layout/activity_input_location_0", R.layout.activity_input_location);
      layoutTagIds.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
      layoutTagIds.put("layout/activity_language_setting_0", R.layout.activity_language_setting);
      layoutTagIds.put("layout/activity_login_0", R.layout.activity_login);
      layoutTagIds.put("layout/activity_media_viewer_0", R.layout.activity_media_viewer);
      layoutTagIds.put("layout/activity_medias_guidelines_0", R.layout.activity_medias_guidelines);
      layoutTagIds.put("layout/activity_my_fans_0", R.layout.activity_my_fans);
      layoutTagIds.put("layout/activity_notifications_0", R.layout.activity_notifications);
      layoutTagIds.put("layout/activity_people_i_liked_0", R.layout.activity_people_i_liked);
      layoutTagIds.put("layout/activity_place_search_0", R.layout.activity_place_search);
      layoutTagIds.put("layout/activity_power_account_0", R.layout.activity_power_account);
      layoutTagIds.put("layout/activity_power_account_policy_0", R.layout.activity_power_account_policy);
      layoutTagIds.put("layout/activity_preview_media_0", R.layout.activity_preview_media);
      // Pairs with case 27, which binds the same layout as WebContentBinding.
      layoutTagIds.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      layoutTagIds.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      layoutTagIds.put("layout/activity_push_notification_config_0", R.layout.activity_push_notification_config);
      layoutTagIds.put("layout/activity_random_reward_0", R.layout.activity_random_reward);
      layoutTagIds.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      layoutTagIds.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      layoutTagIds.put("layout/activity_signup_info_0", R.layout.activity_signup_info);
      layoutTagIds.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      layoutTagIds.put("layout/activity_term_conditions_0", R.layout.activity_term_conditions);
      layoutTagIds.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      layoutTagIds.put("layout/activity_verify_account_0", R.layout.activity_verify_account);
      layoutTagIds.put("layout/activity_verify_photo_0", R.layout.activity_verify_photo);
      layoutTagIds.put("layout/activity_web_view_0", R.layout.activity_web_view);
      layoutTagIds.put("layout/activity_who_viewed_me_0", R.layout.activity_who_viewed_me);
      layoutTagIds.put("layout/app_bar_main_0", R.layout.app_bar_main);
      layoutTagIds.put("layout/dialog_change_password_success_0", R.layout.dialog_change_password_success);
      layoutTagIds.put("layout/dialog_common_error_layout_0", R.layout.dialog_common_error_layout);
      layoutTagIds.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      layoutTagIds.put("layout/dialog_delete_account_0", R.layout.dialog_delete_account);
      layoutTagIds.put("layout/dialog_feed_user_status_0", R.layout.dialog_feed_user_status);
      layoutTagIds.put("layout/dialog_flash_message_preview_0", R.layout.dialog_flash_message_preview);
      layoutTagIds.put("layout/dialog_free_chat_confirm_0", R.layout.dialog_free_chat_confirm);
      layoutTagIds.put("layout/dialog_login_bonus_0", R.layout.dialog_login_bonus);
      layoutTagIds.put("layout/dialog_matching_0", R.layout.dialog_matching);
      layoutTagIds.put("layout/dialog_multi_say_hi_0", R.layout.dialog_multi_say_hi);
      layoutTagIds.put("layout/dialog_out_of_coin_0", R.layout.dialog_out_of_coin);
      layoutTagIds.put("layout/dialog_photos_viewpager_0", R.layout.dialog_photos_viewpager);
      layoutTagIds.put("layout/dialog_prevent_upload_media_0", R.layout.dialog_prevent_upload_media);
      layoutTagIds.put("layout/dialog_question_and_answer_0", R.layout.dialog_question_and_answer);
      layoutTagIds.put("layout/dialog_question_select_0", R.layout.dialog_question_select);
      layoutTagIds.put("layout/dialog_random_offer_discount_expired_0", R.layout.dialog_random_offer_discount_expired);
      layoutTagIds.put("layout/dialog_remind_info_0", R.layout.dialog_remind_info);
      layoutTagIds.put("layout/dialog_require_about_0", R.layout.dialog_require_about);
      layoutTagIds.put("layout/dialog_require_education_0", R.layout.dialog_require_education);
      layoutTagIds.put("layout/dialog_require_email_0", R.layout.dialog_require_email);
      layoutTagIds.put("layout/dialog_require_profession_0", R.layout.dialog_require_profession);
      layoutTagIds.put("layout/dialog_retry_0", R.layout.dialog_retry);
      layoutTagIds.put("layout/dialog_rewarded_video_outofcoins_0", R.layout.dialog_rewarded_video_outofcoins);
      layoutTagIds.put("layout/dialog_sale_event_campaign_0", R.layout.dialog_sale_event_campaign);
      layoutTagIds.put("layout/dialog_say_hi_confirm_0", R.layout.dialog_say_hi_confirm);
      layoutTagIds.put("layout/dialog_say_hi_reward_0", R.layout.dialog_say_hi_reward);
      layoutTagIds.put("layout/dialog_simple_0", R.layout.dialog_simple);
      layoutTagIds.put("layout/dialog_test_mode_0", R.layout.dialog_test_mode);
      layoutTagIds.put("layout/dialog_under_maintenance_0", R.layout.dialog_under_maintenance);
      layoutTagIds.put("layout/dialog_unlock_fan_confirm_0", R.layout.dialog_unlock_fan_confirm);
      layoutTagIds.put("layout/dialog_unlock_viewed_me_confirm_0", R.layout.dialog_unlock_viewed_me_confirm);
      layoutTagIds.put("layout/dialog_warning_info_0", R.layout.dialog_warning_info);
      layoutTagIds.put("layout/forgot_email_sent_dialog_0", R.layout.forgot_email_sent_dialog);
      layoutTagIds.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      layoutTagIds.put("layout/fragment_ad_overlay_dialog_0", R.layout.fragment_ad_overlay_dialog);
      layoutTagIds.put("layout/fragment_camera_0", R.layout.fragment_camera);
      layoutTagIds.put("layout/fragment_camera_verify_photo_0", R.layout.fragment_camera_verify_photo);
      layoutTagIds.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      layoutTagIds.put("layout/fragment_cs_bad_feedback_0", R.layout.fragment_cs_bad_feedback);
      layoutTagIds.put("layout/fragment_cs_feedback_0", R.layout.fragment_cs_feedback);
      layoutTagIds.put("layout/fragment_cs_happy_feedback_0", R.layout.fragment_cs_happy_feedback);
      layoutTagIds.put("layout/fragment_feed_filter_0", R.layout.fragment_feed_filter);
      layoutTagIds.put("layout/fragment_feed_profile_media_item_0", R.layout.fragment_feed_profile_media_item);
      layoutTagIds.put("layout/fragment_feed_video_0", R.layout.fragment_feed_video);
      layoutTagIds.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      layoutTagIds.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      layoutTagIds.put("layout/fragment_inbox_blocked_users_0", R.layout.fragment_inbox_blocked_users);
      layoutTagIds.put("layout/fragment_inbox_charm_0", R.layout.fragment_inbox_charm);
      layoutTagIds.put("layout/fragment_inbox_conversation_0", R.layout.fragment_inbox_conversation);
      layoutTagIds.put("layout/fragment_inbox_conversations_0", R.layout.fragment_inbox_conversations);
      layoutTagIds.put("layout/fragment_input_location_0", R.layout.fragment_input_location);
      layoutTagIds.put("layout/fragment_location_enable_dialog_0", R.layout.fragment_location_enable_dialog);
      layoutTagIds.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutTagIds.put("layout/fragment_me_0", R.layout.fragment_me);
      layoutTagIds.put("layout/fragment_meet_0", R.layout.fragment_meet);
      layoutTagIds.put("layout/fragment_meet_cards_0", R.layout.fragment_meet_cards);
      layoutTagIds.put("layout/fragment_name_age_selection_0", R.layout.fragment_name_age_selection);
      // The singular and plural notification tags map to two different layout ids, so a lookup
      // with one never yields the other.
      layoutTagIds.put("layout/fragment_notification_0", R.layout.fragment_notification);
      layoutTagIds.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      layoutTagIds.put("layout/fragment_photo_review_0", R.layout.fragment_photo_review);
      layoutTagIds.put("layout/fragment_place_search_0", R.layout.fragment_place_search);
      layoutTagIds.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      // This tag and the one above differ only in the "_basics" part, and each maps to its own
      // layout id: 104 and 103 in layoutIdIndexes.
      layoutTagIds.put("layout/fragment_profile_edit_basics_0", R.layout.fragment_profile_edit_basics);
      layoutTagIds.put("layout/fragment_profile_edit_general_0", R.layout.fragment_profile_edit_general);
      layoutTagIds.put("layout/fragment_profile_edit_languages_i_know_0", R.layout.fragment_profile_edit_languages_i_know);
      layoutTagIds.put("layout/fragment_profile_edit_lifestyle_0", R.layout.fragment_profile_edit_lifestyle);
      layoutTagIds.put("layout/fragment_profile_edit_relationship_0", R.layout.fragment_profile_edit_relationship);
      layoutTagIds.put("layout/fragment_profile_edit_religion_0", R.layout.fragment_profile_edit_religion);
      layoutTagIds.put("layout/fragment_profile_edit_tag_0", R.layout.fragment_profile_edit_tag);
      layoutTagIds.put("layout/fragment_profile_media_0", R.layout.fragment_profile_media);
      layoutTagIds.put("layout/fragment_profile_medias_action_0", R.layout.fragment_profile_medias_action);
      layoutTagIds.put("layout/fragment_push_notification_config_0", R.layout.fragment_push_notification_config);
      layoutTagIds.put("layout/fragment_random_reward_0", R.layout.fragment_random_reward);
      layoutTagIds.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
      layoutTagIds.put("layout/fragment_signup_info_0", R.layout.fragment_signup_info);
      layoutTagIds.put("layout/fragment_unlock_success_0", R.layout.fragment_unlock_success);
      layoutTagIds.put("layout/fragment_upload_photo_dialog_0", R.layout.fragment_upload_photo_dialog);
      layoutTagIds.put("layout/fragment_verify_photo_0", R.layout.fragment_verify_photo);
      layoutTagIds.put("layout/fragment_video_review_0", R.layout.fragment_video_review);
      layoutTagIds.put("layout/fragment_webview_0", R.layout.fragment_webview);
      layoutTagIds.put("layout/fragment_who_online_0", R.layout.fragment_who_online);
      layoutTagIds.put("layout/layout_blurry_unpublic_profile_0", R.layout.layout_blurry_unpublic_profile);
      layoutTagIds.put("layout/layout_ice_break_item_0", R.layout.layout_ice_break_item);
      layoutTagIds.put("layout/layout_inbox_matching_0", R.layout.layout_inbox_matching);
      layoutTagIds.put("layout/layout_inbox_reminded_0", R.layout.layout_inbox_reminded);
      layoutTagIds.put("layout/layout_logout_confirm_0", R.layout.layout_logout_confirm);
      layoutTagIds.put("layout/layout_media_item_0", R.layout.layout_media_item);
      // Pairs with case 129, which binds this layout as VideoPlayerBinding.
      layoutTagIds.put("layout/layout_meet_card_feed_user_media_0", R.layout.layout_meet_card_feed_user_media);
      layoutTagIds.put("layout/layout_meet_card_tutorial_0", R.layout.layout_meet_card_tutorial);
      layoutTagIds.put("layout/layout_mode_item_0", R.layout.layout_mode_item);
      layoutTagIds.put("layout/layout_native_ad_grid_0", R.layout.layout_native_ad_grid);
      layoutTagIds.put("layout/layout_native_ad_profile_full_0", R.layout.layout_native_ad_profile_full);
      layoutTagIds.put("layout/layout_newface_item_0", R.layout.layout_newface_item);
      layoutTagIds.put("layout/layout_power_account_expired_0", R.layout.layout_power_account_expired);
      layoutTagIds.put("layout/layout_power_account_package_0", R.layout.layout_power_account_package);
      layoutTagIds.put("layout/layout_power_account_retry_0", R.layout.layout_power_account_retry);
      layoutTagIds.put("layout/layout_sale_event_campaign_card_0", R.layout.layout_sale_event_campaign_card);
      layoutTagIds.put("layout/layout_set_password_confirm_0", R.layout.layout_set_password_confirm);
      layoutTagIds.put("layout/layout_successfully_purchase_pa_dialog_0", R.layout.layout_successfully_purchase_pa_dialog);
      layoutTagIds.put("layout/layout_upgrade_account_looking_for_countries_0", R.layout.layout_upgrade_account_looking_for_countries);
      layoutTagIds.put("layout/layout_verify_photo_explanation_0", R.layout.layout_verify_photo_explanation);
      layoutTagIds.put("layout/layout_videos_fragment_0", R.layout.layout_videos_fragment);
      layoutTagIds.put("layout/meet_skeleton_view_0", R.layout.meet_skeleton_view);
      layoutTagIds.put("layout/photo_fragment_0", R.layout.photo_fragment);
      layoutTagIds.put("layout/top_sheet_dialog_0", R.layout.top_sheet_dialog);
      layoutTagIds.put("layout/tw_checkable_country_item_0", R.layout.tw_checkable_country_item);
      layoutTagIds.put("layout/view_app_bar_layout_0", R.layout.view_app_bar_layout);
      layoutTagIds.put("layout/view_blocked_user_item_0", R.layout.view_blocked_user_item);
      layoutTagIds.put("layout/view_charm_item_0", R.layout.view_charm_item);
      layoutTagIds.put("layout/view_coin_item_0", R.layout.view_coin_item);
      layoutTagIds.put("layout/view_coin_item_dialog_0", R.layout.view_coin_item_dialog);
      layoutTagIds.put("layout/view_content_main_0", R.layout.view_content_main);
      layoutTagIds.put("layout/view_conversation_item_0", R.layout.view_conversation_item);
      layoutTagIds.put("layout/view_daily_set_of_like_item_0", R.layout.view_daily_set_of_like_item);
      layoutTagIds.put("layout/view_feed_footer_0", R.layout.view_feed_footer);
      layoutTagIds.put("layout/view_feed_header_0", R.layout.view_feed_header);
      layoutTagIds.put("layout/view_feed_no_video_0", R.layout.view_feed_no_video);
      layoutTagIds.put("layout/view_feed_photo_0", R.layout.view_feed_photo);
      // Pairs with case 160, which binds this layout as VideoCardBinding rather than a class named
      // after view_feed_video.
      layoutTagIds.put("layout/view_feed_video_0", R.layout.view_feed_video);
      layoutTagIds.put("layout/view_gdpr_0", R.layout.view_gdpr);
      layoutTagIds.put("layout/view_get_coins_0", R.layout.view_get_coins);
      layoutTagIds.put("layout/view_inbox_native_ad_0", R.layout.view_inbox_native_ad);
      layoutTagIds.put("layout/view_inbox_power_account_ad_item_0", R.layout.view_inbox_power_account_ad_item);
      layoutTagIds.put("layout/view_inbox_tab_his_0", R.layout.view_inbox_tab_his);
      layoutTagIds.put("layout/view_inbox_tab_messages_0", R.layout.view_inbox_tab_messages);
      layoutTagIds.put("layout/view_introduce_description_0", R.layout.view_introduce_description);
      layoutTagIds.put("layout/view_link_account_pager_item_0", R.layout.view_link_account_pager_item);
      layoutTagIds.put("layout/view_media_popup_menu_window_0", R.layout.view_media_popup_menu_window);
      layoutTagIds.put("layout/view_notification_item_0", R.layout.view_notification_item);
      layoutTagIds.put("layout/view_notification_sale_event_item_0", R.layout.view_notification_sale_event_item);
      layoutTagIds.put("layout/view_place_detail_0", R.layout.view_place_detail);
      // Pairs with case 173, where the binding built is DescriptionBinding.
      layoutTagIds.put("layout/view_power_account_0", R.layout.view_power_account);
      layoutTagIds.put("layout/view_power_account_feature_item_0", R.layout.view_power_account_feature_item);
      layoutTagIds.put("layout/view_power_account_feature_text_item_0", R.layout.view_power_account_feature_text_item);
      layoutTagIds.put("layout/view_power_account_subscription_item_0", R.layout.view_power_account_subscription_item);
      layoutTagIds.put("layout/view_profile_property_item_0", R.layout.view_profile_property_item);
      layoutTagIds.put("layout/view_profile_property_selectable_item_0", R.layout.view_profile_property_selectable_item);
      layoutTagIds.put("layout/view_profile_property_selected_item_0", R.layout.view_profile_property_selected_item);
      layoutTagIds.put("layout/view_profile_question_answer_item_0", R.layout.view_profile_question_answer_item);
      layoutTagIds.put("layout/view_profile_question_item_0", R.layout.view_profile_question_item);
      layoutTagIds.put("layout/view_report_user_list_item_0", R.layout.view_report_user_list_item);
      layoutTagIds.put("layout/view_sale_event_campaign_feature_item_0", R.layout.view_sale_event_campaign_feature_item);
      layoutTagIds.put("layout/view_sayhi_item_0", R.layout.view_sayhi_item);
      layoutTagIds.put("layout/view_system_message_item_0", R.layout.view_system_message_item);
      layoutTagIds.put("layout/view_user_media_item_0", R.layout.view_user_media_item);
      layoutTagIds.put("layout/view_user_media_placeholder_item_0", R.layout.view_user_media_placeholder_item);
      // Last of the 188 entries, pairing with index 188 in layoutIdIndexes and case 188 of
      // createBindingGroup3. A new layout needs an entry here as well as in those two places.
      layoutTagIds.put("layout/view_user_media_preview_item_0", R.layout.view_user_media_preview_item);
    }
  }
}
