/*
 * Shows a full-screen bottom sheet where the user picks profile tags from a searchable, wrapping
 * list and saves them. Dependencies are injected by hand in onViewCreated. After that, the view
 * model's live data drives the screen: user data builds the tag adapter, the changed flag enables
 * or greys out the save button, an update is passed to saveUser, and errors open an OK dialog.
 * Selection changes in the adapter flow back through updateTags, and the save button calls
 * publishUser, whose outcome returns through onUserResult. When the keyboard appears, the sheet is
 * stretched to full height and expanded.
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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.adapters.UserTagSelectAdapter
import app.databinding.ProfileEditTagBinding
import app.decoration.ItemSpacingDecoration
import app.dialog.UserActionFragment
import app.injection.ActivitiesComponent
import modules.EditProfileInjector
import app.support.DebouncedClickListener2
import app.support.DialogNavigator
import viewmodel.ProfileViewModel2
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.myprofile.EditProfileActivity
import com.mingle.twine.models.User

class EditProfileDialog: UserActionFragment() {

    private lateinit var mBinding: ProfileEditTagBinding

    private var activity7: EditProfileActivity? = null
    private var bottomSheetView: View? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    lateinit var viewModelProvider: ViewModelProvider

    private var viewModel: ProfileViewModel2? = null
    private var tagAdapter: UserTagSelectAdapter? = null

    /**
     * Handles callbacks from the tag adapter. Each selection change pushes the adapter's whole
     * current selection to the view model rather than a delta.
     */
    private val tagListener = object : UserTagSelectAdapter.TagSelectionListener {
        override fun onSelectionChanged(totalSelection: Int) {
            // If either the adapter or the view model is still null, the callback returns without
            // effect.
            val adapter = tagAdapter ?: return
            val vm = viewModel ?: return

            vm.updateTags(adapter.selectedTags)
        }

        // The adapter fires this when the user tries to select past its limit, and the toast
        // states that limit.
        override fun onMaxSelectionReached() {
            Toast.makeText(
                requireContext(),
                getText(R.string.profile_tags_can_only_select_6),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Runs on every userData emission. Each run builds a new adapter from the user's available
     * properties and current tags, replacing the previous adapter and its filter state.
     */
    private fun setupTagAdapter(user: User) {
        tagAdapter = UserTagSelectAdapter(
            user.channelSettings.profileProperties,
            user.tags,
            tagListener
        )
        mBinding.tagsRecyclerView.adapter = tagAdapter
    }

    /**
     * The show listener calls this once the dialog content exists, so it can capture the sheet
     * container and its behavior. If the view is not found, both fields stay null and the keyboard
     * handler does nothing.
     */
    private fun setupBottomSheet(dialog: BottomSheetDialog, editProfileDialog: EditProfileDialog, di: DialogInterface) {
        val bottomSheetDialog = dialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            editProfileDialog.bottomSheetView = bottomSheet
            editProfileDialog.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        }
    }

    /**
     * One debounced listener serves all four buttons. It dispatches by comparing the clicked view
     * with the binding's views.
     */
    private val clickListener = object : DebouncedClickListener2(300) {
        override fun onDebouncedClick(view: View?) {
            when (view) {
                mBinding.backButton -> { // Back button
                    dismiss()
                }
                mBinding.saveButton -> { // Save button
                    viewModel?.publishUser()
                }
                mBinding.searchIcon -> { // onClick search icon to focus
                    focusWithKeyboard(mBinding.searchEditText)
                }
                mBinding.clearSearchButton -> { // onClick clear search text
                    // Clearing the text fires the text watcher, which resets the filter and hides
                    // this button.
                    mBinding.searchEditText.setText(null)
                }
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Each edit re-filters the tag list by the full current text. The clear button is
            // visible only while there is text.
            tagAdapter?.filter("$editable")
            mBinding.clearSearchButton.visibility = if (editable.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onSettingResult(error: Boolean, message: String?) {
        // no use
    }

    /**
     * On success the dialog closes. On failure the message goes to the view model instead, and the
     * dialog stays open.
     */
    override fun onUserResult(ok: Boolean, message: String?) {
        if (ok) {
            dismiss()
        } else {
            viewModel?.onResult(ok, message)
        }
    }

    // region Setup views

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because of this cast, the dialog can only be attached to that activity; any other host
        // throws a ClassCastException.
        this.activity7 = context as EditProfileActivity
    }

    /**
     * Make dialog extends full screen.
     */
    override fun onStart() {
        super.onStart()

        // This runs after super.onStart so the window exists, then stretches the window to fill
        // the screen in both directions.
        dialog?.run {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // use setOnShowListener to setup bottomSheetBehavior
        val dialog = BottomSheetDialog(requireContext(), R.style.DialogProfileEditStyle)

        // The bottom sheet container exists only after the dialog is shown, so its behavior is
        // looked up in the show listener rather than here.
        dialog.setOnShowListener {
            setupBottomSheet(dialog, this, it)
        }

        return dialog
    }

    /**
     * Injection has to run before viewModelProvider is read below; otherwise the lateinit field
     * would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // manually inject
        ActivitiesComponent.builder()
            .appComponent(TwineApplication.getInstance().appComponent)
            .build()
            .injector(EditProfileInjector(this))
            .injectAboutActivity(this)

        // do the rest stuffs
        viewModel = viewModelProvider.get(ProfileViewModel2::class.java)

        // All observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // not when the fragment is.
        viewModel?.userData?.observe(viewLifecycleOwner) { user: User ->
            setupTagAdapter(user)
        }

        // Save is enabled and tinted with the primary color only while the view model reports
        // changes; otherwise it is greyed out and disabled.
        viewModel?.changedData?.observe(viewLifecycleOwner) { enableSave ->
            if (enableSave) {
                mBinding.saveButton.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.tw_primaryColor)
                )
                mBinding.saveButton.isEnabled = true
            } else {
                mBinding.saveButton.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.tw_gray_a4)
                )
                mBinding.saveButton.isEnabled = false
            }
        }

        viewModel?.userUpdateData?.observe(viewLifecycleOwner) {
            saveUser(it)
        }

        // Null values are ignored, and any other message opens an OK dialog.
        viewModel?.errorData?.observe(viewLifecycleOwner) {
            it?.let {
                DialogNavigator.showOkDialog(context, it, null)
            }
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        mBinding.backButton.setOnClickListener(clickListener)
        mBinding.saveButton.setOnClickListener(clickListener)
        mBinding.searchIcon.setOnClickListener(clickListener)
        mBinding.clearSearchButton.setOnClickListener(clickListener)

        mBinding.searchEditText.addTextChangedListener(textWatcher)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, before onViewCreated runs, and the click listener and
        // observers rely on it through the lateinit field.
        mBinding = ProfileEditTagBinding.inflate(inflater, container, false)

        mBinding.tagsRecyclerView.addItemDecoration(ItemSpacingDecoration(4, 0, 8, 4))
        // A row-direction, wrapping flexbox lays the tags out like words in a paragraph, spaced by
        // the decoration above.
        mBinding.tagsRecyclerView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)

        return mBinding.root
    }

    override fun shouldListenKeyboard(): Boolean {
        return true
    }

    /**
     * Only the shown-keyboard case is handled. Hiding the keyboard leaves the sheet at full height
     * and expanded.
     */
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) {
            bottomSheetView?.let { view ->
                val layoutParams = view.layoutParams
                // MATCH_PARENT on the container lets the expanded sheet fill the screen instead of
                // sizing to its content.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = layoutParams

                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    // endregion
}
