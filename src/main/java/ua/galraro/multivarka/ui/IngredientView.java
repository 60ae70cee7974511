/*
 * A vertical block built in code. It inflates view_ingredient into itself, sets the title, and
 * lists the given ingredients through an IngredientTabAdapter.
 */
package ua.galraro.multivarka.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.ui.adapters.IngredientTabAdapter;

/**
 * One block of the Ingredients tab: the category title over that category's ingredients.
 */
public class IngredientView extends LinearLayout {

    public IngredientView(Context context, List<IngredientsToRecipe> ingredients, String title) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's views to this LinearLayout, so the
        // findById calls below can find them.
        inflate(context, R.layout.view_ingredient, this);
        TextView titleView = ButterKnife.findById(this, R.id.ingredient_title);
        titleView.setText(title);
        RecyclerView list = ButterKnife.findById(this, R.id.ingredient_list);
        // A RecyclerView shows nothing without a layout manager; this one lists the rows top to
        // bottom.
        list.setLayoutManager(new LinearLayoutManager(context));
        IngredientTabAdapter adapter = new IngredientTabAdapter();
        adapter.setDataset(ingredients);
        list.setAdapter(adapter);
    }
}
