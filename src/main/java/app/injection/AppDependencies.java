/*
 * A two-method contract through which ActivitiesComponent obtains the Application and the
 * UserRepository.
 */
package app.injection;

import android.app.Application;

import user.UserRepository;

public interface AppDependencies {

    Application provideApplication();

    UserRepository provideCache();
}
