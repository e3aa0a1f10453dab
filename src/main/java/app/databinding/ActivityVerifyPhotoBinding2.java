/*
 * Adds nothing beyond its parent; the constructor forwards both arguments so the parent maps and
 * casts the five views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVerifyPhotoBinding2 extends ActivityVerifyPhotoBinding {
    public ActivityVerifyPhotoBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
