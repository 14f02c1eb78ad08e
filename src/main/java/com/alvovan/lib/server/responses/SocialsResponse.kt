/*
 * Gson maps the answer's "data" field to the follow state.
 */
package com.alvovan.lib.server.responses

import com.alvovan.lib.server.entities.Socials
import com.google.gson.annotations.SerializedName

class SocialsResponse(
        @SerializedName("data") val socials: Socials
)
