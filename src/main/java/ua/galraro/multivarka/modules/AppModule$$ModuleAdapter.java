/*
 * A Dagger 1 adapter for AppModule. getBindings registers one ProvidesBinding per provides method,
 * keyed by the bound type's full name, and each binding's get() calls that method on the module
 * instance. Only the DataManager binding has dependencies. While linking, attach requests the
 * SociallifeApi, FoodApi and PreferenceUtils bindings, getDependencies reports them, and get()
 * resolves them before calling provideDataManager. Every binding is built as a singleton library
 * binding, matching @Singleton and library = true on AppModule.
 */
package ua.galraro.multivarka.modules;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.multivarka.DataManager;
import ua.galraro.multivarka.net.FoodApi;
import ua.galraro.multivarka.net.SociallifeApi;
import ua.galraro.multivarka.untils.BannerUtils;
import ua.galraro.multivarka.untils.PlatformUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * A manifest of {@link dagger.Provides} methods for {@link AppModule}, written in the form of
 * NetworkModule$$ModuleAdapter.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /** The classes that can be injected using this graph. */
  private static final String[] INJECTS = {
    "members/ua.galraro.multivarka.MultiApp"
  };

  /** The module static members that require injection. */
  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /** Modules merged into this graph: NetworkModule needs PreferenceUtils from here. */
  private static final Class<?>[] INCLUDES = {
    NetworkModule.class
  };

  /**
   * complete = true makes Dagger check that every dependency in this graph, including those of the
   * included module, has a binding.
   */
  public AppModule$$ModuleAdapter() {
    // Mirrors the @Module declaration on AppModule: no overrides, complete and library = true.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS,
            false /*overrides*/,
            INCLUDES, /*complete*/true, /*library*/true);
  }

  /**
   * Each key is the type name, as in "ua.galraro.multivarka.DataManager".
   */
  @Override public void getBindings(BindingsGroup map, AppModule module) {
    // These keys must equal the strings passed to requestBinding in attach. If they differ, the
    // Linker cannot find the binding.
    map.contributeProvidesBinding("ua.galraro.multivarka.untils.PreferenceUtils",
        new ProvidePreferenceUtilsProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.multivarka.untils.BannerUtils",
        new ProvideBannerUtilsProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.multivarka.untils.PlatformUtils",
        new ProvidePlatformUtilsProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.multivarka.DataManager",
        new ProvideDataManagerProvidesAdapter(module));
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvidePreferenceUtilsProvidesAdapter extends ProvidesBinding<PreferenceUtils>
          implements Provider<PreferenceUtils> {
    private final AppModule module;

    public ProvidePreferenceUtilsProvidesAdapter(AppModule module) {
      // The true flag makes Dagger keep one instance, so providePreferenceUtils runs once per
      // graph. The module and method names identify where the binding comes from.
      super("ua.galraro.multivarka.untils.PreferenceUtils"
                    , true, "ua.galraro.multivarka.modules.AppModule", "providePreferenceUtils");
      this.module = module;
      // As a library binding, it is not reported when nothing in the graph uses it.
      setLibrary(true);
    }

    @Override
    public PreferenceUtils get() {
      return module.providePreferenceUtils();
    }
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideBannerUtilsProvidesAdapter extends ProvidesBinding<BannerUtils>
          implements Provider<BannerUtils> {
    private final AppModule module;

    public ProvideBannerUtilsProvidesAdapter(AppModule module) {
      super("ua.galraro.multivarka.untils.BannerUtils"
                    , true, "ua.galraro.multivarka.modules.AppModule", "provideBannerUtils");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BannerUtils get() {
      return module.provideBannerUtils();
    }
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvidePlatformUtilsProvidesAdapter extends ProvidesBinding<PlatformUtils>
          implements Provider<PlatformUtils> {
    private final AppModule module;

    public ProvidePlatformUtilsProvidesAdapter(AppModule module) {
      super("ua.galraro.multivarka.untils.PlatformUtils"
                    , true, "ua.galraro.multivarka.modules.AppModule", "providePlatformUtils");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PlatformUtils get() {
      return module.providePlatformUtils();
    }
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideDataManagerProvidesAdapter extends ProvidesBinding<DataManager>
          implements Provider<DataManager> {
    private final AppModule module;
    /**
     * These stay null until attach runs, so get() depends on linking having happened first.
     */
    private Binding<SociallifeApi> sociallifeApi;
    private Binding<FoodApi> foodApi;
    private Binding<PreferenceUtils> preferenceUtils;

    public ProvideDataManagerProvidesAdapter(AppModule module) {
      super("ua.galraro.multivarka.DataManager"
                    , true, "ua.galraro.multivarka.modules.AppModule", "provideDataManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // SociallifeApi and FoodApi are not bound in getBindings here, so another module in the
      // graph must supply them. The casts are unchecked because requestBinding returns an untyped
      // Binding.
      sociallifeApi = (Binding<SociallifeApi>) linker.requestBinding("ua.galraro.multivarka.net.SociallifeApi", AppModule.class, getClass().getClassLoader());
      foodApi = (Binding<FoodApi>) linker.requestBinding("ua.galraro.multivarka.net.FoodApi", AppModule.class, getClass().getClassLoader());
      preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public DataManager get() {
      // Each dependency's get() runs first, so the PreferenceUtils passed here is the same
      // singleton that is injected everywhere else.
      return module.provideDataManager(sociallifeApi.get(), foodApi.get(), preferenceUtils.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring these lets Dagger link and validate them before get() is called.
      // injectMembersBindings stays empty because this binding injects no members.
      getBindings.add(sociallifeApi);
      getBindings.add(foodApi);
      getBindings.add(preferenceUtils);
    }
  }
}
