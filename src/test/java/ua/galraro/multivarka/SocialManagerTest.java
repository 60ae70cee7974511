/*
 * Checks what DataManager stores from the social server during and after a MainActivity start. It
 * reads the activity's private dataManager field through reflection. The work is asynchronous, so
 * each test polls preferences or the database with waitFor. The login tests call getUserId
 * directly and inspect the stored id and the stub server's request log.
 */
package ua.galraro.multivarka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import ua.galraro.multivarka.model.db.Developers;
import ua.galraro.multivarka.ui.MainActivity;

/**
 * What SocialManager fetches from the social/projects server.
 */
public class SocialManagerTest extends AppHarness {

    /**
     * The status text the stub server returns, compared both with getStatus and with the emitted
     * values.
     */
    private static final String STATUS = "Сервер работает";

    @Test
    public void startStoresServerLinksAndGivesItsStatus() {
        // Starting values that the server's answer must overwrite. Grade 1 changing to 4 is the
        // signal that the links were stored.
        preferences.setWorkLink("http://old.example");
        preferences.setGrade(1);
        // only created: the main looper has not run, so the status reply comes after subscribing
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        DataManager dataManager = ReflectionHelpers.getField(activity, "dataManager");
        List<String> emitted = new ArrayList<>();
        // Subscribing before the looper runs catches the status, and the list below proves it is
        // emitted exactly once.
        dataManager.subscribeChangesStatus().subscribe(emitted::add);

        waitFor(() -> dataManager.getStatus() != null && preferences.getGrade() == 4);

        assertEquals(STATUS, dataManager.getStatus());
        assertEquals(Arrays.asList(STATUS), emitted);
        assertEquals("http://recipes.example", preferences.getWorkLink());
        assertEquals("http://vk.example/multicooker", preferences.getGroupVk());
        assertEquals("http://fb.example/multicooker", preferences.getGroupFb());
        assertEquals("http://recipes.example/", preferences.getSite());
        assertEquals("http://main.appstudio.example/api/images/logo.png", preferences.getImageForSite());
    }

    @Test
    public void startStoresTheDevelopersProjectsAndGames() {
        startMain();
        // Waiting for two category-2 entries, the games, also covers the three category-1 projects
        // that are checked next.
        waitFor(() -> Developers.all(2).size() == 2);

        List<String> projects = new ArrayList<>();
        for (Developers d : Developers.all(1)) projects.add(d.getName());
        assertEquals(Arrays.asList("Bread maker recipes", "Steamer recipes", "Calorie counter"), projects);
        Developers game = Developers.all(2).get(0);
        assertEquals("Kitchen puzzle", game.getName());
        assertEquals("market://details?id=example.puzzle", game.getAppLink());
    }

    @Test
    public void loginStoresTheAccountId() {
        DataManager dataManager = ReflectionHelpers.getField(startMain().get(), "dataManager");

        dataManager.getUserId("cook@example.com");
        // Two different emails store account ids 1 and then 2, each awaited in turn.
        waitFor(() -> preferences.getUserId() == 1);
        dataManager.getUserId("chef@example.com");
        waitFor(() -> preferences.getUserId() == 2);
        // The sign-in token goes to the social server over https.
        for (String uri : server.requests()) {
            // Any auth.php request must use the https base of the social server.
            assertTrue(uri, !uri.contains("auth.php") || uri.startsWith("https://api.example/api/auth.php?"));
        }
        // At least one auth request must exist, so the loop above cannot pass with nothing to
        // check.
        assertTrue(server.requests().stream().anyMatch(uri -> uri.contains("auth.php")));
    }

    @Test
    public void loginWithoutAnAccountStoresMinusOne() {
        DataManager dataManager = ReflectionHelpers.getField(startMain().get(), "dataManager");

        // The id is reset to 7 before each call, so the change to -1 is visible for both null and
        // an empty email.
        preferences.setUserId(7);
        dataManager.getUserId(null);
        waitFor(() -> preferences.getUserId() == -1);
        preferences.setUserId(7);
        dataManager.getUserId("");
        waitFor(() -> preferences.getUserId() == -1);
    }
}
