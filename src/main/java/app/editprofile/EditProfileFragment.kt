/*
 * Shows a full-screen bottom-sheet dialog where the user edits their name, age, whether age is
 * public, location and email, hosted only by EditProfileActivity. Text watchers and click
 * listeners push each edit into an AccountSettingsViewModel, and LiveData observers push validity
 * flags, errors and save requests back into the views. The name field is filtered as it is typed,
 * and its length check runs on a main-thread Handler 200 ms after the last edit. Dependency
 * injection in onViewCreated must run before the view model is fetched, and listeners are bound
 * only after every observer is registered.
 */
package app.editprofile

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.dialog.UserActionFragment
import app.support.DebouncedClickListener2
import app.support.DialogNavigator
import app.databinding.EditProfileBinding
import app.injection.ActivitiesComponent
import modules.EditProfileInjector
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.myprofile.EditProfileActivity
import com.mingle.twine.models.TwineConstants
import com.mingle.twine.models.User
import com.mingle.twine.models.eventbus.FetchingLocationEvent
import data.AppPreferences
import viewmodel.AccountSettingsViewModel
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Save and cancel results arrive through the UserActionFragment callbacks; the numeric trigger id
 * picks which field gets focus.
 */
class EditProfileFragment : UserActionFragment() {
    private lateinit var mBinding: EditProfileBinding
    private var activity: EditProfileActivity? = null
    private var viewModel: AccountSettingsViewModel? = null
    /**
     * Read from the "trigger_id" argument set by newInstance; it stays 0 when no arguments exist.
     */
    private var triggerId = 0

    @Inject
    lateinit var viewModelProvider: ViewModelProvider
    /**
     * Runs on the main looper so refreshTask can touch views; pending runs are cleared in
     * onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val refreshTask = Runnable {
        validateUsername()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EditProfileBinding.inflate(inflater, container, false)
        val arguments = getArguments()
        if (arguments != null) {
            triggerId = arguments.getInt("trigger_id")
        }
        return mBinding.getRoot()
    }

    /**
     * A successful save closes the dialog; a failure goes back to the view model so it can report
     * the message.
     */
    override fun onUserResult(isSuccess: Boolean, message: String?) {
        if (isSuccess) {
            dismiss()
        } else {
            viewModel?.onSaveResult(isSuccess, message)
        }
    }

