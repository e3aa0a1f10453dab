/*
 * Shows a full-screen bottom sheet where the user edits six lifestyle preferences, each shown as a
 * wrapping list of choices. onCreateContentView inflates the layout, reads the trigger id and sets
 * up the six lists. onViewCreated then injects the provider, fetches the view model and observes
 * it. Each user emission rebuilds all six adapters and scrolls to the section named by the trigger
 * id. Selecting a choice passes that adapter's current selection to the matching view model
 * setter. Done asks the view model to publish, and a successful save result arriving in
 * onUserResult closes the dialog.
 */
package app.editprofile

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.myprofile.EditProfileActivity
import com.mingle.twine.models.User
import app.adapters.ProfilePropertyAdapter
import app.adapters.ProfilePropertyAdapter2
import app.databinding.ProfileEditPreferencesBinding
import app.decoration.ItemSpacingDecoration
import app.dialog.UserActionFragment
import app.injection.ActivitiesComponent as DaggerActivitiesComponent
import modules.EditProfileInjector
import app.support.DebouncedClickListener
import app.support.DialogNavigator
import viewmodel.ProfileEditViewModel2

class ProfileEditPreferencesDialog : UserActionFragment() {
    /**
     * Read from the arguments in onCreateContentView; Bundle.getInt returns 0 when the key is
     * absent, and 0 is never a valid resource id, so no section is scrolled to.
     */
    private var triggerId: Int = 0

    /**
     * Assigned by the injection at the start of onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: ViewModelProvider

    private lateinit var binding: ProfileEditPreferencesBinding

    /**
     * Stays null until onViewCreated fetches it, which is why every use is a safe call.
     */
    private var viewModel: ProfileEditViewModel2? = null

    /**
     * The cast throws ClassCastException if this dialog is attached to any other host.
     */
    private var activity: EditProfileActivity? = null

    companion object {
        /**
         * Puts the trigger id in the arguments under the key that onCreateContentView reads back,
         * so it survives fragment re-creation.
         */
        fun newInstance(triggerId: Int): ProfileEditPreferencesDialog {
            return ProfileEditPreferencesDialog().apply {
                arguments = Bundle().apply {
                    putInt("trigger_id", triggerId)
                }
            }
        }
    }


    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileEditPreferencesBinding.inflate(inflater, container, false)

        arguments?.apply {
            triggerId = getInt("trigger_id")
        }

        // A single decoration instance is added to all six lists.
        val spacingDecoration = ItemSpacingDecoration(4, 0, 8, 4)
        binding.rvDrinks.apply {
            addItemDecoration(spacingDecoration)
            // Row direction with wrapping lets the choices flow onto new lines instead of
            // scrolling sideways.
            layoutManager = FlexboxLayoutManager(this@ProfileEditPreferencesDialog.context, FlexDirection.ROW, FlexWrap.WRAP)
            setHasFixedSize(true)
        }
        binding.rvSmokes.apply {
            addItemDecoration(spacingDecoration)
            layoutManager = FlexboxLayoutManager(this@ProfileEditPreferencesDialog.context, FlexDirection.ROW, FlexWrap.WRAP)
            setHasFixedSize(true)
        }
        binding.rvFavoritePets.apply {
            addItemDecoration(spacingDecoration)
            layoutManager = FlexboxLayoutManager(this@ProfileEditPreferencesDialog.context, FlexDirection.ROW, FlexWrap.WRAP)
            setHasFixedSize(true)
        }
        binding.rvExercise.apply {
            addItemDecoration(spacingDecoration)
            layoutManager = FlexboxLayoutManager(this@ProfileEditPreferencesDialog.context, FlexDirection.ROW, FlexWrap.WRAP)
            setHasFixedSize(true)
        }
        binding.rvDietaryPreferences.apply {
            addItemDecoration(spacingDecoration)
            layoutManager = FlexboxLayoutManager(this@ProfileEditPreferencesDialog.context, FlexDirection.ROW, FlexWrap.WRAP)
            setHasFixedSize(true)
        }
        binding.rvSleepingHabits.apply {
            addItemDecoration(spacingDecoration)
            layoutManager = FlexboxLayoutManager(this@ProfileEditPreferencesDialog.context, FlexDirection.ROW, FlexWrap.WRAP)
            setHasFixedSize(true)
        }

