package support;

import com.mingle.twine.models.UserProfileProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The languages a user can say they speak, as profile properties: value is the ISO 639 code that
 * is stored, displayValue the language's English name. Sorted by name.
 */
public final class PropertyHelper {
    private static List<UserProfileProperty> languages;

    private PropertyHelper() {
    }

    public static synchronized List<UserProfileProperty> getAllProperties() {
        if (languages == null) {
            List<UserProfileProperty> all = new ArrayList<>();
            for (String code : Locale.getISOLanguages()) {
                String name = new Locale(code).getDisplayLanguage(Locale.ENGLISH);
                if (!name.isEmpty() && !name.equals(code)) {
                    all.add(new UserProfileProperty(code, name));
                }
            }
            Collections.sort(all, (a, b) -> a.getDisplayValue().compareToIgnoreCase(b.getDisplayValue()));
            languages = Collections.unmodifiableList(all);
        }
        return languages;
    }

    /**
     * The properties of the stored values, in their order; unknown values and a null list give
     * none.
     */
    public static List<UserProfileProperty> getSelectedProperties(List<String> values) {
        List<UserProfileProperty> selected = new ArrayList<>();
        if (values != null) {
            for (String value : values) {
                UserProfileProperty property = find(value);
                if (property != null) {
                    selected.add(property);
                }
            }
        }
        return selected;
    }

    /**
     * The language property with this code (case ignored), or null.
     */
    public static UserProfileProperty find(String value) {
        for (UserProfileProperty property : getAllProperties()) {
            if (property.getValue() != null && property.getValue().equalsIgnoreCase(value)) {
                return property;
            }
        }
        return null;
    }
}
