/*
 * Builds the dialog from the user id and name arguments, and ReportUserViewModel then drives it.
 * The dialog observes step, free-text, sending, success and error live data and redraws the reason
 * rows for each step. Row taps and typing feed choices back to the view model, so the dialog holds
 * no report state beyond its views.
 */
package com.mingle.twine.fragments.dialog.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseDialogFragment
import com.mingle.SwedishCupid.R
import viewmodel.ReportUserViewModel

/**
 * Reports a feed user: pick a reason, then one of its sub-reasons, and where the sub-reason asks
 * for it, a free text. The reasons come from the channel settings; ReportUserViewModel sends the
 * report and, once the server accepts it, the reported user is removed from the feed.
 */
class ReportDialog : BaseDialogFragment() {

    companion object factory {
        private const val ARG_USER_ID = "user_id"
        private const val ARG_NAME = "name"
        private const val ARG_THUMBNAIL = "thumbnail"

        /**
         * Because it uses commitAllowingStateLoss, a call after the activity has saved its state
         * still adds the dialog instead of throwing, though the dialog can be lost on restore.
         */
        @JvmStatic
        fun show(activity: FragmentActivity, userId: Int, name: String?, thumbnail: String?) {
            val dialog = ReportDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                    putString(ARG_NAME, name)
                    putString(ARG_THUMBNAIL, thumbnail)
                }
            }
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, ReportDialog::class.java.name)
                .commitAllowingStateLoss()
        }
    }

    private lateinit var viewModel: ReportUserViewModel
    private lateinit var layoutReasons: LinearLayout
    private lateinit var etFreeText: EditText
    private lateinit var btnSend: View

    override fun onCreateDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_report_user, container, false)
        view.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.report_dialog_title, arguments?.getString(ARG_NAME) ?: "")
        layoutReasons = view.findViewById(R.id.layoutReasons)
        etFreeText = view.findViewById(R.id.etFreeText)
        btnSend = view.findViewById(R.id.btnSend)
        view.findViewById<View>(R.id.btnClose).setOnClickListener { dismiss() }
        btnSend.setOnClickListener { viewModel.sendReport(true) }
        etFreeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The view model gets the text on every edit, and the send button's state comes
                // from the live data observed in onViewCreated.
                viewModel.setFreeText(s?.toString() ?: "")
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this dialog. The listeners wired in onCreateDialogView use this field, so they
        // rely on no click or text change arriving before this line runs.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(ReportUserViewModel::class.java)
        // The feed position is not known here; 0 marks a feed-user report.
        viewModel.setupForFeedUser(requireArguments().getInt(ARG_USER_ID), 0)
        viewModel.stepLiveData.observe(viewLifecycleOwner) { showStep(it.content) }
        viewModel.hasFreeTextLiveData.observe(viewLifecycleOwner) { btnSend.isEnabled = it.content }
        // This observer and the free-text one both write isEnabled, so the last emission wins;
        // after a send ends, an empty field keeps the button off.
        viewModel.sendingLiveData.observe(viewLifecycleOwner) { btnSend.isEnabled = !it.content && etFreeText.text.isNotEmpty() }
        viewModel.successLiveData.observe(viewLifecycleOwner) {
            if (it.content) {
                Toast.makeText(requireContext(), R.string.report_dialog_sent, Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
        // An event with null content shows nothing, and an error without a message falls back to
        // the generic unknown-error text.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event.content?.let { Toast.makeText(requireContext(), it.message ?: getString(R.string.tw_error_unknown), Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Step 0 lists the reasons, step 1 the sub-reasons of the chosen reason, step 2 the free text.
     */
    private fun showStep(step: Int) {
        // Rows from the previous step are cleared first so the lists of different steps never
        // stack.
        layoutReasons.removeAllViews()
        // Step 2 shows the field and the send button with no rows; steps 0 and 1 hide both, and
        // any other value leaves an empty screen.
        etFreeText.visibility = if (step == 2) View.VISIBLE else View.GONE
        btnSend.visibility = if (step == 2) View.VISIBLE else View.GONE
        when (step) {
            // Current values are read, not observed, so if the reasons or the chosen reason are
            // not loaded yet, the step shows no rows.
            0 -> viewModel.reasonsLiveData.value?.forEach { reason ->
                addRow(reason.description) { viewModel.selectReason(reason) }
            }
            1 -> viewModel.selectedReasonLiveData.value?.subReasons?.forEach { subReason ->
                addRow(subReason.description) { viewModel.selectSubReason(subReason) }
            }
        }
    }

    private fun addRow(text: String, onClick: () -> Unit) {
        // The row is inflated against the list for its layout params but not attached; the cast
        // needs the item layout's root to be a TextView.
        val row = layoutInflater.inflate(R.layout.view_report_user_list_item, layoutReasons, false) as TextView
        row.text = text
        row.setOnClickListener { onClick() }
        layoutReasons.addView(row)
    }
}
