package androidx.databinding;

/**
 * The app's merged mapper, which a real build generates into the app: DataBindingUtil looks every
 * layout up through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanletia.DataBinderMapperImpl());
    }
}
