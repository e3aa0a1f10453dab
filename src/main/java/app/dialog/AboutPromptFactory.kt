package app.dialog

import android.content.Context

/**
 * The education-degree prompt (type 1): due once a day, see Prompt.
 */
object AboutPromptFactory {

    private const val KEY = "degree"

    @JvmStatic
    fun shouldShow(context: Context): Boolean = Prompt.isDue(context, KEY)

    @JvmStatic
    fun create(): BaseProfileDialog {
        Prompt.markShown(KEY)
        return EducationDialog()
    }
}
