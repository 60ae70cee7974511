package ua.galraro.multivarka.modules;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of the {@code injects} list of {@link ActivityModule}, which has no provides methods.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /** The classes that can be injected using this graph. */
  private static final String[] INJECTS = {
    "members/ua.galraro.multivarka.ui.MainActivity"
  };

  /** The module static members that require injection. */
  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  /** Used by this graph, but not satisfied by its modules. */
  private static final Class<?>[] INCLUDES = {

  };

  public ActivityModule$$ModuleAdapter() {
    // Mirrors the @Module declaration on ActivityModule: no overrides, complete = false and library = true.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS,
            false /*overrides*/,
            INCLUDES, /*complete*/false, /*library*/true);
  }

  @Override public ActivityModule newModule() {
    return new ActivityModule();
  }
}
