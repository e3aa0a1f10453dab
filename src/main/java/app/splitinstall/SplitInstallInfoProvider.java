/*
 * Holds a context and the package name read from it once at construction; instances come from the
 * package-private constructor, which SplitInstallInfoProviderFactory calls.
 */
package app.splitinstall;

import android.content.Context;

import playcore.Logger;

public final class SplitInstallInfoProvider {
    private static final Logger logger = new Logger("SplitInstallInfoProvider");
    private final String packageName;
    private final Context context;

    SplitInstallInfoProvider(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
