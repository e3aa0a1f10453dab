/*
 * Shows a full-screen bottom-sheet dialog for editing profile attributes: height, a headline text
 * field and ten wrapping chip lists, among them body type, ethnicity, children, interests,
 * education, zodiac, personality type and love languages. createContentView inflates the binding
 * and lays out all ten lists. onViewCreated injects dependencies, gets ProfileEditViewModel and
 * observes it. Each User the view model emits goes to bindUser, which builds the height slider and
 * the adapters from that user's channel settings. Every edit (a slider move, headline change or
 * chip selection) goes back through a view model setter, and the view model's hasChanges state
 * enables the save button, which calls publishIfChanged.
 */
package app.editprofile

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.myprofile.EditProfileActivity
import com.mingle.twine.models.User
import app.adapters.ProfilePropertyAdapter
import app.adapters.ProfilePropertyAdapter2
import app.databinding.BaseProfileAttributesBinding
import app.decoration.ItemSpacingDecoration
import app.dialog.UserActionFragment
import app.injection.ActivitiesComponent
import modules.EditProfileInjector
import app.support.DebouncedClickListener2
import app.support.DialogNavigator
import viewmodel.ProfileEditViewModel
import javax.inject.Inject

class EditProfileDialogFragment : UserActionFragment() {
    /**
     * Assigned in createContentView; the watcher, slider and button listeners all read it, so they
     * must not fire before the view is inflated.
     */
    private lateinit var binding: BaseProfileAttributesBinding

    /**
     * Resource id of the profile item that opened the dialog, read from the "trigger_id" argument;
     * it stays 0 when no argument is given, and 0 matches no branch of the when in bindUser, so
     * nothing is scrolled.
     */
    private var triggerId: Int = 0

    /**
     * Null until onViewCreated; every use goes through ?., so events arriving earlier are silently
     * dropped instead of throwing.
     */
    private var viewModel: ProfileEditViewModel? = null

    private var activity: EditProfileActivity? = null

    /**
     * The adapter fields are lateinit and are created in bindUser, once for each User the view
     * model emits; the selection handlers below read them, which is sound only because each
     * adapter is also what calls its own handler.
     */
    private lateinit var ethnicityAdapter: ProfilePropertyAdapter

    private lateinit var bodyTypeAdapter: ProfilePropertyAdapter2

    private lateinit var maritalStatusAdapter: ProfilePropertyAdapter2

    private lateinit var haveChildrenAdapter: ProfilePropertyAdapter2

    private lateinit var wantChildrenAdapter: ProfilePropertyAdapter2

    private lateinit var interestsAdapter: ProfilePropertyAdapter

    private lateinit var educationAdapter: ProfilePropertyAdapter2

    private lateinit var zodiacAdapter: ProfilePropertyAdapter2

    private lateinit var personalityTypeAdapter: ProfilePropertyAdapter2

    private lateinit var loveLanguagesAdapter: ProfilePropertyAdapter

    /**
     * Lower bound of the height range in the unit chosen by bindUser; a SeekBar counts from 0, so
     * progress is stored as height minus minValue.
     */
    private var minValue: Int = 0

    /**
     * Upper bound of the same range; only used to size the SeekBar as maxValue - minValue.
     */
    private var maxValue: Int = 0

    /**
     * Only feeds the remaining-characters counter; nothing in this class stops input past it.
     */
    private val maxLength: Int = 500

