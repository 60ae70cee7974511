/*
 * Shows one recipe as three tabbed pages (about, ingredients and steps), each built for the recipe
 * id that onCreate reads from the arguments set by newInstance. onViewCreated fills the ViewPager
 * with those pages and ties the TabLayout to it. onStart looks the recipe up and sends its name to
 * the title through the listener. Creating the fragment through newInstance keeps the id in the
 * arguments bundle; without arguments idRecipe stays 0.
 */
package ua.galraro.multivarka.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.base.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DishFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DishFragment extends BaseFragment {
  // the fragment initialization parameters
  private static final String ARG_PARAM1 = "param1";

  private int idRecipe;
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.viewpager) ViewPager pager;
  private FragmentClickListener listener;

  public DishFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param idRecipe id recipe.
   * @return A new instance of fragment DishFragment.
   */
  public static DishFragment newInstance(int idRecipe) {
    DishFragment fragment = new DishFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM1, idRecipe);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      idRecipe = getArguments().getInt(ARG_PARAM1);
    }
  }

  private void setupViewPager(ViewPager viewPager) {
    ViewPagerAdapter adapter;
    // Pages nested inside a fragment use getChildFragmentManager, which exists from API 17. Older
    // versions fall back to the activity's fragment manager.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      adapter = new ViewPagerAdapter(getChildFragmentManager());
    } else {
      adapter = new ViewPagerAdapter(getFragmentManager());
    }
    // Page order here fixes the tab order: about, then ingredients, then steps.
    adapter.addFragment(AboutDishFragment.newInstance(idRecipe), getString(R.string.about_dish));
    adapter.addFragment(DishIngredientsFragment.newInstance(idRecipe), getString(R.string.ingredients));
    adapter.addFragment(StepsFragment.newInstance(idRecipe), getString(R.string.steps));
    viewPager.setAdapter(adapter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_dish, container, false);
  }

  @Override public void onStart() {
    super.onStart();
    Recipe recipe = Recipe.getResipeForID(idRecipe);
    String heading = recipe.getName();
    if (listener != null) {
      // Only the first character is upper-cased, so a name "soup" becomes "Soup". True is passed
      // here, while the list screens pass false.
      listener.setTitle(heading.substring(0, 1).toUpperCase() + heading.substring(1), true);
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViewPager(pager);
    // Tab labels come from the adapter's page titles, so the pager must have its adapter before
    // this call.
    tabLayout.setupWithViewPager(pager);
  }

  /**
   * Keeps pages and titles in two lists that addFragment always fills together, so the same index
   * gives a page and its tab title.
   */
  class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    ViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    void addFragment(Fragment fragment, String title) {
      mFragmentList.add(fragment);
      mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
      // The page count is the number of added fragments, which is three here.
      return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mFragmentTitleList.get(position);
    }
  }

  public void setListener(FragmentClickListener listener) {
    this.listener = listener;
  }
}
