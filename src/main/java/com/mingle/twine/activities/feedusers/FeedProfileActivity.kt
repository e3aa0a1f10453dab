/*
 * Shows one other user's profile, loaded by id, and the actions a viewer can take on it. `start`
 * puts `user_id` and `TRACKING_SCREEN_NAME` into the intent. `initViews` sets up the layout and
 * list styling, and `onPostCreate` triggers `loadFeedUser`. That call fetches the profile on a
 * background scheduler, stores the first result in `feedUser`, and calls `populateProfile`, which
 * fills or hides every section and only then wires the buttons. Button taps, dialogs and EventBus
 * events all read the shared `feedUser`, which stays null until the load succeeds, so most paths
 * check it before acting.
 */
package com.mingle.twine.activities.feedusers

import app.adapters.StringListAdapter
import app.adapters.UserMediaAdapter
import app.adapters.UserQuestionAnswerAdapter
import app.adapters.UserTagAdapter
import analytics.Analytics
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.google.android.flexbox.FlexboxLayoutManager
import com.mingle.SwedishCupid.R
import com.mingle.inbox.model.eventbus.net.InboxUnblockUserEvent
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.activities.inbox.InboxConversationActivity
import com.mingle.twine.fragments.dialog.report.ReportDialog
import com.mingle.twine.models.FeedUser
import com.mingle.twine.models.eventbus.RemoveFeedUserEvent
import com.mingle.twine.models.eventbus.UserReloadedEvent
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import data.AppPreferences
import data.UserManager
import app.databinding.ProfileDetailBindingBase
import app.decoration.ItemSpacingDecoration
import app.dialog.ErrorDialog
import app.dialog.OutOfCoinsDialog
import app.dialog.SayHiConfirmDialog
import app.feed.FeedMediaItemFragment
import app.request.ErrorHandler
import app.feed.MeetCardHost
import app.request.BlockChecker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import schedulers.BackgroundScheduler
import user.AppRepository
import app.support.DebouncedClickListener
import app.support.DensityUtils
import app.support.DialogNavigator
import utils.LanguageMapper
import java.util.Locale

/**
 * `onReportSelected` and `onBlockSelected` are the `MeetCardHost.FeedActionListener` callbacks.
 * The activity passes itself as the listener when the more-button opens the user dialog.
 */
class FeedProfileActivity : TwineBaseActivity(), MeetCardHost.FeedActionListener {

