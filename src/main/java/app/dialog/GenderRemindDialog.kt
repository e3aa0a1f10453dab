/*
 * Shows a confirmation dialog whose title states the remind cost using a he or she pronoun picked
 * from the gender argument, and saves whether the user ticked the remind checkbox. Callers build
 * it with create, which stores the gender in the arguments. onCreateDialogView inflates the layout
 * and wires the listeners, then onViewCreated fills in the title. Pressing confirm calls the
 * caller's confirmListener and then dismisses the dialog. Tapping the label flips the checkbox,
 * and every checkbox change is written to AppPreferences.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.support.DebouncedClickListener2
import com.mingle.SwedishCupid.R
import app.databinding.RemindInfoBinding
import java.util.Locale
import data.UserManager
import data.AppPreferences

class GenderRemindDialog : BaseDialogFragment() {
    private lateinit var binding: RemindInfoBinding
    /**
     * Read on first use; falls back to "male" when there are no arguments or the key is missing.
     */
    private val gender: String by lazy { arguments?.getString("gender") ?: "male" }
    /**
     * Kept only in this field, not in the arguments, so the caller must set it on this instance.
     */
    var confirmListener: View.OnClickListener? = null

    override fun onCreateDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_remind_info, container, false)
        binding.confirmButton.setOnClickListener(clickListener)
        binding.remindLabel.setOnClickListener(clickListener)
        // Fires for every change, including ones made by toggleCheckBox, so both paths save the
        // option.
        binding.remindCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> this.onRemindCheckedChanged(buttonView, isChecked) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when there is no current user, no channel settings or no rules, leaving
        // the title as the layout sets it.
        val spendCreditRules = UserManager.getCurrentUser()?.getChannelSettings()?.spendCreditRules.takeIf { it != null } ?: return
        // The comparison ignores case, so "Male" also picks the he string; any other value, such
        // as "female", picks the she string.
        val pronoun = if ("male".equals(gender, true)) getString(R.string.tw_say_hi_confirm_dialog_he) else getString(R.string.tw_say_hi_confirm_dialog_she)
        val dialogTitle = getString(R.string.tw_remind_dialog_title)
        // The title string is a format with the pronoun first and the cost second; Locale.US keeps
        // number formatting the same on every device locale.
        val dialogContent = String.format(Locale.US, dialogTitle, pronoun, spendCreditRules.getRemindCost())
        binding.titleText.text = dialogContent
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.MediumDialogFragmentStyle)
    }

    private val clickListener: DebouncedClickListener2 = object : DebouncedClickListener2(300) {
        override fun onDebouncedClick(v: View?) {
            if (v == binding.confirmButton) {
                // The caller's listener runs before the dialog closes.
                confirmListener?.onClick(v)
                dismissAllowingStateLoss()
            } else if (v == binding.remindLabel) {
                toggleCheckBox()
            }
        }
    }

    private fun onRemindCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Skipped when the fragment is not attached to an activity, so the option is not saved
        // then.
        activity?.let { activity -> AppPreferences.getInstance().saveRemindOption(activity, isChecked) }
    }

    private fun toggleCheckBox() {
        binding.remindCheckBox.isChecked = !binding.remindCheckBox.isChecked
    }

    companion object {
        @JvmStatic
        fun create(gender: String): GenderRemindDialog {
            val dialog = GenderRemindDialog()
            val bundle = Bundle()
            bundle.putString("gender", gender)
            dialog.arguments = bundle
            return dialog
        }
    }
}
