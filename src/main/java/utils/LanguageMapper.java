package utils;

import com.mingle.twine.models.UserProfileProperty;

import java.util.ArrayList;
import java.util.List;

import support.PropertyHelper;

/**
 * Turns stored language codes into the names shown; a value that is no known code is shown as it
 * is.
 */
public final class LanguageMapper {

    private LanguageMapper() {
    }

    public static List<String> toNames(List<String> values) {
        List<String> names = new ArrayList<>();
        if (values != null) {
            for (String value : values) {
                UserProfileProperty property = PropertyHelper.find(value);
                names.add(property != null ? property.getDisplayValue() : value);
            }
        }
        return names;
    }
}
