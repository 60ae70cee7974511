/*
 * Supplies and injects DishListFragment instances through Dagger. attach must run first to look up
 * the PreferenceUtils binding and the BaseFragment member binding. get builds a fragment and fills
 * it through injectMembers. Both bindings are reported as member-injection dependencies.
 */
package ua.galraro.multivarka.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

public final class DishListFragment$$InjectAdapter extends Binding<DishListFragment> implements Provider<DishListFragment>, MembersInjector<DishListFragment> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<BaseFragment> supertype;

  public DishListFragment$$InjectAdapter() {
    // The first key names provision of the class and the second names its member injection; false
    // marks it as not a singleton, so each get builds a new fragment.
    super("ua.galraro.multivarka.ui.fragment.DishListFragment", "members/ua.galraro.multivarka.ui.fragment.DishListFragment", false, DishListFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", DishListFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.multivarka.ui.base.BaseFragment", DishListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public DishListFragment get() {
    DishListFragment result = new DishListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(DishListFragment object) {
    object.preferenceUtils = preferenceUtils.get();
    // The field declared here is set first, then the supertype binding injects the fields declared
    // on BaseFragment.
    supertype.injectMembers(object);
  }

}
