/*
 * Shows the recipes linked to one ingredient, read through IngredientsToRecipe by an id kept in
 * the arguments, and opens a tapped recipe as a DishFragment on the back stack. newInstance stores
 * the id and onCreate reads it back. onStart and onViewCreated both depend on that field: onStart
 * loads the ingredient for the title, and onViewCreated loads the recipe list.
 */
package ua.galraro.multivarka.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.Ingredients;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.ui.adapters.DividerItemDecoration;
import ua.galraro.multivarka.ui.adapters.RecyclerViewAdapter;
import ua.galraro.multivarka.ui.base.BaseFragment;

/**
 * The recipes that use one ingredient, opened from the search. The title is the ingredient's name.
 */
public class ProductFragment extends BaseFragment implements AdapterListener {

    /**
     * Key of the ingredient id in the argument Bundle; newInstance and onCreate must use the same
     * key.
     */
    private static final String ARG_PARAM = "param";

    private long idIngredient;
    private FragmentClickListener listener;

    /**
     * The ingredient's local "_id" travels in the arguments.
     */
    public static ProductFragment newInstance(long idIngredient) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM, idIngredient);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are saved and restored with the fragment, so the id survives re-creation.
        // Without arguments the id stays 0.
        if (getArguments() != null) {
            idIngredient = getArguments().getLong(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            // The ingredient row is loaded again on every start, but only when a listener is
            // present.
            listener.setTitle(Ingredients.load(Ingredients.class, idIngredient).getName(), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = ButterKnife.findById(view, R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The recipes are read once, when the view is created; later starts don't reload the list.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(IngredientsToRecipe.getRecipeForIngredientId(idIngredient));
        adapter.setListener(this);
        list.setAdapter(adapter);
        list.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    /**
     * Opens the chosen recipe on the back stack, so Back returns to this list.
     */
    @Override
    public void clickView(int id) {
        DishFragment dish = DishFragment.newInstance(id);
        dish.setListener(listener);
        getFragmentManager().beginTransaction().replace(R.id.content_main, dish).addToBackStack("tag").commit();
    }

    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }
}
