package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: it hands layouts on to the app's own mapper (which adds
 * the library adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tv.garnezo.music.DataBinderMapperImpl());
    addMapper(new bindings.DataBinderMapperImpl());
  }
}
