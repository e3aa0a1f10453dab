/*
 * Creates view models from a map of providers keyed by class, serving as the ViewModelProvider
 * factory. An exact class match is tried first, then the first map entry whose key is a subclass
 * of the requested class; with no match it throws.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import javax.inject.Provider;

import java.util.Locale;
import java.util.Map;

import app.injection.ViewModelModule;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> modelProviders;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> modelProviders) {
        this.modelProviders = modelProviders;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<? extends ViewModel> creator = modelProviders.get(modelClass);

        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : modelProviders.entrySet()) {
                // The first assignable key in the map's iteration order wins, e.g. asking for a
                // base class returns whichever subclass provider comes first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalArgumentException(String.format(Locale.US, "unknown model %s, please binds it into %s", modelClass, ViewModelModule.class));
        }
        try {
            T t = (T) creator.get();
            return t;
        } catch (Exception e) {
            // Any provider failure is rethrown unchecked, with the original exception as cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // The interface default ignores the extras and calls create(Class), so both entry points
        // use the map lookup above.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }
}
