// Stand-in for the fizz-buzz Dagger 1 Android helpers (not served by any registry): activity with a graph extending the application's.
package com.fizzbuzz.android.dagger;

import android.app.Activity;
import android.os.Bundle;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * In onCreate, plus()es getModules() onto the application's graph and injects itself.
 * The application must implement Injector.
 */
public class InjectingActivity extends Activity implements Injector {

    private ObjectGraph mObjectGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mObjectGraph = ((Injector) getApplication()).getObjectGraph().plus(getModules().toArray());
        inject(this);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    @Override
    public void inject(Object instance) {
        mObjectGraph.inject(instance);
    }

    /** Subclasses add their modules to this mutable list. */
    protected List<Object> getModules() {
        return new ArrayList<>();
    }
}