    companion object {
        @JvmStatic
        fun start(context: Context, userId: Int, trackingScreenName: String?) {
            val intent = Intent(context, FeedProfileActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("TRACKING_SCREEN_NAME", trackingScreenName)
            // The first attempt starts the activity with a slide-up enter animation. If starting
            // with those options throws, the catch starts the same intent plainly, without the
            // animation.
            try {
                ContextCompat.startActivity(
                    context,
                    intent,
                    ActivityOptionsCompat.makeCustomAnimation(
                        context,
                        R.anim.dialog_slide_up,
                        0
                    ).toBundle()
                )
            } catch (ex: Exception) {
                context.startActivity(intent)
            }
            // The view is tracked on every call to `start`, whether or not the profile later
            // loads. This is separate from `markProfileViewed`, which `populateProfile` sends to
            // the server once the profile has loaded.
            Analytics.trackProfileView(trackingScreenName)
        }
    }

    /**
     * Read from the intent in `loadFeedUser`. `onHeartClicked` and `sendMessage` dereference it
     * with `!!`, so they expect callers of `start` to have supplied a non-null screen name.
     */
    private var trackingScreenName: String? = null
    /**
     * Assigned in `initViews`. Everything that touches views, including `clickListener` when it
     * fires, relies on `initViews` having run first.
     */
    private lateinit var binding: ProfileDetailBindingBase
    /**
     * Null until loadFeedUser delivers a result. Every handler checks it first, except
     * onReportSelected.
     */
    private var feedUser: FeedUser? = null
    /**
     * Guards `markProfileViewed` so it is sent at most once per activity instance, even if
     * `populateProfile` runs again.
     */
    private var tracked = false

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstanceState: Bundle?) {
        // Inflates the layout and keeps the generated binding, which every other method uses to
        // reach views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_profile)

        // One decoration instance is shared by the questions list and the media list. Its dp
        // values are converted to pixels for the current screen density.
        val itemSpacing = ItemSpacingDecoration(
            0,
            DensityUtils.dpToPx(this, 8f),
            0,
            0,
            DensityUtils.dpToPx(this, 15f)
        )

        binding.rvQuestions.addItemDecoration(itemSpacing)
        // `setHasFixedSize(true)` tells the RecyclerView that adapter content changes won't change
        // its own size, so it can skip some relayouts.
        binding.rvQuestions.setHasFixedSize(true)
        binding.rvMedias.addItemDecoration(itemSpacing)
        binding.rvMedias.setHasFixedSize(true)
        // A second shared decoration is used by every chip-style list below.
        val flexItemSpacing = ItemSpacingDecoration(5, 0, 8, 5)
        binding.rvTags.addItemDecoration(flexItemSpacing)
        // Flexbox direction 0 is ROW and wrap 1 is WRAP, so chips flow left to right and wrap onto
        // new lines. The same setup repeats for each attribute list down to `rvSleeping`.
        binding.rvTags.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvTags.setHasFixedSize(true)
        binding.rvHereFor.addItemDecoration(flexItemSpacing)
        binding.rvHereFor.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvHereFor.setHasFixedSize(true)
        binding.rvBodyType.addItemDecoration(flexItemSpacing)
        binding.rvBodyType.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvBodyType.setHasFixedSize(true)
        binding.rvEthnicity.addItemDecoration(flexItemSpacing)
        binding.rvEthnicity.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvEthnicity.setHasFixedSize(true)
        binding.rvMaritalStatus.addItemDecoration(flexItemSpacing)
        binding.rvMaritalStatus.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvMaritalStatus.setHasFixedSize(true)
        binding.rvHaveChildren.addItemDecoration(flexItemSpacing)
        binding.rvHaveChildren.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvHaveChildren.setHasFixedSize(true)
        binding.rvWantChildren.addItemDecoration(flexItemSpacing)
        binding.rvWantChildren.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvWantChildren.setHasFixedSize(true)
        binding.rvInterestedIn.addItemDecoration(flexItemSpacing)
        binding.rvInterestedIn.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvInterestedIn.setHasFixedSize(true)
        binding.rvEducation.addItemDecoration(flexItemSpacing)
        binding.rvEducation.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvEducation.setHasFixedSize(true)
        binding.rvLanguages.addItemDecoration(flexItemSpacing)
        binding.rvLanguages.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvLanguages.setHasFixedSize(true)
        binding.rvZodiac.addItemDecoration(flexItemSpacing)
        binding.rvZodiac.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvZodiac.setHasFixedSize(true)
        binding.rvPersonality.addItemDecoration(flexItemSpacing)
        binding.rvPersonality.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvPersonality.setHasFixedSize(true)
        binding.rvLoveLanguages.addItemDecoration(flexItemSpacing)
        binding.rvLoveLanguages.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvLoveLanguages.setHasFixedSize(true)
        binding.rvDrink.addItemDecoration(flexItemSpacing)
        binding.rvDrink.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvDrink.setHasFixedSize(true)
        binding.rvSmoke.addItemDecoration(flexItemSpacing)
        binding.rvSmoke.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvSmoke.setHasFixedSize(true)
        binding.rvPets.addItemDecoration(flexItemSpacing)
        binding.rvPets.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvPets.setHasFixedSize(true)
        binding.rvExercise.addItemDecoration(flexItemSpacing)
        binding.rvExercise.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvExercise.setHasFixedSize(true)
        binding.rvDiet.addItemDecoration(flexItemSpacing)
        binding.rvDiet.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvDiet.setHasFixedSize(true)
        binding.rvSleeping.addItemDecoration(flexItemSpacing)
        binding.rvSleeping.layoutManager = FlexboxLayoutManager(currentActivity, 0, 1)
        binding.rvSleeping.setHasFixedSize(true)
    }

