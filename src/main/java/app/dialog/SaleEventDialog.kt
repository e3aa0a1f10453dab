/*
 * Shows a sale event dialog that cannot be cancelled. It has a banner image, a countdown to the
 * end date, and a primary button tinted in the event color. newInstance packs the color, banner
 * URL and end date into the arguments, and onCreate reads them back. onCreateContentView uses them
 * to load the banner, tint the button and start the countdown. Clicks go through one debounced
 * listener: close dismisses the dialog, while the primary and "show tomorrow" actions are only
 * forwarded to the caller's listeners. The dialog also dismisses itself when the countdown
 * finishes, and dismissal is reported through dismissListener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.SaleEventDialogBinding
import app.support.CacheFileHelper
import app.support.CountdownHelper
import app.support.DebouncedClickListener
import app.support.GlideHelper
import com.mingle.SwedishCupid.R
import db.NetworkUtils
import java.lang.ref.WeakReference

class SaleEventDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            colorString: String,
            bannerUrl: String,
            endDate: String
        ): SaleEventDialog {
            val fragment = SaleEventDialog()
            val args = Bundle()

            // These keys must match the ones read in onCreate.
            args.putString("event_color", colorString)
            args.putString("banner_url", bannerUrl)
            args.putString("end_date", endDate)
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var binding: SaleEventDialogBinding
    private lateinit var colorString: String
    private lateinit var bannerUrl: String
    private lateinit var endDate: String
    private lateinit var countdownHelper: CountdownHelper

    /**
     * Called on a primary click without dismissing, so the caller decides whether to close the
     * dialog.
     */
    var primaryClickListener: View.OnClickListener? = null
    var secondaryClickListener: View.OnClickListener? = null
    var dismissListener: DismissListener? = null

    /**
     * btnClose is the only control that dismisses here; the other two clicks just pass the view to
     * the caller's listeners.
     */
    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            if (v === binding.btnClose) {
                dismiss()
            } else if (v === binding.btnPrimary) {
                primaryClickListener?.onClick(v)
            } else if (v === binding.tvShowTomorrow) {
                secondaryClickListener?.onClick(v)
            }
        }
    }

    /**
     * The helper writes into tvCountdown with the "sale ends in" text and dismisses the dialog
     * when the end date is reached; the context is passed weakly.
     */
    private fun initCountDown(endDate: String) {
        countdownHelper = CountdownHelper(
            WeakReference(context),
            endDate,
            object : CountdownHelper.Listener {
                override fun onFinished() {
                    dismiss()
                }
            },
            binding.tvCountdown,
            getString(R.string.tw_sale_event_sale_ends_in)
        )
        countdownHelper.start()
    }

    /**
     * "#FF0000" parses to opaque red, while a string that parseColor rejects, such as "FF0000"
     * without the hash, throws and falls back to tw_primaryColor.
     */
    private fun parseColorOrDefault(context: Context, color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
            ContextCompat.getColor(context, R.color.tw_primaryColor)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SaleEventDialogBinding.inflate(inflater, container, false)

        // Load the banner with drawables in the event color
        val color = parseColorOrDefault(requireContext(), colorString)
        // The banner is requested only while connected. The placeholder and error drawables are
        // flat fills in the event color, so a slow or failed load still shows that color.
        if (NetworkUtils.isConnected(binding.rivSaleEvent.context)) {
            val requestBuilder = GlideHelper.getGlide(binding.rivSaleEvent.context)
                .load(bannerUrl)
                .placeholder(ColorDrawable(color))
                .error(ColorDrawable(color))
                .circleCrop()
            requestBuilder.into(binding.rivSaleEvent)
        }

        // Set background color for button
        val gradientDrawable = ContextCompat.getDrawable(binding.btnPrimary.context, R.drawable.tw_dialog_primary_button_background)
        // Tints the button background with the event color before it is assigned.
        CacheFileHelper.tintDrawable(color, gradientDrawable)
        binding.btnPrimary.background = gradientDrawable

        // Must run after the binding is inflated, because the helper targets tvCountdown.
        initCountDown(endDate)

        // Add underline text for 'Display tomorrow' text
        val spannableString = SpannableString(getString(R.string.tw_sale_event_show_tomorrow))
        // The underline covers the whole text, from 0 to its length, with no span flags.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        binding.tvShowTomorrow.text = spannableString

        binding.btnClose.setOnClickListener(clickListener)
        binding.btnPrimary.setOnClickListener(clickListener)
        binding.tvShowTomorrow.setOnClickListener(clickListener)

        return binding.root
    }

    /**
     * Reads the arguments written by newInstance, using "" for missing keys; without arguments the
     * dialog dismisses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            colorString = args.getString("event_color", "")
            bannerUrl = args.getString("banner_url", "")
            endDate = args.getString("end_date", "")
        } else {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DialogFragmentStyle)
        // Back key and outside touches do nothing, so the dialog closes only through the close
        // button, the end of the countdown or caller code.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates the view or calls dismiss after the fragment
        // is destroyed.
        countdownHelper.stop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller is notified after the fragment's own dismiss handling.
        dismissListener?.onDismiss()
    }

    interface DismissListener {
        fun onDismiss()
    }
}
