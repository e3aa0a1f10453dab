/*
 * Checks that injecting the messages tabs screen through the activities component gives it the
 * view-model store of the activity that hosts the injector's fragment. A headless fragment is
 * attached to a Robolectric activity, and the component graph is built from the application's
 * module. The injected view model is then compared by identity with the one the activity's own
 * provider returns, and with the application it holds.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.ActivitiesComponent;
import app.injection.AppComponent;
import app.module.AppModule;

import modules.EditProfileInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import viewmodel.PositionViewModel;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesComponentTest {

    @Test
    public void messagesScreenGetsItsPositionViewModelThroughActivitiesComponent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        // commitNow attaches the fragment synchronously, so it is already bound to the activity
        // when the injector takes it.
        activity.getSupportFragmentManager().beginTransaction().add(host, null).commitNow();
        MessagesTabsFragment screen = new MessagesTabsFragment();

        ActivitiesComponent.builder()
                .appComponent(AppComponent.builder().appModule(new AppModule(activity.getApplication())).build())
                .build()
                .injector(new EditProfileInjector(host))
                .injectTutorialActivity(screen);

        PositionViewModel viewModel = screen.viewModelStore.get(PositionViewModel.class);
        // The screen gets the activity-level store, so the view model is the host activity's own.
        assertSame(viewModel, new ViewModelProvider(activity).get(PositionViewModel.class));
        // The view model holds the same application instance the module was built from.
        assertSame(activity.getApplication(), viewModel.getApplication());
    }
}
