package scope;

import com.uber.autodispose.ScopeProvider;

/**
 * AutoDispose scopes for work that outlives any screen.
 */
public final class Scopes {
    /**
     * Never ends, so subscriptions bound to it are never disposed by a scope.
     */
    public static final ScopeProvider UNBOUND = ScopeProvider.UNBOUND;

    private Scopes() {
    }
}
