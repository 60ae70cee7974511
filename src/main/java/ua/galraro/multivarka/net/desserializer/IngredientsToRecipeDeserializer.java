/*
 * Converts an ingredient-to-recipe link between JSON and the IngredientsToRecipe model. This
 * covers the recipe id, the linked ingredient, amounts in three languages, grams and ctg. On input
 * the ingredient id is turned into an Ingredients object. On output the object is turned back into
 * its id.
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

import ua.galraro.multivarka.model.db.Ingredients;
import ua.galraro.multivarka.model.db.IngredientsToRecipe;

public class IngredientsToRecipeDeserializer implements JsonDeserializer<IngredientsToRecipe>, JsonSerializer<IngredientsToRecipe> {
    @Override
    public IngredientsToRecipe deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        IngredientsToRecipe ingredientsToRecipe = new IngredientsToRecipe();
        JsonObject jsonObject = json.getAsJsonObject();
        ingredientsToRecipe.setRecipe(jsonObject.get("recipe_id").getAsInt());
        // Resolves the numeric ingredients_id to an Ingredients object through Ingredients.load.
        // The link therefore depends on what that lookup returns while this record is being
        // parsed.
        ingredientsToRecipe.setIngredients(Ingredients.load(Ingredients.class, jsonObject.get("ingredients_id").getAsLong()));
        ingredientsToRecipe.setAmountRu(jsonObject.get("amount_ru").getAsString());
        ingredientsToRecipe.setAmountUk(jsonObject.get("amount_uk").getAsString());
        ingredientsToRecipe.setAmountEn(jsonObject.get("amount_en").getAsString());
        // Gram is read as an int, so a fractional JSON number is truncated: 12.7 becomes 12.
        ingredientsToRecipe.setGram(jsonObject.get("gram").getAsInt());
        ingredientsToRecipe.setCtg(jsonObject.get("ctg").getAsInt());
        return ingredientsToRecipe;
    }

    @Override
    public JsonElement serialize(IngredientsToRecipe src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("recipe_id", src.getRecipe());
        jsonObject.addProperty("ingredients_id", src.getIngredients().getId());
        jsonObject.addProperty("amount_ru", src.getAmountRu());
        jsonObject.addProperty("amount_uk", src.getAmountUk());
        jsonObject.addProperty("amount_en", src.getAmountEn());
        jsonObject.addProperty("gram", src.getGram());
        jsonObject.addProperty("ctg", src.getCtg());
        return jsonObject;

    }
}
