package app.dialog

import android.content.Context
import com.mingle.twine.TwineApplication

/**
 * Profile prompts: the listener ProfilePromptManager implements, and the rule every prompt
 * follows: a prompt appears at most once a day (the time it was last created is kept in the
 * app's preferences under its key).
 */
object Prompt {

    interface PromptListener : BaseProfileDialog.Listener

    private const val PREFERENCES = "profile_prompts"
    private const val INTERVAL_MILLIS = 24L * 60L * 60L * 1000L

    fun isDue(context: Context, key: String): Boolean {
        val last = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getLong(key, 0L)
        return System.currentTimeMillis() - last >= INTERVAL_MILLIS
    }

    fun markShown(key: String) {
        TwineApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit().putLong(key, System.currentTimeMillis()).apply()
    }
}
