/*
 * Shows a notice that a random offer discount has expired, with one close button. The button goes
 * through a DebouncedClickListener2, and a click closes the dialog with dismissAllowingStateLoss.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.support.DebouncedClickListener2
import com.mingle.SwedishCupid.R
import app.databinding.RandomOfferExpiredBinding

class RandomOfferExpiredDialog : BaseDialogFragment() {
    /** [ViewDataBinding] instance to this [Fragment]  */
    private lateinit var binding: RandomOfferExpiredBinding

    override fun onCreateDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_random_offer_discount_expired, container, false)
        binding.closeButton.setOnClickListener(clickListener)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is created.
        return Dialog(activity!!, R.style.MediumDialogFragmentStyle)
    }

    /**
     * Built with 300 as the debounce argument; only clicks on closeButton do anything.
     */
    private val clickListener: DebouncedClickListener2 = object : DebouncedClickListener2(300) {
        override fun onDebouncedClick(v: View?) {
            if (v == binding.closeButton) {
                // Allows state loss, so closing still works after the host activity has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }
    }
}
