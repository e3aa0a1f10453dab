/*
 * Attaches view-model factories to activities, fragments and dialogs. A Builder takes an
 * AppDependencies and creates ActivitiesComponentImpl, whose two providers fetch the Application
 * and the UserRepository from that dependency on each get(). From it, injector(...) and
 * settingsSubcomponent(...) each create a new child object. The child builds its own view-model
 * providers on top of those two, packs them into a class-keyed map, wraps the map in a
 * ViewModelFactory, and hands a ViewModelProvider to a static helper for each target. The parent
 * must be fully constructed before either child, since both children read its provider fields
 * while they initialise.
 */
package app.injection;

import android.app.Application;

import user.UserRepository;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.mingle.twine.activities.feedusers.DailySetOfLikeActivity;
import com.mingle.twine.activities.feedusers.FeedFilterActivity;
import com.mingle.twine.activities.feedusers.FeedFilterActivityInjector;
import com.mingle.twine.activities.notification.NotificationsActivity;
import com.mingle.twine.activities.settings.AccountSettingsActivity;
import com.mingle.twine.activities.settings.AccountSettingsActivityInjector;
import com.mingle.twine.activities.settings.PushNotificationConfigActivity;

import com.mingle.twine.activities.onboarding.LoginActivity;
import app.feed.LoginActivityInjector;
import app.dialog.UserActionFragment;
import app.feed.UserActionFragmentInjector;

import app.report.ReportActivity;
import app.report.ReportActivityInjector;

import app.editprofile.EditLanguagesDialog;
import app.editprofile.ScreenOwnerSetter;
import app.editprofile.EditProfileDialogFragment;
import app.editprofile.AccountOwnerSetter;
import app.editprofile.EditProfileFragment;
import app.editprofile.EditProfileMediaFragment;
import app.editprofile.StateOwnerSetter;
import app.editprofile.ContextOwnerSetter;
import app.editprofile.EditReligionDialogFragment;
import app.editprofile.FragmentOwnerSetter;
import app.editprofile.HomeActivity;
import app.editprofile.ProfileEditPreferencesDialog;
import app.editprofile.TabOwnerSetter;
import app.editprofile.ProfilePreferencesDialog;
import app.editprofile.ProfileOwnerSetter;
import app.editprofile.ViewOwnerSetter;

import com.mingle.twine.activities.TwineBaseActivity;
import app.base.BaseActivityInjector;

import app.edit.EditActivity;
import app.edit.EditActivityInjector;
import app.edit.PushSettingsFragment;
import app.edit.PushSettingsFragmentInjector;

import app.likes.DailySetOfLikeActivityInjector;

import app.pushconfig.PushNotificationConfigActivityInjector;

import viewmodel.AccountSettingsViewModel;
import viewmodel.AccountSettingsViewModelFactory;
import viewmodel.AppViewModel;
import viewmodel.AppViewModelFactory;
import viewmodel.BlockedUsersViewModel;
import viewmodel.BlockedUsersViewModelFactory;
import viewmodel.ChatViewModel;
import viewmodel.ChatViewModelFactory;
import viewmodel.EditProfileViewModel;
import viewmodel.EditProfileViewModel2;
import viewmodel.EditProfileViewModel2Factory;
import viewmodel.EditProfileViewModelFactory;
import viewmodel.LoginViewModel;
import viewmodel.LoginViewModelFactory;
import viewmodel.LookingForViewModel;
import viewmodel.LookingForViewModelFactory;
import viewmodel.NotificationsViewModel;
import viewmodel.PeopleILikedViewModel;
import viewmodel.PeopleILikedViewModelFactory;
import viewmodel.PositionViewModel;
import viewmodel.PositionViewModelFactory;
import viewmodel.PreferencesViewModel;
import viewmodel.PreferencesViewModelFactory;
import viewmodel.ProfileEditViewModel;
import viewmodel.ProfileEditViewModel2;
import viewmodel.ProfileEditViewModel2Factory;
import viewmodel.ProfileEditViewModelFactory;
import viewmodel.ProfileLanguagesViewModel;
import viewmodel.ProfileLanguagesViewModelFactory;
import viewmodel.ProfileViewModel;
import viewmodel.ProfileViewModel2;
import viewmodel.ProfileViewModel2Factory;
import viewmodel.ProfileViewModelFactory;
import viewmodel.PushConfigViewModel;
import viewmodel.PushConfigViewModelFactory;
import viewmodel.SettingsViewModel;
import viewmodel.SettingsViewModelFactory;
import viewmodel.UserRefreshViewModel;
import viewmodel.UserRefreshViewModelFactory;

