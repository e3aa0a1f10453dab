/*
 * Shows a full-screen bottom-sheet dialog where the user picks a religion from the channel's list,
 * narrows it with a search field and saves the choice. A ProfileViewModel, obtained through the
 * injected provider, holds the state. Each user emission rebuilds the list with the current
 * religion preselected, and each selection is pushed back to the view model. The view model's
 * changed flag turns the save button on or off, and a save click travels through the view model's
 * userEvent to saveUser. Any use of the binding relies on onCreateContentView having inflated it
 * first, and the sheet view and behavior exist only once the dialog is shown.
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.myprofile.EditProfileActivity
import com.mingle.twine.models.User
import com.mingle.twine.models.UserProfileProperty
import app.adapters.ReligionsAdapter
import app.databinding.ReligionDialogBinding
import app.decoration.ItemSpacingDecoration
import app.dialog.UserActionFragment
import app.injection.ActivitiesComponent as DaggerActivitiesComponent
import modules.EditProfileInjector
import helpers.RequestHelper
import app.support.DebouncedClickListener2
import app.support.DialogNavigator
import javax.inject.Inject
import viewmodel.ProfileViewModel

class EditReligionDialogFragment : UserActionFragment() {
    @Inject lateinit var viewModelProvider: ViewModelProvider

    private var viewModel: ProfileViewModel? = null
    private lateinit var binding: ReligionDialogBinding
    private var sheetView: View? = null
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    private var activity2: EditProfileActivity? = null

    private lateinit var religionsAdapter: ReligionsAdapter

    override fun shouldListenKeyboard(): Boolean = true

    /**
     * When the keyboard opens, the sheet is stretched to full height and expanded so the search
     * field and list stay reachable. Nothing happens when it closes, or while sheetView is still
     * null before the dialog is shown.
     */
    override fun onKeyboardVisibilityChanged(opened: Boolean) {
        if (opened) {
            val view = sheetView
            if (view != null) {
                val params = view.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an EditProfileActivity, since any other context makes this cast throw
        // ClassCastException.
        activity2 = context as EditProfileActivity
        layoutView = RequestHelper.attachLayout(activity2)
    }

    /**
     * The selected item's value is sent to the view model, or an empty string when the adapter
     * reports no selection.
     */
    private val religionSelectListener = ReligionsAdapter.ReligionSelectListener {
        if (viewModel != null) {
            viewModel?.setReligion(religionsAdapter.getSelectedItem()?.value ?: "")
        }
    }

    private fun setupReligionList(user: User) {
        // A linear scan keeps the first religion whose value equals the user's current one, and
        // stays null when none match, so the list then starts with nothing selected.
        var currentItem: UserProfileProperty? = null
        for (property in user.channelSettings.religions) {
            if (property?.value == user.religion) {
                currentItem = property
                break
            }
        }

        // A new adapter replaces the previous one on every userLiveData emission.
        religionsAdapter = ReligionsAdapter(user.channelSettings.religions, currentItem, religionSelectListener)
        binding.religionsList.adapter = religionsAdapter

    }

    /**
     * One debounced listener serves all four buttons and dispatches by comparing the clicked view
     * with the binding's views. Save only asks the view model to emit; the actual save runs when
     * userEvent fires.
     */
    private val clickListener = object : DebouncedClickListener2(300) {
        override fun onDebouncedClick(v: View?) {
            when {
                v == binding.closeButton -> dismiss()
                v == binding.saveButton -> viewModel?.emitChangedUser()
                v == binding.searchIcon -> focusWithKeyboard(binding.searchInput)
                v == binding.clearButton -> binding.searchInput.setText(null)
            }
        }
    }

    private fun setClickListeners() {
        binding.closeButton.setOnClickListener(clickListener)
        binding.saveButton.setOnClickListener(clickListener)
        binding.searchIcon.setOnClickListener(clickListener)
        binding.clearButton.setOnClickListener(clickListener)
        binding.searchInput.addTextChangedListener(searchWatcher)
    }

    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // This dereferences religionsAdapter, so it fails if text changes before the first
            // user emission has built the list.
            religionsAdapter.filter(s.toString())
            // INVISIBLE keeps the clear button's space in the layout. Clearing through
            // setText(null) also passes through here and hides it again.
            binding.clearButton.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.DialogProfileEditStyle)

        // The sheet view and its behavior are captured only once the dialog is shown, for use by
        // the keyboard handler.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                sheetView = bottomSheet
                sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            }
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, after the dialog window exists, so it can make the window fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReligionDialogBinding.inflate(inflater, container, false)
        binding.religionsList.addItemDecoration(ItemSpacingDecoration(4, 0, 8, 4))
        // Religion items flow left to right and wrap onto new lines.
        binding.religionsList.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must finish here, before the lateinit viewModelProvider is read on the next
        // statement.
        DaggerActivitiesComponent.builder()
                .appComponent(TwineApplication.getInstance().appComponent)
                .build()
                .injector(EditProfileInjector(this))
                .injectGalleryActivity(this)


        viewModel = viewModelProvider.get(ProfileViewModel::class.java)
        viewModel?.userLiveData?.observe(viewLifecycleOwner, LambdaObserver { setupReligionList(it) })
        // The save button is enabled in the primary color while there are unsaved changes, and
        // disabled in gray otherwise.
        viewModel?.changedLiveData?.observe(viewLifecycleOwner, LambdaObserver { enabled ->
            if (enabled) {
                binding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_primaryColor))
                binding.saveButton.isEnabled = true
            } else {
                binding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_gray_a4))
                binding.saveButton.isEnabled = false
            }
        })
        viewModel?.userEvent?.observe(viewLifecycleOwner, LambdaObserver {
            saveUser(it)
        })
        viewModel?.messageLiveData?.observe(viewLifecycleOwner, LambdaObserver {
            // Only non-null messages are shown, each in an OK dialog.
            if (it != null) {
                DialogNavigator.showOkDialog(context, it, null)
            }
        })


        setClickListeners()
    }

    override fun onUserResult(successful: Boolean, message: String?) {
        // On success the dialog closes. On failure the result goes back to the view model instead.
        if (successful) {
            dismiss()
        } else {
            viewModel?.onUserUpdateResult(successful, message)
        }
    }

    override fun onSettingResult(successful: Boolean, message: String?) {

    }

    /**
     * Wraps a Kotlin lambda as a LiveData Observer.
     */
    private class LambdaObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            function(t)
        }
    }
}
