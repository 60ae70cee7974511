/*
 * Supplies StepsFragment instances to the Dagger object graph and fills their injected fields.
 * attach must run first to resolve the PreferenceUtils binding and the BaseFragment members
 * binding, and getDependencies reports both for members injection. get builds the fragment with
 * its no-argument constructor and injects it; injectMembers sets preferenceUtils and then lets the
 * superclass binding fill BaseFragment's fields on the same object.
 */
package ua.galraro.multivarka.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * {@link dagger.internal.Binding} for {@link ua.galraro.multivarka.ui.fragment.StepsFragment}
 */
public final class StepsFragment$$InjectAdapter extends Binding<StepsFragment> implements Provider<StepsFragment>, MembersInjector<StepsFragment> {

    private Binding<PreferenceUtils> preferenceUtils;
    private Binding<BaseFragment> supertype;

    public StepsFragment$$InjectAdapter() {
        // Registers the provide key and the members key for StepsFragment; false marks instances
        // as not singletons.
        super("ua.galraro.multivarka.ui.fragment.StepsFragment", "members/ua.galraro.multivarka.ui.fragment.StepsFragment", false, ua.galraro.multivarka.ui.fragment.StepsFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", ua.galraro.multivarka.ui.fragment.StepsFragment.class, getClass().getClassLoader());
        // The members key injects BaseFragment's fields into the existing object instead of
        // creating a new one.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.multivarka.ui.base.BaseFragment", ua.galraro.multivarka.ui.fragment.StepsFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(preferenceUtils);
        injectMembersBindings.add(supertype);
    }

    @Override
    public StepsFragment get() {
        StepsFragment result = new StepsFragment();
        // Built through the plain constructor, so no recipe id argument is set on a fragment
        // obtained here.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(StepsFragment object) {
        object.preferenceUtils = preferenceUtils.get();
        // Superclass fields are filled after the subclass field.
        supertype.injectMembers(object);
    }

}
