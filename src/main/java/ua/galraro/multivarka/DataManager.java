/*
 * Forwards app-level calls to two managers built from the same PreferenceUtils: status, user id
 * lookup and status changes go to SocialManager, while support status and favorites sync go to
 * FoodManager. Because FoodManager starts its network work in its constructor, creating a
 * DataManager starts requests at once.
 */
package ua.galraro.multivarka;

import rx.Observable;

import ua.galraro.multivarka.net.FoodApi;
import ua.galraro.multivarka.net.SociallifeApi;
import ua.galraro.multivarka.ui.adapters.FavoriteAdapter;
import ua.galraro.multivarka.untils.PreferenceUtils;

public class DataManager {

    private final SocialManager sicialManager;
    private final FoodManager foodManager;


    public DataManager(SociallifeApi sociallifeApi, FoodApi foodApi, PreferenceUtils preferenceUtils) {

        sicialManager = new SocialManager(sociallifeApi, preferenceUtils);
        foodManager = new FoodManager(foodApi, preferenceUtils);
    }


    public String getStatus() {
        return sicialManager.getStatus();
    }

    /**
     * Returns "old" until the support request answers with status 1.
     */
    public String getSupportStatus() {
        return foodManager.getStatus();
    }

    public void getSync(FavoriteAdapter adapter) {
        foodManager.getSync(adapter);
    }

    public void getUserId(String deviceId) {
        sicialManager.getUserId(deviceId);
    }

    public Observable<String> subscribeChangesStatus() {
        return sicialManager.subscribeStatus();
    }

}
