package app.editprofile

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import tasks.AbstractTask
import com.mingle.twine.activities.myprofile.MediasGuidelinesActivity
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.UserTag

/**
 * Maps a property to its display value. It throws NullPointerException when displayValue is null.
 */
internal val ProfilePropertyValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

/**
 * Same mapping and non-null requirement as ProfilePropertyValue.
 */
internal val ProfileAttributeValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

internal val ProfileDetailValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

internal val ProfileOptionValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

/**
 * The tag name is returned unchanged, with no null check.
 */
internal val TagNameMapper: (UserTag) -> CharSequence = { it.name }

internal val ProfileSettingValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

internal val ProfileFieldValue: (UserProfileProperty) -> CharSequence = { it.displayValue!! }

class GuidelinesOpener internal constructor(
    private val fragment: EditProfileMediaFragment,
    private val context: FragmentActivity
) : AbstractTask() {
    override fun execute() {
        // The activity is started through the fragment; context is only used to build the Intent.
        fragment.startActivity(Intent(context,
            MediasGuidelinesActivity::class.java))
    }

}

/**
 * Equality and hash follow the wrapped function, so two wrappers of the same function compare
 * equal.
 */
internal fun FunctionObserver(function: (Any?) -> Unit): Observer<Any?> = Observer(function)
