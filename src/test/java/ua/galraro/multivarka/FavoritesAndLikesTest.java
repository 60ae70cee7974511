/*
 * Exercises the star and the like icon on a recipe's About tab, the favorites list opened from the
 * toolbar, and the upload of favorite rows at start, all against the stub server. Tests move
 * through the real screens with click and openBakedPork and read the local Favorites and Recipe
 * rows directly. The harness's own calls, through server and login, set up account state on the
 * server or read it back. A Favorites row here is (recipe id, status, sync): status 1 means
 * starred, and sync 1 means already sent.
 */
package ua.galraro.multivarka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import ua.galraro.multivarka.model.db.Favorites;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.ui.MainActivity;

/**
 * The star and the like icon on the About tab, the favorites list and its
 * synchronization with the server.
 */
public class FavoritesAndLikesTest extends AppHarness {

    @Test
    public void starredRecipeIsListedOpensAndIsUploadedAtNextStart() throws Exception {
        // The controller is kept so that this activity can be destroyed before the second start.
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        openBakedPork(activity);
        click(activity.findViewById(R.id.about_favorite));
        // The first tap on an unstarred recipe fills the star.
        assertEquals(R.mipmap.favorite, icon(activity, R.id.about_favorite));

        RecyclerView local = favorites(activity);
        assertEquals(1, local.getAdapter().getItemCount());
        // Tapping the favorite row opens the recipe, whose title replaces the list's.
        click(local.getChildAt(0));
        assertEquals("Baked pork", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        // The account holds Borscht and Boiled ham from elsewhere; Boiled ham was unstarred here.
        int user = login("cook@example.com");
        // held is the start of one server favorite row for this account; completing it with recipe
        // ids 4 and 2 stores both as starred.
        String held = "{\"a_id\":\"" + user + "\",\"f_status\":\"1\",\"recipe_id\":\"";
        server("/api/an/synchronization.php?action=update_favorites&favorites="
                + URLEncoder.encode("[" + held + "4\"}," + held + "2\"}]", "UTF-8"));
        // Unstarred and unsent locally, so the upload has to remove it on the server.
        new Favorites(2, 0, 0).save();
        preferences.setUserId(user);
        // The next start (new graph, new DataManager) uploads both rows.
        controller.pause().stop().destroy();
        app.onCreate();
        activity = startMain().get();
        // The wait covers both outcomes: the starred row is marked sent, and the row whose removal
        // was sent is deleted.
        waitFor(() -> Favorites.getFavorite(1).getSync() == 1 && Favorites.getFavorite(2) == null);

        RecyclerView list = favorites(activity);
        // The count is waited for because the server's answer arrives after the list first shows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list);
        // Boiled ham no longer appears once the upload has removed it.
        assertEquals("Borscht", title(list, 0));
        assertEquals("Baked pork", title(list, 1));
    }

    /**
     * Walks all four star transitions as (status, sync): none to (1,0), (1,0) to deleted, (1,1) to
     * (0,0), and (0,0) to (1,0).
     */
    @Test
    public void starFollowsTheStateOfTheFavoriteRow() {
        MainActivity activity = startMain().get();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        openBakedPork(activity);
        View star = activity.findViewById(R.id.about_favorite);

        click(star); // no row: added, not yet sent
        assertRow(1, 0);
        assertEquals(R.mipmap.favorite, icon(activity, R.id.about_favorite));
        click(star); // never sent: deleted
        assertNull(Favorites.getFavorite(1));
        assertEquals(R.mipmap.dis_favorite, icon(activity, R.id.about_favorite));

        new Favorites(1, 1, 1).save(); // as after an upload
        click(star); // sent before: kept as removed, to be sent
        assertRow(0, 0);
        assertEquals(R.mipmap.dis_favorite, icon(activity, R.id.about_favorite));
        click(star); // removed: added again, not yet sent
        assertRow(1, 0);
        assertEquals(R.mipmap.favorite, icon(activity, R.id.about_favorite));
    }

    @Test
    public void failedUploadAtStartLeavesRowsUnchanged() {
        // Recipe 1 is starred and unsent and recipe 2 unstarred and unsent, so both would go out
        // at start.
        new Favorites(1, 1, 0).save();
        new Favorites(2, 0, 0).save();
        preferences.setUserId(99); // unknown to the server, which refuses the upload
        // The start's requests run and are answered before startMain returns.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        try {
            startMain();
        } finally {
            // The reset runs even if the start throws, so other tests keep their background
            // schedulers.
            RxJavaHooks.reset();
        }
        // The seed still loads in full, so only the upload failed.
        assertEquals(SEED_RECIPES, Recipe.all().size());
        assertRow(1, 0);
        // Recipe 2's unsent removal is kept with sync 0, not deleted as after a successful upload.
        assertEquals(0, Favorites.getFavorite(2).getSync());
    }

