package ua.galraro.multivarka.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;

import java.util.Calendar;

import javax.inject.Inject;

import ua.galraro.multivarka.DataManager;
import ua.galraro.multivarka.R;
import ua.galraro.multivarka.intro.CustomIntro;
import ua.galraro.multivarka.ui.base.BaseActivity;
import ua.galraro.multivarka.ui.dialog.DialogRemindRating;
import ua.galraro.multivarka.ui.fragment.AboutFragment;
import ua.galraro.multivarka.ui.fragment.CategoryFragment;
import ua.galraro.multivarka.ui.fragment.DishFragment;
import ua.galraro.multivarka.ui.fragment.FavoriteFragment;
import ua.galraro.multivarka.ui.fragment.FragmentClickListener;
import ua.galraro.multivarka.ui.fragment.SearchFragment;
import ua.galraro.multivarka.ui.fragment.SupportFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * The launcher screen. Every page is a fragment in R.id.content_main that reports its title here.
 * Injecting DataManager starts the recipe download and the favorites upload.
 */
public class MainActivity extends BaseActivity implements FragmentClickListener {

    private static final String SEARCH = "search";

    @Inject
    DataManager dataManager;
    @Inject
    PreferenceUtils preferenceUtils;

    private SearchFragment searchFragment;

    /**
     * Days since the epoch, the unit of the rating reminder.
     */
    private static int today() {
        return (int) (Calendar.getInstance().getTimeInMillis() / DateUtils.DAY_IN_MILLIS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar.setOnMenuItemClickListener(this::menuClick);
        if (savedInstanceState == null) {
            CategoryFragment categoryFragment = new CategoryFragment();
            categoryFragment.setListener(this);
            getFragmentManager().beginTransaction().replace(R.id.content_main, categoryFragment).commit();
            // The step timer's notification opens this screen with the recipe id under "tag".
            if (getIntent().hasExtra("tag")) {
                DishFragment dish = DishFragment.newInstance(getIntent().getIntExtra("tag", 0));
                dish.setListener(this);
                showFragment(dish, "tag");
            }
        }
        if (preferenceUtils.getFirstStart()) {
            preferenceUtils.setFirstStart(false);
            preferenceUtils.setRememberReting(today() + preferenceUtils.getRemember());
            startActivity(new Intent(this, CustomIntro.class));
        } else if (preferenceUtils.getRememberReting() != 0 && preferenceUtils.getRememberReting() <= today()) {
            new DialogRemindRating(this).show();
        }
    }

    private boolean menuClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.synchronization:
                FavoriteFragment favorite = new FavoriteFragment();
                favorite.setListener(this);
                showFragment(favorite, "tag");
                return true;
            case R.id.support:
                SupportFragment support = new SupportFragment();
                support.setListener(this);
                showFragment(support, "tag");
                return true;
            case R.id.developers:
                AboutFragment about = new AboutFragment();
                about.setListener(this);
                showFragment(about, "tag");
                return true;
        }
        return false;
    }

    private void showFragment(Fragment fragment, String name) {
        getFragmentManager().beginTransaction().replace(R.id.content_main, fragment).addToBackStack(name).commit();
    }

    @Override
    public void setTitle(String title, boolean share) {
        toolbar.setTitle(title);
        this.share.setVisible(share);
    }

    /**
     * SupportFragment asks for GET_ACCOUNTS through this activity; its answer goes back to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        getFragmentManager().findFragmentById(R.id.content_main).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Back returns to the previous page of R.id.content_main, and leaves the app from the first.
     * On the search page it closes the search as the toolbar's collapse arrow does.
     */
    @Override
    public void onBackPressed() {
        if (searchFragment != null && searchFragment == getFragmentManager().findFragmentById(R.id.content_main)) {
            toolbar.getMenu().findItem(R.id.action_search).collapseActionView();
        } else if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * The results replace the hint from the first typed letter on.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (searchFragment != null && !newText.isEmpty()) {
            searchFragment.setVisibleStartTyping();
            searchFragment.serchAllBase(newText);
        }
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        searchFragment = new SearchFragment();
        searchFragment.setListener(this);
        showFragment(searchFragment, SEARCH);
        return true;
    }

    /**
     * Goes back to the screen that was shown before the search opened.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        searchFragment = null;
        getFragmentManager().popBackStack(SEARCH, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }
}
