package app.editprofile

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.common.AbstractTask
import com.mingle.twine.activities.myprofile.MediasGuidelinesActivity
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.UserTag
import on.c_2
import yn.l_2
import zn.i_2
import zn.p_2

/**
 * Maps a property to its display value. It throws NullPointerException when displayValue is null.
 */
internal object ProfilePropertyValue : p_2<CharSequence>(1), l_2<UserProfileProperty, CharSequence> {
    override fun invoke(it: UserProfileProperty): CharSequence = it.displayValue!!
}

/**
 * Same mapping and non-null requirement as ProfilePropertyValue.
 */
internal object ProfileAttributeValue : p_2<CharSequence>(1), l_2<UserProfileProperty, CharSequence> {
    override fun invoke(it: UserProfileProperty): CharSequence = it.displayValue!!
}

internal object ProfileDetailValue : p_2<CharSequence>(1), l_2<UserProfileProperty, CharSequence> {
    override fun invoke(it: UserProfileProperty): CharSequence = it.displayValue!!
}

internal object ProfileOptionValue : p_2<CharSequence>(1), l_2<UserProfileProperty, CharSequence> {
    override fun invoke(it: UserProfileProperty): CharSequence = it.displayValue!!
}

/**
 * The tag name is returned unchanged, with no null check.
 */
internal object TagNameMapper : p_2<CharSequence>(1), l_2<UserTag, CharSequence> {
    override fun invoke(it: UserTag): CharSequence = it.name
}

internal object ProfileSettingValue : p_2<CharSequence>(1), l_2<UserProfileProperty, CharSequence> {
    override fun invoke(it: UserProfileProperty): CharSequence = it.displayValue!!
}

internal object ProfileFieldValue : p_2<CharSequence>(1), l_2<UserProfileProperty, CharSequence> {
    override fun invoke(it: UserProfileProperty): CharSequence = it.displayValue!!
}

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
internal class FunctionObserver(private val function: l_2<Any?, Unit>) :
    Observer<Any?>,
    i_2 {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val `this` = this
        // Anything that is not both an Observer and an i_2 is never equal.
        if (other !is Observer<*> || other !is i_2) return false
        return (`this`.getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun getFunctionDelegate(): c_2<*> = function
    /**
     * Kept consistent with equals so equal wrappers share a hash.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
