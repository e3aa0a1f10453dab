/*
 * Shows a bottom-sheet dialog where the user picks the languages they know from a wrapping list,
 * with a search box that filters it. Once the view exists, the fragment injects itself, gets
 * ProfileLanguagesViewModel and observes its live data. The user fills the adapter, the changed
 * flag toggles the save button, a user ready to save goes to saveUser, and error messages open an
 * OK dialog. Adapter selection changes flow back through setLanguages, and onUserResult either
 * dismisses the sheet or hands the failure back to the view model.
 */
package app.editprofile

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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
import app.adapters.PropertySelectionAdapter
import app.databinding.EditLanguagesDialogBinding
import app.decoration.ItemSpacingDecoration
import app.dialog.UserActionFragment
import modules.EditProfileInjector
import app.injection.ActivitiesComponent
import app.support.DebouncedClickListener2
import app.support.DialogNavigator
import support.PropertyHelper
import viewmodel.ProfileLanguagesViewModel
import javax.inject.Inject

class EditLanguagesDialog : UserActionFragment() {
    /**
     * Filled by the component built in onViewCreated, so nothing may read it before that call.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider

    /**
     * Assigned in createContentView; the click handler and search watcher read it, so they need
     * the inflated view.
     */
    private lateinit var mBinding: EditLanguagesDialogBinding
    /**
     * Set only in populateLanguages, so the first user emission must come before any search text
     * or selection callback reads it.
     */
    private lateinit var languagesAdapter: PropertySelectionAdapter
    private var viewModel: ProfileLanguagesViewModel? = null

    private var activity: EditProfileActivity? = null
    /**
     * Both stay null until the dialog is shown and its design_bottom_sheet container is found;
     * until then the keyboard handling does nothing.
     */
    private var sheetView: View? = null
    private var sheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * The adapter reports a position, but the whole current selection is sent on every change.
     */
    private val languageSelectionListener: PropertySelectionAdapter.OnSelectionChangedListener =
        PropertySelectionAdapter.OnSelectionChangedListener { saveSelectedLanguages(it) }

    // debounced click listener to ignore repeated clicks
    private val clickHandler: DebouncedClickListener2 = object : DebouncedClickListener2(300) {
        override fun onDebouncedClick(v: View?) {
            if (v === mBinding.closeButton) {
                dismiss()
            } else if (v === mBinding.saveButton) {
                viewModel?.requestSave()
            } else if (v === mBinding.searchIcon) {
                focusWithKeyboard(mBinding.searchEditText)
            } else if (v === mBinding.clearSearchButton) {
                // Clearing the text fires searchWatcher, which resets the filter and hides this
                // button.
                mBinding.searchEditText.setText(null)
            }
        }
    }

    // search Watcher
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(text: Editable?) {
            languagesAdapter.filter(text.toString())
            // INVISIBLE rather than GONE keeps the button's space, so the search field does not
            // shift as text appears or disappears.
            mBinding.clearSearchButton.visibility = if (text == null || text.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Each emission replaces the adapter with a new one built from the full property list, with
     * the user's languagesIKnow marked selected.
     */
    private fun populateLanguages(user: User) {
        val properties = PropertyHelper.allProperties
        val selectedProperties = PropertyHelper.getSelectedProperties(user.languagesIKnow)
        languagesAdapter = PropertySelectionAdapter(properties, selectedProperties, languageSelectionListener)
        mBinding.languagesRecyclerView.adapter = languagesAdapter
    }

    /**
     * Runs from the show listener, when the sheet container exists, and keeps it and its behavior
     * for later expansion.
     */
    private fun setupBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        val contentView = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (contentView != null) {
            sheetView = contentView
            sheetBehavior = BottomSheetBehavior.from(contentView)
        }
    }

    private fun bindClickListeners() {
        mBinding.closeButton.setOnClickListener(clickHandler)
        mBinding.saveButton.setOnClickListener(clickHandler)
        mBinding.searchIcon.setOnClickListener(clickHandler)
        mBinding.clearSearchButton.setOnClickListener(clickHandler)
        mBinding.searchEditText.addTextChangedListener(searchWatcher)
    }

    override fun shouldListenKeyboard(): Boolean = true

    // handle when the keyboard is visible
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        // stretch the bottom sheet to full height and expand it
        if (keyboardVisible) {
            val view = sheetView
            if (view != null) {
                view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning the same params makes the view request a new layout; changing the
                // height field alone does not.
                view.layoutParams = view.layoutParams
                val behavior = sheetBehavior
                // Opens the stretched sheet fully instead of leaving it at its collapsed height.
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * A success closes the dialog, and a failure is passed to the view model with its message.
     */
    override fun onUserResult(succeed: Boolean, errorMessage: String?) {
        if (succeed) {
            dismiss()
        } else {
            viewModel?.onSaveResult(false, errorMessage)
        }
    }

    override fun onSettingResult(succeed: Boolean, errorMessage: String?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an EditProfileActivity.
        activity = context as EditProfileActivity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returning a BottomSheetDialog makes the fragment appear as a bottom sheet in the given
        // style.
        val dialog = BottomSheetDialog(requireContext(), R.style.DialogProfileEditStyle)
        dialog.setOnShowListener { di: DialogInterface -> setupBottomSheet(dialog, di) }
        return dialog
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EditLanguagesDialogBinding.inflate(inflater, container, false)
        val itemDecoration = ItemSpacingDecoration(4, 0, 8, 4)
        mBinding.languagesRecyclerView.addItemDecoration(itemDecoration)
        // Row direction with wrapping lays items left to right and continues them on new lines
        // when a row fills.
        mBinding.languagesRecyclerView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart, when the dialog window exists, so the window fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before the next statement, which reads the lateinit
        // viewModelProvider.
        ActivitiesComponent.builder().appComponent(TwineApplication.getInstance().appComponent).build()
            .injector(EditProfileInjector(this)).injectPreferenceActivity(this)

        viewModel = viewModelProvider.get(ProfileLanguagesViewModel::class.java)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel?.getUserLive()?.observe(viewLifecycleOwner) { editableUser ->
            editableUser?.let(::populateLanguages)
        }
        // A null or false value disables the save button and grays it, and true enables it in the
        // primary color.
        viewModel?.getLanguagesChangedLive()?.observe(viewLifecycleOwner
        ) { show: Boolean? ->
            if (show == true) {
                mBinding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_primaryColor))
                mBinding.saveButton.isEnabled = true
            } else {
                mBinding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_gray_a4))
                mBinding.saveButton.isEnabled = false
            }
        }
        viewModel?.getUserToSave()?.observe(viewLifecycleOwner) { user -> saveUser(user) }
        // Null messages are ignored, so only real errors open a dialog.
        viewModel?.getErrorMessageLive()?.observe(viewLifecycleOwner)
        { s: String? -> if (s != null) DialogNavigator.showOkDialog(context, s, null) }

        // Listeners are bound after the observers are registered.
        bindClickListeners()
    }

    /**
     * The position is unused; the adapter's full selected set replaces the view model's languages.
     */
    private fun saveSelectedLanguages(position: Int) {
        viewModel?.setLanguages(languagesAdapter.selectedProperties)
    }
}
