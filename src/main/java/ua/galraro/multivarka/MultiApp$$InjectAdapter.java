/*
 * Dagger binding for MultiApp that both creates instances and fills their injected members. attach
 * must run first, because it looks up the PreferenceUtils binding and the members binding of
 * InjectingApplication that get and injectMembers then use.
 */
package ua.galraro.multivarka;

import com.fizzbuzz.android.dagger.InjectingApplication;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.multivarka.untils.PreferenceUtils;

public final class MultiApp$$InjectAdapter extends Binding<MultiApp> implements Provider<MultiApp>, MembersInjector<MultiApp> {
  private Binding<PreferenceUtils> preferenceUtils;
  private Binding<InjectingApplication> supertype;

  public MultiApp$$InjectAdapter() {
    super("ua.galraro.multivarka.MultiApp", "members/ua.galraro.multivarka.MultiApp", false, MultiApp.class);
  }

  @Override
  public void attach(Linker linker) {
    preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", MultiApp.class, getClass().getClassLoader());
    supertype = (Binding<InjectingApplication>) linker.requestBinding("members/com.fizzbuzz.android.dagger.InjectingApplication", MultiApp.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public MultiApp get() {
    MultiApp result = new MultiApp();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported as member-injection dependencies so the linker resolves them
    // before injection.
    injectMembersBindings.add(preferenceUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(MultiApp object) {
    // The field is set first, then the superclass members are injected through the supertype
    // binding.
    object.preferenceUtils = preferenceUtils.get();
    supertype.injectMembers(object);
  }
}
