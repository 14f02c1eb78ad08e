/*
 * Defines the shared display interface for server models with neutral defaults: 0 for keys, empty
 * strings, and viewed as true. Its @JsonAdapter annotation makes Gson send ModelBase-typed values
 * through GsonBaseToTypeModelDeserializer, which returns a concrete subclass that overrides
 * whichever getters it supports.
 */
package com.alvovan.lib.server.entities;

import com.google.gson.annotations.JsonAdapter;
import com.alvovan.lib.server.common.GsonBaseToTypeModelDeserializer;

/**
 * Base type for the models resolved by GsonBaseToTypeModelDeserializer.
 */

@JsonAdapter(GsonBaseToTypeModelDeserializer.class)
public class ModelBase {
    public long getProductId() {
        return 0;
    }

    public long getAlbumPk() {
        return 0;
    }

    public String getGameName() {
        return "";
    }

    public String getCoverImage() {
        return "";
    }

    public String getAuthorFullName() {
        return "";
    }

    public String getAuthorAvatar() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public long getAlbumStorePk() {
        return 0;
    }


    public boolean getIsViewed() {
        return true;
    }

    /**
     * Does nothing by default, so for a model that does not override it, getIsViewed stays true.
     */
    public void setIsViewed(boolean isViewed) {

    }
}
