/*
 * Shows the category grid. After the view is created it shows or hides the banner ad according to
 * the stored preference, then loads every Category into a two-column grid. The adapter reports a
 * tap to clickView, which opens a DishListFragment for that id in place of this fragment and hands
 * it the same FragmentClickListener. The title is set in onStart only when setListener has already
 * supplied a listener.
 */
package ua.galraro.multivarka.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import javax.inject.Inject;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Category;
import ua.galraro.multivarka.ui.adapters.CategoryAdapter;
import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class CategoryFragment extends BaseFragment implements AdapterListener {
  @BindView(R.id.adView) AdView mAdView;
  @BindView(R.id.list) RecyclerView listCategory;
  @Inject PreferenceUtils preferenceUtils;

  private FragmentClickListener listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_category, container, false);
  }

  @Override public void onStart() {
    super.onStart();
    if (listener != null) {
      listener.setTitle(getString(R.string.app_title), false);
    }
  }

  private void initCategoryList(List<Category> categoryList) {
    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // The screen width in pixels, read from the activity's default display, is handed to the
    // adapter.
    CategoryAdapter categoryAdapter = new CategoryAdapter(categoryList, metrics.widthPixels);
    categoryAdapter.setListener(this);
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        // The item at position 22 spans both columns, and every other item takes one of the two.
        return (position == 22) ? 2 : 1;
      }
    });
    listCategory.setLayoutManager(layoutManager);
    listCategory.setAdapter(categoryAdapter);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (preferenceUtils.getAdvVisable()) {
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);
    } else {
      mAdView.setVisibility(View.GONE);
    }
    initCategoryList(Category.all());
  }

  @Override public void clickView(int id) {
    DishListFragment fragment = new DishListFragment();
    fragment.setListener(listener);
    // The category id must reach the new fragment before it creates its view, because it loads its
    // recipes at that point.
    fragment.setCategory(id);
    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // Replacing the content container and adding the transaction to the back stack lets Back
    // return to this grid.
    fragmentTransaction.replace(R.id.content_main, fragment).addToBackStack("tag");
    fragmentTransaction.commit();
  }

  public void setListener(FragmentClickListener listener) {
    this.listener = listener;
  }
}
