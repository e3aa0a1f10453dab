package app.adapters;

import androidx.annotation.Nullable;

import com.mingle.twine.models.UserProfileProperty;

import java.util.List;

import adapters.SingleChoicePropertyAdapter;

/**
 * The education degrees of the education prompt: one may be picked, and a picked one stays picked
 * (tapping it again does not clear it).
 */
public class EducationAdapter extends SingleChoicePropertyAdapter {

    public interface OnPropertySelectedListener extends SingleChoicePropertyAdapter.OnPropertySelectedListener {
    }

    public EducationAdapter(@Nullable List<UserProfileProperty> options, @Nullable UserProfileProperty selected,
                            OnPropertySelectedListener listener) {
        super(options, selected, false, listener);
    }
}
