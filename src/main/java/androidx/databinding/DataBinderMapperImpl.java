package androidx.databinding;

/**
 * What the Android build generates for data binding: the mapper that DataBindingUtil creates, joining
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's own mapper, so that module's layouts resolve through this merged
    // mapper.
    addMapper(new com.renbera.general.DataBinderMapperImpl());
  }
}
