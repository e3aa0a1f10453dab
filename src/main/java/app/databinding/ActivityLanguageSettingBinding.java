/*
 * Activity-named subclass of the language-setting binding that adds no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLanguageSettingBinding extends LanguageSettingBinding {
    public ActivityLanguageSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
