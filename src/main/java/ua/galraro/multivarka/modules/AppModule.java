/*
 * A Dagger 1 module that builds the app-wide utilities from the MultiApp instance passed to its
 * constructor, with @Singleton keeping one of each per graph. Its adapter calls these methods.
 * DataManager alone is built from other bindings: two APIs bound elsewhere in the graph, plus the
 * PreferenceUtils made here.
 */
package ua.galraro.multivarka.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ua.galraro.multivarka.DataManager;
import ua.galraro.multivarka.MultiApp;
import ua.galraro.multivarka.net.FoodApi;
import ua.galraro.multivarka.net.SociallifeApi;
import ua.galraro.multivarka.untils.BannerUtils;
import ua.galraro.multivarka.untils.PlatformUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * The application's singletons, all built on the application context. Includes NetworkModule,
 * which reads PreferenceUtils from here.
 */
@Module(
        injects = MultiApp.class,
        includes = NetworkModule.class,
        library = true
)
public class AppModule {

    private final MultiApp app;

    public AppModule(MultiApp app) {
        this.app = app;
    }

    @Provides @Singleton
    PreferenceUtils providePreferenceUtils() {
        return new PreferenceUtils(app);
    }

    @Provides @Singleton
    BannerUtils provideBannerUtils() {
        return new BannerUtils(app);
    }

    @Provides @Singleton
    PlatformUtils providePlatformUtils() {
        return new PlatformUtils(app);
    }

    /**
     * Built on first injection, which starts the managers' network work.
     */
    @Provides @Singleton
    DataManager provideDataManager(SociallifeApi sociallifeApi, FoodApi foodApi, PreferenceUtils preferenceUtils) {
        return new DataManager(sociallifeApi, foodApi, preferenceUtils);
    }
}
