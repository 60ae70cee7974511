/*
 * Shows a search screen with two lists, matching ingredients and matching recipes, and a banner ad
 * that a preference can hide. Once the view is created the ad is loaded or hidden and both lists
 * get their adapters, and only after that does serchAllBase fill them from the IngredientsToRecipe
 * and Recipe name queries. Taps on list items arrive through click and clickView, which swap the
 * main content for a product or dish screen on the back stack and pass on the listener given to
 * setListener. Each header arrow flips between 0 and 180 degrees as its list's showAll is toggled
 * and returns to 0 on every new search.
 */
package ua.galraro.multivarka.ui.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import javax.inject.Inject;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.adapters.DishSearchAdapter;
import ua.galraro.multivarka.ui.adapters.DividerItemDecoration;
import ua.galraro.multivarka.ui.adapters.ProductSearchAdapter;
import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

public class SearchFragment extends BaseFragment implements ProductSearchAdapter.FragmentClickListener, AdapterListener {
    @BindView(R.id.text_typing)
    TextView typing;

    @BindView(R.id.list_dish_search)
    RecyclerView listDish;

    @BindView(R.id.list_product_search)
    RecyclerView listProduct;
    @BindView(R.id.search_all_base)
    FrameLayout content;

    @BindView(R.id.all_product_show)
    ImageView allProductShow;

    @BindView(R.id.all_dish_show)
    ImageView allDishShow;

    /**
     * Navigation callback handed to each opened ProductFragment or DishFragment and used for the
     * title; it stays null until setListener is called.
     */
    private ua.galraro.multivarka.ui.fragment.FragmentClickListener listener;
    private DishSearchAdapter dishAdapter;

    private ProductSearchAdapter productAdapter;

    @BindView(R.id.adView)
    AdView mAdView;

    @Inject
    PreferenceUtils preferenceUtils;

    /**
     * This fragment is the adapter's listener, so a tap on a recipe row reaches clickView.
     */
    private void initDishList() {
        dishAdapter = new DishSearchAdapter(getActivity());
        dishAdapter.setListener(this);
        listDish.setLayoutManager(new LinearLayoutManager(getActivity()));
        listDish.setAdapter(dishAdapter);
        listDish.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    /**
     * This fragment is the adapter's listener, so a tap on an ingredient row reaches click.
     */
    private void initProductList() {
        productAdapter = new ProductSearchAdapter(getActivity());
        productAdapter.setListener(this);
        listProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        listProduct.setAdapter(productAdapter);
        listProduct.addItemDecoration(new DividerItemDecoration(getActivity()));
    }


    @Override
    public void click(long id_ingredient) {
        ProductFragment productFragment = ProductFragment.newInstance(id_ingredient);
        productFragment.setListener(listener);
        // Replacing content_main and adding to the back stack lets the back button return to this
        // search screen.
        getFragmentManager().beginTransaction().replace(R.id.content_main, productFragment).addToBackStack("tag").commit();
    }

    public void serchAllBase(String query) {

        // Adapters exist only after onViewCreated, so a query that arrives earlier is dropped
        // instead of throwing.
        if (productAdapter != null && dishAdapter != null) {
            productAdapter.setDataset(IngredientsToRecipe.getIngridientForName(query));
            dishAdapter.setDataset(Recipe.getRecipeByName(query));
            // Both arrows go back to 0 whenever a new result set is loaded.
            setAllRotation();
        }

    }

    public void setListener(ua.galraro.multivarka.ui.fragment.FragmentClickListener listener) {
        this.listener = listener;
    }

    public void setVisibleStartTyping() {

        // Views are bound only while the layout exists; otherwise the call does nothing. It hides
        // the typing hint and shows the results area.
        if (typing != null && content != null) {
            typing.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickView(int id) {
        DishFragment dish = DishFragment.newInstance(id);
        dish.setListener(listener);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, dish).addToBackStack("tag");
        fragmentTransaction.commit();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is only set when a listener has been supplied.
        if (listener != null) {
            listener.setTitle(getString(R.string.search_hint), false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad is requested only when the preference allows it; otherwise GONE removes the
        // AdView from the layout.
        if (preferenceUtils.getAdvVisable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        // Must follow view binding, since both lists use the bound RecyclerViews.
        initProductList();
        initDishList();
    }

    @OnClick({R.id.all_dish, R.id.all_product})
    void showAll(View view) {
        // One handler serves both headers and tells them apart by view id.
        switch (view.getId()) {
            case R.id.all_dish:
                dishAdapter.showAll();
                // Rotation 0 turns to 180, and any other value, such as 180, turns back to 0.
                if (allDishShow.getRotation() == 0) {
                    allDishShow.setRotation(180);
                } else
                    allDishShow.setRotation(0);
                break;
            case R.id.all_product:
                productAdapter.showAll();
                if (allProductShow.getRotation() == 0) {
                    allProductShow.setRotation(180);
                } else
                    allProductShow.setRotation(0);
                break;
        }
    }

    /**
     * Called from serchAllBase on each search.
     */
    private void setAllRotation() {
        allProductShow.setRotation(0);
        allDishShow.setRotation(0);
    }

}
