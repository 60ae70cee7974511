package ua.galraro.multivarka.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import javax.inject.Inject;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.ui.IngredientView;
import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DishIngredientsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DishIngredientsFragment extends BaseFragment {
  // the fragment initialization parameters
  private static final String ARG_PARAM = "param";
  @BindView(R.id.adView) AdView mAdView;
  private int idRecipe;
  @BindView(R.id.rela) LinearLayout ingredientBlocks;
  @BindView(R.id.scrollView) NestedScrollView scrollView;
  @Inject PreferenceUtils preferenceUtils;

  public DishIngredientsFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment DishIngredientsFragment.
   */

  public static DishIngredientsFragment newInstance(int idRecipe) {
    DishIngredientsFragment fragment = new DishIngredientsFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM, idRecipe);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments idRecipe stays 0.
    if (getArguments() != null) {
      idRecipe = getArguments().getInt(ARG_PARAM);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_dish_ingrediens, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (preferenceUtils.getAdvVisable()) {
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);
    } else {
      mAdView.setVisibility(View.GONE);
    }
    // The position of each name in ingredients_cat is used as the category number for the query,
    // so the array order must match the stored categories.
    String[] category = getResources().getStringArray(R.array.ingredients_cat);
    for (int i = 0; i < category.length; i ++) {
      List<IngredientsToRecipe> ingredientsToRecipes = IngredientsToRecipe.allForRecipeID(idRecipe, i);
      // Categories with no ingredients for this recipe get no block; blocks appear in array order.
      if (!ingredientsToRecipes.isEmpty()) {
        IngredientView ingredientView = new IngredientView(getActivity(), ingredientsToRecipes, category[i]);
        ingredientBlocks.addView(ingredientView);
      }
    }
  }
}
