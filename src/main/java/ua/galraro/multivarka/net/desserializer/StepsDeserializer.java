/*
 * Maps a cooking step between JSON and the Steps model. This covers the step's server id, its
 * recipe id, descriptions in three languages, an image value and a time. Serialize writes the same
 * seven keys that deserialize reads, so the two stay symmetric.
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

import ua.galraro.multivarka.model.db.Steps;

public class StepsDeserializer implements JsonDeserializer<Steps>, JsonSerializer<Steps> {

    @Override
    public Steps deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Steps steps = new Steps();
        JsonObject jsonObject = json.getAsJsonObject();
        // The server id is kept as idBase, and recipe_id ties the step to its parent recipe.
        steps.setIdBase(jsonObject.get("id").getAsInt());
        steps.setIdRecipe(jsonObject.get("recipe_id").getAsInt());
        // The per-language description text is stored in the model's name fields.
        steps.setNameRu(jsonObject.get("description_ru").getAsString());
        steps.setNameUk(jsonObject.get("description_uk").getAsString());
        steps.setNameEn(jsonObject.get("description_en").getAsString());
        // Image is read as a string and stored unchanged, without a server prefix, unlike the
        // developer images.
        steps.setImage(jsonObject.get("image").getAsString());
        steps.setTime(jsonObject.get("time").getAsInt());
        return steps;
    }

    @Override
    public JsonElement serialize(Steps src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", src.getIdBase());
        jsonObject.addProperty("recipe_id", src.getIdRecipe());
        jsonObject.addProperty("description_ru", src.getNameRu());
        jsonObject.addProperty("description_uk", src.getNameUk());
        jsonObject.addProperty("description_en", src.getNameEn());
        jsonObject.addProperty("image", src.getImage());
        jsonObject.addProperty("time", src.getTime());
        return jsonObject;
    }
}