import app.viewmodel.ViewModelFactory;

import modules.ActivityModule;
import app.module.ActivityViewModelStoreFactory;
import modules.EditProfileInjector;
import app.module.SettingsViewModelStoreFactory;
import app.module.UserViewModelStoreFactory;

import app.fragments.BaseFragmentViewModelBinder;
import app.fragments.HomeTabsFragment;
import app.fragments.HomeViewModelBinder;
import app.fragments.MeFragment;
import app.fragments.MessagesTabsFragment;
import app.fragments.MessagesViewModelBinder;

import app.notifications.NotificationsActivityBinder;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds no state of its own. builder() is its only public static method, and all the wiring lives
 * in the nested types.
 */
public final class ActivitiesComponent {
    /**
     * Every call gives an independent Builder. Two builds fed the same AppDependencies produce two
     * separate component objects that still reach the same underlying Application and repository
     * through that dependency.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root of the graph: it keeps the two dependency-backed providers and creates child injectors
     * on request. Its constructor is private, and the shown code calls it only from
     * Builder.build().
     */
    private static final class ActivitiesComponentImpl implements ActivitiesComponentInterface {
        /**
         * Self-reference passed to each child so the child can read applicationProvider and
         * cacheProvider from it.
         */
        private final ActivitiesComponentImpl activitiesComponentImpl = this;
        /**
         * Not cached here: each get() calls AppDependencies.provideApplication() again, so any
         * reuse depends on that implementation.
         */
        private Provider<Application> applicationProvider;
        /**
         * Each get() forwards to AppDependencies.provideCache(). With AppComponent as the
         * dependency, that call returns the same UserRepository every time, because AppComponent
         * holds it behind DoubleCheck.
         */
        private Provider<UserRepository> cacheProvider;

        /**
         * Both fields stay null until this runs. The children read them in their own initialize
         * methods, so this must finish before injector(...) or settingsSubcomponent(...) is
         * called; running it from the constructor ensures that.
         */
        private void initialize(final AppDependencies appDependenciesParam) {
            this.applicationProvider = new ApplicationProvider(appDependenciesParam);
            this.cacheProvider = new CacheProvider(appDependenciesParam);
        }



        /**
         * Each call builds a new ActivitiesInjectorImpl with its own 19 providers, and nothing is
         * cached between calls. A null editProfileInjector is rejected here rather than later,
         * when a view-model store would be built from it.
         */
        @Override
        public ActivitiesInjector injector(final EditProfileInjector editProfileInjector) {
            Preconditions.checkNotNull(editProfileInjector);
            return new ActivitiesInjectorImpl(activitiesComponentImpl, editProfileInjector);
        }

        /**
         * Same pattern as injector(...): a null module is rejected up front, and every call yields
         * a separate SettingsSubcomponentImpl with 20 fresh providers.
         */
        @Override
        public SettingsSubcomponent settingsSubcomponent(final ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return new SettingsSubcomponentImpl(activitiesComponentImpl, activityModule);
        }

        /**
         * Reachable only from Builder.build(), which has already checked that the dependency is
         * set.
         */
        private ActivitiesComponentImpl(final AppDependencies appDependenciesParam) {
            initialize(appDependenciesParam);
        }

        /**
         * Holds the dependency rather than an Application, so the Application is fetched at each
         * get() and not when the component is built.
         */
        private static final class ApplicationProvider implements Provider<Application> {
            private final AppDependencies appDependencies;

            ApplicationProvider(final AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public Application get() {
                // checkNotNullFromComponent makes a null from provideApplication() fail here at
                // once, so no view model is constructed with a null Application.
                return Preconditions.checkNotNullFromComponent(appDependencies.provideApplication());
            }
        }

