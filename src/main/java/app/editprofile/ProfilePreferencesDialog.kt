/*
 * Shows a bottom-sheet dialog for editing two profile preference lists through an
 * EditProfileViewModel obtained after injection. onCreateContentView inflates the binding and sets
 * up both wrapping lists. onViewCreated then observes the view model: each editable user rebuilds
 * both adapters, the save flag recolours and enables the button, save events go to saveUser, and
 * error messages open an OK dialog. Taps in either list push that adapter's current selection back
 * to the view model. A successful user result closes the dialog, and a failed one goes back to the
 * view model.
 */
package app.editprofile

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.adapters.ProfilePropertyAdapter
import adapters.SingleChoicePropertyAdapter
import app.databinding.DialogPreferencesBinding
import app.decoration.ItemSpacingDecoration
import app.dialog.UserActionFragment
import app.injection.ActivitiesComponent
import modules.EditProfileInjector
import app.support.DebouncedClickListener
import app.support.DialogNavigator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.myprofile.EditProfileActivity
import com.mingle.twine.models.User
import viewmodel.EditProfileViewModel

import javax.inject.Inject

class ProfilePreferencesDialog : UserActionFragment() {
    /**
     * Set in onAttach by a hard cast, so attaching to any other kind of host throws
     * ClassCastException.
     */
    private var editProfileActivity: EditProfileActivity? = null
    /**
     * Assigned in onCreateContentView, so onViewCreated and every observer rely on that having run
     * first.
     */
    private lateinit var mBinding: DialogPreferencesBinding
    private var viewModel: EditProfileViewModel? = null
    /**
     * Replaced on each editableUser emission; the click handlers read it, so they must not fire
     * before setupAdapters has run.
     */
    private lateinit var lookingForAdapter: SingleChoicePropertyAdapter
    private lateinit var iAmHereForAdapter: ProfilePropertyAdapter
    @Inject
    lateinit var viewModelProvider: ViewModelProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection has to come first because viewModelProvider is lateinit and is read by the
        // very next statement.
        ActivitiesComponent.builder().appComponent(TwineApplication.getInstance().appComponent)
                .build()
                .injector(EditProfileInjector(this))
                .injectPhotoActivity(this)
        viewModel = viewModelProvider.get(EditProfileViewModel::class.java)

        // Each emission builds fresh adapters, so the lists show the latest user's values rather
        // than keeping earlier local selections.
        viewModel?.editableUser?.observe(viewLifecycleOwner, { editableUser ->
            setupAdapters(editableUser)
        })

        // Colour and enabled state change together: the primary colour when saving is allowed, the
        // gray colour when it is not.
        viewModel?.showSaveButton?.observe(viewLifecycleOwner, { show ->
            if (show) {
                mBinding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_primaryColor))
                mBinding.saveButton.setEnabled(true)
            } else {
                mBinding.saveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.tw_gray_a4))
                mBinding.saveButton.setEnabled(false)
            }
        })

        viewModel?.saveUserEvent?.observe(viewLifecycleOwner, { res ->
            saveUser(res)
        })

        viewModel?.errorMessage?.observe(viewLifecycleOwner, { res ->
            if (null != res) {
                DialogNavigator.showOkDialog(context, res, null)
            }
        })

        setupClickListeners()
    }

    /**
     * Setting results are ignored here.
     */
    override fun onSettingResult(success: Boolean, message: String?) {}

    /**
     * Only success dismisses; on failure the dialog stays open and the view model receives the
     * flag and message.
     */
    override fun onUserResult(success: Boolean, message: String?) {
        if (success) {
            dismiss()
        } else {
            viewModel?.onSaveResult(success, message)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        mBinding.closeButton.setOnClickListener(clickListener)
        mBinding.saveButton.setOnClickListener(clickListener)
    }

    /**
     * The options come from the user's channel settings, and the preselected values come from the
     * user's own fields.
     */
    private fun setupAdapters(user: User) {
        lookingForAdapter = SingleChoicePropertyAdapter(
                user.channelSettings.lookingForOptions,
                user.lookingForInfo,
                false,
                lookingForListener)
        mBinding.lookingForRecyclerView.setAdapter(lookingForAdapter)

        iAmHereForAdapter = ProfilePropertyAdapter(
                user.channelSettings.iAmHereForOptions,
                user.iAmHereFor,
                iAmHereListener)
        mBinding.iAmHereForRecyclerView.setAdapter(iAmHereForAdapter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        editProfileActivity = context as EditProfileActivity
    }

    /**
     * If the fragment has no activity, the dialog falls back to the application context with the
     * same style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            return BottomSheetDialog(fragmentActivity, R.style.DialogProfileEditStyle)
        } else {
            return BottomSheetDialog(TwineApplication.getInstance().applicationContext,
                    R.style.DialogProfileEditStyle)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogPreferencesBinding.inflate(inflater, container, false)
        // A single decoration instance is added to both lists, so they get identical spacing.
        val itemDecorationV = ItemSpacingDecoration(4, 0, 8, 4)
        mBinding.lookingForRecyclerView.addItemDecoration(itemDecorationV)
        // Row direction with wrapping lets the options flow onto new lines when a row fills up.
        mBinding.lookingForRecyclerView.setLayoutManager(FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP))
        mBinding.lookingForRecyclerView.setHasFixedSize(true)

        mBinding.iAmHereForRecyclerView.addItemDecoration(itemDecorationV)
        mBinding.iAmHereForRecyclerView.setLayoutManager(FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP))
        mBinding.iAmHereForRecyclerView.setHasFixedSize(true)

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, to stretch the sheet to the full window
        // size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The position is unused; the adapter's whole current selection is sent, so the view model
     * receives the full set after every tap.
     */
    private fun onIAmHereItemClick(position: Int) {
        if (viewModel != null) {
            val addedProperties = iAmHereForAdapter.selectedProperties
            viewModel?.updateIAmHereFor(addedProperties)
        }
    }

    /**
     * Sends the adapter's single selected property rather than the tapped position.
     */
    private fun onLookingForItemClick(position: Int) {
        if (viewModel != null) {
            val selected = lookingForAdapter.selectedProfileProperty
            viewModel?.updateLookingFor(selected)
        }
    }

    /**
     * Property initialisers run at construction, so these listeners exist before setupAdapters can
     * use them, even though they are declared further down.
     */
    private val lookingForListener = SingleChoicePropertyAdapter.OnPropertySelectedListener { position -> onLookingForItemClick(position) }

    private val iAmHereListener = ProfilePropertyAdapter.PropertySelectionListener { position -> onIAmHereItemClick(position) }

    // Closes the dialog or saves the edited preferences, ignoring repeated taps within 300 ms.
    private inner class DialogButtonClickListener : DebouncedClickListener(300L) {
        override fun onDebouncedClick(v: View?) {
            if (v == mBinding.closeButton) {
                dismiss()
            } else if (v == mBinding.saveButton) {
                viewModel?.save()
            }
        }
    }

    /**
     * One instance serves both buttons and tells them apart by comparing the clicked view with the
     * bound buttons.
     */
    private val clickListener = DialogButtonClickListener()
}
