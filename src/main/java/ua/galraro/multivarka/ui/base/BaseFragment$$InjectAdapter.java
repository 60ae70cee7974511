/*
 * Dagger 1 members binding for BaseFragment. attach resolves bindings for BannerUtils and
 * PreferenceUtils, getDependencies reports both as members dependencies, and injectMembers copies
 * an instance from each into the fragment's fields. Unlike the activity adapter it requests no
 * supertype binding, so injection covers only BaseFragment's own two fields. attach must run
 * first, or the binding fields are null.
 */
package ua.galraro.multivarka.ui.base;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.galraro.multivarka.untils.BannerUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment>
        implements MembersInjector<BaseFragment> {
    private Binding<BannerUtils> bannerUtils;
    private Binding<PreferenceUtils> preferenceUtils;

    public BaseFragment$$InjectAdapter() {
        super(null, "members/ua.galraro.multivarka.ui.base.BaseFragment", false, ua.galraro.multivarka.ui.base.BaseFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        bannerUtils = (Binding<BannerUtils>) linker.requestBinding("ua.galraro.multivarka.untils.BannerUtils", BaseFragment.class, getClass().getClassLoader());
        preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", BaseFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bannerUtils);
        injectMembersBindings.add(preferenceUtils);
    }

    @Override
    public void injectMembers(BaseFragment object) {
        // Each get() asks the linked binding for an instance; whether that instance is shared
        // depends on how that binding is scoped.
        object.bannerUtils = bannerUtils.get();
        object.preferenceUtils = preferenceUtils.get();
    }

}