        /**
         * Same lazy bridge as ApplicationProvider, but for provideCache(), which yields a
         * UserRepository.
         */
        private static final class CacheProvider implements Provider<UserRepository> {
            private final AppDependencies appDependencies;

            CacheProvider(final AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public UserRepository get() {
                // A null repository from the dependency fails at this point instead of reaching a
                // view-model constructor.
                return Preconditions.checkNotNullFromComponent(appDependencies.provideCache());
            }
        }
    }

    /**
     * Collects the one required dependency. Calling appComponent(...) more than once keeps only
     * the last value.
     */
    public static final class Builder {
        private AppDependencies appDependencies;

        private Builder() {
        }

        /**
         * Rejects null immediately and returns this for chaining. Any AppDependencies works, for
         * example
         * ActivitiesComponent.builder().appComponent(AppComponent.builder().appModule(m).build()).build().
         */
        public Builder appComponent(final AppDependencies appComponent) {
            this.appDependencies = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * appDependencies is still null unless appComponent(...) was called first; it goes to
         * Preconditions.checkBuilderRequirement with AppDependencies.class before the component is built.
         */
        public ActivitiesComponentInterface build() {
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            // Each build() creates a new ActivitiesComponentImpl, so building twice from one
            // builder gives two components over the same AppDependencies.
            return new ActivitiesComponentImpl(appDependencies);
        }
    }

    /**
     * Injects 17 target types. Each public method forwards to a private helper, which passes the
     * target plus one of two ViewModelProvider recipes (the activity store or the user store) to a
     * static helper. The 19 providers made in initialize back both recipes.
     */
    private static final class ActivitiesInjectorImpl implements ActivitiesInjector {
        /**
         * Nineteen providers, one per view model. Each is set once in initialize and afterwards
         * only read when a map is assembled, and all of them draw on the parent's
         * applicationProvider and cacheProvider.
         */
        private Provider<UserRefreshViewModel> userRefreshViewModelProvider;
        private Provider<PositionViewModel> positionViewModelProvider;
        private Provider<SettingsViewModel> settingsViewModelProvider;
        private Provider<LookingForViewModel> lookingForViewModelProvider;
        private Provider<PushConfigViewModel> pushConfigViewModelProvider;
        private Provider<BlockedUsersViewModel> blockedUsersViewModelProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<ChatViewModel> chatViewModelProvider;
        private Provider<EditProfileViewModel2> editProfileViewModel2Provider;
        private Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;
        private Provider<EditProfileViewModel> editProfileViewModelProvider;
        private Provider<ProfileViewModel2> profileViewModel2Provider;
        private Provider<ProfileEditViewModel> profileEditViewModelProvider;
        private Provider<ProfileViewModel> profileViewModelProvider;
        private Provider<ProfileLanguagesViewModel> profileLanguagesViewModelProvider;
        private Provider<ProfileEditViewModel2> profileEditViewModel2Provider;
        private Provider<AppViewModel> appViewModelProvider;
        private Provider<PeopleILikedViewModel> peopleILikedViewModelProvider;
        private Provider<PreferencesViewModel> preferencesViewModelProvider;
        private final ActivitiesInjectorImpl activitiesInjectorImpl = this;
        /**
         * Source of applicationProvider and cacheProvider. It must be assigned before initialize
         * runs, because initialize reads it on every line.
         */
        private final ActivitiesComponentImpl activitiesComponentImpl;
        /**
         * Passed unchanged to ActivityViewModelStoreFactory or UserViewModelStoreFactory each time
         * a store is requested.
         */
        private final EditProfileInjector editProfileInjector;