    /**
     * Fills every section from `feedUser` and hides the ones with no data. Each section has
     * layout, title, list/text and divider views that are toggled together. Section headers start
     * `GONE` and are switched on by any field in that section that shows. Called only from
     * `loadFeedUser`, after `feedUser` has been set.
     */
    private fun populateProfile() {
        // A local copy lets Kotlin smart-cast the mutable property to non-null in the checks
        // below.
        val feedUser = feedUser
        // A null or deleted profile gets the invalid-profile dialog. That dialog's only button
        // finishes the activity.
        if (feedUser == null || feedUser.isDeleted) {
            showErrorDialog(getString(R.string.tw_profile_invalid))
        }

        if (feedUser != null) {
            if (feedUser.isDeleted) {
                showErrorDialog(getString(R.string.tw_profile_invalid))
            } else if (feedUser.isScammed || feedUser.isBanned) {
                val issue =
                    if (feedUser.isScammed) R.string.banned_profile_suspended else R.string.banned_profile
                showErrorDialog(getString(issue))
            }

            // Uses `add`, not `replace`, with the class name as tag. Running `populateProfile`
            // again would put a second media fragment in `fl_primary_media`.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fl_primary_media,
                    FeedMediaItemFragment.newInstance(
                        feedUser.getPrimaryMedia(),
                        ImageView.ScaleType.CENTER_CROP,
                        R.color.tw_white_color
                    ),
                    FeedMediaItemFragment::class.java.name
                )
                .commit()

            binding.ivVerified.visibility = if (feedUser.isVerified) VISIBLE else GONE
            val settings = feedUser.getUserSetting()
            // Age is appended only when the user's settings exist and allow it. Example: name "Sam
            // " with age 29 is trimmed of trailing characters at or below a space, giving "Sam,
            // 29". `Locale.US` keeps the digits ASCII.
            if (settings != null && settings.isAgeVisible) {
                binding.tvName.text =
                    String.format(
                        Locale.US,
                        "%s, %d",
                        feedUser.name.trim { it <= ' ' },
                        feedUser.age
                    )
            } else {
                // Without visible age, the raw name is shown and is not trimmed.
                binding.tvName.text = feedUser.name
            }

            binding.layoutLocation.visibility = VISIBLE
            // The location row is always shown. When the user has no location, the
            // unknown-location string fills it.
            binding.tvLocation.text =
                feedUser.getLocationOrDefault(getString(R.string.tw_setting_unknown_location))

            val questionAndAnswers = feedUser.questionsAndAnswers
            // This list is used without a null check, unlike `userMedias` and `tags` below.
            if (questionAndAnswers.isNotEmpty()) {
                binding.rvQuestions.adapter =
                    UserQuestionAnswerAdapter(feedUser.getQuestionsAndAnswers())
                binding.rvQuestions.visibility = VISIBLE
            } else {
                binding.rvQuestions.visibility = GONE
            }
            val medias = feedUser.userMedias
            if (medias != null && medias.isNotEmpty()) {
                // Tapping a media item opens the media viewer at that item's index, passing the
                // whole `feedUser`.
                binding.rvMedias.adapter =
                    UserMediaAdapter(medias) { index: Int ->
                        FeedProfileMediasActivity.start(
                            currentActivity,
                            feedUser,
                            index
                        )
                    }
                binding.rvMedias.visibility = VISIBLE
            } else {
                binding.rvMedias.visibility = GONE
            }

            val tags = feedUser.tags
            // The section shows only if at least one tag has a non-empty name. Example: tags named
            // "" and "hiking" produce one chip, "hiking"; tags that are all empty hide the
            // section.
            if (tags != null && tags.any { it.name.isNotEmpty() }) {
                // pick tags with non-empty name
                val nonEmptyTag = tags.filter { it.name.isNotEmpty() }
                binding.rvTags.adapter = UserTagAdapter(nonEmptyTag)
                binding.layoutTags.visibility = VISIBLE
                binding.tvTagsTitle.visibility = VISIBLE
                binding.rvTags.visibility = VISIBLE
            } else {
                binding.layoutTags.visibility = GONE
                binding.tvTagsTitle.visibility = GONE
                binding.rvTags.visibility = GONE
            }

            if (!feedUser.aboutMe.isNullOrEmpty()) {
                binding.tvAboutMe.text = feedUser.aboutMe
                binding.dividerAboutMe.visibility = VISIBLE
                binding.tvAboutMeTitle.visibility = VISIBLE
                binding.tvAboutMe.visibility = VISIBLE
            } else {
                binding.dividerAboutMe.visibility = GONE
                binding.tvAboutMeTitle.visibility = GONE
                binding.tvAboutMe.visibility = GONE
            }

            // The goals header is reset here and switched on again by either the looking-for or
            // the here-for field.
            binding.tvGoalsSection.visibility = GONE
            if (!feedUser.lookingFor.isNullOrEmpty()) {
                binding.tvLookingFor.text = feedUser.lookingFor
                binding.layoutLookingFor.visibility = VISIBLE
                binding.tvLookingForTitle.visibility = VISIBLE
                binding.dividerLookingFor.visibility = VISIBLE
                binding.tvGoalsSection.visibility = VISIBLE
            } else {
                binding.layoutLookingFor.visibility = GONE
                binding.tvLookingForTitle.visibility = GONE
                binding.dividerLookingFor.visibility = GONE
            }

            if (feedUser.iAmHereFor.isNotEmpty()) {
                binding.rvHereFor.adapter = StringListAdapter(feedUser.iAmHereFor)
                binding.layoutHereFor.visibility = VISIBLE
                binding.tvHereForTitle.visibility = VISIBLE
                binding.rvHereFor.visibility = VISIBLE
                binding.tvGoalsSection.visibility = VISIBLE
            } else {
                binding.layoutHereFor.visibility = GONE
                binding.tvHereForTitle.visibility = GONE
                binding.rvHereFor.visibility = GONE
            }

            // section header shows only when one of its fields is shown
            binding.tvBasicsSection.visibility = GONE

            // height is shown only when both units are set
            if (feedUser.heightInches > 0f && feedUser.heightCm > 0f) {
                // US users see inches, everyone else centimetres
                val currentUser = UserManager.getCurrentUser()
                // A null current user or a null country code falls through to centimetres. `toInt`
                // truncates, so 70.9 inches displays as "70 inches".
                if ("US" == currentUser?.countryCode) {
                    binding.tvHeightTitle.text = getString(
                        R.string.profile_height, getString(R.string.profile_height_inches)
                    )
                    binding.tvHeight.text =
                        String.format(Locale.US, "%d inches", feedUser.heightInches.toInt())
                } else {
                    binding.tvHeightTitle.text = getString(
                        R.string.profile_height, getString(R.string.profile_height_cm)
                    )
                    binding.tvHeight.text = String.format(Locale.US, "%d cm", feedUser.heightCm.toInt())
                }

                binding.layoutHeight.visibility = VISIBLE
                binding.tvHeightTitle.visibility = VISIBLE
                binding.dividerHeight.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutHeight.visibility = GONE
                binding.tvHeightTitle.visibility = GONE
                binding.dividerHeight.visibility = GONE
            }

            if (!feedUser.bodyType.isNullOrEmpty()) {
                // Single-value fields are wrapped in a one-element list so the same chip adapter
                // can render them.
                binding.rvBodyType.adapter = StringListAdapter(listOf(feedUser.bodyType))
                binding.dividerBodyType.visibility = VISIBLE
                binding.tvBodyTypeTitle.visibility = VISIBLE
                binding.rvBodyType.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.dividerBodyType.visibility = GONE
                binding.tvBodyTypeTitle.visibility = GONE
                binding.rvBodyType.visibility = GONE
            }

            if (!feedUser.ethnicities.isNullOrEmpty()) {
                binding.rvEthnicity.adapter = StringListAdapter(feedUser.ethnicities)
                binding.layoutEthnicity.visibility = VISIBLE
                binding.tvEthnicityTitle.visibility = VISIBLE
                binding.rvEthnicity.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutEthnicity.visibility = GONE
                binding.tvEthnicityTitle.visibility = GONE
                binding.rvEthnicity.visibility = GONE
            }

            // Religion is shown as plain text, not as a chip list.
            if (!feedUser.religion.isNullOrEmpty()) {
                binding.tvReligion.text = feedUser.religion
                binding.layoutReligion.visibility = VISIBLE
                binding.tvReligionTitle.visibility = VISIBLE
                binding.dividerReligion.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutReligion.visibility = GONE
                binding.tvReligionTitle.visibility = GONE
                binding.dividerReligion.visibility = GONE
            }

            if (!feedUser.maritalStatus.isNullOrEmpty()) {
                binding.rvMaritalStatus.adapter = StringListAdapter(listOf(feedUser.maritalStatus))
                binding.layoutMaritalStatus.visibility = VISIBLE
                binding.tvMaritalStatusTitle.visibility = VISIBLE
                binding.rvMaritalStatus.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutMaritalStatus.visibility = GONE
                binding.tvMaritalStatusTitle.visibility = GONE
                binding.rvMaritalStatus.visibility = GONE
            }

            if (!feedUser.haveChildren.isNullOrEmpty()) {
                binding.rvHaveChildren.adapter = StringListAdapter(listOf(feedUser.haveChildren))
                binding.layoutHaveChildren.visibility = VISIBLE
                binding.tvHaveChildrenTitle.visibility = VISIBLE
                binding.rvHaveChildren.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutHaveChildren.visibility = GONE
                binding.tvHaveChildrenTitle.visibility = GONE
                binding.rvHaveChildren.visibility = GONE
            }

            if (!feedUser.wantChildren.isNullOrEmpty()) {
                binding.rvWantChildren.adapter = StringListAdapter(listOf(feedUser.wantChildren))
                binding.layoutWantChildren.visibility = VISIBLE
                binding.tvWantChildrenTitle.visibility = VISIBLE
                binding.rvWantChildren.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutWantChildren.visibility = GONE
                binding.tvWantChildrenTitle.visibility = GONE
                binding.rvWantChildren.visibility = GONE
            }

            // Unlike its neighbours, this branch leaves `tvBasicsSection` unchanged. A profile
            // whose only basics value is profession keeps that header hidden.
            if (!feedUser.profession.isNullOrEmpty()) {
                binding.tvProfession.text = feedUser.profession
                binding.layoutProfession.visibility = VISIBLE
                binding.tvProfessionTitle.visibility = VISIBLE
                binding.tvProfession.visibility = VISIBLE
            } else {
                binding.layoutProfession.visibility = GONE
                binding.tvProfessionTitle.visibility = GONE
                binding.tvProfession.visibility = GONE
            }

            if (!feedUser.interestedIns.isNullOrEmpty()) {
                binding.rvInterestedIn.adapter = StringListAdapter(feedUser.interestedIns)
                binding.layoutInterestedIn.visibility = VISIBLE
                binding.tvInterestedInTitle.visibility = VISIBLE
                binding.rvInterestedIn.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutInterestedIn.visibility = GONE
                binding.tvInterestedInTitle.visibility = GONE
                binding.rvInterestedIn.visibility = GONE
            }

            if (!feedUser.education.isNullOrEmpty()) {
                binding.rvEducation.adapter = StringListAdapter(listOf(feedUser.education))
                binding.layoutEducation.visibility = VISIBLE
                binding.tvEducationTitle.visibility = VISIBLE
                binding.rvEducation.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutEducation.visibility = GONE
                binding.tvEducationTitle.visibility = GONE
                binding.rvEducation.visibility = GONE
            }

            // The stored language values pass through `LanguageMapper.toNames`, and its result is
            // what the chips display.
            if (!feedUser.languagesIKnow.isNullOrEmpty()) {
                binding.rvLanguages.adapter = StringListAdapter(
                    LanguageMapper.toNames(feedUser.languagesIKnow)
                )
                binding.layoutLanguages.visibility = VISIBLE
                binding.tvLanguagesTitle.visibility = VISIBLE
                binding.rvLanguages.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutLanguages.visibility = GONE
                binding.tvLanguagesTitle.visibility = GONE
                binding.rvLanguages.visibility = GONE
            }

            if (!feedUser.zodiac.isNullOrEmpty()) {
                binding.rvZodiac.adapter = StringListAdapter(listOf(feedUser.zodiac))
                binding.layoutZodiac.visibility = VISIBLE
                binding.tvZodiacTitle.visibility = VISIBLE
                binding.rvZodiac.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutZodiac.visibility = GONE
                binding.tvZodiacTitle.visibility = GONE
                binding.rvZodiac.visibility = GONE
            }

            if (!feedUser.personalityType.isNullOrEmpty()) {
                binding.rvPersonality.adapter = StringListAdapter(listOf(feedUser.personalityType))
                binding.layoutPersonality.visibility = VISIBLE
                binding.tvPersonalityTitle.visibility = VISIBLE
                binding.rvPersonality.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutPersonality.visibility = GONE
                binding.tvPersonalityTitle.visibility = GONE
                binding.rvPersonality.visibility = GONE
            }

            if (!feedUser.loveLanguages.isNullOrEmpty()) {
                binding.rvLoveLanguages.adapter = StringListAdapter(feedUser.loveLanguages)
                binding.layoutLoveLanguages.visibility = VISIBLE
                binding.tvLoveLanguagesTitle.visibility = VISIBLE
                binding.rvLoveLanguages.visibility = VISIBLE
                binding.tvBasicsSection.visibility = VISIBLE
            } else {
                binding.layoutLoveLanguages.visibility = GONE
                binding.tvLoveLanguagesTitle.visibility = GONE
                binding.rvLoveLanguages.visibility = GONE
            }

            // lifestyle header shows only when one of its fields is shown
            binding.tvLifestyleSection.visibility = GONE

            if (!feedUser.drink.isNullOrEmpty()) {
                binding.rvDrink.adapter = StringListAdapter(listOf(feedUser.drink))
                binding.layoutDrink.visibility = VISIBLE
                binding.tvDrinkTitle.visibility = VISIBLE
                binding.rvDrink.visibility = VISIBLE
                binding.tvLifestyleSection.visibility = VISIBLE
            } else {
                binding.layoutDrink.visibility = GONE
                binding.tvDrinkTitle.visibility = GONE
                binding.rvDrink.visibility = GONE
            }

            if (!feedUser.smoke.isNullOrEmpty()) {
                binding.rvSmoke.adapter = StringListAdapter(listOf(feedUser.smoke))
                binding.layoutSmoke.visibility = VISIBLE
                binding.tvSmokeTitle.visibility = VISIBLE
                binding.rvSmoke.visibility = VISIBLE
                binding.tvLifestyleSection.visibility = VISIBLE
            } else {
                binding.layoutSmoke.visibility = GONE
                binding.tvSmokeTitle.visibility = GONE
                binding.rvSmoke.visibility = GONE
            }

            if (!feedUser.favoritePets.isNullOrEmpty()) {
                binding.rvPets.adapter = StringListAdapter(feedUser.favoritePets)
                binding.layoutPets.visibility = VISIBLE
                binding.tvPetsTitle.visibility = VISIBLE
                binding.rvPets.visibility = VISIBLE
                binding.tvLifestyleSection.visibility = VISIBLE
            } else {
                binding.layoutPets.visibility = GONE
                binding.tvPetsTitle.visibility = GONE
                binding.rvPets.visibility = GONE
            }

            if (!feedUser.exercise.isNullOrEmpty()) {
                binding.rvExercise.adapter = StringListAdapter(listOf(feedUser.exercise))
                binding.layoutExercise.visibility = VISIBLE
                binding.tvExerciseTitle.visibility = VISIBLE
                binding.rvExercise.visibility = VISIBLE
                binding.tvLifestyleSection.visibility = VISIBLE
            } else {
                binding.layoutExercise.visibility = GONE
                binding.tvExerciseTitle.visibility = GONE
                binding.rvExercise.visibility = GONE
            }

            if (!feedUser.dietaryPreference.isNullOrEmpty()) {
                binding.rvDiet.adapter = StringListAdapter(
                    listOf(feedUser.dietaryPreference)
                )
                binding.layoutDiet.visibility = VISIBLE
                binding.tvDietTitle.visibility = VISIBLE
                binding.rvDiet.visibility = VISIBLE
                binding.tvLifestyleSection.visibility = VISIBLE
            } else {
                binding.layoutDiet.visibility = GONE
                binding.tvDietTitle.visibility = GONE
                binding.rvDiet.visibility = GONE
            }

            if (!feedUser.sleepingHabit.isNullOrEmpty()) {
                binding.rvSleeping.adapter = StringListAdapter(listOf(feedUser.sleepingHabit))
                binding.layoutSleeping.visibility = VISIBLE
                binding.tvSleepingTitle.visibility = VISIBLE
                binding.rvSleeping.visibility = VISIBLE
                binding.tvLifestyleSection.visibility = VISIBLE
            } else {
                binding.layoutSleeping.visibility = GONE
                binding.tvSleepingTitle.visibility = GONE
                binding.rvSleeping.visibility = GONE
            }

            // The content area is revealed only after every section has been set, so partially
            // configured sections never appear.
            binding.layoutContent.visibility = VISIBLE
            // Sets the heart from the loaded state before any interaction happens.
            updateHeartIcon()

            // Reports the view once. The source label is "new_members" when the tracking screen
            // equals "new_faces" (ignoring case), and an empty string otherwise. The request is
            // disposed at `ON_DESTROY`, and any error is only logged.
            if (!tracked) {
                tracked = true
                AppRepository.getInstance()
                    .markProfileViewed(
                        feedUser.id,
                        if ("new_faces".equals(
                                trackingScreenName,
                                true
                            )
                        ) "new_members" else ""
                    )
                    .`as`(
                        AutoDispose.autoDisposable<Any>(
                            AndroidLifecycleScopeProvider.from(
                                this,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe({}, ErrorHandler::logException)
            }
        }

        // Listeners are attached only after a profile has loaded. Until then, none of these
        // buttons has a click listener set by this class.
        binding.btnClose.setOnClickListener(clickListener)
        binding.btnMore.setOnClickListener(clickListener)
        binding.btnMessage.setOnClickListener(clickListener)
        binding.btnHeart.setOnClickListener(clickListener)
        binding.btnSayHi.setOnClickListener(clickListener)
        binding.btnTestMode.setOnClickListener(clickListener)
    }

    /**
     * Loading starts here, after `initViews` has created the binding, so `populateProfile` can use
     * the views.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        loadFeedUser()
    }

    private fun loadFeedUser() {
        // -1 marks a missing id. Without an id, the invalid-profile dialog is shown and closes the
        // screen.
        val userId = intent.getIntExtra("user_id", -1)
        trackingScreenName = intent.getStringExtra("TRACKING_SCREEN_NAME")
        if (userId != -1) {
            // Requests exactly one user, passing the id as a string. Work is subscribed on the io
            // scheduler and disposed automatically at `ON_DESTROY`.
            AppRepository.getInstance()
                .loadFeedUsers(listOf(userId.toString()), true)
                .subscribeOn(BackgroundScheduler.io<Any>())
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            this@FeedProfileActivity,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe({ users: ArrayList<FeedUser> ->
                    run {
                        // An empty result leaves `feedUser` null. Nothing is populated and no
                        // dialog appears. Any error instead shows the unknown-error dialog, which
                        // finishes the activity.
                        if (users.isNotEmpty()) {
                            feedUser = users[0]
                            populateProfile()
                        }
                    }
                }, { showErrorDialog(getString(R.string.tw_error_unknown)) })
        } else {
            showErrorDialog(getString(R.string.tw_profile_invalid))
        }
    }

    /**
     * One debounced listener serves all six buttons and picks the action by comparing the clicked
     * view against the binding's buttons. Taps closer together than the debounce interval of 300
     * are dropped.
     */
    private val clickListener: DebouncedClickListener =
        object : DebouncedClickListener(300) {
            override fun onDebouncedClick(view: View?) {
                when (view) {
                    binding.btnClose -> {
                        finish()
                    }

                    // Opens the user dialog with this activity as the `FeedActionListener`, which
                    // is how `onReportSelected` and `onBlockSelected` get called.
                    binding.btnMore -> {
                        DialogNavigator.showUserDialog(
                            this@FeedProfileActivity,
                            feedUser,
                            this@FeedProfileActivity
                        )
                    }

                    // `btnMessage` opens the conversation directly. `btnSayHi` below goes through
                    // the credit and confirmation checks in `onMessageClicked`.
                    binding.btnMessage -> {
                        openConversation()
                    }

                    binding.btnHeart -> {
                        onHeartClicked()
                    }

                    binding.btnSayHi -> {
                        onMessageClicked()
                    }

                    // `showUpgradePrompt` acts only when the signed-in user has test mode enabled;
                    // otherwise the tap does nothing.
                    binding.btnTestMode -> {
                        showUpgradePrompt()
                    }
                }
            }
        }

    /**
     * Needs both a signed-in current user and a loaded profile, and silently does nothing
     * otherwise. The profile's ids, name, media, gender, verification and tracking screen are
     * passed through to the conversation screen.
     */
    private fun openConversation() {
        if (UserManager.getCurrentUser() != null) {
            val feedUser = feedUser
            if (feedUser != null) {
                InboxConversationActivity.start(
                    this,
                    feedUser.id,
                    feedUser.inboxUserId,
                    feedUser.name,
                    feedUser.photoOrVideoUrl,
                    feedUser.gender,
                    feedUser.isVerified,
                    true,
                    trackingScreenName
                )
            }
        }
    }

    private fun showUpgradePrompt() {
        val currentUser = UserManager.getCurrentUser()
        if (currentUser != null && currentUser.isTestModeEnabled) {
            val feedUser = feedUser
            if (feedUser != null) {
                DialogNavigator.showProfileFragment(this, feedUser)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. Its positive button finishes the
     * activity, so every error shown here ends the screen.
     */
    private fun showErrorDialog(message: String) {
        val errorDialog = ErrorDialog.newInstance(message, getString(R.string.tw_back))
        errorDialog.isCancelable = false
        errorDialog.setPositiveListener(ErrorDialog.ErrorDialogPositiveListener { this.finish() })
        errorDialog.show(supportFragmentManager, ErrorDialog::class.java.name)
    }

    /**
     * Matched or active interaction gives the active heart. A saved interaction then forces the
     * active heart and shows the saved badge. Example: matched false, active false, saved true
     * gives the active heart with the badge visible.
     */
    private fun updateHeartIcon() {
        feedUser?.let { feedUser ->
            if (feedUser.isMatched || feedUser.isInteractionActive) {
                binding.btnHeart.setImageResource(R.drawable.ic_heart_active)
            } else {
                binding.btnHeart.setImageResource(R.drawable.ic_heart_inactive)
            }
            if (feedUser.isInteractionSaved) {
                binding.btnHeart.setImageResource(R.drawable.ic_heart_active)
                binding.ivInteractionSaved.visibility = VISIBLE
            } else {
                binding.ivInteractionSaved.visibility = GONE
            }
        }
    }

    override fun onReportSelected() {
        // Throws if called before a profile has loaded.
        val feedUser = feedUser!!
        ReportDialog.show(
            this,
            feedUser.id,
            feedUser.name,
            feedUser.thumbnail
        )
    }

    override fun onBlockSelected() {
        // Ignored when no profile has loaded.
        feedUser?.let { onBlockButtonClick(it) }
    }

    /**
     * Both ids must match the displayed profile, so a call meant for a different user is ignored.
     * `isMatched` is set on the held object itself before the icon is refreshed.
     */
    fun markLiked(userId: Int, inboxUserId: Int) {
        feedUser?.let { feedUser ->
            if (feedUser.id == userId && feedUser.inboxUserId == inboxUserId) {
                feedUser.isMatched = true
                updateHeartIcon()
            }
        }
    }

    /**
     * Every exit path (close button, error dialog, removal event) goes through here and plays the
     * slide-down exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.dialog_slide_down)
    }

    /**
     * -1 until a profile has loaded. Its JVM name keeps clear of Context.getUserId, which the platform jar here exposes.
     */
    @get:JvmName("getProfileUserId")
    val userId: Int
        get() = feedUser?.id ?: -1

    /**
     * Does nothing when no user is signed in, no profile is loaded, or an interaction is already
     * active. Users without primary media get the onboarding sheet instead. A blocked profile
     * first needs confirmation in the unblock dialog. Otherwise the like is sent and the heart
     * switches to active at once, without waiting for the result.
     */
    fun onHeartClicked() {
        val currentUser = UserManager.getCurrentUser()
        if (currentUser != null) {
            val feedUser = feedUser
            if (feedUser != null) {
                if (feedUser.isInteractionActive) {
                    return
                }
                if (currentUser.hasPrimaryMedia()) {
                    val blockedIds = currentUser.getBlockedUserIds()
                    if (BlockChecker.isBlocked(blockedIds, feedUser.id)) {
                        DialogNavigator.showUnblockDialog(
                            this,
                            "",
                            getString(R.string.tw_unblock_required),
                            { unblockUser(feedUser.id, feedUser.inboxUserId) },
                            null
                        )
                    } else {
                        // The tracking screen is reported before the like is sent.
                        AnalyticsTracker.trackScreen(trackingScreenName!!)
                        likeFeedUser(feedUser, true, "ALL_SCREEN")
                        binding.btnHeart.setImageResource(R.drawable.ic_heart_active)
                    }
                } else {
                    showOnboardingSheet()
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: primary media, then credits at least the say-hi coin cost, then
     * block status, then the first-time confirmation. Missing media leads to the onboarding sheet,
     * and short credits lead to the rewarded flow.
     */
    fun onMessageClicked() {
        val currentUser = UserManager.getCurrentUser()
        val feedUser = feedUser
        if (currentUser != null && feedUser != null) {
            if (currentUser.hasPrimaryMedia()) {
                if (currentUser.credits >= currentUser.channelSettings.sayHiSettings.coinCost) {
                    val blockedIds = currentUser.getBlockedUserIds()
                    if (BlockChecker.isBlocked(blockedIds, feedUser.id)) {
                        DialogNavigator.showUnblockDialog(
                            this,
                            "",
                            getString(R.string.tw_unblock_required),
                            { unblockUser(feedUser.id, feedUser.inboxUserId) },
                            null
                        )
                    } else if (AppPreferences.getInstance().getFreeUnlockCount(applicationContext) < 1) {
                        // The stored counter goes from 0 to 1 before the confirmation dialog
                        // opens. Example: the first tap with count 0 shows the dialog; a later tap
                        // reads 1 and sends directly.
                        AppPreferences.getInstance().setFreeUnlockCount(
                            applicationContext,
                            AppPreferences.getInstance().getFreeUnlockCount(applicationContext) + 1
                        )
                        DialogNavigator.showUserActionDialog(
                            this,
                            feedUser,
                            object : SayHiConfirmDialog.SayHiListener {
                                override fun onPositive() {
                                    // Re-reads the property with `!!` when the user confirms,
                                    // rather than using the captured local.
                                    sendMessage(this@FeedProfileActivity.feedUser!!, "coin")
                                }

                                override fun onNegative() {}
                            }
                        )
                    } else {
                        sendMessage(feedUser, "coin")
                    }
                } else {
                    // With too few credits, the rewarded flow opens under the "say_hi" tag.
                    // Completing it sends the message with the source "ads" instead of "coin".
                    DialogNavigator.showReportDialog(
                        this,
                        "say_hi",
                        object : OutOfCoinsDialog.RewardCallback {
                            override fun onRewarded() {
                                sendMessage(this@FeedProfileActivity.feedUser!!, "ads")
                            }
                        }
                    )
                }
            } else {
                showOnboardingSheet()
            }
        }
    }

    /**
     * Always tracks the screen and sends, but plays the charm animation and marks the heart and
     * saved badge only when `UserManager.hasLimitLeft` returns true for this profile.
     */
    fun sendMessage(feedUser: FeedUser, source: String?) {
        AnalyticsTracker.trackScreen(trackingScreenName!!)
        sendCharmWithOption(feedUser, source, "ALL_SCREEN")
        if (UserManager.hasLimitLeft(feedUser.id)) {
            binding.charmAnimation.playAnimation()
            binding.ivInteractionSaved.visibility = VISIBLE
            binding.btnHeart.setImageResource(R.drawable.ic_heart_active)
        }
    }

    /**
     * Runs on the main thread. It can only switch the message icon to active; nothing here sets it
     * back to inactive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(userReloadedEvent: UserReloadedEvent?) {
        val user = UserManager.getCurrentUser()
        if (user != null && user.isVisibleToAllUsers) {
            binding.btnMessage.setImageResource(R.drawable.ic_message_active)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: RemoveFeedUserEvent) {
        feedUser?.let { if (it.id == event.userId) finish() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: InboxUnblockUserEvent) {
        // Refreshes the heart only when the unblock result is exactly "success".
        if ("success" == event.result) updateHeartIcon()
    }
}
