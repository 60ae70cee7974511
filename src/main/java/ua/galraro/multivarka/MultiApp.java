/*
 * Application class that adds AppModule to the inherited injection modules, then at startup
 * initializes the ActiveAndroid database and two social SDKs.
 */
package ua.galraro.multivarka;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.facebook.FacebookSdk;
import com.fizzbuzz.android.dagger.InjectingApplication;
import com.vk.sdk.VKSdk;

import java.util.List;

import javax.inject.Inject;

import ua.galraro.multivarka.modules.AppModule;
import ua.galraro.multivarka.untils.BaseUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

public class MultiApp extends InjectingApplication {

    @Inject PreferenceUtils preferenceUtils;

    @Override protected List<Object> getModules() {

        List<Object> modules = super.getModules();
        modules.add(new AppModule(this));
        return modules;
    }

    @Override public void onCreate() {
        super.onCreate();

        // preferenceUtils is read right after super.onCreate(), so it has to be injected by then.
        // BaseUtils runs only when getCopyBase is true, and before ActiveAndroid is initialized
        // with multivarkaDB.db.
        if (preferenceUtils.getCopyBase()) {
            new BaseUtils(this, preferenceUtils);
        }

        Configuration.Builder configurationBuilder = new Configuration.Builder(this);
        configurationBuilder.setDatabaseName("multivarkaDB.db");
        ActiveAndroid.initialize(configurationBuilder.create());


        VKSdk.initialize(this);
        FacebookSdk.sdkInitialize(this);
    }

}
