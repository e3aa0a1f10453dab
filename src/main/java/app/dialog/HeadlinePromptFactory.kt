package app.dialog

import android.content.Context

/**
 * The profession prompt (type 2): due once a day, see Prompt.
 */
object HeadlinePromptFactory {

    private const val KEY = "profession"

    @JvmStatic
    fun shouldShow(context: Context): Boolean = Prompt.isDue(context, KEY)

    @JvmStatic
    fun create(): BaseProfileDialog {
        Prompt.markShown(KEY)
        return ProfessionInputDialog()
    }
}
