/*
 * Dagger 1 members binding that fills BaseActivity's injected fields. attach asks the linker for
 * bindings of PreferenceUtils, BannerUtils and the members of InjectingActivity, and
 * getDependencies reports those three so the graph can link them. injectMembers sets the two
 * utility fields and then hands the object to the supertype binding so the inherited fields are
 * injected too. attach must run before injectMembers, because the three Binding fields stay null
 * until then.
 */
package ua.galraro.multivarka.ui.base;

import com.fizzbuzz.android.dagger.InjectingActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.galraro.multivarka.untils.BannerUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * A {@code Binding<T>} implementation which injects the members of
 * {@code T}'s superclass when T's members are injected.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity>
        implements MembersInjector<BaseActivity> {
    private Binding<PreferenceUtils> preferenceUtils;
    private Binding<BannerUtils> bannerUtils;
    private Binding<InjectingActivity> supertype;

    public BaseActivity$$InjectAdapter() {
        // The key starts with members/ and the provide key is null, so this binding only injects
        // fields of an existing BaseActivity and does not construct one; false marks it as not a
        // singleton.
        super(null, "members/ua.galraro.multivarka.ui.base.BaseActivity", false, ua.galraro.multivarka.ui.base.BaseActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        preferenceUtils = (Binding<PreferenceUtils>) linker.requestBinding("ua.galraro.multivarka.untils.PreferenceUtils", BaseActivity.class, getClass().getClassLoader());
        bannerUtils = (Binding<BannerUtils>) linker.requestBinding("ua.galraro.multivarka.untils.BannerUtils", BaseActivity.class, getClass().getClassLoader());
        // The extra false and true arguments are the mustHaveInjections and library flags, so
        // InjectingActivity is linked even if it declares no injected members of its own.
        supertype = (Binding<InjectingActivity>) linker.requestBinding(
                "members/com.fizzbuzz.android.dagger.InjectingActivity", BaseActivity.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(preferenceUtils);
        injectMembersBindings.add(bannerUtils);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(BaseActivity object) {
        object.preferenceUtils = preferenceUtils.get();
        object.bannerUtils = bannerUtils.get();
        // Runs after this class's own fields are set, so the superclass members are injected last.
        supertype.injectMembers(object);
    }

}
