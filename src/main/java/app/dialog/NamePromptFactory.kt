package app.dialog

import android.content.Context

/**
 * The about-me prompt (type 0): due once a day, see Prompt.
 */
object NamePromptFactory {

    private const val KEY = "about"

    @JvmStatic
    fun shouldShow(context: Context): Boolean = Prompt.isDue(context, KEY)

    @JvmStatic
    fun create(): BaseProfileDialog {
        Prompt.markShown(KEY)
        return AboutYouDialog()
    }
}
