/*
 * Maps a category record between JSON and the Category model, registered with Gson as both
 * deserializer and serializer. Names in three languages and the category id are copied field by
 * field.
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

import ua.galraro.multivarka.model.db.Category;

public class CategoryDeserializer implements JsonDeserializer<Category>, JsonSerializer<Category> {


    @Override
    public Category deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Category category = new Category();
        JsonObject jsonObject = json.getAsJsonObject();
        category.setNameEn(jsonObject.get("category_name_en").getAsString());
        // Drops the " (Мультиварка)" suffix from the Russian name. For example, "Супы
        // (Мультиварка)" becomes "Супы". Serializing writes the trimmed name back, so a round trip
        // does not restore the suffix.
        category.setNameRu(jsonObject.get("category_name_ru").getAsString().replace(" (Мультиварка)", ""));
        category.setNameUk(jsonObject.get("category_name_uk").getAsString());
        category.setIdCategory(jsonObject.get("cr_id").getAsInt());

        return category;
    }

    @Override
    public JsonElement serialize(Category src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category_name_en", src.getNameEn());
        jsonObject.addProperty("category_name_ru", src.getNameRu());
        jsonObject.addProperty("category_name_uk", src.getNameUk());
        jsonObject.addProperty("cr_id", src.getIdCategory());
        return jsonObject;
    }
}
