// Stand-in for the fizz-buzz Dagger 1 Android helpers (not served by any registry): owner of an object graph.
package com.fizzbuzz.android.dagger;

import dagger.ObjectGraph;

public interface Injector {

    ObjectGraph getObjectGraph();

    /** Injects the object's members from this graph. */
    void inject(Object instance);
}
