package app.injection;

import dagger.Module;

/**
 * Where view models are bound: ActivitiesComponent puts each one, keyed by its class, into the
 * map that ViewModelFactory reads (viewModelFactoryMap), so a view model must be added there.
 */
@Module
public abstract class ViewModelModule {
}
