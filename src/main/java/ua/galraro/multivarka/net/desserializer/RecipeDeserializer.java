/*
 * Maps a recipe between JSON and the Recipe model. This covers names in three languages, the
 * server id, nutrition totals, servings, cooking time, and like and view counters. Serialize
 * writes exactly the keys that deserialize reads, so a recipe survives a round trip through this
 * pair.
 */
package ua.galraro.multivarka.net.desserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import ua.galraro.multivarka.model.db.Recipe;

public class RecipeDeserializer implements JsonDeserializer<Recipe>, JsonSerializer<Recipe> {


    @Override
    public Recipe deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Recipe recipe = new Recipe();
        JsonObject jsonObject = json.getAsJsonObject();
        recipe.setNameEn(jsonObject.get("recipe_name_en").getAsString());
        recipe.setNameRu(jsonObject.get("recipe_name_ru").getAsString());
        recipe.setNameUk(jsonObject.get("recipe_name_uk").getAsString());
        // The server's "id" goes into idBase, which keeps it separate from any id the model keeps
        // for itself.
        recipe.setIdBase(jsonObject.get("id").getAsInt());
        // Nutrition values are read as ints, so 4.6 grams of protein is stored as 4.
        recipe.setProtein(jsonObject.get("protein").getAsInt());
        recipe.setFats(jsonObject.get("fats").getAsInt());
        recipe.setCarbohydrates(jsonObject.get("carbohydrates").getAsInt());
        recipe.setCalories(jsonObject.get("calories").getAsInt());
        // Servings is kept as text, so values like ranges pass through unparsed; cooking_time is
        // an int stored as time.
        recipe.setServings(jsonObject.get("servings").getAsString());
        recipe.setTime(jsonObject.get("cooking_time").getAsInt());
        // r_like and r_vision carry the server's counters into like and vision as they stood when
        // fetched.
        recipe.setLike(jsonObject.get("r_like").getAsInt());
        recipe.setVision(jsonObject.get("r_vision").getAsInt());
        return recipe;
    }

    @Override
    public JsonElement serialize(Recipe src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("recipe_name_en", src.getNameEn());
        jsonObject.addProperty("recipe_name_ru", src.getNameRu());
        jsonObject.addProperty("recipe_name_uk", src.getNameUk());
        jsonObject.addProperty("id", src.getIdBase());
        jsonObject.addProperty("protein", src.getProtein());
        jsonObject.addProperty("carbohydrates", src.getCarbohydrates());
        jsonObject.addProperty("fats", src.getFats());
        jsonObject.addProperty("servings", src.getServings());
        jsonObject.addProperty("calories", src.getCalories());
        jsonObject.addProperty("cooking_time", src.getTime());
        jsonObject.addProperty("r_like", src.getLike());
        jsonObject.addProperty("r_vision", src.getVision());

        return jsonObject;
    }
}
