/*
 * Keeps a local ActiveAndroid database in step with the food API using RxJava. When a user id is
 * stored, construction pushes locally changed favorites and fetches the support message, then
 * starts a recipe download chain. In that chain each saved recipe triggers a request keyed by its
 * idBase, and the chain ends when an answer carries no recipe or a request fails. Network calls
 * subscribe on the io scheduler, and each batch of database writes runs in one ActiveAndroid
 * transaction. Every subscription started here is held in one CompositeSubscription.
 */
package ua.galraro.multivarka;

import android.util.Log;

import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import ua.galraro.multivarka.model.AnswerFavorites;
import ua.galraro.multivarka.model.AnswerSupport;
import ua.galraro.multivarka.model.PostFavorite;
import ua.galraro.multivarka.model.db.Category;
import ua.galraro.multivarka.model.db.Favorites;
import ua.galraro.multivarka.model.db.Ingredients;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.model.db.RecipeToCategory;
import ua.galraro.multivarka.model.db.Steps;
import ua.galraro.multivarka.net.AnswerCategory;
import ua.galraro.multivarka.net.AnswerIngredients;
import ua.galraro.multivarka.net.AnswerRecipe;
import ua.galraro.multivarka.net.FoodApi;
import ua.galraro.multivarka.ui.adapters.FavoriteAdapter;
import ua.galraro.multivarka.untils.DeveloperUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

class FoodManager {

    /**
     * Collects each subscription opened by the request methods.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private final FoodApi foodApi;

    private final PreferenceUtils preferenceUtils;

    /**
     * Holds this value until setStatusSupport receives an answer with status 1; failed requests
     * and other statuses leave the previous value in place.
     */
    private String supportStatus = "old";


    FoodManager(FoodApi foodApi, PreferenceUtils preferenceUtils) {

        this.foodApi = foodApi;
        this.preferenceUtils = preferenceUtils;


        // Both calls send the stored user id, so they run only when it is not -1.
        if (preferenceUtils.getUserId() != -1) {
            sync();
            getSupportStatus();
        }

        // Resumes the chain from the last row returned by Recipe.all(). For example, with three
        // stored recipes whose last idBase is 42, the first request is recipeRx(42); an empty
        // table starts from 0.
        List<Recipe> list = Recipe.all();

        int count = Recipe.all().size();

        // continue downloading after the last stored recipe
        if (count != 0) {
            downloadRecipe(list.get(count - 1).getIdBase());
        } else {
            downloadRecipe(0);
        }

    }


    private void downloadCategory() {

        Subscription subscription = foodApi.categoryRx()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answerCategory -> saveCategory(answerCategory),
                        throwable -> DeveloperUtils.printResponseBody(throwable));

