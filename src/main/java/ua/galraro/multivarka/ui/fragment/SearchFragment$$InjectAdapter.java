/*
 * Supplies SearchFragment instances to the Dagger object graph and fills their injected fields.
 * The linker first calls attach to resolve two bindings, getDependencies reports both as
 * members-injection dependencies, and only then can get or injectMembers run, since both read
 * those bindings. Injection sets preferenceUtils on the fragment and then passes the same object
 * to the BaseFragment members binding, so superclass fields are filled on that one instance.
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
 * {@link dagger.internal.Binding} for {@link ua.galraro.multivarka.ui.fragment.SearchFragment}
 */
public final class SearchFragment$$InjectAdapter extends Binding<SearchFragment> implements Provider<SearchFragment>, MembersInjector<SearchFragment> {

    private Binding<PreferenceUtils> preferenceUtils;
    private Binding<BaseFragment> supertype;

    public SearchFragment$$InjectAdapter() {
        // Registers both the provide key and the members key for SearchFragment; the false flag
        // marks instances as not singletons.
        super("ua.galraro.multivarka.ui.fragment.SearchFragment", "members/ua.galraro.multivarka.ui.fragment.SearchFragment", false, ua.galraro.multivarka.ui.fragment.SearchFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", ua.galraro.multivarka.ui.fragment.SearchFragment.class, getClass().getClassLoader());
        // The members key injects BaseFragment's fields into an existing object rather than
        // building a new BaseFragment.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.galraro.multivarka.ui.base.BaseFragment", ua.galraro.multivarka.ui.fragment.SearchFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(preferenceUtils);
        // Only members-injection dependencies are listed; get needs nothing more because it uses
        // the plain constructor.
        injectMembersBindings.add(supertype);
    }

    @Override
    public SearchFragment get() {
        SearchFragment result = new SearchFragment();
        // Constructs with no arguments and then injects fields, so the new fragment's constructor
        // sees none of its injected values.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SearchFragment object) {
        object.preferenceUtils = preferenceUtils.get();
        // Runs after the subclass field is set, so the superclass fields are filled last.
        supertype.injectMembers(object);
    }

}
