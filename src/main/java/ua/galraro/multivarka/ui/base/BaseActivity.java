/*
 * Abstract base for the app's activities. It appends ActivityModule to the inherited Dagger module
 * list and receives PreferenceUtils and BannerUtils by injection. When a subclass calls
 * setContentView, it binds views, inflates the toolbar menu and wires the share and search items.
 * The banner flag on BannerUtils follows the resume/pause cycle, and every subscription added to
 * the shared CompositeSubscription is released in onDestroy. The class registers itself as the
 * search and action-expand listener, so subclasses must supply those callbacks.
 */
package ua.galraro.multivarka.ui.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fizzbuzz.android.dagger.InjectingActivity;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.modules.ActivityModule;
import ua.galraro.multivarka.ui.ShareActivity;
import ua.galraro.multivarka.untils.BannerUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

public abstract class BaseActivity extends InjectingActivity implements SearchView.OnQueryTextListener, MenuItemCompat.OnActionExpandListener {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    protected MenuItem share;
    protected MenuItem supporMenuItem;
    protected MenuItem synchronization;

    @Inject
    PreferenceUtils preferenceUtils;

    @Inject
    BannerUtils bannerUtils;


    /**
     * Subclasses add their Rx subscriptions here, and all of them are unsubscribed together in
     * onDestroy. Once it has been unsubscribed, a CompositeSubscription unsubscribes anything
     * added later straight away.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    protected SearchView mSearchView;

    @Override
    protected List<Object> getModules() {
        // Starts from the superclass list so its modules stay in the graph, then appends
        // ActivityModule.
        List<Object> activityModules = super.getModules();
        activityModules.add(new ActivityModule());
        return activityModules;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy ends pending Rx callbacks before the activity is
        // torn down.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * The banner flag stays true only between onResume and onPause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bannerUtils.show=false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerUtils.show=true;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView so that R.id.toolbar exists in the hierarchy.
        // If it ran earlier, toolbar would stay null and inflateMenu would fail.
        ButterKnife.bind(this);
        toolbar.inflateMenu(R.menu.main);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        share = toolbar.getMenu().findItem(R.id.share);
        synchronization = toolbar.getMenu().findItem(R.id.synchronization);
        supporMenuItem = toolbar.getMenu().findItem(R.id.support);
        // On share, this loads the recipe whose id PreferenceUtils holds and opens ShareActivity
        // with its base id and its name with the first letter upper-cased, e.g. soup becomes Soup.
        // Returning false leaves the click unconsumed.
        share.setOnMenuItemClickListener(menuItem -> {
            Recipe byIdBase = Recipe.getResipeForID(preferenceUtils.getCorrectId());
            ShareActivity.startActivity(this, byIdBase.getIdBase(), byIdBase.getName().substring(0, 1).toUpperCase() + byIdBase.getName().substring(1));
            return false;
        });
        // The search item's action view is cast to SearchView, and this activity then receives
        // both query-text and expand/collapse events.
        mSearchView = (SearchView) item.getActionView();
        mSearchView.setOnQueryTextListener(this);
        MenuItemCompat.setOnActionExpandListener(item, this);
    }

}
