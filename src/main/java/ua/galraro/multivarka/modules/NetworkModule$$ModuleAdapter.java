/*
 * Builds the dependency graph's bindings for NetworkModule. Each nested adapter wraps one provider
 * method, is stored in the bindings group under a string key, and serves values through get.
 * Adapters that need inputs look them up by key in attach, report them in getDependencies, and in
 * get fetch each value and pass it to the module method. Values flow in a chain: the two URL
 * strings, the shared OkHttpClient and the two converter factories feed the two Retrofit bindings,
 * and those feed FoodApi and SociallifeApi. attach must run before get, because the binding fields
 * stay null until then.
 */
package ua.galraro.multivarka.modules;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.galraro.multivarka.net.FoodApi;
import ua.galraro.multivarka.net.SociallifeApi;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * A manifest of {@link dagger.Provides} methods for {@link NetworkModule}.
 * <p>
 * Modules are used by the {@link dagger.ObjectGraph} to inject instances into the
 * fields of the {@code injects} list.
 * <p>
 * Modules may also {@link dagger.Module#includes} to merge graphs together. Likewise,
 * a root module may be created that includes all injectable entry points.
 *
 * @see dagger.ObjectGraph
 */
public final class NetworkModule$$ModuleAdapter extends ModuleAdapter<NetworkModule> {
  /** The classes that can be injected using this graph. */
  private static final String[] INJECTS = {

  };

  /** The module static members that require injection. */
  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /** Used by this graph, but not satisfied by its modules. */
  private static final Class<?>[] INCLUDES = {

  };

  /**
   * The module class is passed with empty injects, static-injection and include lists, overrides
   * off, complete false and library true; complete false is what lets the food URL adapter depend
   * on PreferenceUtils, which no binding here supplies.
   */
  public NetworkModule$$ModuleAdapter() {
    super(NetworkModule.class, INJECTS, STATIC_INJECTIONS,
            false /*overrides*/,
            INCLUDES, /*complete*/false, /*library*/true);
  }

  /**
   * Every adapter gets the same module instance, so all provider methods run on one object. Each
   * key here must match, character for character, the key another adapter passes to
   * requestBinding; for example, the FoodApiUrl key below is the one the food Retrofit adapter
   * asks for.
   */
  @Override public void getBindings(BindingsGroup map, NetworkModule module) {
    map.contributeProvidesBinding("@ua.galraro.multivarka.modules.FoodApiUrl()/java.lang.String",
        new ProvideFoodEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@ua.galraro.multivarka.modules.SocialApiUrl()/java.lang.String",
        new ProvideMainEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.multivarka.net.FoodApi",
        new ProvideFoodApiProvidesAdapter(module));
    map.contributeProvidesBinding("ua.galraro.multivarka.net.SociallifeApi",
        new ProvideSociallifeApiProvidesAdapter(module));
    // The two Retrofit keys differ only in their qualifier prefix; without the prefixes both would
    // be the bare type name and would collide.
    map.contributeProvidesBinding("@ua.galraro.multivarka.modules.FoodRetrofit()/retrofit2.Retrofit",
        new ProvideFoodRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("@ua.galraro.multivarka.modules.SocialRetrofit()/retrofit2.Retrofit",
        new ProvideSocialRestAdapterProvidesAdapter(module));
    // This key has no qualifier, so both Retrofit adapters request this single binding and share
    // one client.
    map.contributeProvidesBinding("okhttp3.OkHttpClient",
        new ProvideHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("@ua.galraro.multivarka.modules.ConverterFactorySocial()/retrofit2.converter.gson.GsonConverterFactory",
        new ProvideGsonConverterFactorySocialProvidesAdapter(module));
    map.contributeProvidesBinding("@ua.galraro.multivarka.modules.ConverterFactoryFood()/retrofit2.converter.gson.GsonConverterFactory",
        new ProvideGsonConverterFactoryFoodProvidesAdapter(module));
  }

  /**
   * Called when the graph has no module instance supplied; NetworkModule has no fields, so a fresh
   * instance behaves the same as any other.
   */
  @Override public NetworkModule newModule() {
    return new NetworkModule();
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideFoodEndpointProvidesAdapter extends ProvidesBinding<String>
          implements Provider<String> {
    private final NetworkModule module;
    /**
     * Filled by attach; stays null until the linker has run.
     */
    private Binding<PreferenceUtils> preferenceUtils;

    public ProvideFoodEndpointProvidesAdapter(NetworkModule module) {
      // The true flag marks the binding singleton, matching @Singleton on the module method, and
      // the last two strings identify that method's class and name.
      super("@ua.galraro.multivarka.modules.FoodApiUrl()/java.lang.String"
                    , true, "ua.galraro.multivarka.modules.NetworkModule", "provideFoodEndpoint");
      this.module = module;
      // A library binding is not reported as unused when nothing in the graph requests it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the PreferenceUtils binding by its plain type key, naming NetworkModule as the
      // requester and using this class's loader.
      preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public String get() {
      // Fetches PreferenceUtils on each call and passes it to the module, which reads the stored
      // link from it.
      return module.provideFoodEndpoint(preferenceUtils.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only provision dependencies are listed; injectMembersBindings is left untouched because
      // this adapter injects no fields.
      getBindings.add(preferenceUtils);
    }
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideMainEndpointProvidesAdapter extends ProvidesBinding<String>
          implements Provider<String> {
    private final NetworkModule module;

    public ProvideMainEndpointProvidesAdapter(NetworkModule module) {
      super("@ua.galraro.multivarka.modules.SocialApiUrl()/java.lang.String"
                    , true, "ua.galraro.multivarka.modules.NetworkModule", "provideMainEndpoint");
      this.module = module;
      setLibrary(true);
    }


    @Override
    public String get() {
      // Takes no inputs, so there is no attach or getDependencies override and nothing is linked.
      return module.provideMainEndpoint();
    }

  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideFoodApiProvidesAdapter extends ProvidesBinding<FoodApi>
          implements Provider<FoodApi> {
    private final NetworkModule module;
    /**
     * Holds the food Retrofit binding, linked in attach.
     */
    private Binding<Retrofit> restAdapter;

    public ProvideFoodApiProvidesAdapter(NetworkModule module) {
      super("ua.galraro.multivarka.net.FoodApi"
                    , true, "ua.galraro.multivarka.modules.NetworkModule", "provideFoodApi");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Asks for the FoodRetrofit-qualified key; asking for the plain Retrofit key would find no
      // binding, because both Retrofit bindings carry qualifiers.
      restAdapter = (Binding<Retrofit>) linker.requestBinding("@ua.galraro.multivarka.modules.FoodRetrofit()/retrofit2.Retrofit", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public FoodApi get() {
      // Builds the service from the food Retrofit, so its calls use the food base URL and the food
      // converter factory.
      return module.provideFoodApi(restAdapter.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideSociallifeApiProvidesAdapter extends ProvidesBinding<SociallifeApi>
          implements Provider<SociallifeApi> {
    private final NetworkModule module;
    /**
     * Holds the social Retrofit binding, linked in attach.
     */
    private Binding<Retrofit> restAdapter;

    public ProvideSociallifeApiProvidesAdapter(NetworkModule module) {
      super("ua.galraro.multivarka.net.SociallifeApi"
                    , true, "ua.galraro.multivarka.modules.NetworkModule", "provideSociallifeApi");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Uses the SocialRetrofit key so this service is paired with the social URL and converter,
      // not the food ones.
      restAdapter = (Binding<Retrofit>) linker.requestBinding("@ua.galraro.multivarka.modules.SocialRetrofit()/retrofit2.Retrofit", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public SociallifeApi get() {
      // The service inherits the social base URL and converter from the Retrofit it is built from.
      return module.provideSociallifeApi(restAdapter.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideFoodRestAdapterProvidesAdapter extends ProvidesBinding<Retrofit>
          implements Provider<Retrofit> {
    private final NetworkModule module;
    /**
     * These three fields hold the food URL, the shared client and the food converter; they are all
     * null until attach.
     */
    private Binding<String> baseUrl;
    private Binding<OkHttpClient> httpClient;
    private Binding<GsonConverterFactory> gsonConverterFactory;

    public ProvideFoodRestAdapterProvidesAdapter(NetworkModule module) {
      super("@ua.galraro.multivarka.modules.FoodRetrofit()/retrofit2.Retrofit"
                    , true, "ua.galraro.multivarka.modules.NetworkModule", "provideFoodRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Each input is requested under its own key; the URL and converter keys must carry the Food
      // qualifiers to match what getBindings contributed.
      baseUrl = (Binding<String>) linker.requestBinding("@ua.galraro.multivarka.modules.FoodApiUrl()/java.lang.String", NetworkModule.class, getClass().getClassLoader());
      httpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", NetworkModule.class, getClass().getClassLoader());
      gsonConverterFactory = (Binding<GsonConverterFactory>) linker.requestBinding("@ua.galraro.multivarka.modules.ConverterFactoryFood()/retrofit2.converter.gson.GsonConverterFactory", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public Retrofit get() {
      // Resolves the three inputs in parameter order: URL, client, converter.
      return module.provideFoodRestAdapter(baseUrl.get(), httpClient.get(), gsonConverterFactory.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All three inputs are listed so the graph checks and links each of them before this binding
      // is used.
      getBindings.add(baseUrl);
      getBindings.add(httpClient);
      getBindings.add(gsonConverterFactory);
    }
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideSocialRestAdapterProvidesAdapter extends ProvidesBinding<Retrofit>
          implements Provider<Retrofit> {
    private final NetworkModule module;
    /**
     * These fields mirror the food adapter but are linked to the social keys.
     */
    private Binding<String> baseUrl;
    private Binding<OkHttpClient> httpClient;
    private Binding<GsonConverterFactory> gsonConverterFactory;

    public ProvideSocialRestAdapterProvidesAdapter(NetworkModule module) {
      super("@ua.galraro.multivarka.modules.SocialRetrofit()/retrofit2.Retrofit"
                    , true, "ua.galraro.multivarka.modules.NetworkModule", "provideSocialRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the SocialApiUrl string, the shared OkHttpClient and the social converter
      // factory; only the client key is common with the food adapter.
      baseUrl = (Binding<String>) linker.requestBinding("@ua.galraro.multivarka.modules.SocialApiUrl()/java.lang.String", NetworkModule.class, getClass().getClassLoader());
      httpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", NetworkModule.class, getClass().getClassLoader());
      gsonConverterFactory = (Binding<GsonConverterFactory>) linker.requestBinding("@ua.galraro.multivarka.modules.ConverterFactorySocial()/retrofit2.converter.gson.GsonConverterFactory", NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public Retrofit get() {
      // Builds the social Retrofit from the social URL, the shared client and the social
      // converter.
      return module.provideSocialRestAdapter(baseUrl.get(), httpClient.get(), gsonConverterFactory.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Lists the same three kinds of input as the food adapter, but under the social keys.
      getBindings.add(baseUrl);
      getBindings.add(httpClient);
      getBindings.add(gsonConverterFactory);
    }
  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient>
          implements Provider<OkHttpClient> {
    private final NetworkModule module;

    public ProvideHttpClientProvidesAdapter(NetworkModule module) {
      super("okhttp3.OkHttpClient"
                    , true, "ua.galraro.multivarka.modules.NetworkModule", "provideHttpClient");
      this.module = module;
      setLibrary(true);
    }


    @Override
    public OkHttpClient get() {
      // No inputs; the one client returned here is reused by both Retrofit bindings.
      return module.provideHttpClient();
    }

  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideGsonConverterFactorySocialProvidesAdapter extends ProvidesBinding<GsonConverterFactory>
          implements Provider<GsonConverterFactory> {
    private final NetworkModule module;

    public ProvideGsonConverterFactorySocialProvidesAdapter(NetworkModule module) {
      super("@ua.galraro.multivarka.modules.ConverterFactorySocial()/retrofit2.converter.gson.GsonConverterFactory"
                    , true, "ua.galraro.multivarka.modules.NetworkModule", "provideGsonConverterFactorySocial");
      this.module = module;
      setLibrary(true);
    }


    @Override
    public GsonConverterFactory get() {
      // No inputs; returns the factory that registers only the Developers deserializer.
      return module.provideGsonConverterFactorySocial();
    }

  }

  /**
   * Provides the mappings from String keys to Provider<T> instances.
   */
  public static final class ProvideGsonConverterFactoryFoodProvidesAdapter extends ProvidesBinding<GsonConverterFactory>
          implements Provider<GsonConverterFactory> {
    private final NetworkModule module;

    public ProvideGsonConverterFactoryFoodProvidesAdapter(NetworkModule module) {
      super("@ua.galraro.multivarka.modules.ConverterFactoryFood()/retrofit2.converter.gson.GsonConverterFactory"
                    , true, "ua.galraro.multivarka.modules.NetworkModule", "provideGsonConverterFactoryFood");
      this.module = module;
      setLibrary(true);
    }


    @Override
    public GsonConverterFactory get() {
      // No inputs; returns the factory with the six recipe-related deserializers.
      return module.provideGsonConverterFactoryFood();
    }

  }
}
