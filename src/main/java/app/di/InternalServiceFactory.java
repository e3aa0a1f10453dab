package app.di;

import com.google.mlkit.common.sdkinternal.i_2;

import x8.e_2;
import x8.h_2;

public final class InternalServiceFactory implements h_2 {
    public static final InternalServiceFactory INSTANCE = new InternalServiceFactory();

    private InternalServiceFactory() {}

    /**
     * Each call builds a new MlKitService from the i_2 instance that the container supplies.
     */
    @Override
    public final Object create(e_2 componentContainer) {
        return new MlKitService(componentContainer.a(i_2.class));
    }
}