        subscriptions.add(subscription);
    }

    private void downloadIngredients() {

        // Results are handled on a new thread, so the writes in saveIngredients stay off the main
        // thread.
        Subscription subscription = foodApi.ingredientsRx()
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answerIngredients -> saveIngredients(answerIngredients),
                        throwable -> DeveloperUtils.printResponseBody(throwable));

        subscriptions.add(subscription);
    }

    private void downloadRecipe(int id) {

        // saveRecipe calls back here, so each downloaded recipe adds one more subscription until
        // the chain stops; errors are only printed, which also ends the chain.
        Subscription subscription = foodApi.recipeRx(id)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answerRecipe -> saveRecipe(answerRecipe),
                        throwable -> DeveloperUtils.printResponseBody(throwable));
        subscriptions.add(subscription);
    }

    private void getSupportStatus() {

        // Observed on the main thread, so supportStatus is written there.
        Subscription subscription = foodApi.supportStatusRx(preferenceUtils.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answerSupport -> setStatusSupport(answerSupport),
                        throwable -> DeveloperUtils.printResponseBody(throwable));
        subscriptions.add(subscription);
    }

    final void saveCategory(AnswerCategory answerCategory) {

        List<Category> list = answerCategory.getAnswer();

        // All categories go in one transaction: if any save throws, setTransactionSuccessful is
        // skipped and endTransaction discards the whole batch.
        ActiveAndroid.beginTransaction();

        try {
            for (Category category : list) {
                category.save();
                Log.e("Taras", category.toString());
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    private void saveFavorites(AnswerFavorites body, FavoriteAdapter adapter) {

        // Any success value other than 1 leaves the stored favorites and the adapter untouched.
        if (body.getSuccess() == 1) {

            ActiveAndroid.beginTransaction();

            try {
                // Local favorites are wiped and rebuilt from the server answer, each row built
                // from the server id plus the values 1 and 1, inside one transaction so a failed
                // save keeps the old rows.
                Favorites.deleteAll();

                for (AnswerFavorites.Answer.Favorites favorites : body.getAnswer().getFavorites()) {
                    Favorites favorite = new Favorites(favorites.getId(), 1, 1);
                    favorite.save();
                }

                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }

            // This runs on the main thread because getSync observes there, so the adapter is
            // updated on that thread.
            adapter.setDataset(Favorites.all());
        }
    }

    final void saveIngredients(AnswerIngredients answerIngredients) {

        List<Ingredients> list = answerIngredients.getAnswer();

        Log.e("Taras", list.toString());

        ActiveAndroid.beginTransaction();

        try {
            for (Ingredients ingredients : list) {
                Log.e("Taras", ingredients.toString());
                ingredients.save();
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    final void saveRecipe(AnswerRecipe answerRecipe) {

        // A null recipe ends the download chain: nothing is saved and no further request is made.
        if (answerRecipe.getRecipe() != null) {
            Recipe recipe = answerRecipe.getRecipe();

            // The recipe, its ingredient links, steps and category links commit together, so a
            // failure part way through keeps none of them.
            ActiveAndroid.beginTransaction();
            try {
                recipe.save();
                Log.e("Taras", recipe.toString());
                for (IngredientsToRecipe itr : answerRecipe.getIngredientsToRecipe()) {
                    itr.save();
                }

                for (Steps stp : answerRecipe.getStepses()) {
                    stp.save();
                }

                for (RecipeToCategory rtc : answerRecipe.getRecipeToCategories()) {
                    rtc.save();
                }

                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }

            // request the next recipe after this one
            downloadRecipe(recipe.getIdBase());
        }
    }

    final void setStatusSupport(AnswerSupport support) {

        // Only status 1 replaces the message; any other status keeps "old" or the last accepted
        // message.
        if (support.getStatus() == 1) {
            supportStatus = support.getMessage();
        }

    }

    private void sync() {

        ArrayList<PostFavorite> favorite = new ArrayList<>();

        // listSave is passed to the callback, which marks or deletes exactly these rows once the
        // server accepts them.
        ArrayList<Favorites> listSave = (ArrayList<Favorites>) Favorites.allSync();

        for (Favorites fav : listSave) {
            PostFavorite post = new PostFavorite(preferenceUtils.getUserId(), fav.getRecipeId(), fav.getStatus());
            favorite.add(post);
        }

        if (!favorite.isEmpty()) {

            // The body is ArrayList.toString, which wraps the PostFavorite strings in brackets
            // separated by commas; no request is made when the list is empty.
            Subscription subscription =
                    foodApi.syncFavoritesRx(favorite.toString())
                            .observeOn(Schedulers.newThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(answer -> updateFavorite(answer.isSuccess(), listSave), throwable -> DeveloperUtils.printResponseBody(throwable));
            subscriptions.add(subscription);
        }
    }

    private void updateFavorite(boolean success, ArrayList<Favorites> list) {

        // On failure nothing changes locally.
        if (success) {
            for (Favorites favorites : list) {
                // After the server accepts the batch, rows with status 0 are deleted locally,
                // while the rest are marked sync 1 and saved.
                if (favorites.getStatus() != 0) {

                    favorites.setSync(1);
                    favorites.save();
                } else {
                    favorites.delete();
                }
            }
        }
    }

    public String getStatus() {
        return supportStatus;
    }

    void getSync(FavoriteAdapter adapter) {

        // Fetches the server favorites for the stored user id and passes them, with the adapter,
        // to saveFavorites on the main thread.
        Subscription subscription = foodApi.getFavoritesRx(preferenceUtils.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(favorites -> saveFavorites(favorites, adapter),
                        throwable -> DeveloperUtils.printResponseBody(throwable));


        subscriptions.add(subscription);
    }
}
