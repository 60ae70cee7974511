/*
 * Turns a developer-project record into a Developers model whose name, image URL and store link
 * are resolved for the current interface language. The serializer writes a similar object back.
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

import ua.galraro.multivarka.model.db.Developers;
import ua.galraro.multivarka.untils.Language;

public class DevelopersDeserializer implements JsonDeserializer<Developers>, JsonSerializer<Developers> {
    /**
     * Public base for app images. Deserialize inserts a language folder between this base and the
     * file name.
     */
    public static final String IMG_SERVER = "http://portal.example/api/images/";
    private static final String PROJECT_LINK = "market://details?id=";

    @Override
    public Developers deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Developers developers = new Developers();
        JsonObject jsonObject = json.getAsJsonObject();
        developers.setName(jsonObject.get("app_name_" + Language.getLeng()).getAsString());
        // Builds the image URL as base + language + "/" + file. With code xx and file a.png it
        // gives IMG_SERVER + "xx/a.png".
        developers.setAppImages(IMG_SERVER + Language.getLeng() + "/" + jsonObject.get("app_android_images").getAsString());
        developers.setAppLink(PROJECT_LINK + jsonObject.get("app_android_link").getAsString());
        developers.setColor(jsonObject.get("color").getAsString());
        developers.setCategory(jsonObject.get("category").getAsInt());
        return developers;
    }

    @Override
    public JsonElement serialize(Developers src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_name_" + Language.getLeng(), src.getName());
        jsonObject.addProperty("app_android_link", src.getAppLink());
        jsonObject.addProperty("app_android_images", src.getAppImages());
        jsonObject.addProperty("color", src.getColor());
        jsonObject.addProperty("category", src.getCategory());
        return jsonObject;
    }
}
