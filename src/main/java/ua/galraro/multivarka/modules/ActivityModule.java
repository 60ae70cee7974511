package ua.galraro.multivarka.modules;

import dagger.Module;

import ua.galraro.multivarka.ui.MainActivity;

/**
 * Added to the application graph for each activity; it only lists the activities injected there.
 */
@Module(
        injects = MainActivity.class,
        complete = false,
        library = true
)
public class ActivityModule {
}
