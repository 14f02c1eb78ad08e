/*
 * Picks the concrete model class for a JSON object from its "modelName" string and parses it with
 * a new default Gson instance, so a caller asking for ModelBase gets an AssignAlbum, Course or
 * AlbumStore.
 */
package com.alvovan.lib.server.common;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.alvovan.lib.server.entities.AlbumStore;
import com.alvovan.lib.server.entities.AssignAlbum;
import com.alvovan.lib.server.entities.Course;
import com.alvovan.lib.server.entities.ModelBase;

import java.lang.reflect.Type;

/**
 * This class is used by the GSON deserializer in order to pick the concrete
 * ModelBase subclass according to the "modelName" field.
 */

public class GsonBaseToTypeModelDeserializer implements JsonDeserializer<ModelBase> {

    @Override
    public ModelBase deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // If the element is not an object, getAsJsonObject throws; if the "modelName" key is
        // missing, get returns null and getAsString then fails with NullPointerException.
        String modelName = json.getAsJsonObject().get("modelName").getAsString();

        switch (modelName) {
            case "AssignAlbum":
                return new Gson().fromJson(json, AssignAlbum.class);
            case "Course":
                return new Gson().fromJson(json, Course.class);
            case "AlbumStore":
                return new Gson().fromJson(json, AlbumStore.class);
        }

        // Any other name, including one with different letter case, yields null.
        return null;
    }
}