        /**
         * Hands the parent's providers themselves, not their values, to each factory's
         * create(...). PositionViewModel, LoginViewModel, AppViewModel and PeopleILikedViewModel
         * get only the Application provider; the other fifteen also get the UserRepository
         * provider.
         */
        private void initialize(final EditProfileInjector editProfileInjector) {
            this.userRefreshViewModelProvider = UserRefreshViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.positionViewModelProvider = PositionViewModelFactory.create(activitiesComponentImpl.applicationProvider);
            this.settingsViewModelProvider = SettingsViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.lookingForViewModelProvider = LookingForViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.pushConfigViewModelProvider = PushConfigViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.blockedUsersViewModelProvider = BlockedUsersViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.loginViewModelProvider = LoginViewModelFactory.create(activitiesComponentImpl.applicationProvider);
            this.chatViewModelProvider = ChatViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.editProfileViewModel2Provider = EditProfileViewModel2Factory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.accountSettingsViewModelProvider = AccountSettingsViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.editProfileViewModelProvider = EditProfileViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileViewModel2Provider = ProfileViewModel2Factory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileEditViewModelProvider = ProfileEditViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileViewModelProvider = ProfileViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileLanguagesViewModelProvider = ProfileLanguagesViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileEditViewModel2Provider = ProfileEditViewModel2Factory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.appViewModelProvider = AppViewModelFactory.create(activitiesComponentImpl.applicationProvider);
            this.peopleILikedViewModelProvider = PeopleILikedViewModelFactory.create(activitiesComponentImpl.applicationProvider);
            this.preferencesViewModelProvider = PreferencesViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
        }

        /**
         * Assignment order matters: if activitiesComponentImpl were set after initialize(...), the
         * first factory call would dereference a null field and throw NullPointerException.
         */
        private ActivitiesInjectorImpl(final ActivitiesComponentImpl activitiesComponentImpl, final EditProfileInjector editProfileInjectorParam) {
            this.activitiesComponentImpl = activitiesComponentImpl;
            this.editProfileInjector = editProfileInjectorParam;
            initialize(editProfileInjectorParam);
        }

        /**
         * Like every public method here, it delegates to a private inject…Members helper and drops
         * the returned instance. The parameter type, not the method name, decides which helper and
         * which store are used.
         */
        @Override
        public void injectBaseActivity(final TwineBaseActivity baseActivity) {
            injectBaseActivityMembers(baseActivity);
        }

        @Override
        public void injectHomeActivity(final HomeActivity homeActivity) {
            injectHomeActivityMembers(homeActivity);
        }

        /**
         * Accepts an EditProfileDialogFragment, which is wired through AccountOwnerSetter with the
         * activity store.
         */
        @Override
        public void injectChatActivity(final EditProfileDialogFragment chatActivity) {
            injectChatActivityMembers(chatActivity);
        }

        @Override
        public void injectProfileActivity(final ProfileEditPreferencesDialog profileActivity) {
            injectProfileActivityMembers(profileActivity);
        }

        /**
         * Accepts a MeFragment, which is bound with the user store through
         * BaseFragmentViewModelBinder.
         */
        @Override
        public void injectSearchActivity(final MeFragment meFragment) {
            injectSearchActivityMembers(meFragment);
        }

        @Override
        public void injectMatchActivity(final PushSettingsFragment instance) {
            injectMatchActivityMembers(instance);
        }

        @Override
        public void injectEditActivity(final EditActivity editActivity) {
            injectEditActivityMembers(editActivity);
        }

        @Override
        public void injectPhotoActivity(final ProfilePreferencesDialog photoActivity) {
            injectPhotoActivityMembers(photoActivity);
        }

        @Override
        public void injectSplashActivity(final EditProfileFragment splashActivity) {
            injectSplashActivityMembers(splashActivity);
        }

        @Override
        public void injectLoginActivity(final LoginActivity loginActivity) {
            injectLoginActivityMembers(loginActivity);
        }

        @Override
        public void injectGalleryActivity(final EditReligionDialogFragment editReligionDialogFragment) {
            injectGalleryActivityMembers(editReligionDialogFragment);
        }

        @Override
        public void injectPreferenceActivity(final EditLanguagesDialog preferenceActivity) {
            injectPreferenceActivityMembers(preferenceActivity);
        }

        @Override
        public void injectFilterActivity(final EditProfileMediaFragment filterActivity) {
            injectFilterActivityMembers(filterActivity);
        }

