// Stand-in for the fizz-buzz Dagger 1 Android helpers (not served by any registry): application with the root graph.
package com.fizzbuzz.android.dagger;

import android.app.Application;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the root graph from getModules() in onCreate and injects itself.
 */
public class InjectingApplication extends Application implements Injector {

    private ObjectGraph mObjectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        mObjectGraph = ObjectGraph.create(getModules().toArray());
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
