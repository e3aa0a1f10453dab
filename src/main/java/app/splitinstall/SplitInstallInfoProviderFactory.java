/*
 * Builds a new SplitInstallInfoProvider on every get() call and casts what the wrapped provider
 * returns to Context; a value of another type fails with ClassCastException.
 */
package app.splitinstall;

import android.content.Context;

import playcore.Provider;

public final class SplitInstallInfoProviderFactory implements Provider {
    private final Provider contextProvider;

    public SplitInstallInfoProviderFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        SplitInstallInfoProvider splitInstallInfoProvider = new SplitInstallInfoProvider(context);

        return splitInstallInfoProvider;
    }

}
