/*
 * Shows one recipe's details from the local database and lets the user like it on the server or
 * toggle it as a local favorite. The recipe id comes in the arguments from newInstance and is read
 * in onCreate. It is then reused by onViewCreated, the click handler and the like callbacks. Like
 * requests go through FoodApi on an IO thread and return to rxGetLike on the main thread, which
 * updates both the views and the stored Recipe. These requests share one CompositeSubscription
 * that onDestroy ends.
 */
package ua.galraro.multivarka.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import ua.galraro.multivarka.DataManager;
import ua.galraro.multivarka.R;
import ua.galraro.multivarka.model.AnswerLike;
import ua.galraro.multivarka.model.db.Favorites;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.net.FoodApi;
import ua.galraro.multivarka.ui.base.BaseFragment;
import ua.galraro.multivarka.untils.DeveloperUtils;
import ua.galraro.multivarka.untils.PlatformUtils;
import ua.galraro.multivarka.untils.PreferenceUtils;

public class AboutDishFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the recipe id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.about_dish_title)
    TextView title;
    @BindView(R.id.about_dish_info)
    TextView info;
    @BindView(R.id.about_dish_lire_image)
    ImageView likeImage;
    @BindView(R.id.about_dish_like_text)
    TextView likeText;
    @BindView(R.id.about_dish_count_people)
    TextView countPeople;
    @BindView(R.id.about_dish_time)
    TextView time;
    @BindView(R.id.about_dish_photo)
    ImageView photo;
    @BindView(R.id.about_favorite)
    ImageView favoriteImage;
    @BindView(R.id.adView)
    AdView mAdView;

    @Inject
    PreferenceUtils preferenceUtils;
    @Inject
    DataManager dataManager;
    @Inject
    FoodApi foodApi;
    @Inject
    PlatformUtils platformUtils;
    /**
     * Collects the like requests from getLike and editLike so onDestroy can cancel them together;
     * once it is unsubscribed, any subscription added later is cancelled at once.
     */
    private CompositeSubscription subscriptionsLike = new CompositeSubscription();

    /**
     * Recipe id from the arguments; it stays 0 if the fragment was created without arguments.
     */
    private int idRecipe;

    public AboutDishFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory so the id survives recreation: the system rebuilds the fragment with the
     * empty constructor and restores the saved arguments Bundle.
     */
    public static AboutDishFragment newInstance(int recipeId) {
        AboutDishFragment fragment = new AboutDishFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, recipeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idRecipe = getArguments().getInt(ARG_PARAM1);
            preferenceUtils.setCorrectID(idRecipe);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about_dish, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptionsLike.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Again here: a page back from the back stack gets a new view but no onCreate, and Share
        // sends the stored id.
        preferenceUtils.setCorrectID(idRecipe);
        // The banner is requested only when the preference allows ads.
        if (preferenceUtils.getAdvVisable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        Recipe recipe = Recipe.getResipeForID(idRecipe);
        // Builds the image address from the stored base link, a path string from resources, the
        // recipe's base id and a file suffix from resources.
        String url = preferenceUtils.getWorkLink() + getString(R.string.image_url) + recipe.getIdBase() + getString(R.string.jpg_url);

        likeText.setText(String.valueOf(recipe.getLike()));
        // Upper-cases only the first letter, e.g. a name "soup" becomes "Soup".
        title.setText(recipe.getName().substring(0, 1).toUpperCase() + recipe.getName().substring(1));//сделать большой бук
        countPeople.setText(String.valueOf(recipe.getServings()));
        time.setText(String.format(getString(R.string.time_dish), recipe.getTime()));
        // Protein, fats and carbohydrates are stored scaled by 100 and shown as floats, e.g. a
        // stored protein of 1250 is passed to the format as 12.5; calories are passed unscaled.
        info.setText(String.format(getString(R.string.about_dish_text_gram), recipe.getProtein() / 100.0f, recipe.getFats() / 100.0f, recipe.getCarbohydrates() / 100.0f, recipe.getCalories()));
        // Picasso scales the image to the view's size and crops the center; when loading fails,
        // the no-internet drawable is shown instead.
        Picasso.with(photo.getContext()).load(url).error(R.drawable.nointernet).fit().centerCrop().into(photo);
        // The favorite and like icons are only switched on here; for other recipes the icons set
        // in the layout stay.
        if (Favorites.isFavorite(idRecipe)) {
            favoriteImage.setImageResource(R.mipmap.favorite);
        }
        if (recipe.getVision() == 1) {
            likeImage.setImageResource(R.drawable.like);
        }
        // Asks the server for the current like state, which rxGetLike then uses to overwrite the
        // stored values just shown.
        getLike(idRecipe);
    }

    @OnClick({R.id.about_dish_lire_image, R.id.about_favorite})
    void favoriteLike(View view) {
        switch (view.getId()) {
            case R.id.about_dish_lire_image:
                if (!platformUtils.isNetworkAvailable()) {
                    Toast.makeText(getActivity(), getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                } else {
                    // A user id of -1 is refused with a toast, so a like is sent only when a user
                    // id is stored.
                    if (preferenceUtils.getUserId() != -1) {
                        editLike(idRecipe);

                    } else {
                        Toast.makeText(getActivity(), getString(R.string.denied), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.about_favorite:
                Favorites favorite = Favorites.getFavorite(idRecipe);
                // With no row yet, a new row is saved with the flags 1 and 0 and the icon turns
                // on.
                if (favorite == null) {
                    // добавлям рецепт в избранное
                    favorite = new Favorites(idRecipe, 1, 0);
                    favorite.save();
                    favoriteImage.setImageResource(R.mipmap.favorite);
                } else {
                    // рецепт есть в бд, проверяем статус
                    if (favorite.getStatus() == 1) {

                        // With status 1, a row whose sync is 0 is deleted outright, while any
                        // other sync value keeps the row but sets both status and sync to 0.
                        if (favorite.getSync() == 0) {
                            // удаляем из бд. находится только на сторне клиента
                            favorite.delete();
                            favoriteImage.setImageResource(R.mipmap.dis_favorite);
                        } else {
                            // удаляем из бд после удаления с сервера
                            favoriteImage.setImageResource(R.mipmap.dis_favorite);
                            favorite.setStatus(0);
                            favorite.setSync(0);
                            favorite.save();
                        }
                    } else {
                        // Any status other than 1 marks the row as a favorite again and resets
                        // sync to 0.
                        favoriteImage.setImageResource(R.mipmap.favorite);
                        favorite.setStatus(1);
                        favorite.setSync(0);
                        favorite.save();
                    }
                }
                break;
        }
    }


    //получить инфу об лайках
    void getLike(int recipeId) {
        // The request runs on an IO thread and its result arrives on the main thread, where
        // rxGetLike touches views; errors go to DeveloperUtils.printResponseBody.
        subscriptionsLike.add(foodApi.getLikeRx(preferenceUtils.getUserId(), recipeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::rxGetLike,
                        DeveloperUtils::printResponseBody));
    }

    //изменить лайки
    void editLike(int recipeId) {
        // Uses the same pipeline as getLike, so the server's answer after the change also ends in
        // rxGetLike.
        subscriptionsLike.add(foodApi.editLikeRx(preferenceUtils.getUserId(), recipeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::rxGetLike,
                        DeveloperUtils::printResponseBody));
    }

    /**
     * Applies a like answer from either request: on success it sets the like icon from the vision
     * flag, saves vision and count into the Recipe row, and shows the count.
     */
    final void rxGetLike(AnswerLike like) {
        if (like.getSuccess() == 1) {
            AnswerLike.Like likes = like.getData().getLikes();
            Recipe recipe = Recipe.getResipeForID(idRecipe);
            if (likes.getVision() == 1) {
                likeImage.setImageResource(R.drawable.like);
            } else {
                likeImage.setImageResource(R.drawable.dislike_24dp);
            }
            recipe.setVision(likes.getVision());
            recipe.setLike(likes.getCount());
            recipe.save();
            likeText.setText(String.valueOf(likes.getCount()));
        } else if (like.getMessage() != null) {
            Log.i("Dev|getLike:", like.getMessage());
        }
    }
}
