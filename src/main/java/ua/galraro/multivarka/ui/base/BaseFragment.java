/*
 * Abstract fragment that builds its own Dagger object graph by extending the application's graph
 * with FragmentModule, then injects BannerUtils and PreferenceUtils into itself. The graph is also
 * exposed through Injector so other objects can be injected from it. ButterKnife views are bound
 * once the fragment's view exists.
 */
package ua.galraro.multivarka.ui.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.fizzbuzz.android.dagger.Injector;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ua.galraro.multivarka.modules.FragmentModule;
import ua.galraro.multivarka.untils.BannerUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

public abstract class BaseFragment extends Fragment implements Injector {

    private ObjectGraph mObjectGraph;

    @Inject
    BannerUtils bannerUtils;

    @Inject
    PreferenceUtils preferenceUtils;

    /**
     * Returns a fresh list on each call, so an override can add further modules to it.
     */
    protected List<Object> getModules() {
        List<Object> fragmentModuls = new ArrayList<>();
        fragmentModuls.add(new FragmentModule());
        return fragmentModuls;
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    @Override
    public void inject(Object instance) {
        // The graph is only created in onCreate, so a call made before then ends up here.
        if (mObjectGraph == null) {
            throw new IllegalStateException("object graph must be initialized prior to calling inject");
        } else {
            mObjectGraph.inject(instance);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must implement Injector. plus() derives a child graph that adds
        // the fragment modules on top of the app's bindings.
        mObjectGraph = ((Injector) getActivity().getApplication()).getObjectGraph().plus(getModules().toArray());
        inject(this);
        // This must follow inject(this), because preferenceUtils and bannerUtils are null until
        // injection runs.
        if (preferenceUtils.getAdvVisable()) {
            bannerUtils.showInterstitialTamer();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound against the inflated fragment view, which exists only from this callback
        // on.
        ButterKnife.bind(this, view);

    }
}
