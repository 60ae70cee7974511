/*
 * Converts one recipe-to-category link, a pair of ids, between JSON and the RecipeToCategory
 * model. Both ids are read and written under the same keys.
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

import ua.galraro.multivarka.model.db.RecipeToCategory;

public class RecipeToCategoryDeserializer implements JsonDeserializer<RecipeToCategory>, JsonSerializer<RecipeToCategory> {
    @Override
    public RecipeToCategory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RecipeToCategory recipeToCategory = new RecipeToCategory();
        JsonObject jsonObject = json.getAsJsonObject();
        recipeToCategory.setRecipeId(jsonObject.get("recipe_id").getAsInt());
        recipeToCategory.setCategoriId(jsonObject.get("category_id").getAsInt());
        return recipeToCategory;
    }

    @Override
    public JsonElement serialize(RecipeToCategory src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("recipe_id", src.getRecipeId());
        jsonObject.addProperty("category_id", src.getCategoriId());
        return jsonObject;
    }
}
