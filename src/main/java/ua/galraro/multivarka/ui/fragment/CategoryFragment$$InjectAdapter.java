/*
 * Supplies and injects CategoryFragment instances through Dagger. attach must run first to look up
 * the PreferenceUtils binding and the BaseFragment member binding. get then builds a fragment and
 * fills it through injectMembers. Both bindings are reported as member-injection dependencies and
 * none as provision dependencies.
 */
package ua.galraro.multivarka.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

public final class CategoryFragment$$InjectAdapter extends Binding<CategoryFragment> implements Provider<CategoryFragment>, MembersInjector<CategoryFragment> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<BaseFragment> supertype;

  public CategoryFragment$$InjectAdapter() {
    // The first key names provision of the class and the second names its member injection; false
    // marks it as not a singleton, so each get builds a new fragment.
    super("ua.galraro.multivarka.ui.fragment.CategoryFragment", "members/ua.galraro.multivarka.ui.fragment.CategoryFragment", false, CategoryFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", CategoryFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.multivarka.ui.base.BaseFragment", CategoryFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public CategoryFragment get() {
    CategoryFragment result = new CategoryFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CategoryFragment object) {
    object.preferenceUtils = preferenceUtils.get();
    // The field declared here is set first, then the supertype binding injects the fields declared
    // on BaseFragment.
    supertype.injectMembers(object);
  }

}
