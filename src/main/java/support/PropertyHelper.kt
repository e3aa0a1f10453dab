package support

import com.mingle.twine.models.UserProfileProperty
import java.util.Locale

/**
 * The languages a user can say they speak, as profile properties: value is the ISO 639 code that
 * is stored, displayValue the language's English name. Sorted by name.
 */
object PropertyHelper {
    val allProperties: List<UserProfileProperty> by lazy {
        Locale.getISOLanguages()
            .map { code -> UserProfileProperty(code, Locale(code).getDisplayLanguage(Locale.ENGLISH)) }
            .filter { !it.displayValue.isNullOrEmpty() && it.displayValue != it.value }
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.displayValue!! })
    }

    /**
     * The properties of the stored values, in their order; unknown values and a null list give
     * none.
     */
    @JvmStatic
    fun getSelectedProperties(values: List<String>?): List<UserProfileProperty> =
        values.orEmpty().mapNotNull { find(it) }

    /**
     * The language property with this code (case ignored), or null.
     */
    @JvmStatic
    fun find(value: String?): UserProfileProperty? =
        allProperties.firstOrNull { it.value.equals(value, ignoreCase = true) }
}
