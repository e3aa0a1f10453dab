/*
 * Shows and edits the signed-in user's profile: the photo and video grid, the about-me text,
 * question answers and one row per profile field. Camera results enter through the result
 * launcher, are shown at once from their local path and are uploaded. The view model's LiveData
 * drives rendering through showUser, and its update stream sends the user to the cache through
 * sendUser. Refreshes from UserManager, onResume and answer or media edits all end in showUser,
 * which rebuilds the shared media list from the user. onPause writes an edited about-me text back
 * to the stored user.
 */
package app.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Base64
import java.io.File
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.MediaAdapter
import app.adapters.QuestionAnswersAdapter
import app.dialog.AnswerQuestionDialog
import com.mingle.twine.models.UserQuestionAnswer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProfileDetailsBinding
import app.fragments.BaseBannerFragment
import app.injection.ActivitiesComponent
import app.support.AppContainer
import app.support.DialogNavigator
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.activities.myprofile.EditProfileActivity
import com.mingle.twine.models.User
import com.mingle.twine.models.UserMedia
import com.mingle.twine.models.UserPhoto
import com.mingle.twine.models.UserVideo
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import data.UserManager
import app.support.DateUtils2
import java.util.Locale
import javax.inject.Inject
import modules.EditProfileInjector
import support.PropertyHelper
import user.AppRepository
import viewmodel.EditProfileViewModel2
import tasks.AbstractTask
import com.mingle.twine.activities.myprofile.MediasGuidelinesActivity
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.UserTag

/**
 * Turns a property into its display text for joinToString in showUser; a null displayValue makes
 * `!!` throw a NullPointerException.
 */
internal val ProfilePropertyValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

internal val ProfileAttributeValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

internal val ProfileDetailValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

internal val ProfileOptionValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

/**
 * Gives a tag's name for the comma-joined tags row.
 */
internal val TagNameMapper: (UserTag) -> CharSequence = { it.name }

internal val ProfileSettingValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

internal val ProfileFieldValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

/**
 * Task that opens MediasGuidelinesActivity through the fragment, using the given activity as the
 * intent's context, so the fragment must be attached when execute runs.
 */
class GuidelinesOpener internal constructor(
    private val fragment: EditProfileMediaFragment,
    private val context: FragmentActivity
) : AbstractTask() {
    override fun execute() {
        fragment.startActivity(Intent(context,
            MediasGuidelinesActivity::class.java))
    }

}

/**
 * Wraps a lambda as an Observer of Any?, which observe accepts for LiveData of any type, so each
 * caller casts the value itself.
 */
internal fun FunctionObserver(function: (Any?) -> Unit): Observer<Any?> = Observer(function)

/**
 * The body of the edit-profile screen: the user's photos and videos (add through the camera, open
 * in the viewer, delete), the about-me text, and one row per profile field, each opening the sheet
 * that edits it. The view model comes from the activity's store, so the sheets share it.
 */
