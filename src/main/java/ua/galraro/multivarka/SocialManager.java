/*
 * Keeps the app's server-backed data. On construction it requests social links, a status string
 * and the project list from SociallifeApi, each on an io thread, with results delivered on the
 * Android main thread. Social links go into PreferenceUtils, and the status is cached in a field
 * and also pushed to subscribers of subStatus. Downloaded projects are saved with ActiveAndroid,
 * and the in-memory lists are then reloaded from the database. getUserId follows the same pattern
 * for a login call, every request is collected in one CompositeSubscription, and each failure is
 * passed only to DeveloperUtils.printResponseBody.
 */
package ua.galraro.multivarka;

import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import ua.galraro.multivarka.model.ProjectInfo;
import ua.galraro.multivarka.model.SocialInfo;
import ua.galraro.multivarka.model.db.Developers;
import ua.galraro.multivarka.net.SociallifeApi;
import ua.galraro.multivarka.untils.DeveloperUtils;
import ua.galraro.multivarka.untils.Language;
import ua.galraro.multivarka.untils.PreferenceUtils;

class SocialManager {

    /**
     * Both request kinds go through projectAndStatusRx, and this value selects what it returns.
     */
    private static final String LIST = "get_list";
    private static final String STATUS = "get_status";
    /**
     * Holds every request started here, so they can be cancelled as a group.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final SociallifeApi sociallifeApi;
    private final PreferenceUtils preferenceUtils;
    /**
     * A PublishSubject gives each subscriber only the statuses emitted after it subscribed, while
     * getStatus returns the latest one.
     */
    private final PublishSubject<String> subStatus = PublishSubject.create();

    private List<Developers> mProject = new ArrayList<>();
    private List<Developers> mGames = new ArrayList<>();
    private String status;

    SocialManager(SociallifeApi sociallifeApi, PreferenceUtils preferenceUtils) {
        this.preferenceUtils = preferenceUtils;
        this.sociallifeApi = sociallifeApi;
        // The requests run asynchronously, so status stays null and the preferences stay unchanged
        // until responses arrive. updateProject runs before downloadProject, so the lists start
        // with what is already stored.
        updateSocial();
        updateStatus();
        updateProject();
        downloadProject();

    }

    private void downloadProject() {
        subscriptions.add(sociallifeApi.projectAndStatusRx(Language.getLeng(), LIST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        info -> saveProjext(info),
                        throwable -> DeveloperUtils.printResponseBody(throwable)
                ));
    }

    /**
     * Runs on the main thread as an onNext callback. All saves happen in one transaction, which is
     * committed only if the loop finishes; an exception ends it without setTransactionSuccessful.
     * Items found in both lists are skipped, and the rest are saved and appended by category.
     * updateProject then reassigns both lists from the database, replacing what was appended.
     */
    final void saveProjext(ProjectInfo info) {
        ActiveAndroid.beginTransaction();
        try {
            for (Developers developers : info.getAppsAndroid()) {
                if ((mProject.contains(developers) && mGames.contains(developers))) {
                    continue;
                }
                developers.save();
                // category 1 is a project, anything else goes to the games list
                if (developers.getCategory() == 1) {
                    mProject.add(developers);
                } else {
                    mGames.add(developers);
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        updateProject();
    }

    private void updateProject() {
        mProject = Developers.all(1);
        mGames = Developers.all(2);

    }

    private void updateSocial() {
        subscriptions.add(sociallifeApi.socialRx()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        info -> writeToPref(info, preferenceUtils),
                        throwable -> DeveloperUtils.printResponseBody(throwable)
                ));
    }

    private void updateStatus() {
        subscriptions.add(sociallifeApi.projectAndStatusRx(Language.getLeng(), STATUS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        info -> {
                            // Subscribers are notified before the field is set, so getStatus
                            // called from their onNext still returns the previous value.
                            subStatus.onNext(info.getStatus());
                            status = info.getStatus();

                        },
                        throwable -> DeveloperUtils.printResponseBody(throwable)
                ));
    }

    private void writeToPref(SocialInfo info, PreferenceUtils utils) {
        // Only the first entry of the response array is written to preferences.
        SocialInfo.AppAndroid appAndroid = info.getAppsAndroid()[0];
        utils.setWorkLink(appAndroid.getWorkLink());
        utils.setGroupFb(appAndroid.getGroupFb());
        utils.setSite(appAndroid.getSite());
        utils.setImageForSite(appAndroid.getAppAndroidImages());
        utils.setGroupVk(appAndroid.getGroupVk());
        utils.setGrade(appAndroid.getGrade());
    }

    public String getStatus() {
        return status;
    }

    /**
     * On success (getSuccess() == 1) this stores the account id, and any other value stores -1. A
     * network error leaves the stored id unchanged.
     */
    void getUserId(String uuid) {
        subscriptions.add(sociallifeApi.loginRx(uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(account -> {
                            if (account.getSuccess() == 1) {
                                preferenceUtils.setUserId(account.getAccount().getId());
                            } else {
                                // -1 marks an unknown user
                                preferenceUtils.setUserId(-1);
                            }
                        },
                        throwable -> DeveloperUtils.printResponseBody(throwable)
                ));
    }

    Observable<String> subscribeStatus() {
        return subStatus.asObservable();
    }
}
