package androidx.databinding;

/** The merged mapper that DataBindingUtil loads by name (normally generated): the app's own mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mingle.twine.DataBinderMapperImpl());
    }
}
