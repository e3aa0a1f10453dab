package app.di;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class InternalServiceFactory implements ComponentFactory {
    public static final InternalServiceFactory INSTANCE = new InternalServiceFactory();

    private InternalServiceFactory() {}

    /**
     * Each call builds a new ModelFileHelper from the MlKitContext instance that the container supplies.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ModelFileHelper(componentContainer.get(MlKitContext.class));
    }
}
