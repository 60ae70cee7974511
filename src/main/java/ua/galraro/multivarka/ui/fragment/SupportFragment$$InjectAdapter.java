/*
 * Builds SupportFragment instances and fills their injected fields for a Dagger 1 object graph.
 * attach looks up one binding per injected field, plus a members-only binding for BaseFragment.
 * getDependencies reports all five as member-injection dependencies. get and injectMembers then
 * read values from those bindings. attach must run before get or injectMembers, because the
 * binding fields stay null until it does.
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

/**
 * Dagger binding that provides {@code SupportFragment} and injects its members
 * and those of its super class.
 */
public final class SupportFragment$$InjectAdapter extends Binding<SupportFragment>
    implements Provider<SupportFragment>, MembersInjector<SupportFragment> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<PlatformUtils> platformUtils;
  private Binding<DataManager> dataManager;
  private Binding<FoodApi> foodApi;
  private Binding<BaseFragment> supertype;

  public SupportFragment$$InjectAdapter() {
    // The provide key and the members key both name SupportFragment. The false flag marks the
    // binding as not a singleton, so each get() call builds a new fragment.
    super(
        "ua.galraro.multivarka.ui.fragment.SupportFragment",
        "members/ua.galraro.multivarka.ui.fragment.SupportFragment",
        false,
        ua.galraro.multivarka.ui.fragment.SupportFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding(
        "ua.galraro.multivarka.untils.PreferenceUtils",
        ua.galraro.multivarka.ui.fragment.SupportFragment.class,
        getClass().getClassLoader());
    platformUtils = (Binding<PlatformUtils>) linker.requestBinding(
        "ua.galraro.multivarka.untils.PlatformUtils",
        ua.galraro.multivarka.ui.fragment.SupportFragment.class,
        getClass().getClassLoader());
    dataManager = (Binding<DataManager>) linker.requestBinding(
        "ua.galraro.multivarka.DataManager",
        ua.galraro.multivarka.ui.fragment.SupportFragment.class,
        getClass().getClassLoader());
    foodApi = (Binding<FoodApi>) linker.requestBinding(
        "ua.galraro.multivarka.net.FoodApi",
        ua.galraro.multivarka.ui.fragment.SupportFragment.class,
        getClass().getClassLoader());
    // Only the members key of BaseFragment is requested, so its fields get injected into this
    // object without constructing a separate BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding(
        "members/ua.galraro.multivarka.ui.base.BaseFragment",
        ua.galraro.multivarka.ui.fragment.SupportFragment.class,
        getClass().getClassLoader(),
        false, true);
  }

  /**
   * All five bindings go into the member-injection set and none into getBindings, because get()
   * builds the fragment with its no-argument constructor and needs nothing for construction.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(platformUtils);
    injectMembersBindings.add(dataManager);
    injectMembersBindings.add(foodApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ua.galraro.multivarka.ui.fragment.SupportFragment get() {
    ua.galraro.multivarka.ui.fragment.SupportFragment result = new ua.galraro.multivarka.ui.fragment.SupportFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ua.galraro.multivarka.ui.fragment.SupportFragment object) {
    // The fields declared in SupportFragment are filled first, and the superclass binding then
    // fills the fields declared in BaseFragment on the same object.
    object.preferenceUtils = preferenceUtils.get();
    object.platformUtils = platformUtils.get();
    object.dataManager = dataManager.get();
    object.foodApi = foodApi.get();
    supertype.injectMembers(object);
  }
}
