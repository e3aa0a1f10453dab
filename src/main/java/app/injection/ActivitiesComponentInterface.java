package app.injection;

import modules.ActivityModule;
import modules.EditProfileInjector;

/**
 * What ActivitiesComponent.builder()...build() returns. Each call makes a new child: injector for
 * the screens whose stores come from an EditProfileInjector, settingsSubcomponent for the ones
 * whose store comes from an ActivityModule.
 */
public interface ActivitiesComponentInterface {

    ActivitiesInjector injector(EditProfileInjector editProfileInjector);

    SettingsSubcomponent settingsSubcomponent(ActivityModule activityModule);
}