        // update toolbar layout params
        val displayHeightPixels = resources.displayMetrics.heightPixels
        // The app bar gets 28% of the screen height; for example, a 2000 px tall display gives 560
        // px, and toInt drops any fraction.
        val toolbarHeight = (displayHeightPixels * 0.28).toInt()
        val toolbarLayoutParams = binding.ablToolbar.layoutParams
        toolbarLayoutParams.height = toolbarHeight
        // Reassigning layoutParams requests a new layout, which is what applies the new height.
        binding.ablToolbar.layoutParams = toolbarLayoutParams

        return binding.root
    }

    /**
     * These adapters are replaced on every user emission in bindUser, and the selection handlers
     * read from them, so none of them exists until the first bindUser.
     */
    private lateinit var drinksAdapter: ProfilePropertyAdapter2
    private lateinit var dietaryPreferencesAdapter: ProfilePropertyAdapter2
    private lateinit var smokesAdapter: ProfilePropertyAdapter2
    /**
     * Pets use the other adapter type, which exposes selectedProperties (several choices) instead
     * of one selectedProperty.
     */
    private lateinit var favoritePetsAdapter: ProfilePropertyAdapter
    private lateinit var exerciseAdapter: ProfilePropertyAdapter2
    private lateinit var sleepingHabitsAdapter: ProfilePropertyAdapter2

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity = context as EditProfileActivity
    }

    override fun onStart() {
        super.onStart()

        // The dialog window only exists after the dialog is created, so the full-size layout is
        // applied here each time the dialog starts.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.DialogProfileEditStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The injection must come before viewModelProvider is read below; otherwise the lateinit
        // access throws.
        DaggerActivitiesComponent.builder()
                .appComponent(TwineApplication.getInstance().appComponent)
                .build()
                .injector(EditProfileInjector(this))
                .injectProfileActivity(this)
        viewModel = viewModelProvider.get(ProfileEditViewModel2::class.java)

        // The observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again if the view is recreated.
        viewModel?.userLiveData?.observe(viewLifecycleOwner) { editableUser ->
            bindUser(editableUser)
        }
        // The Done button follows the changed flag: primary color and enabled when it is true,
        // gray and disabled when it is false.
        viewModel?.changedLiveData?.observe(viewLifecycleOwner) {
            if (it) {
                binding.btnDone.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_primaryColor))
                binding.btnDone.isEnabled = true
            } else {
                binding.btnDone.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_gray_a4))
                binding.btnDone.isEnabled = false
            }
        }
        viewModel?.saveLiveData?.observe(viewLifecycleOwner) { user ->
            saveUser(user)
        }
        // Null error values are skipped, so only a non-null message opens the OK dialog.
        viewModel?.errorLiveData?.observe(viewLifecycleOwner) {
            if (null != it) {
                DialogNavigator.showOkDialog(context, it, null)
            }
        }

        setupClickListeners()
    }

    /**
     * Runs on every user emission: it builds each adapter from that section's option list in
     * channelSettings and the user's current value(s). It then repeats the trigger-id scroll, so a
     * new emission scrolls again.
     */
    private fun bindUser(user: User) {
        drinksAdapter = ProfilePropertyAdapter2(user.channelSettings.drinks, user.drink, drinksListener)
        binding.rvDrinks.adapter = drinksAdapter

        smokesAdapter = ProfilePropertyAdapter2(user.channelSettings.smokes, user.smoke, smokesListener)
        binding.rvSmokes.adapter = smokesAdapter

        favoritePetsAdapter = ProfilePropertyAdapter(user.channelSettings.pets, user.favoritePets, favoritePetsListener)
        binding.rvFavoritePets.adapter = favoritePetsAdapter

        exerciseAdapter = ProfilePropertyAdapter2(user.channelSettings.exercise, user.exercise, exerciseListener)
        binding.rvExercise.adapter = exerciseAdapter

        dietaryPreferencesAdapter = ProfilePropertyAdapter2(user.channelSettings.dietary, user.dietaryPreference, dietaryPreferencesListener)
        binding.rvDietaryPreferences.adapter = dietaryPreferencesAdapter

        sleepingHabitsAdapter = ProfilePropertyAdapter2(user.channelSettings.sleeping, user.sleepingHabit, sleepingHabitsListener)
        binding.rvSleepingHabits.adapter = sleepingHabitsAdapter

        // A trigger id that matches none of these six item ids falls through without scrolling.
        when (triggerId) {
            R.id.item_drinks -> scrollToView(binding.titleDrinks)
            R.id.item_exercise -> scrollToView(binding.titleExercise)
            R.id.item_sleeping_habits -> scrollToView(binding.titleSleepingHabits)
            R.id.item_dietary_preferences -> scrollToView(binding.titleDietaryPreferences)
            R.id.item_favourite_pets -> scrollToView(binding.titleFavoritePets)
            R.id.item_smokes -> scrollToView(binding.titleSmokes)
        }
    }

    /**
     * On success the dialog closes; on failure the flag and message go to the view model's
     * handleSaveResult, and the dialog stays open.
     */
    override fun onUserResult(success: Boolean, errorMessage: String?) {
        if (success) {
            dismiss()
        } else {
            viewModel?.handleSaveResult(success, errorMessage)
        }
    }

    override fun onSettingResult(success: Boolean, errorMessage: String?) {
    }

    /**
     * Each listener calls its section's handler. That handler ignores the entity argument and
     * sends the adapter's whole current selection, so the view model receives the section's full
     * state.
     */
    private val drinksListener: ProfilePropertyAdapter2.OnPropertySelectedListener = object : ProfilePropertyAdapter2.OnPropertySelectedListener {
        override fun onPropertySelected(entity: Int) {
            onDrinksSelected(entity)
        }
    }

    private val dietaryPreferencesListener: ProfilePropertyAdapter2.OnPropertySelectedListener = object : ProfilePropertyAdapter2.OnPropertySelectedListener {
        override fun onPropertySelected(entity: Int) {
            onDietarySelected(entity)
        }
    }

    private val smokesListener: ProfilePropertyAdapter2.OnPropertySelectedListener = object : ProfilePropertyAdapter2.OnPropertySelectedListener {
        override fun onPropertySelected(entity: Int) {
            onSmokesSelected(entity)
        }
    }

    /**
     * The pets adapter uses a different listener interface, whose callback is onSelectionChanged.
     */
    private val favoritePetsListener: ProfilePropertyAdapter.PropertySelectionListener = object : ProfilePropertyAdapter.PropertySelectionListener {
        override fun onSelectionChanged(entity: Int) {
            onFavoritePetsSelected(entity)
        }
    }

    private val exerciseListener: ProfilePropertyAdapter2.OnPropertySelectedListener = object : ProfilePropertyAdapter2.OnPropertySelectedListener {
        override fun onPropertySelected(entity: Int) {
            onExerciseSelected(entity)
        }
    }

    private val sleepingHabitsListener: ProfilePropertyAdapter2.OnPropertySelectedListener = object : ProfilePropertyAdapter2.OnPropertySelectedListener {
        override fun onPropertySelected(entity: Int) {
            onSleepingSelected(entity)
        }
    }

    /**
     * Reads the adapter field at call time, so after bindUser swaps adapters it uses the one
     * currently shown.
     */
    private fun onDietarySelected(entity: Int) {
        viewModel?.setDietaryPreference(dietaryPreferencesAdapter.selectedProperty)
    }

    private fun onDrinksSelected(entity: Int) {
        viewModel?.setDrink(drinksAdapter.selectedProperty)
    }

    private fun onExerciseSelected(entity: Int) {
        viewModel?.setExercise(exerciseAdapter.selectedProperty)
    }

    private fun onFavoritePetsSelected(entity: Int) {
        viewModel?.setFavoritePets(favoritePetsAdapter.selectedProperties)
    }

    private fun onSleepingSelected(entity: Int) {
        viewModel?.setSleepingHabit(sleepingHabitsAdapter.selectedProperty)
    }

    private fun onSmokesSelected(entity: Int) {
        viewModel?.setSmoke(smokesAdapter.selectedProperty)
    }

    // waits for the layout to settle before scrolling the section into view
    private fun scrollToView(view: View) {
        // After 500 ms the container smoothly scrolls to view.top, which is the title's offset
        // within its parent.
        view.postDelayed({ binding.nsvContainer.smoothScrollTo(0, view.top) }, 500)
    }

    /**
     * One listener serves both buttons; the when matches the clicked view against each button, and
     * any other view does nothing.
     */
    private val clickListener: DebouncedClickListener = object : DebouncedClickListener(300L) {
        override fun onDebouncedClick(v: View?) {
            when (v) {
                binding.btnClose -> dismiss()
                // Done only asks the view model to publish; the dialog is closed later, in
                // onUserResult, when the save succeeds.
                binding.btnDone -> viewModel?.publishChanges()
                else -> {}
            }
        }
    }

    private fun setupClickListeners() {
        // Called at the end of onViewCreated, after viewModel has been fetched, so Done's safe
        // call reaches the view model.
        binding.btnClose.setOnClickListener(clickListener)
        binding.btnDone.setOnClickListener(clickListener)
    }
}
