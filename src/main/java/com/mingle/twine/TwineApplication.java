package com.mingle.twine;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import app.injection.AppComponent;
import app.injection.AppDependencies;
import app.module.AppModule;
import app.request.ErrorHandler;
import app.support.AppContainer;
import app.support.DeviceUtils;
import app.support.LanguageUtils;

import com.mingle.inbox.InboxManager;
import com.mingle.inbox.InboxService;
import com.mingle.inbox.SyncManager;
import com.mingle.twine.models.eventbus.UserReloadedEvent;
import com.mingle.twine.net.ErrorParser;
import com.mingle.twine.net.RetrofitHelper;

import data.UserManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The program's Application: the single instance that the screens reach through getInstance(), holding the
 * app-wide helpers and the activity on screen.
 */
public class TwineApplication extends Application {

    /** Read as a property by Kotlin callers (TwineApplication.instance). */
    public static TwineApplication instance;

    private final ErrorParser errorParser = new ErrorParser();
    private final ErrorHandler errorHandler = new ErrorHandler(errorParser);
    private final RetrofitHelper retrofitHelper = new RetrofitHelper();
    private Activity currentActivity;
    private AppDependencies appComponent;
    private InboxManager inboxManager;
    private InboxService inboxService;
    private SyncManager syncManager;

    public static TwineApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        getSyncManager();
    }

    /** The dependency graph's root, built once, so every screen shares one UserRepository. */
    public synchronized AppDependencies getAppComponent() {
        if (appComponent == null) {
            appComponent = AppComponent.builder().appModule(new AppModule(this)).build();
        }
        return appComponent;
    }

    public synchronized InboxManager getInboxManager() {
        if (inboxManager == null) inboxManager = new InboxManager();
        return inboxManager;
    }

    public synchronized InboxService getInboxService() {
        if (inboxService == null) inboxService = new InboxService(getInboxManager());
        return inboxService;
    }

    /** Polls the server for new messages, matches and hi while the app runs. */
    public synchronized SyncManager getSyncManager() {
        if (syncManager == null) {
            syncManager = new SyncManager(this, getInboxManager(), getInboxService());
            syncManager.start();
        }
        return syncManager;
    }

    /** What refreshes on every resume of a screen that listens for local broadcasts: the sync. */
    public SyncManager getEventManager() {
        return getSyncManager();
    }

    /** Who is blocked through a conversation: the inbox. */
    public InboxManager getBlockRepository() {
        return getInboxManager();
    }

    public void refreshUnreadCounts() {
        getSyncManager().sync();
    }

    /** Stores the current user after a change made outside a screen, and tells the screens. */
    public void refreshUser() {
        UserManager.INSTANCE.saveUser(UserManager.INSTANCE.getCurrentUser());
        EventBus.getDefault().post(new UserReloadedEvent());
    }

    public boolean isUploadInProgress() {
        return AppContainer.getInstance().isUploadInProgress();
    }

    /** Saves the app language and applies it to the app's resources. */
    public void setLanguage(String language) {
        LanguageUtils.saveLanguagePreference(this, language);
        Configuration configuration = new Configuration(getResources().getConfiguration());
        DeviceUtils.applyLocale(this, configuration);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    public RetrofitHelper getRetrofitHelper() {
        return retrofitHelper;
    }

    public ErrorParser getErrorParser() {
        return errorParser;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /** The activity last resumed and not yet destroyed, or null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isLowRamDevice() {
        return ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isLowRamDevice();
    }

    /** The device's total memory in bytes. */
    public long getTotalMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }

    private final class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) currentActivity = null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
