/*
 * Declares nothing of its own; construction passes straight to the parent, which maps and casts
 * the toolbar view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPushNotificationConfigBinding2 extends ActivityPushNotificationConfigBinding {
    public ActivityPushNotificationConfigBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
