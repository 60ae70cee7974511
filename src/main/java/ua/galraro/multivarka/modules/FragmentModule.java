package ua.galraro.multivarka.modules;

import dagger.Module;

import ua.galraro.multivarka.ui.fragment.AboutDishFragment;
import ua.galraro.multivarka.ui.fragment.AboutFragment;
import ua.galraro.multivarka.ui.fragment.CategoryFragment;
import ua.galraro.multivarka.ui.fragment.DishFragment;
import ua.galraro.multivarka.ui.fragment.DishIngredientsFragment;
import ua.galraro.multivarka.ui.fragment.DishListFragment;
import ua.galraro.multivarka.ui.fragment.FavoriteFragment;
import ua.galraro.multivarka.ui.fragment.ProductFragment;
import ua.galraro.multivarka.ui.fragment.SearchFragment;
import ua.galraro.multivarka.ui.fragment.StepsFragment;
import ua.galraro.multivarka.ui.fragment.SupportFragment;

/**
 * Added to the application graph by each BaseFragment; it only lists the fragments injected there.
 */
@Module(
        injects = {
                AboutDishFragment.class,
                AboutFragment.class,
                CategoryFragment.class,
                DishFragment.class,
                DishIngredientsFragment.class,
                DishListFragment.class,
                FavoriteFragment.class,
                ProductFragment.class,
                SearchFragment.class,
                StepsFragment.class,
                SupportFragment.class
        },
        complete = false,
        library = true
)
public class FragmentModule {
}
