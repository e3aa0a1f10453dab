/*
 * Shows a fullscreen, cancelable dialog that fires five bursts of confetti 200 ms after its view
 * is created. All bursts fall into one shared container, and each starts from its own source view.
 * onCreateContentView stores the binding that onViewCreated and showConfetti read later, so it
 * must run before the delayed post fires. Each burst's manager is kept in a field so onDismiss can
 * cancel all five. Dismissing from a PowerAccountActivity whose tracking screen is "inbox_msg"
 * also opens MyFansActivity.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import app.confetti.ConfettiManager
import app.databinding.ConfettiDialogBinding
import app.support.FragmentQueue
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.feedusers.MyFansActivity
import com.mingle.twine.activities.poweraccount.PowerAccountActivity

class ConfettiDialog : BaseDialogFragment() {
    private lateinit var binding: ConfettiDialogBinding
    /**
     * Each manager stays null when createConfetti found no activity; onDismiss cancels them
     * through safe calls, so null ones are skipped.
     */
    private var violetConfetti: ConfettiManager? = null
    private var greenConfetti: ConfettiManager? = null
    private var whiteConfetti: ConfettiManager? = null
    private var redConfetti: ConfettiManager? = null
    private var yellowConfetti: ConfettiManager? = null
    /**
     * Posts on the main looper, so the delayed action runs on the UI thread, where the binding's
     * views may be touched.
     */
    private var handler: Handler? = null

    // Failures while starting the confetti are only logged so the dialog keeps working.
    private val postAction: () -> Unit = {
        try {
            showConfetti()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the fragment has no activity. Otherwise it configures a manager over
     * touchView and at once emits particleCount particles from emitView with a single oneShot
     * call. For example, the white burst emits 105 particles.
     */
    private fun createConfetti(
        emitView: View, touchView: ViewGroup, particleCount: Int, drawableResource: Int
    ): ConfettiManager? {
        return getActivity()?.let { context ->
            val divider = 0.1f
            ConfettiManager(
                context,
                particleCount,
                drawableResource,
                8000L,
                touchView
            )
            .setSpeedAndAngleRange(0.0f, divider, 0, 0)
            .setRotationSpeed(144.0f)
            .setScaleRange(0.1f, 0.25f)
            .setAcceleration(1.7E-5f, 90).also { confettiManager ->
                confettiManager.oneShot(
                    emitView,
                    particleCount,
                    AccelerateInterpolator(0.5f)
                )
            }
        }
    }

    private fun showConfetti() {
        // Guards against the delayed post running after the fragment has left its activity; in
        // that case no fields are set.
        if (getActivity() != null) {
            violetConfetti = createConfetti(binding.violetConfettiSource, binding.confettiContainer, 95, R.drawable.tw_ic_confeti_violet)
            greenConfetti = createConfetti(binding.greenConfettiSource, binding.confettiContainer, 95, R.drawable.tw_ic_confeti_green)
            whiteConfetti = createConfetti(binding.whiteConfettiSource, binding.confettiContainer, 105, R.drawable.tw_ic_confeti_white)
            redConfetti = createConfetti(binding.redConfettiSource, binding.confettiContainer, 95, R.drawable.tw_ic_confeti_red)
            yellowConfetti =
                createConfetti(binding.yellowConfettiSource, binding.confettiContainer, 100, R.drawable.tw_ic_confeti_yellow)
        }
    }

    override fun onCreateContentView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val window = dialog?.window
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible over
        // the screen.
        window?.setBackgroundDrawable(ColorDrawable(0))
        val inflate = ConfettiDialogBinding.inflate(layoutInflater, viewGroup, false)
        binding = inflate
        return inflate.root
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A non-null bundle means the fragment is being restored, so it registers itself again
        // with FragmentQueue.
        if (bundle != null) {
            FragmentQueue.getInstance().enqueue(this, false)
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return getActivity()?.let {
            val dialog =
                Dialog(it, R.style.FullscreenDialogFragmentStyle)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog
        } ?: Dialog(TwineApplication.getInstance(), R.style.FullscreenDialogFragmentStyle)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        getActivity()?.let {
            if (it is PowerAccountActivity && "inbox_msg" == it.trackingScreenName) {
                // Opens MyFansActivity only for the PowerAccountActivity case checked above, after
                // the dialog has been dismissed.
                startActivity(MyFansActivity.createIntent(getActivity(), "inbox_msg"))
            }
        }
        violetConfetti?.cancel()
        greenConfetti?.cancel()
        whiteConfetti?.cancel()
        yellowConfetti?.cancel()
        redConfetti?.cancel()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.closeButton.setOnClickListener { clickedView ->
            dismissFromClick(
                clickedView
            )
        }
        handler = Handler(Looper.getMainLooper())
        // The 200 ms delay starts counting from view creation, not from when the dialog appears.
        handler?.postDelayed({
            invokeAction(
                postAction
            )
        }, 200)
    }

    private fun dismissFromClick(v: View) {
        dismiss()
    }

    private fun invokeAction(action: () -> Unit) {
        action.invoke()
    }

}
