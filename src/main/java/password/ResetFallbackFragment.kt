package password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.mingle.SwedishCupid.R

/**
 * Shown instead of the reset form when the signed-in user cannot sign out on this device: the
 * password can't be reset here, so the screen only says so and closes.
 */
class ResetFallbackFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_reset_fallback, container, false)
        view.findViewById<Button>(R.id.btnClose).setOnClickListener { requireActivity().finish() }
        return view
    }
}
