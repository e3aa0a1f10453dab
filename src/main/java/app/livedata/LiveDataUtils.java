package app.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Helpers for LiveData used as signals.
 */
public final class LiveDataUtils {

    private LiveDataUtils() {
    }

    /**
     * Notifies the observers of a signal that carries no value.
     */
    public static void trigger(MutableLiveData<Void> liveData) {
        liveData.setValue(null);
    }
}
