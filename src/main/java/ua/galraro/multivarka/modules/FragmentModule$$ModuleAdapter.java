package ua.galraro.multivarka.modules;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of the {@code injects} list of {@link FragmentModule}, which has no provides methods.
 */
public final class FragmentModule$$ModuleAdapter extends ModuleAdapter<FragmentModule> {
  /** The classes that can be injected using this graph. */
  private static final String[] INJECTS = {
    "members/ua.galraro.multivarka.ui.fragment.AboutDishFragment",
    "members/ua.galraro.multivarka.ui.fragment.AboutFragment",
    "members/ua.galraro.multivarka.ui.fragment.CategoryFragment",
    "members/ua.galraro.multivarka.ui.fragment.DishFragment",
    "members/ua.galraro.multivarka.ui.fragment.DishIngredientsFragment",
    "members/ua.galraro.multivarka.ui.fragment.DishListFragment",
    "members/ua.galraro.multivarka.ui.fragment.FavoriteFragment",
    "members/ua.galraro.multivarka.ui.fragment.ProductFragment",
    "members/ua.galraro.multivarka.ui.fragment.SearchFragment",
    "members/ua.galraro.multivarka.ui.fragment.StepsFragment",
    "members/ua.galraro.multivarka.ui.fragment.SupportFragment"
  };

  /** The module static members that require injection. */
  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /** Used by this graph, but not satisfied by its modules. */
  private static final Class<?>[] INCLUDES = {

  };

  public FragmentModule$$ModuleAdapter() {
    // Mirrors the @Module declaration on FragmentModule: no overrides, complete = false and library = true.
    super(FragmentModule.class, INJECTS, STATIC_INJECTIONS,
            false /*overrides*/,
            INCLUDES, /*complete*/false, /*library*/true);
  }

  @Override public FragmentModule newModule() {
    return new FragmentModule();
  }
}
