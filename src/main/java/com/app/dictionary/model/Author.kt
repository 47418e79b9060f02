/*
 * Gson maps the JSON keys st_id, st_names and st_fav onto an author's id, name text and integer
 * st_fav value.
 */
package com.app.dictionary.model

import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("st_id")
    val id: String,
    @SerializedName("st_names")
    val stNames: String,
    @SerializedName("st_fav")
    val stFav: Int
)