        @Override
        public void injectTutorialActivity(final MessagesTabsFragment tutorialActivity) {
            injectTutorialActivityMembers(tutorialActivity);
        }

        @Override
        public void injectWelcomeActivity(final HomeTabsFragment welcomeActivity) {
            injectWelcomeActivityMembers(welcomeActivity);
        }

        @Override
        public void injectAboutActivity(final UserActionFragment aboutActivity) {
            injectAboutActivityMembers(aboutActivity);
        }

        @Override
        public void injectReportActivity(final ReportActivity reportActivity) {
            injectReportActivityMembers(reportActivity);
        }

        /**
         * The base activity gets the user store. The helper works on the passed instance in place
         * and returns it only for chaining, which the public caller ignores.
         */
        @CanIgnoreReturnValue
        private TwineBaseActivity injectBaseActivityMembers(final TwineBaseActivity instance) {
            BaseActivityInjector.injectMembers(instance, userViewModelStore());
            return instance;
        }

        /**
         * Each call builds a new map and a new ViewModelFactory before
         * ActivityViewModelStoreFactory produces the provider handed to ViewOwnerSetter.
         */
        @CanIgnoreReturnValue
        private HomeActivity injectHomeActivityMembers(final HomeActivity instance) {
            ViewOwnerSetter.setOwner(instance, activityViewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private EditProfileDialogFragment injectChatActivityMembers(final EditProfileDialogFragment instance) {
            AccountOwnerSetter.setOwner(instance, activityViewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private ProfileEditPreferencesDialog injectProfileActivityMembers(final ProfileEditPreferencesDialog instance) {
            TabOwnerSetter.setOwner(instance, activityViewModelStore());
            return instance;
        }

        /**
         * MeFragment is bound through a fragment binder rather than an owner setter, and it shares
         * the user-store recipe with the base activity.
         */
        @CanIgnoreReturnValue
        private MeFragment injectSearchActivityMembers(final MeFragment instance) {
            BaseFragmentViewModelBinder.bindViewModel(instance, userViewModelStore());
            return instance;
        }

        /**
         * PushSettingsFragment receives the user store, not the activity store used by most of the
         * edit-profile screens.
         */
        @CanIgnoreReturnValue
        private PushSettingsFragment injectMatchActivityMembers(final PushSettingsFragment instance) {
            PushSettingsFragmentInjector.injectMembers(instance, userViewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private EditActivity injectEditActivityMembers(final EditActivity instance) {
            EditActivityInjector.injectMembers(instance, userViewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private ProfilePreferencesDialog injectPhotoActivityMembers(final ProfilePreferencesDialog instance) {
            ProfileOwnerSetter.setOwner(instance, activityViewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private EditProfileFragment injectSplashActivityMembers(final EditProfileFragment instance) {
            ContextOwnerSetter.setOwner(instance, activityViewModelStore());
            return instance;
        }

        /**
         * LoginActivity receives the activity store through LoginActivityInjector.
         */
        @CanIgnoreReturnValue
        private LoginActivity injectLoginActivityMembers(final LoginActivity instance) {
            LoginActivityInjector.injectMembers(instance, activityViewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private EditReligionDialogFragment injectGalleryActivityMembers(final EditReligionDialogFragment instance) {
            FragmentOwnerSetter.setOwner(instance, activityViewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private EditLanguagesDialog injectPreferenceActivityMembers(final EditLanguagesDialog instance) {
            ScreenOwnerSetter.setOwner(instance, activityViewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private EditProfileMediaFragment injectFilterActivityMembers(final EditProfileMediaFragment instance) {
            StateOwnerSetter.setOwner(instance, activityViewModelStore());
            return instance;
        }

        /**
         * MessagesTabsFragment and HomeTabsFragment below are both bound through view-model
         * binders with the activity store.
         */
        @CanIgnoreReturnValue
        private MessagesTabsFragment injectTutorialActivityMembers(final MessagesTabsFragment instance) {
            MessagesViewModelBinder.bindViewModel(instance, activityViewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private HomeTabsFragment injectWelcomeActivityMembers(final HomeTabsFragment instance) {
            HomeViewModelBinder.bindViewModel(instance, activityViewModelStore());
            return instance;
        }

        /**
         * UserActionFragment is the last of the five targets that receive the user store.
         */
        @CanIgnoreReturnValue
        private UserActionFragment injectAboutActivityMembers(final UserActionFragment instance) {
            UserActionFragmentInjector.injectMembers(instance, userViewModelStore());
            return instance;
        }

        /**
         * ReportActivity receives the activity store through its own injector helper.
         */
        @CanIgnoreReturnValue
        private ReportActivity injectReportActivityMembers(final ReportActivity instance) {
            ReportActivityInjector.injectMembers(instance, activityViewModelStore());
            return instance;
        }

        /**
         * Rebuilt on every call. Keys are view-model classes and values are the providers from
         * initialize; each key is the class its provider is typed for. The 19 passed first equals
         * the number of put(...) entries.
         */
        private Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModelFactoryMap() {
            // The raw (Provider) casts let each typed provider fit the Provider<ViewModel> value
            // type. Guava's ImmutableMap builder throws IllegalArgumentException from build() when
            // a key is repeated, so adding a second put for a class already listed would make
            // every store request fail instead of overwriting the entry.
            return ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(19).put(UserRefreshViewModel.class, (Provider) userRefreshViewModelProvider).put(PositionViewModel.class, (Provider) positionViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LookingForViewModel.class, (Provider) lookingForViewModelProvider).put(PushConfigViewModel.class, (Provider) pushConfigViewModelProvider).put(BlockedUsersViewModel.class, (Provider) blockedUsersViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(EditProfileViewModel2.class, (Provider) editProfileViewModel2Provider).put(AccountSettingsViewModel.class, (Provider) accountSettingsViewModelProvider).put(EditProfileViewModel.class, (Provider) editProfileViewModelProvider).put(ProfileViewModel2.class, (Provider) profileViewModel2Provider).put(ProfileEditViewModel.class, (Provider) profileEditViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ProfileLanguagesViewModel.class, (Provider) profileLanguagesViewModelProvider).put(ProfileEditViewModel2.class, (Provider) profileEditViewModel2Provider).put(AppViewModel.class, (Provider) appViewModelProvider).put(PeopleILikedViewModel.class, (Provider) peopleILikedViewModelProvider).put(PreferencesViewModel.class, (Provider) preferencesViewModelProvider).build();
        }


        /**
         * Wraps a map built for this call. Every store request therefore creates a new map and a
         * new ViewModelFactory, while the providers inside them stay the same long-lived fields.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(this.viewModelFactoryMap());
        }

        /**
         * Combines editProfileInjector with a fresh factory. ActivityViewModelStoreFactory decides
         * which owner backs the returned ViewModelProvider.
         */
        private androidx.lifecycle.ViewModelProvider activityViewModelStore() {
            return ActivityViewModelStoreFactory.provideViewModelStore(this.editProfileInjector, this.viewModelFactory());
        }

        /**
         * Used by exactly five targets: the base activity, MeFragment, PushSettingsFragment,
         * EditActivity and UserActionFragment. The other twelve inject paths use
         * activityViewModelStore().
         */
        private androidx.lifecycle.ViewModelProvider userViewModelStore() {
            return UserViewModelStoreFactory.provideViewModelStore(this.editProfileInjector, this.viewModelFactory());
        }
    }

    /**
     * Injects five settings-area activities. It repeats the 19 providers of ActivitiesInjectorImpl
     * as its own instances, adds a NotificationsViewModel provider, and routes every target
     * through one store recipe built from the ActivityModule.
     */
    private static final class SettingsSubcomponentImpl implements SettingsSubcomponent {
        private Provider<UserRefreshViewModel> userRefreshViewModelProvider;
        private Provider<PositionViewModel> positionViewModelProvider;
        private Provider<SettingsViewModel> settingsViewModelProvider;
        private Provider<LookingForViewModel> lookingForViewModelProvider;
        private Provider<PushConfigViewModel> pushConfigViewModelProvider;
        private Provider<BlockedUsersViewModel> blockedUsersViewModelProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<ChatViewModel> chatViewModelProvider;
        private Provider<EditProfileViewModel2> editProfileViewModel2Provider;
        private Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;
        private Provider<EditProfileViewModel> editProfileViewModelProvider;
        private Provider<ProfileViewModel2> profileViewModel2Provider;
        private Provider<ProfileEditViewModel> profileEditViewModelProvider;
        private Provider<ProfileViewModel> profileViewModelProvider;
        private Provider<ProfileLanguagesViewModel> profileLanguagesViewModelProvider;
        private Provider<ProfileEditViewModel2> profileEditViewModel2Provider;
        private Provider<AppViewModel> appViewModelProvider;
        private Provider<PeopleILikedViewModel> peopleILikedViewModelProvider;
        private Provider<PreferencesViewModel> preferencesViewModelProvider;
        /**
         * The only provider not made by a factory class; it is defined inline in initialize and
         * needs only the Application.
         */
        private Provider<NotificationsViewModel> notificationsViewModelProvider;
        private final SettingsSubcomponentImpl settingsSubcomponentImpl = this;
        /**
         * Source of the shared Application and UserRepository providers; it must be set before
         * initialize runs.
         */
        private final ActivitiesComponentImpl activitiesComponentImpl;
        /**
         * Kept for SettingsViewModelStoreFactory and passed in unchanged on every injection.
         */
        private final ActivityModule activityModule;



        /**
         * Same factory calls as ActivitiesInjectorImpl.initialize. They produce separate provider
         * objects, which still read the same two parent providers.
         */
        private void initialize(final ActivityModule activityModuleParam) {
            this.userRefreshViewModelProvider = UserRefreshViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.positionViewModelProvider = PositionViewModelFactory.create(activitiesComponentImpl.applicationProvider);
            this.settingsViewModelProvider = SettingsViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.lookingForViewModelProvider = LookingForViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.pushConfigViewModelProvider = PushConfigViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.blockedUsersViewModelProvider = BlockedUsersViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.loginViewModelProvider = LoginViewModelFactory.create(activitiesComponentImpl.applicationProvider);
            this.chatViewModelProvider = ChatViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.editProfileViewModel2Provider = EditProfileViewModel2Factory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.accountSettingsViewModelProvider = AccountSettingsViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.editProfileViewModelProvider = EditProfileViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileViewModel2Provider = ProfileViewModel2Factory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileEditViewModelProvider = ProfileEditViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileViewModelProvider = ProfileViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileLanguagesViewModelProvider = ProfileLanguagesViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.profileEditViewModel2Provider = ProfileEditViewModel2Factory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            this.appViewModelProvider = AppViewModelFactory.create(activitiesComponentImpl.applicationProvider);
            this.peopleILikedViewModelProvider = PeopleILikedViewModelFactory.create(activitiesComponentImpl.applicationProvider);
            this.preferencesViewModelProvider = PreferencesViewModelFactory.create(activitiesComponentImpl.applicationProvider, activitiesComponentImpl.cacheProvider);
            // Each get() fetches the Application at that moment and constructs a new
            // NotificationsViewModel, so no earlier instance is reused. A null Application fails
            // in ApplicationProvider before the constructor runs.
            this.notificationsViewModelProvider = () -> new NotificationsViewModel(activitiesComponentImpl.applicationProvider.get());
        }

        /**
         * activitiesComponentImpl must be assigned before initialize, because every provider built
         * there reads its fields.
         */
        private SettingsSubcomponentImpl(final ActivitiesComponentImpl activitiesComponentImpl, final ActivityModule activityModuleParam) {
            this.activitiesComponentImpl = activitiesComponentImpl;
            this.activityModule = activityModuleParam;
            initialize(activityModuleParam);
        }

        /**
         * All five public methods here forward to private helpers that pass viewModelStore(); no
         * second kind of store exists in this subcomponent.
         */
        @Override
        public void injectAccountSettingsActivity(final AccountSettingsActivity accountSettingsActivity) {
            injectAccountSettingsActivityMembers(accountSettingsActivity);
        }

        @Override
        public void injectDailySetOfLikeActivity(final DailySetOfLikeActivity dailySetOfLikeActivity) {
            injectDailySetOfLikeActivityMembers(dailySetOfLikeActivity);
        }

        @Override
        public void injectFeedFilterActivity(final FeedFilterActivity feedFilterActivity) {
            injectFeedFilterActivityMembers(feedFilterActivity);
        }

        @Override
        public void injectPushNotificationConfigActivity(final PushNotificationConfigActivity pushNotificationConfigActivity) {
            injectPushNotificationConfigActivityMembers(pushNotificationConfigActivity);
        }

        @Override
        public void injectNotificationsActivity(final NotificationsActivity notificationsActivity) {
            injectNotificationsActivityMembers(notificationsActivity);
        }

        @CanIgnoreReturnValue
        private AccountSettingsActivity injectAccountSettingsActivityMembers(final AccountSettingsActivity instance) {
            AccountSettingsActivityInjector.injectMembers(instance, viewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private DailySetOfLikeActivity injectDailySetOfLikeActivityMembers(final DailySetOfLikeActivity instance) {
            DailySetOfLikeActivityInjector.injectMembers(instance, viewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private FeedFilterActivity injectFeedFilterActivityMembers(final FeedFilterActivity instance) {
            FeedFilterActivityInjector.injectMembers(instance, viewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private PushNotificationConfigActivity injectPushNotificationConfigActivityMembers(final PushNotificationConfigActivity instance) {
            PushNotificationConfigActivityInjector.injectMembers(instance, viewModelStore());
            return instance;
        }

        @CanIgnoreReturnValue
        private NotificationsActivity injectNotificationsActivityMembers(final NotificationsActivity instance) {
            // NotificationsActivity gets its store through a binder's setViewModelStoreOwner
            // rather than an injectMembers helper, but the store comes from the same recipe as for
            // the other four.
            NotificationsActivityBinder.setViewModelStoreOwner(instance, viewModelStore());
            return instance;
        }

        /**
         * Rebuilt on every call, as in ActivitiesInjectorImpl, so a repeated key would make each
         * injection here throw.
         */
        private Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModelFactoryMap() {
            // Same entries as the map in ActivitiesInjectorImpl, over this subcomponent's own
            // providers, and NotificationsViewModel. The 20 equals the entry count.
            return ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(20).put(UserRefreshViewModel.class, (Provider) userRefreshViewModelProvider).put(PositionViewModel.class, (Provider) positionViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(LookingForViewModel.class, (Provider) lookingForViewModelProvider).put(PushConfigViewModel.class, (Provider) pushConfigViewModelProvider).put(BlockedUsersViewModel.class, (Provider) blockedUsersViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(EditProfileViewModel2.class, (Provider) editProfileViewModel2Provider).put(AccountSettingsViewModel.class, (Provider) accountSettingsViewModelProvider).put(EditProfileViewModel.class, (Provider) editProfileViewModelProvider).put(ProfileViewModel2.class, (Provider) profileViewModel2Provider).put(ProfileEditViewModel.class, (Provider) profileEditViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ProfileLanguagesViewModel.class, (Provider) profileLanguagesViewModelProvider).put(ProfileEditViewModel2.class, (Provider) profileEditViewModel2Provider).put(AppViewModel.class, (Provider) appViewModelProvider).put(PeopleILikedViewModel.class, (Provider) peopleILikedViewModelProvider).put(PreferencesViewModel.class, (Provider) preferencesViewModelProvider).put(NotificationsViewModel.class, (Provider) notificationsViewModelProvider).build();
        }


        /**
         * A new factory over a new map on each call; only the providers inside are shared between
         * calls.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(this.viewModelFactoryMap());
        }

        /**
         * Pairs the stored ActivityModule with a fresh factory. SettingsViewModelStoreFactory
         * decides what backs the returned ViewModelProvider.
         */
        private androidx.lifecycle.ViewModelProvider viewModelStore() {
            return SettingsViewModelStoreFactory.provideViewModelStore(this.activityModule, this.viewModelFactory());
        }
    }
}