    /**
     * Filled by the component built in onViewCreated, which must run before viewModelProvider is
     * first read or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider

    /**
     * Turns slider progress back into a height, shows it with the unit label and stores it in the
     * view model.
     */
    private val heightSeekBarListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromTouch: Boolean) {
                // Undoes the offset applied in bindUser, e.g. minValue 48 and progress 22 give 70.
                val value = progress + minValue
                // The unit is decided again on each change from the current LiveData user, using
                // the same "US" test as bindUser; a null user or country code falls to
                // centimetres.
                val countryCode: String? = viewModel?.userLiveData?.value?.countryCode
                if ("US" == countryCode) {
                    binding.heightValue.text = String.format(
                        java.util.Locale.US,
                        "%d %s",
                        value,
                        getString(com.mingle.SwedishCupid.R.string.profile_height_inches)
                    )
                } else {
                    binding.heightValue.text = String.format(
                        java.util.Locale.US,
                        "%d %s",
                        value,
                        getString(com.mingle.SwedishCupid.R.string.profile_height_cm)
                    )
                }
                // Runs for programmatic progress changes as well as touches, since fromTouch is
                // not checked.
                viewModel?.setHeight(value.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }

    // Adapters
    private val bodyTypeClickListener: ProfilePropertyAdapter2.OnPropertySelectedListener =
        ProfilePropertyAdapter2.OnPropertySelectedListener { position ->
            this.onBodyTypeSelected(
                position
            )
        }

    /**
     * Every chip listener ignores the position it receives and forwards to a handler that reads
     * the whole current selection back from its adapter.
     */
    private val ethnicityClickListener: ProfilePropertyAdapter.PropertySelectionListener =
        ProfilePropertyAdapter.PropertySelectionListener { position ->
            this.onEthnicitySelected(
                position
            )
        }

    private val maritalStatusClickListener: ProfilePropertyAdapter2.OnPropertySelectedListener =
        ProfilePropertyAdapter2.OnPropertySelectedListener { position ->
            this.onMaritalStatusSelected(
                position
            )
        }

    private val haveChildrenClickListener: ProfilePropertyAdapter2.OnPropertySelectedListener =
        ProfilePropertyAdapter2.OnPropertySelectedListener { position ->
            this.onHaveChildrenSelected(
                position
            )
        }

    private val wantChildrenClickListener: ProfilePropertyAdapter2.OnPropertySelectedListener =
        ProfilePropertyAdapter2.OnPropertySelectedListener { position ->
            this.onWantChildrenSelected(
                position
            )
        }

    private val interestsClickListener: ProfilePropertyAdapter.PropertySelectionListener =
        ProfilePropertyAdapter.PropertySelectionListener { position ->
            this.onInterestsSelected(
                position
            )
        }

    private val educationClickListener: ProfilePropertyAdapter2.OnPropertySelectedListener =
        ProfilePropertyAdapter2.OnPropertySelectedListener { position ->
            this.onEducationSelected(
                position
            )
        }

    private val zodiacClickListener: ProfilePropertyAdapter2.OnPropertySelectedListener =
        ProfilePropertyAdapter2.OnPropertySelectedListener { position ->
            this.onZodiacSelected(
                position
            )
        }

    private val personalityTypeClickListener: ProfilePropertyAdapter2.OnPropertySelectedListener =
        ProfilePropertyAdapter2.OnPropertySelectedListener { position ->
            this.onPersonalityTypeSelected(
                position
            )
        }

    private val loveLanguagesClickListener: ProfilePropertyAdapter.PropertySelectionListener =
        ProfilePropertyAdapter.PropertySelectionListener { position ->
            this.onLoveLanguagesSelected(
                position
            )
        }

    // Text Changed Listener
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Counts down from maxLength, e.g. a 120-character headline shows 380.
            val charCount: Int = maxLength - s.toString().length
            binding.charCounter.text = charCount.toString()
        }

        override fun afterTextChanged(s: Editable?) {
            // Reads the field instead of s and trims it, so leading or trailing spaces never reach
            // the view model.
            viewModel?.setHeadline(binding.headline.text.toString().trim())
        }
    }

    // Button Listener
    private val buttonClickListener: DebouncedClickListener2 =
        object : DebouncedClickListener2(300) {
            override fun onDebouncedClick(v: View?) {
                // Buttons are matched by identity against the bound views, so the one listener
                // instance serves both.
                if (v === binding.cancelButton) {
                    dismiss()
                } else if (v === binding.saveButton) {
                    // Saving does not dismiss here; the dialog closes when onUserResult reports
                    // success.
                    viewModel?.publishIfChanged()
                }
            }
        }

    /**
     * Single-choice lists use ProfilePropertyAdapter2 and pass its one selectedProperty.
     */
    private fun onBodyTypeSelected(selected: Int) {
        viewModel?.setBodyType(bodyTypeAdapter.selectedProperty)
    }

    private fun onEducationSelected(selected: Int) {
        viewModel?.setEducation(educationAdapter.selectedProperty)
    }

    /**
     * Multi-choice lists use ProfilePropertyAdapter and pass the full selectedProperties
     * collection, so deselecting a chip also reaches the view model.
     */
    private fun onEthnicitySelected(selected: Int) {
        viewModel?.setEthnicities(ethnicityAdapter.selectedProperties)
    }

    private fun onHaveChildrenSelected(selected: Int) {
        viewModel?.setHaveChildren(haveChildrenAdapter.selectedProperty)
    }

    private fun onInterestsSelected(selected: Int) {
        viewModel?.setInterestedIns(interestsAdapter.selectedProperties)
    }

    private fun onLoveLanguagesSelected(selected: Int) {
        viewModel?.setLoveLanguages(loveLanguagesAdapter.selectedProperties)
    }

    private fun onMaritalStatusSelected(selected: Int) {
        viewModel?.setMaritalStatus(maritalStatusAdapter.selectedProperty)
    }

    private fun onPersonalityTypeSelected(selected: Int) {
        viewModel?.setPersonalityType(personalityTypeAdapter.selectedProperty)
    }

    private fun onWantChildrenSelected(selected: Int) {
        viewModel?.setWantChildren(wantChildrenAdapter.selectedProperty)
    }

    private fun onZodiacSelected(selected: Int) {
        viewModel?.setZodiac(zodiacAdapter.selectedProperty)
    }

    /**
     * Rebuilds the whole form from user and can run many times, once per LiveData emission,
     * replacing every adapter each time.
     */
    private fun bindUser(user: User) {
        // Height
        val isUs: Boolean = "US" == user.countryCode

        // US users edit height in inches, everyone else in centimetres, with the range taken from
        // the channel settings for that unit.
        if (isUs) {
            binding.heightLabel.text = getString(
                com.mingle.SwedishCupid.R.string.profile_height,
                getString(com.mingle.SwedishCupid.R.string.profile_height_inches)
            )
            minValue = user.getChannelSettings().getMinHeightInches()
            maxValue = user.getChannelSettings().getMaxHeightInches()
            binding.heightSeekBar.max = maxValue - minValue
            // Example: min 48, max 96 and height 70 give a slider max of 48 and progress 22; a
            // height below minValue gives negative progress, which SeekBar clamps to 0.
            binding.heightSeekBar.progress = (user.getHeightInches() - minValue).toInt()
            // The label is raised to at least minValue so an unset or too-small height shows the
            // same value the clamped slider does.
            binding.heightValue.text = String.format(
                java.util.Locale.US,
                "%d %s",
                user.getHeightInches().toInt().coerceAtLeast(minValue),
                getString(com.mingle.SwedishCupid.R.string.profile_height_inches)
            )
            // The listener is attached after progress is set, so the first bind does not call
            // setHeight; on later binds the listener is already attached and the new progress does
            // reach it.
            binding.heightSeekBar.setOnSeekBarChangeListener(heightSeekBarListener)
        } else {
            binding.heightLabel.text = getString(
                com.mingle.SwedishCupid.R.string.profile_height,
                getString(com.mingle.SwedishCupid.R.string.profile_height_cm)
            )
            minValue = user.getChannelSettings().getMinHeightCm()
            maxValue = user.getChannelSettings().getMaxHeightCm()
            binding.heightSeekBar.max = maxValue - minValue
            binding.heightSeekBar.progress = (user.getHeightCm() - minValue).toInt()
            binding.heightValue.text = String.format(
                java.util.Locale.US,
                "%d %s",
                user.getHeightCm().toInt().coerceAtLeast(minValue),
                getString(com.mingle.SwedishCupid.R.string.profile_height_cm)
            )
            binding.heightSeekBar.setOnSeekBarChangeListener(heightSeekBarListener)
        }

        // The headline field is filled from profession; setupListeners has already run by the time
        // LiveData delivers, so this setText also goes through textWatcher and calls setHeadline.
        binding.headline.setText(user.profession)
        // Sets the counter directly as well, matching what onTextChanged computes.
        val charCount: Int = maxLength - binding.headline.text.toString().length
        binding.charCounter.text = charCount.toString()
        // Each adapter receives the options from channel settings, the user's current value or
        // values and the listener that writes selections back.
        bodyTypeAdapter = ProfilePropertyAdapter2(
            user.getChannelSettings().getBodyTypes(),
            user.bodyType,
            bodyTypeClickListener
        )
        binding.bodyTypeList.setAdapter(bodyTypeAdapter)

        // Ethnicity
        ethnicityAdapter =
            ProfilePropertyAdapter(
                user.getChannelSettings().getEthnicities(),

                user.getEthnicitiesTask(),
                ethnicityClickListener
            )

        binding.ethnicityList.setAdapter(ethnicityAdapter)

        // Marital Status
        maritalStatusAdapter =
            ProfilePropertyAdapter2(
                user.getChannelSettings().getMaritalStatuses(),
                user.getMaritalStatus(),
                maritalStatusClickListener
            )
        binding.maritalStatusList.setAdapter(maritalStatusAdapter)

        // Have Children
        haveChildrenAdapter = ProfilePropertyAdapter2(
            user.getChannelSettings().getHaveChildrenOptions(),
            user.haveChildren,
            haveChildrenClickListener
        )
        binding.haveChildrenList.setAdapter(haveChildrenAdapter)

        // Want Children
        wantChildrenAdapter = ProfilePropertyAdapter2(
            user.getChannelSettings().getWantChildrenOptions(),
            user.wantChildren,
            wantChildrenClickListener
        )
        binding.wantChildrenList.setAdapter(wantChildrenAdapter)

        // Interests
        interestsAdapter =
            ProfilePropertyAdapter(
                user.getChannelSettings().getInterests(),
                user.getInterestedInsTasks(),
                interestsClickListener
            )

        binding.interestsList.setAdapter(interestsAdapter)

        // Education
        educationAdapter =
            ProfilePropertyAdapter2(
                user.getChannelSettings().getEducationDegrees(),
                user.getEducationDegree(),
                educationClickListener
            )
        binding.educationList.setAdapter(educationAdapter)

        // Zodiac
        zodiacAdapter =
            ProfilePropertyAdapter2(
                user.getChannelSettings().getZodiacs(),
                user.getZodiac(),
                zodiacClickListener
            )
        binding.zodiacList.setAdapter(zodiacAdapter)

        // Personality type
        personalityTypeAdapter = ProfilePropertyAdapter2(
            user.getChannelSettings().getPersonalityTypes(),
            user.getPersonalityType(),
            personalityTypeClickListener
        )
        binding.personalityTypeList.setAdapter(personalityTypeAdapter)

        // Love languages
        loveLanguagesAdapter =
            ProfilePropertyAdapter(
                user.getChannelSettings().getLoveLanguages(),
                user.loveLanguagesTasks,
                loveLanguagesClickListener
            )
        binding.loveLanguagesList.setAdapter(loveLanguagesAdapter)

        // Trigger
        when (triggerId) {
            // Maps the trigger id to the icon view of its section; the view positions are only
            // known after layout, hence the delayed scroll.
            com.mingle.SwedishCupid.R.id.item_body_type -> scrollToView(binding.ivBodyType)
            com.mingle.SwedishCupid.R.id.item_marital_status -> scrollToView(binding.ivMaritalStatus)
            com.mingle.SwedishCupid.R.id.item_height -> scrollToView(binding.ivHeight)
            com.mingle.SwedishCupid.R.id.item_ethnicity -> scrollToView(binding.ivEthnicity)
            // item_children scrolls to the have-children section, not to want-children.
            com.mingle.SwedishCupid.R.id.item_children -> scrollToView(binding.ivHaveChildren)
            com.mingle.SwedishCupid.R.id.item_interests -> scrollToView(binding.ivInterests)
            com.mingle.SwedishCupid.R.id.item_love_languages -> scrollToView(binding.ivLoveLanguages)
            com.mingle.SwedishCupid.R.id.item_education -> scrollToView(binding.ivEducation)
            com.mingle.SwedishCupid.R.id.item_zodiac -> scrollToView(binding.ivZodiac)
            com.mingle.SwedishCupid.R.id.item_personality_type -> scrollToView(binding.ivPersonalityType)
            com.mingle.SwedishCupid.R.id.item_want_children -> scrollToView(binding.ivWantChildren)
            com.mingle.SwedishCupid.R.id.item_profession -> {
                // The profession trigger also focuses the headline field, since the headline edits
                // profession.
                scrollToView(binding.ivProfession)
                binding.headline.requestFocus()
            }

            else -> {}
        }
    }

    /**
     * Waits 500 milliseconds so the freshly bound lists can lay out and v has a settled top before
     * scrolling.
     */
    private fun scrollToView(v: View) {
        v.postDelayed(
            { performScroll(v) }, 500
        )
    }

    private fun performScroll(v: View) {
        // v.top is read when the delayed call runs and is measured from v's parent.
        binding.scrollView.smoothScrollTo(0, v.top)
    }

    /**
     * Success closes the dialog; failure is handed to the view model together with the server
     * error text.
     */
    override fun onUserResult(result: Boolean, serverError: String?) {
        if (result) {
            dismiss()
        } else {
            viewModel?.onUpdateResult(result, serverError)
        }
    }

    /**
     * Setting results need no handling in this dialog.
     */
    override fun onSettingResult(result: Boolean, serverError: String?) {}

    /**
     * Call once per view: addTextChangedListener adds rather than replaces, so a second call would
     * run textWatcher twice per edit.
     */
    fun setupListeners() {
        binding.cancelButton.setOnClickListener(buttonClickListener)
        binding.saveButton.setOnClickListener(buttonClickListener)
        binding.headline.addTextChangedListener(textWatcher)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an EditProfileActivity, or this cast throws ClassCastException on
        // attach.
        activity = context as EditProfileActivity
    }

    /**
     * Uses the bottom-sheet dialog with the profile edit style, falling back to the application
     * context when no activity is present.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: FragmentActivity? = getActivity()
        return if (activity != null) {
            BottomSheetDialog(
                activity,
                com.mingle.SwedishCupid.R.style.DialogProfileEditStyle
            )
        } else {
            BottomSheetDialog(
                TwineApplication.getInstance().getApplicationContext(),
                com.mingle.SwedishCupid.R.style.DialogProfileEditStyle
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (null != dialog) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window fills the screen in
            // both directions.
            val width: Int = -1
            val height: Int = -1
            dialog.window
                ?.setLayout(width, height)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Not attached to container; the dialog adds the returned root view itself.
        binding = BaseProfileAttributesBinding.inflate(inflater, container, false)

        val args: Bundle? = getArguments()
        if (null != args) {
            // Key must match the one written in newInstance.
            triggerId = args.getInt("trigger_id")
        }

        val leftSpacing: Int = 4
        val topSpacing: Int = 0
        val rightSpacing: Int = 8
        val bottomSpacing: Int = 4

        // One decoration instance is shared by all lists
        val itemDecoration = ItemSpacingDecoration(
            leftSpacing,
            topSpacing,
            rightSpacing,
            bottomSpacing
        )

        // Initialize Body Type list
        binding.bodyTypeList.addItemDecoration(itemDecoration)
        // Row direction with wrapping lets the option chips flow onto extra lines instead of
        // scrolling sideways.
        binding.bodyTypeList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        // Declares that the list's size does not depend on adapter content changes, letting
        // RecyclerView skip relayout on item updates.
        binding.bodyTypeList.setHasFixedSize(true)

        binding.ethnicityList.addItemDecoration(itemDecoration)
        binding.ethnicityList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        binding.ethnicityList.setHasFixedSize(true)

        binding.maritalStatusList.addItemDecoration(itemDecoration)
        binding.maritalStatusList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        binding.maritalStatusList.setHasFixedSize(true)

        binding.haveChildrenList.addItemDecoration(itemDecoration)
        binding.haveChildrenList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        binding.haveChildrenList.setHasFixedSize(true)

        binding.wantChildrenList.addItemDecoration(itemDecoration)
        binding.wantChildrenList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        binding.wantChildrenList.setHasFixedSize(true)

        binding.interestsList.addItemDecoration(itemDecoration)
        binding.interestsList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        binding.interestsList.setHasFixedSize(true)

        binding.educationList.addItemDecoration(itemDecoration)
        binding.educationList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        binding.educationList.setHasFixedSize(true)

        binding.zodiacList.addItemDecoration(itemDecoration)
        binding.zodiacList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        binding.zodiacList.setHasFixedSize(true)

        binding.personalityTypeList.addItemDecoration(itemDecoration)
        binding.personalityTypeList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        binding.personalityTypeList.setHasFixedSize(true)

        binding.loveLanguagesList.addItemDecoration(itemDecoration)
        binding.loveLanguagesList.setLayoutManager(
            FlexboxLayoutManager(this.getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        )
        binding.loveLanguagesList.setHasFixedSize(true)
        val height: Int = getResources().getDisplayMetrics().heightPixels
        val headerViewLayoutParams: ViewGroup.LayoutParams = binding.headerView.getLayoutParams()
        // The header gets 28% of the screen height, e.g. 2000 px gives 560 px.
        headerViewLayoutParams.height = (height * 0.28).toInt()
        binding.headerView.setLayoutParams(headerViewLayoutParams)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must precede the viewModelProvider read below, which fills the lateinit field.
        ActivitiesComponent.builder()
            .appComponent(TwineApplication.getInstance().getAppComponent())
            .build()
            .injector(EditProfileInjector(this))
            .injectChatActivity(this)

        // The first line that makes viewModel non-null, which enables all the ?. calls elsewhere.
        viewModel = viewModelProvider.get(ProfileEditViewModel::class.java)
        // Observers use viewLifecycleOwner, so they stop when this view is destroyed and are not
        // stacked if the view is recreated.
        viewModel?.userLiveData?.observe(this.viewLifecycleOwner, { viewData: User ->
            this.bindUser(
                viewData
            )
        })
        // Save is enabled in the primary colour only while the view model reports unsaved changes;
        // otherwise it is greyed and disabled.
        viewModel?.hasChangesLiveData
            ?.observe(this.viewLifecycleOwner, { hasChanges: Boolean ->
                if (hasChanges) {
                    binding.saveButton.setTextColor(
                        ContextCompat.getColor(
                            this.requireContext(),
                            com.mingle.SwedishCupid.R.color.tw_primaryColor
                        )
                    )
                    binding.saveButton.setEnabled(true)
                } else {
                    binding.saveButton.setTextColor(
                        ContextCompat.getColor(
                            this.requireContext(),
                            com.mingle.SwedishCupid.R.color.tw_gray_a4
                        )
                    )
                    binding.saveButton.setEnabled(false)
                }
            })
        // The updated user from the view model is passed to saveUser.
        viewModel?.updatedUser?.observe(this.viewLifecycleOwner, { user ->
            this.saveUser(
                user
            )
        })
        viewModel?.errorMessage?.observe(
            this.viewLifecycleOwner,
            { errorMessage: String? ->
                errorMessage?.let {
                    DialogNavigator.showOkDialog(
                        getContext(),
                        it,
                        null
                    )
                }
            })
        // Runs after the observers are registered but before LiveData can deliver, so the headline
        // watcher is in place for the first bindUser.
        setupListeners()
    }

    companion object {
        /**
         * Stores triggerId under "trigger_id" so createContentView can restore it, including after
         * the fragment is recreated from its arguments.
         */
        fun newInstance(triggerId: Int): EditProfileDialogFragment {
            val fragment: EditProfileDialogFragment = EditProfileDialogFragment()
            val args: Bundle = Bundle()
            args.putInt("trigger_id", triggerId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