class EditProfileMediaFragment : BaseBannerFragment(), MediaAdapter.MediaActionListener,
        QuestionAnswersAdapter.QuestionListener, AnswerQuestionDialog.QuestionAnswerListener {

    // Filled by the injector call in onViewCreated and must not be read before it.
    @Inject
    lateinit var viewModelProvider: ViewModelProvider

    private lateinit var binding: ProfileDetailsBinding
    private lateinit var viewModel: EditProfileViewModel2
    private lateinit var mediaAdapter: MediaAdapter
    private lateinit var cameraResultLauncher: ActivityResultLauncher<Intent>
    // The list behind the media grid; the adapter gets this same instance, adapter positions index
    // into it, and showUser clears and refills it.
    private val media = ArrayList<UserMedia>()

    // The result launcher is registered here because the Activity Result API requires registration
    // before the fragment is started.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A photo comes back as "photo_path", a video as "video_path"; either is shown at once and
        // uploaded.
        cameraResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (it.resultCode == Activity.RESULT_OK && data != null) {
                val photoPath = data.getStringExtra("photo_path")
                val videoPath = data.getStringExtra("video_path")
                // A photo path wins: when both extras are present only the photo is added and
                // uploaded.
                if (!photoPath.isNullOrEmpty()) {
                    addLocalMedia(UserPhoto(), photoPath)
                    uploadPhoto(photoPath)
                } else if (!videoPath.isNullOrEmpty()) {
                    addLocalMedia(UserVideo(), videoPath)
                    // The video upload is handed to AppContainer together with the "file_name"
                    // extra.
                    AppContainer.instance.uploadVideo(requireActivity(), data.getStringExtra("file_name"), videoPath)
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, because the next line reads viewModelProvider.
        ActivitiesComponent.builder().appComponent(TwineApplication.getInstance().appComponent).build()
            .injector(EditProfileInjector(this)).injectFilterActivity(this)
        viewModel = viewModelProvider.get(EditProfileViewModel2::class.java)

        mediaAdapter = MediaAdapter(media, this)
        // Media are laid out three to a row.
        binding.rvProfileMedias.layoutManager = GridLayoutManager(context, 3)
        binding.rvProfileMedias.adapter = mediaAdapter
        binding.rvQuestionAnswers.layoutManager = LinearLayoutManager(context)
        binding.etAboutMe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the setText in showUser; a null Editable is stored
                // as an empty string.
                viewModel.setAboutMe(s?.toString() ?: "")
            }
        })
        binding.btnReadPhotoGuidelines.setOnClickListener {
            runWithActivity { activity -> GuidelinesOpener(this, activity).execute() }
        }

        // These observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed; a value that is not a User is ignored by showUser.
        viewModel.userData.observe(viewLifecycleOwner, FunctionObserver { showUser(it as? User) })
        viewModel.userUpdateData.observe(viewLifecycleOwner, FunctionObserver { (it as? User)?.let(::sendUser) })
        // A message that is not a String reaches the dialog as null.
        viewModel.errorData.observe(viewLifecycleOwner, FunctionObserver { message ->
            DialogNavigator.showOkDialog(context, message as? String, null)
        })
        // Fires after triggerRefresh, for example once an uploaded photo has been saved, and
        // redraws from the view model's user.
        UserManager.refreshLiveData.observe(viewLifecycleOwner, FunctionObserver {
            viewModel.copyMedia()
            showUser(viewModel.userData.value)
        })
        setupItems()
    }

    override fun onResume() {
        super.onResume()
        // Sheets save straight to the server; their changes show once this screen is back on top.
        viewModel.copyMedia()
        // This draws the user held by UserManager, not the view model's copy.
        UserManager.getCurrentUser()?.let { showUser(it) }
    }

    /** An edited about-me text is sent when the screen is left; the request outlives the screen. */
    override fun onPause() {
        super.onPause()
        val user = UserManager.getCurrentUser()
        val edited = viewModel.userData.value
        // Only the about-me text is copied onto the stored user, and only when the view model
        // reports a change and both users exist; it is saved locally first, then through the
        // repository.
        if (viewModel.changed && user != null && edited != null) {
            user.aboutMe = edited.aboutMe
            UserManager.saveUser(user)
            AppRepository.getInstance().saveUser(user.id, user)
        }
    }

    private fun setupItems() {
        // Each value is a factory, so every click builds a fresh sheet rather than showing one
        // fragment instance twice.
        val sheets = mapOf<View, () -> Fragment>(
            binding.itemName to { EditProfileFragment.newInstance(R.id.item_name) },
            binding.itemAge to { EditProfileFragment.newInstance(R.id.item_age) },
            binding.itemEmail to { EditProfileFragment.newInstance(R.id.item_email) },
            binding.itemLocation to { EditProfileFragment.newInstance(R.id.item_location) },
            binding.itemTags to { EditProfileDialog() },
            binding.itemLookingFor to { ProfilePreferencesDialog() },
            binding.itemImHereFor to { ProfilePreferencesDialog() },
            binding.itemLanguagesIKnow to { EditLanguagesDialog() },
            binding.itemReligion to { EditReligionDialogFragment() }
        )
        for ((item, sheet) in sheets) {
            item.setOnClickListener { showSheet(sheet()) }
        }
        for (item in listOf(binding.itemHeight, binding.itemBodyType, binding.itemEthnicity, binding.itemMaritalStatus,
                binding.itemChildren, binding.itemWantChildren, binding.itemProfession, binding.itemInterests,
                binding.itemEducation, binding.itemZodiac, binding.itemPersonalityType, binding.itemLoveLanguages)) {
            // The clicked row's view id tells the dialog which field to edit.
            item.setOnClickListener { showSheet(EditProfileDialogFragment.newInstance(it.id)) }
        }
        for (item in listOf(binding.itemDrinks, binding.itemSmokes, binding.itemFavouritePets, binding.itemExercise,
                binding.itemDietaryPreferences, binding.itemSleepingHabits)) {
            item.setOnClickListener { showSheet(ProfileEditPreferencesDialog.newInstance(it.id)) }
        }
    }

    // Only DialogFragments are shown, tagged with their class's simple name; any other fragment is
    // dropped without being shown.
    private fun showSheet(sheet: Fragment) {
        if (sheet is DialogFragment) {
            sheet.show(parentFragmentManager, sheet.javaClass.simpleName)
        }
    }

    private fun showUser(user: User?) {
        user ?: return
        binding.tvNameValue.text = user.name
        // A birth year of zero or less leaves the age text as it was. Otherwise the age is the
        // current year minus the birth year, so a user born thirty years before the current year
        // shows 30.
        if (user.yearOfBirth > 0) {
            binding.tvAgeValue.text = (DateUtils2.getCurrentYear() - user.yearOfBirth).toString()
        }
        binding.tvEmailValue.text = user.email
        binding.tvLocationValue.text = user.location
        binding.tvProfessionValue.text = user.profession
        binding.tvTagsValue.text = user.tags.orEmpty().joinToString(", ", transform = TagNameMapper)
        binding.tvLookingForValue.text = user.lookingForInfo?.displayValue
        binding.tvImHereForValue.text = user.iAmHereFor.orEmpty().joinToString(", ", transform = ProfilePropertyValue)
        // The height in the unit the height sheet uses: inches in the US, cm elsewhere.
        val isUs = "US" == user.countryCode
        // The height is truncated to a whole number, so 70.9 inches shows as "70" plus the inches
        // label. Locale.US keeps the digits Western, and a height of zero or less clears the text.
        val height = if (isUs) user.heightInches.toInt() else user.heightCm.toInt()
        binding.tvHeightValue.text = if (height > 0) String.format(Locale.US, "%d %s", height,
            getString(if (isUs) R.string.profile_height_inches else R.string.profile_height_cm)) else null
        binding.tvBodyTypeValue.text = user.bodyType?.displayValue
        binding.tvEthnicityValue.text = user.ethnicitiesInfo.orEmpty().joinToString(", ", transform = ProfileAttributeValue)
        // Shows the display name of the channel's religion entry whose value matches the user's
        // religion, or the raw religion value when none matches.
        binding.tvReligionValue.text = user.channelSettings?.religions?.firstOrNull { it?.value == user.religion }?.displayValue
            ?: user.religion
        binding.tvMaritalStatusValue.text = user.maritalStatus?.displayValue
        binding.tvChildrenValue.text = user.haveChildren?.displayValue
        binding.tvWantChildrenValue.text = user.wantChildren?.displayValue
        binding.tvInterestsValue.text = user.interests.orEmpty().joinToString(", ", transform = ProfileDetailValue)
        binding.tvEducationValue.text = user.educationDegree?.displayValue
        binding.tvLanguagesIKnowValue.text =
            PropertyHelper.getSelectedProperties(user.languagesIKnow).joinToString(", ", transform = ProfileOptionValue)
        binding.tvZodiacValue.text = user.zodiac?.displayValue
        binding.tvPersonalityTypeValue.text = user.personalityType?.displayValue
        binding.tvLoveLanguagesValue.text = user.loveLanguages.orEmpty().joinToString(", ", transform = ProfileSettingValue)
        binding.tvDrinksValue.text = user.drink?.displayValue
        binding.tvSmokesValue.text = user.smoke?.displayValue
        binding.tvFavouritePetsValue.text = user.favoritePets.orEmpty().joinToString(", ", transform = ProfileFieldValue)
        binding.tvExerciseValue.text = user.exercise?.displayValue
        binding.tvDietaryPreferencesValue.text = user.dietaryPreference?.displayValue
        binding.tvSleepingHabitsValue.text = user.sleepingHabit?.displayValue
        // A new answers adapter is built on every render.
        binding.rvQuestionAnswers.adapter = QuestionAnswersAdapter(user.questionsAndAnswers, this)
        // setText runs only when the text differs, so typing is not reset and the watcher does not
        // fire again for the same text.
        if (binding.etAboutMe.text?.toString() != (user.aboutMe ?: "")) {
            binding.etAboutMe.setText(user.aboutMe)
        }
        // Photos come first, then videos. Items added by addLocalMedia are dropped here unless the
        // user's lists already hold them.
        media.clear()
        user.photos?.let { media.addAll(it) }
        user.videos?.let { media.addAll(it) }
        mediaAdapter.setMedia(media)
    }

    private fun addLocalMedia(userMedia: UserMedia, path: String) {
        // The local path lets the grid show the file before the upload finishes; the item is
        // appended at the end.
        userMedia.localUrl = path
        media.add(userMedia)
        mediaAdapter.setMedia(media)
    }

    /** Sends the photo file to the server; the stored photo joins the user's photos. */
    private fun uploadPhoto(path: String) {
        // Without a current user nothing is uploaded.
        val user = UserManager.getCurrentUser() ?: return
        // The whole file is read into memory and sent as Base64 with NO_WRAP, so the text has no
        // line breaks. AutoDispose ends the request at the fragment's ON_DESTROY.
        AppRepository.getInstance().uploadPhoto(user.id, Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ photo ->
                (user.photos ?: ArrayList<UserPhoto>().also { user.photos = it }).add(photo)
                // After the photo is saved, triggerRefresh redraws the screen through the
                // refreshLiveData observer; on failure a null error message is passed on as "".
                UserManager.saveUser(user)
                UserManager.triggerRefresh()
            }, { viewModel.onSaved(false, TwineApplication.getInstance().errorHandler.getErrorMessage(it) ?: "") })
    }

    private fun sendUser(user: User) {
        // Sends the user to the cache and reports the outcome to the view model through onSaved,
        // with a null error message passed as "". The call is disposed at ON_DESTROY.
        TwineApplication.getInstance().appComponent.provideCache().updateUser(user)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ viewModel.onSaved(true, "") }, {
                viewModel.onSaved(false, TwineApplication.getInstance().errorHandler.getErrorMessage(it) ?: "")
            })
    }

    override fun handleNewIntent(intent: Intent) {
        // Starts the given intent through the camera launcher, so its result reaches the callback
        // registered in onCreate.
        cameraResultLauncher.launch(intent)
    }

    override fun onItemClick(position: Int) {
        val activity = activity
        // Only an EditProfileActivity can show the media, and a position outside the list is
        // ignored.
        if (activity is EditProfileActivity && position < media.size) {
            activity.showMedia(media[position])
        }
    }

    override fun onAddClick(position: Int) {
        val activity = activity
        if (activity is TwineBaseActivity) {
            // The camera is started only from a TwineBaseActivity; otherwise the click does
            // nothing.
            activity.startCamera(this, false)
        }
    }

    override fun onAnswerClick(position: Int, answer: UserQuestionAnswer) {
        AnswerQuestionDialog.show(requireActivity(), answer, this)
    }

    override fun onPlaceholderClick(position: Int) {
        // Passing null as the answer opens the dialog for a new answer.
        AnswerQuestionDialog.show(requireActivity(), null, this)
    }

    override fun onAnswerSaved(answer: UserQuestionAnswer?, question: UserProfileProperty, text: String) {
        viewModel.saveQuestionAnswer(answer, question, text)
        // Redraws so that the answers list shows the change made in the view model.
        showUser(viewModel.userData.value)
    }

    override fun onAnswerRemoved(answer: UserQuestionAnswer?) {
        viewModel.removeQuestionAnswer(answer)
        showUser(viewModel.userData.value)
    }

    override fun onDeleteClick(position: Int) {
        // A position outside the list is ignored.
        if (position < media.size) {
            deleteMedia(media[position])
        }
    }

    /** Removes the media from the user and sends the user's new media lists to the server. */
    fun deleteMedia(userMedia: UserMedia) {
        viewModel.removeMedia(userMedia)
        // copyMedia runs after the removal and before sending. The user sent is UserManager's
        // current user, not the view model's copy.
        viewModel.copyMedia()
        UserManager.getCurrentUser()?.let(::sendUser)
        showUser(viewModel.userData.value)
    }

    /** Makes the media the profile's main one and sends that to the server. */
    fun uploadMedia(userMedia: UserMedia) {
        viewModel.setProfileMedia(userMedia)
        viewModel.userData.value?.let(::sendUser)
    }

    /** True when an approved photo or video is shown while the about-me text has unsaved edits. */
    fun isMediaApproved(): Boolean {
        // Returns false whenever the view model reports no change, even if approved media are
        // shown.
        return viewModel.changed && media.any { UserMedia.APPROVED == it.responseNote }
    }
}