    override fun onSettingResult(isSuccess: Boolean, message: String?) {
        viewModel?.onSaveDone(isSuccess, message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an EditProfileActivity, because
        // setActivityBusy needs that activity's methods.
        activity = context as EditProfileActivity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hostActivity = getActivity()
        return if (hostActivity != null) {
            BottomSheetDialog(hostActivity, R.style.DialogProfileEditStyle)
        } else {
            // Falls back to the application context when the fragment has no activity, so a dialog
            // can still be built.
            BottomSheetDialog(TwineApplication.getInstance().getApplicationContext(), R.style.DialogProfileEditStyle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending refreshTask so validateUsername cannot run against a destroyed
        // binding.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection has to finish here, because viewModelProvider is read on the next line.
        ActivitiesComponent.builder()
                .appComponent(TwineApplication.getInstance().appComponent)
                .build()
                .injector(EditProfileInjector(this))
                .injectSplashActivity(this)
        viewModel = viewModelProvider.get(AccountSettingsViewModel::class.java)
        viewModel?.getUserLive()?.observe(getViewLifecycleOwner()) { editableUser -> bindUser(editableUser) }
        viewModel?.getAgeOutOfRangeLive()?.observe(getViewLifecycleOwner()) { aBoolean ->
            if (!aBoolean) {
                mBinding.ageError.setVisibility(View.INVISIBLE)
                mBinding.ageInput.setSelected(false)
            } else {
                mBinding.ageError.setVisibility(View.VISIBLE)
                mBinding.ageInput.setSelected(true)
                // The range message is built only when the label is empty, so later reports keep
                // the text already set.
                if (mBinding.ageError.getText().isNullOrEmpty()) {
                    mBinding.ageError.text = getString(R.string.tw_setting_invalid_user_age, AppPreferences.getInstance().getMinAge(getContext()), AppPreferences.getInstance().getMaxAge(getContext()))
                }
            }
        }
        viewModel?.getLocationInvalidLive()?.observe(getViewLifecycleOwner()) { aBoolean ->
            if (!aBoolean) {
                mBinding.emailInput.setSelected(false)
                mBinding.emailError.setVisibility(View.INVISIBLE)
                // Resets the label to the default invalid-email message each time the flag clears.
                mBinding.emailError.text = getString(R.string.tw_setting_invalid_email)
            } else {
                mBinding.emailError.setVisibility(View.VISIBLE)
                mBinding.emailInput.setSelected(true)
            }
        }
        viewModel?.getValidLive()?.observe(getViewLifecycleOwner()) { show ->
            if (show) {
                mBinding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_primaryColor))
                mBinding.saveButton.setEnabled(true)
            } else {
                mBinding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_gray_a4))
                mBinding.saveButton.setEnabled(false)
            }
        }
        viewModel?.getChangedTrigger()?.observe(getViewLifecycleOwner()) { refreshLocation ->
            if (refreshLocation) {
                setActivityBusy()
            }
        }
        viewModel?.getFetchingLocationLive()?.observe(getViewLifecycleOwner()) { fetchingLocationEvent ->
            val context = requireContext()
            updateLocationIcon(context, mBinding.ivRefreshLocation, fetchingLocationEvent)
        }
        viewModel?.getSettingToEdit()?.observe(getViewLifecycleOwner()) { tmpSetting -> saveUserSetting(tmpSetting) }
        viewModel?.getUserToEdit()?.observe(getViewLifecycleOwner()) { user -> saveUser(user) }
        viewModel?.getErrorMessageLive()?.observe(getViewLifecycleOwner()) { s ->
            if (s != null) {
                DialogNavigator.showOkDialog(context, s, null)
            }
        }
        bindListeners()
    }

    private fun bindUser(user: User) {
        mBinding.nameInput.setText(user.getName() ?: "")
        // The age is the current year minus the birth year, ignoring month and day; a birth year
        // of 0 or less shows an empty field.
        mBinding.ageInput.setText(if (user.getYearOfBirth() > 0) (Calendar.getInstance().get(Calendar.YEAR) - user.getYearOfBirth()).toString() else "")
        mBinding.publicAgeCheckbox.setChecked(user.getUserSetting().isPublicProfileShowAge())
        mBinding.locationInput.setText(AppPreferences.getInstance().getLocationName(getContext()?.getApplicationContext()))
        val lastTime: Long = AppPreferences.getInstance().getLastLocationTime(getContext())
        // Shows the refresh icon only when the last saved location time is older than
        // REFRESH_LOCATION_TIME; this method never hides it.
        if (System.currentTimeMillis() - lastTime > TwineConstants.REFRESH_LOCATION_TIME) {
            mBinding.ivRefreshLocation.setVisibility(View.VISIBLE)
        }
        mBinding.emailInput.setText(user.getEmail() ?: "")
        // Other trigger ids leave focus unchanged.
        when (triggerId) {
            R.id.item_name -> mBinding.nameInput.requestFocus()
            R.id.item_age -> mBinding.ageInput.requestFocus()
            R.id.item_email -> mBinding.emailInput.requestFocus()
        }
    }

    private val nameWatcher: TextWatcher = object : TextWatcher {
        // Cursor end captured just before each edit, used to put the cursor back after the text is
        // rewritten.
        var currentPosition = 0
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            currentPosition = mBinding.nameInput.getSelectionEnd()
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            mBinding.nameError.setText("")
            // Turn an inserted ". " back into two spaces
            if (count == 2 && charSequence != null) {
                try {
                    val subStr: String = charSequence.subSequence(start, start + 2).toString()
                    if (subStr == ". ") {
                        val userName = StringBuilder()
                        userName.append(charSequence.subSequence(0, start))
                                .append("  ")
                                .append(charSequence.subSequence(start + 2, charSequence.length))
                        mBinding.nameInput.setText(userName)
                        // Puts the cursor back at the saved position if it still fits, otherwise
                        // one before the end.
                        if (currentPosition <= mBinding.nameInput.getText().toString().length) mBinding.nameInput.setSelection(currentPosition) else if (mBinding.nameInput.getText().toString().length > 0) mBinding.nameInput.setSelection(mBinding.nameInput.getText().toString().length - 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            // Cancelling here and posting again below delays the length check until typing has
            // paused for 200 ms.
            handler.removeCallbacks(refreshTask)
            val name: String = mBinding.nameInput.getText().toString()
            if (!TextUtils.isEmpty(name)) {
                // Detached during the rewrite so setText does not call this watcher again.
                mBinding.nameInput.removeTextChangedListener(this)
                val pattern = "^[\\p{L}\\ \\-\\']+$"
                if (!Regex(pattern).matches(name)) {
                    // Keep only letters, spaces, hyphens and apostrophes
                    val userName = name.replace("[^\\p{L}\\ \\-\\']".toRegex(), "")
                    mBinding.nameInput.setText(userName)
                    // Example: typing "3" after "Jo" saves position 2; the filter leaves "Jo"
                    // (length 2), 2 < 2 fails, and the cursor goes to the end at 2.
                    if (currentPosition < mBinding.nameInput.getText().toString().length) mBinding.nameInput.setSelection(currentPosition) else if (mBinding.nameInput.getText().toString().length > 0) mBinding.nameInput.setSelection(mBinding.nameInput.getText().toString().length)
                }
                mBinding.nameInput.addTextChangedListener(this)
                // The view model gets the trimmed name, while the field keeps its spaces.
                viewModel?.setUserName(mBinding.nameInput.getText().toString().trim())
                handler.postDelayed(refreshTask, 200)
            } else {
                // An empty field sends an empty name, and no new validateUsername run is posted
                // because the one pending was cancelled above.
                viewModel?.setUserName("")
            }
        }
    }
    private val ageWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            viewModel?.setAgeText(mBinding.ageInput.getText().toString())
        }
    }
    private val emailWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // The email text is lowercased with the root locale and trimmed before it reaches the
            // view model's setBio.
            viewModel?.setBio(mBinding.emailInput.getText().toString().lowercase(Locale.ROOT).trim())
        }
    }

    private fun onCheckChanged(compoundButton: CompoundButton, value: Boolean) {
        // Only the public-age checkbox is wired to this handler, and this check ignores any other
        // button.
        if (compoundButton === mBinding.publicAgeCheckbox) {
            viewModel?.setSettingEnabled(value)
        }
    }

    private fun setActivityBusy() {
        // Puts the host activity in full-screen mode and starts its location request.
        activity?.setFullScreen(true)
        activity?.requestLocation(true)
    }

    private fun updateLocationIcon(context: Context, iconRefresh: View, data: FetchingLocationEvent) {
        // The spinner runs only while the icon is visible and a fetch is in progress; a new
        // animation starts only if none is set or the last one has ended.
        if (iconRefresh.getVisibility() == View.VISIBLE && data.isFetching) {
            if (iconRefresh.getAnimation() == null || iconRefresh.getAnimation().hasEnded()) {
                iconRefresh.clearAnimation()
                iconRefresh.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate))
            }
        } else {
            iconRefresh.clearAnimation()
            // A fetch that ends with a non-empty name hides the icon and stores the current time,
            // so bindUser will not show it again until REFRESH_LOCATION_TIME has passed.
            if (!data.newLocationName.isNullOrEmpty()) {
                iconRefresh.setVisibility(View.GONE)
                AppPreferences.getInstance().setLastLocationTime(context, System.currentTimeMillis())
                mBinding.locationInput.setText(data.newLocationName)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        mBinding.nameInput.addTextChangedListener(nameWatcher)
        mBinding.ageInput.addTextChangedListener(ageWatcher)
        mBinding.emailInput.addTextChangedListener(emailWatcher)
        mBinding.publicAgeCheckbox.setOnCheckedChangeListener(checkedListener)
        mBinding.cancelButton.setOnClickListener(debouncedClickListener)
        mBinding.saveButton.setOnClickListener(debouncedClickListener)
        mBinding.locationInput.setOnClickListener(debouncedClickListener)
    }

    /**
     * One listener serves cancel, save and location, and it ignores clicks that come within 300 ms
     * of the previous one.
     */
    private val debouncedClickListener: View.OnClickListener = object : DebouncedClickListener2(300L) {
        override fun onDebouncedClick(v: View?) {
            if (v === mBinding.cancelButton) {
                dismiss()
            } else if (v === mBinding.saveButton) {
                viewModel?.publishChanges()
            } else if (v === mBinding.locationInput) {
                // Tapping the location field only marks a change in the view model, and the
                // location request itself starts in setActivityBusy.
                viewModel?.markChanged()
            }
        }
    }
    private val checkedListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, value -> onCheckChanged(compoundButton, value) }

    /**
     * Runs from refreshTask after the debounce delay and marks the name field with an error when
     * the name is too short.
     */
    private fun validateUsername() {
        try {
            // The delayed task can fire after the fragment has left its activity, so it returns
            // before touching any views.
            if (getActivity() == null || requireActivity().isFinishing() || !isAdded() || isDetached() || isRemoving()) {
                return
            }
            val name: String = mBinding.nameInput.getText().toString().trim()
            if (TextUtils.isEmpty(name)) {
                mBinding.nameError.setText("")
            } else if (name.length < 3) {
                mBinding.nameInput.setSelected(true)
                if (mBinding.nameError.getText() == null || mBinding.nameError.getText().length == 0) {
                    mBinding.nameError.setText(R.string.tw_setting_username_too_short)
                }
                mBinding.nameError.setVisibility(View.VISIBLE)
            } else {
                mBinding.nameError.setVisibility(View.INVISIBLE)
                mBinding.nameInput.setSelected(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Stores the trigger id under "trigger_id", the key that onCreateContentView reads.
         */
        fun newInstance(triggerId: Int): EditProfileFragment {
            val fragment = EditProfileFragment()
            val bundle = Bundle()
            bundle.putInt("trigger_id", triggerId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
