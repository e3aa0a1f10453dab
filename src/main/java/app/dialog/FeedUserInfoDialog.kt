/*
 * Shows a full-screen dialog listing test and debug details of a `FeedUser` as plain "label:
 * value" lines. `createInstance` stores the user in the arguments. `onViewCreated` reads the user
 * back, wires the close button and fills the text. `onStart` stretches the window to the full
 * screen.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentUserInfoBinding
import com.mingle.SwedishCupid.R
import com.mingle.twine.models.FeedUser

class FeedUserInfoDialog: BaseDialogFragment() {

    private var user: FeedUser? = null
    private lateinit var binding: FragmentUserInfoBinding

    companion object {
        val ARG_FEED_USER = "feed_user"

        @JvmStatic
        fun createInstance(feedUser: FeedUser?) =
            FeedUserInfoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_FEED_USER, feedUser)
                }
            }
    }

    /**
     * Writes each row as "label: value" followed by a newline. A null value appears as the text
     * "null" through the string template. For example, "ID" to "42" gives "ID: 42\n".
     */
    private fun buildDetails(vararg rows: Pair<String, String?>): String {
        val builder = StringBuilder()

        for(row in rows) {
            builder.append(row.first).append(": ${row.second}\n")
        }
        return builder.toString()
    }

    /**
     * A null user, or null test-mode info, still yields every label, with "null" values.
     */
    private fun showUserInfo(fu: FeedUser?) {
        binding.tvUserInfo.setText(
            buildDetails(
                "ID" to fu?.id?.toString(),
                "Inbox user ID" to fu?.inboxUserId?.toString(),
                "AB test group" to fu?.testModeInfo?.abTestGroup,
                "Net source (channel)" to fu?.testModeInfo?.netSource,
                "Register at" to fu?.testModeInfo?.registeredAt,
                "Platform" to fu?.testModeInfo?.platform,
                "Email/phone number" to fu?.testModeInfo?.email,
                "PA" to fu?.testModeInfo?.powerAccountActiveUntil,
                "Coins left" to fu?.testModeInfo?.coins?.toString(),
                "Location" to fu?.testModeInfo?.location,
                "Verified" to fu?.testModeInfo?.isVerified?.toString(),
                "Meet page score" to fu?.testModeInfo?.meetPageScore?.toString()
            )
        )
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUserInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in `onCreate`, before the dialog is created, so the title bar is
        // removed and the full-screen theme applies.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onStart() {
        super.onStart()
        // The layout is set in `onStart`, when the dialog's window is available, so the dialog
        // fills the screen both ways.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the user with the untyped argument getter and a nullable cast, so a missing
        // argument leaves it null.
        this.user = arguments?.get(ARG_FEED_USER) as FeedUser?

        binding.btnClose.setOnClickListener { dismiss() }

        showUserInfo(user)
    }
}
