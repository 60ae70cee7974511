/*
 * Maps an ingredient record between JSON and the Ingredients model: names in three languages, a
 * category and four nutrition values. No id key is read or written, so any identifier must be
 * assigned outside this mapping.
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

public class IngridientDeserializer implements JsonDeserializer<Ingredients>, JsonSerializer<Ingredients> {


    @Override
    public Ingredients deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Ingredients ingridient = new Ingredients();
        JsonObject jsonObject = json.getAsJsonObject();
        ingridient.setNameEn(jsonObject.get("ingredient_name_en").getAsString());
        ingridient.setNameRu(jsonObject.get("ingredient_name_ru").getAsString());
        ingridient.setNameUk(jsonObject.get("ingredient_name_uk").getAsString());
        ingridient.setCategory(jsonObject.get("category").getAsInt());
        // Protein, fats, carbohydrates and calories are stored as ints. A fractional JSON number
        // such as 3.8 is truncated to 3, and a non-numeric string throws.
        ingridient.setProtein(jsonObject.get("protein").getAsInt());
        ingridient.setFats(jsonObject.get("fats").getAsInt());
        ingridient.setCarbohydrates(jsonObject.get("carbohydrates").getAsInt());
        ingridient.setCalories(jsonObject.get("calories").getAsInt());
        return ingridient;
    }

    @Override
    public JsonElement serialize(Ingredients src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ingredient_name_en", src.getNameEn());
        jsonObject.addProperty("ingredient_name_ru", src.getNameRu());
        jsonObject.addProperty("ingredient_name_uk", src.getNameUk());
        jsonObject.addProperty("category", src.getCategory());
        jsonObject.addProperty("protein", src.getProtein());
        jsonObject.addProperty("carbohydrates", src.getCarbohydrates());
        jsonObject.addProperty("calories", src.getCalories());
        jsonObject.addProperty("fats", src.getFats());
        return jsonObject;
    }
}
