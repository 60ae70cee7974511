/*
 * Feeds JSON through the Gson converter factories that NetworkModule provides, with no Retrofit
 * instance. parse() swaps single quotes for double ones, so the fixtures can be written inline.
 * Each assertion joins the parsed getters into one string, so a key the deserializer misses shows
 * up as a wrong or null field. The last part writes a Developers object with the social factory's
 * request converter and parses it back.
 */
package ua.galraro.multivarka.modules;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.galraro.multivarka.AppHarness;
import ua.galraro.multivarka.model.ProjectInfo;
import ua.galraro.multivarka.model.db.Category;
import ua.galraro.multivarka.model.db.Developers;
import ua.galraro.multivarka.model.db.Ingredients;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;
import ua.galraro.multivarka.model.db.Recipe;
import ua.galraro.multivarka.model.db.RecipeToCategory;
import ua.galraro.multivarka.model.db.Steps;
import ua.galraro.multivarka.net.AnswerCategory;
import ua.galraro.multivarka.net.AnswerIngredients;
import ua.galraro.multivarka.net.AnswerRecipe;

/**
 * The converter factories of NetworkModule parse every key their deserializers read, and read back
 * what they write.
 */
public class NetworkModuleTest extends AppHarness {

    @Test
    @SuppressWarnings("unchecked")
    public void convertersReadEveryKeyOfTheDeserializers() throws IOException {
        // This factory holds the deserializers for categories, ingredients and recipe answers; the
        // social one is tested below.
        GsonConverterFactory food = new NetworkModule().provideGsonConverterFactoryFood();

        Category c = parse(food, AnswerCategory.class, "{'category_recipe':[{'cr_id':9,'category_name_en':'Pies',"
                + "'category_name_ru':'Пироги (Мультиварка)','category_name_uk':'Пироги'}]}").getAnswer().get(0);
        // The Russian category name loses its parenthesized suffix, while the English and
        // Ukrainian names pass unchanged.
        assertEquals("9 Pies Пироги Пироги", c.getIdCategory() + " " + c.getNameEn() + " " + c.getNameRu() + " " + c.getNameUk());

        Ingredients i = parse(food, AnswerIngredients.class, "{'ingredients':[{'ingredient_name_en':'Salt','ingredient_name_ru':'Соль',"
                + "'ingredient_name_uk':'Сіль','category':4,'protein':1,'fats':2,'carbohydrates':3,'calories':5}]}").getAnswer().get(0);
        assertEquals("Salt Соль Сіль 4 1 2 3 5", i.getNameEn() + " " + i.getNameRu() + " " + i.getNameUk() + " " + i.getCategory()
                + " " + i.getProtein() + " " + i.getFats() + " " + i.getCarbohydrates() + " " + i.getCalories());

        // One recipe answer holds four arrays: the recipe, its ingredient links, its steps and its
        // category links.
        AnswerRecipe a = parse(food, AnswerRecipe.class, "{'success':true,'recipe':[{'id':12,'recipe_name_en':'Soup',"
                + "'recipe_name_ru':'Суп','recipe_name_uk':'Юшка','protein':1,'fats':2,'carbohydrates':3,'calories':4,"
                + "'servings':'2-3','cooking_time':40,'r_like':6,'r_vision':1}],"
                + "'ingredients_to_recipe':[{'recipe_id':12,'ingredients_id':7,'amount_ru':'1 р','amount_uk':'1 у',"
                + "'amount_en':'1 e','gram':25,'ctg':1}],"
                + "'steps_to_recipe':[{'id':30,'recipe_id':12,'description_ru':'р','description_uk':'у','description_en':'e',"
                + "'image':'s.jpg','time':15}],'recipe_to_category':[{'recipe_id':12,'category_id':8}]}");
        Recipe r = a.getRecipe();
        assertEquals("12 Soup Суп Юшка 1 2 3 4 2-3 40 6 1", r.getIdBase() + " " + r.getNameEn() + " " + r.getNameRu() + " "
                + r.getNameUk() + " " + r.getProtein() + " " + r.getFats() + " " + r.getCarbohydrates() + " " + r.getCalories()
                + " " + r.getServings() + " " + r.getTime() + " " + r.getLike() + " " + r.getVision());
        IngredientsToRecipe itr = a.getIngredientsToRecipe().get(0);
        // The JSON gives only ingredients_id 7, yet the name is Garlic. The ingredient is
        // therefore resolved from the id, not from the JSON.
        assertEquals("12 Garlic 1 р 1 у 1 e 25 1", itr.getRecipe() + " " + itr.getIngredients().getNameEn() + " " + itr.getAmountRu()
                + " " + itr.getAmountUk() + " " + itr.getAmountEn() + " " + itr.getGram() + " " + itr.getCtg());
        Steps s = a.getStepses().get(0);
        assertEquals("30 12 р у e s.jpg 15", s.getIdBase() + " " + s.getIdRecipe() + " " + s.getNameRu() + " " + s.getNameUk()
                + " " + s.getNameEn() + " " + s.getImage() + " " + s.getTime());
        RecipeToCategory rtc = a.getRecipeToCategories().get(0);
        assertEquals("12 8", rtc.getRecipeId() + " " + rtc.getCategoriId());

        Developers d = parse(new NetworkModule().provideGsonConverterFactorySocial(), ProjectInfo.class,
                "{'projects':[{'app_name_en':'Game','app_name_ru':'Игра','app_name_uk':'Гра','app_android_images':'g.png',"
                + "'app_android_link':'example.game','color':'#FFFFFF','category':2}]}").getAppsAndroid().get(0);
        assertEquals("Game http://portal.example/api/images/en/g.png market://details?id=example.game #FFFFFF 2",
                d.getName() + " " + d.getAppImages() + " " + d.getAppLink() + " " + d.getColor() + " " + d.getCategory());

        // What the social factory writes for a developer, it reads back.
        GsonConverterFactory social = new NetworkModule().provideGsonConverterFactorySocial();
        // The request converter writes the Developers object into this buffer, and it is read back
        // as UTF-8 JSON.
        Buffer written = new Buffer();
        ((Converter<Developers, RequestBody>) social.requestBodyConverter(Developers.class, new Annotation[0], new Annotation[0], null))
                .convert(d).writeTo(written);
        assertEquals("Game", parse(social, Developers.class, written.readUtf8()).getName());
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(GsonConverterFactory factory, Class<T> type, String json) throws IOException {
        // The Retrofit argument is null, since the converters are used on their own here.
        return (T) factory.responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json.replace('\'', '"')));
    }
}