    @Test
    public void likeIconTogglesTheLikeOnTheServer() throws Exception {
        // The app's user and the guest are different accounts, so the guest's like raises the
        // count without being the user's own.
        preferences.setUserId(login("cook@example.com"));
        int guest = login("guest@example.com");
        MainActivity activity = startMain().get();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        // The guest likes Baked pork on the server before the page opens, so the count starts at
        // 1.
        server("/api/an/like.php?action=update&recipe_id=1&a_id=" + guest);

        openBakedPork(activity);
        TextView count = (TextView) activity.findViewById(R.id.about_dish_like_text);
        waitFor(() -> Recipe.getResipeForID(1).getLike() == 1);
        assertEquals("1", count.getText().toString());

        click(activity.findViewById(R.id.about_dish_lire_image));
        waitFor(() -> "2".equals(count.getText().toString()));
        assertEquals(R.drawable.like, icon(activity, R.id.about_dish_lire_image));
        assertEquals(1, Recipe.getResipeForID(1).getVision());
        // Reading the server's own count as the guest shows that the like reached the server, not
        // just the label.
        assertEquals(2, server("/api/an/like.php?action=get&recipe_id=1&a_id=" + guest)
                .getAsJsonObject("answer").getAsJsonArray("recipe_like").get(0).getAsJsonObject().get("count").getAsInt());

        // A second click takes the like back, returning the count to 1 and the icon to the dislike
        // drawable.
        click(activity.findViewById(R.id.about_dish_lire_image));
        waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals(R.drawable.dislike_24dp, icon(activity, R.id.about_dish_lire_image));
    }

    @Test
    public void likeIsRefusedWithoutUserIdOrNetwork() {
        MainActivity activity = startMain().get();
        waitFor(() -> Recipe.all().size() == SEED_RECIPES);
        openBakedPork(activity);
        View like = activity.findViewById(R.id.about_dish_lire_image);

        // No user id is stored, so the first click is refused with the denied message.
        click(like);
        assertEquals(app.getString(R.string.denied), ShadowToast.getTextOfLatestToast());
        // The network is checked before the user id: with both missing, this click reports the
        // internet error.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(like);
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        // Neither refused click may have sent an update request.
        for (String uri : server.requests()) {
            assertFalse(uri, uri.contains("action=update"));
        }
    }

    /** A click as a user makes it: ButterKnife takes the next one only after the looper ran. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void assertRow(int status, int sync) {
        Favorites row = Favorites.getFavorite(1);
        assertEquals(status, row.getStatus());
        assertEquals(sync, row.getSync());
    }

    private static int icon(MainActivity activity, int id) {
        // Compares icons by the resource they were created from rather than by Drawable objects.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Logs in through the server as the app's DataManager.getUserId does; returns the account id. */
    private static int login(String name) throws Exception {
        return server("/api/auth.php?name=" + name).getAsJsonObject("account").get("a_id").getAsInt();
    }

    private static JsonObject server(String path) throws Exception {
        // Uses the JVM's default connection, so the request takes the same proxy route to the stub
        // server as the app's.
        try (InputStreamReader in = new InputStreamReader(new URL("http://api.example" + path).openStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.dish_title)).getText().toString();
    }

    /** Opens the list of favorites from the synchronization menu item. */
    private static RecyclerView favorites(MainActivity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.synchronization, 0);
        // The list is laid out before return so that its rows can be read at once.
        idle();
        return laidOut(activity.findViewById(R.id.list));
    }

    /** Opens Baked pork, the first recipe of the first category (Ham), on its About tab. */
    private static void openBakedPork(MainActivity activity) {
        // click idles, so the dish list exists before it is laid out.
        click(laidOut(activity.findViewById(R.id.list)).getChildAt(0));
        RecyclerView dishes = laidOut(activity.findViewById(R.id.my_recycler_view));
        assertEquals("Baked pork", title(dishes, 0));
        click(dishes.getChildAt(0));
    }
}
