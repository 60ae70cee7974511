/*
 * Lists the recipes of one category with a letter fast-scroller. onViewCreated shows or hides the
 * banner ad, then initialiseData loads the recipes and builds the letter index, and initialiseUI
 * hands both to the RecyclerView and the scroller. That order is needed because the UI reads the
 * two lists. The adapter reports a tap to clickView, which opens a DishFragment for that recipe id
 * in place of this list and hands it the listener.
 */
package ua.galraro.multivarka.ui.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quavoza.RecyclerViewFastScroller;
import com.quavoza.models.AlphabetItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.adapters.DividerItemDecoration;
import ua.galraro.multivarka.ui.adapters.RecyclerViewAdapter;
import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * A simple {@link android.app.Fragment} subclass.
 */
public class DishListFragment extends BaseFragment implements AdapterListener {
  @BindView(R.id.adView) AdView mAdView;
  @BindView(R.id.my_recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.fast_scroller) RecyclerViewFastScroller fastScroller;
  @Inject PreferenceUtils preferenceUtils;
  private int category;
  private FragmentClickListener listener;
  private List<Recipe> mDataArray;
  private List<AlphabetItem> mAlphabetItems;

  private int getCategory() {
    return category;
  }

  private void initialiseData() {
    mDataArray = Recipe.allByCategory(getCategory());
    mAlphabetItems = new ArrayList<>();
    List<String> strAlphabets = new ArrayList<>();
    // Builds one AlphabetItem per distinct first character, pointing at the first list index that
    // starts with it. For example, names "Apple", "Avocado", "Bean" give (0,"A") and (2,"B").
    // Matching is case-sensitive, and null or blank names are skipped without shifting the
    // indices.
    for (int i = 0; i < mDataArray.size(); i++) {
      String name = mDataArray.get(i).getName();
      if (name == null || name.trim().isEmpty())
        continue;

      String word = name.substring(0, 1);
      if (!strAlphabets.contains(word)) {
        strAlphabets.add(word);
        mAlphabetItems.add(new AlphabetItem(i, word, false));
      }
    }
  }

  private void initialiseUI() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    RecyclerViewAdapter adapter = new RecyclerViewAdapter(mDataArray);
    adapter.setListener(this);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
    // The alphabet positions index into the same mDataArray the adapter shows, so a letter leads
    // to its first recipe.
    fastScroller.setRecyclerView(mRecyclerView);
    fastScroller.setUpAlphabet(mAlphabetItems);
  }

  @Override public void clickView(int id) {
    DishFragment fragment = DishFragment.newInstance(id);
    fragment.setListener(listener);
    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // Adding to the back stack lets Back return to this list from the dish screen.
    fragmentTransaction.replace(R.id.content_main, fragment).addToBackStack("tag");
    fragmentTransaction.commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_dish_list, container, false);
  }

  @Override public void onStart() {
    super.onStart();
    if (listener != null) {
      listener.setTitle(getString(R.string.list_recipe), false);
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (preferenceUtils.getAdvVisable()) {
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);
    } else {
      mAdView.setVisibility(View.GONE);
    }

    initialiseData();
    initialiseUI();
  }

  /**
   * Read only by initialiseData, so it takes effect only if it is set before the view is created;
   * otherwise category 0 is loaded.
   */
  public void setCategory(int category) {
    this.category = category;
  }

  public void setListener(FragmentClickListener listener) {
    this.listener = listener;
  }
}
