/*
 * Lets the dependency injector build an AboutDishFragment and fill its injected fields. attach()
 * must run first: it resolves the four collaborators and the BaseFragment members binding from the
 * linker, and get() and injectMembers() then read those bindings. The binding is declared not
 * singleton, so get() creates a new fragment on every call. injectMembers() sets this class's
 * fields before passing the object to the base class binding.
 */
package ua.galraro.multivarka.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.multivarka.DataManager;
import ua.galraro.multivarka.net.FoodApi;
import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PlatformUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

public final class AboutDishFragment$$InjectAdapter extends Binding<AboutDishFragment> implements Provider<AboutDishFragment>, MembersInjector<AboutDishFragment> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<DataManager> dataManager;
  private Binding<FoodApi> foodApi;
  private Binding<PlatformUtils> platformUtils;
  /**
   * Members-only binding for BaseFragment, used to fill the fields that the base class declares
   * after this class's own fields are set.
   */
  private Binding<BaseFragment> supertype;

  public AboutDishFragment$$InjectAdapter() {
    super("ua.galraro.multivarka.ui.fragment.AboutDishFragment", "members/ua.galraro.multivarka.ui.fragment.AboutDishFragment", false, AboutDishFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", AboutDishFragment.class, getClass().getClassLoader());
    dataManager = (Binding<DataManager>) linker.requestBinding("ua.galraro.multivarka.DataManager", AboutDishFragment.class, getClass().getClassLoader());
    foodApi = (Binding<FoodApi>) linker.requestBinding("ua.galraro.multivarka.net.FoodApi", AboutDishFragment.class, getClass().getClassLoader());
    platformUtils = (Binding<PlatformUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PlatformUtils", AboutDishFragment.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of BaseFragment, not for a way to construct
    // it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.multivarka.ui.base.BaseFragment", AboutDishFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public AboutDishFragment get() {
    AboutDishFragment result = new AboutDishFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Reports every binding as needed for member injection and none for construction, because get()
   * builds the fragment with its no-argument constructor.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(dataManager);
    injectMembersBindings.add(foodApi);
    injectMembersBindings.add(platformUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(AboutDishFragment object) {
    object.preferenceUtils = preferenceUtils.get();
    object.dataManager = dataManager.get();
    object.foodApi = foodApi.get();
    object.platformUtils = platformUtils.get();
    supertype.injectMembers(object);
  }
}
