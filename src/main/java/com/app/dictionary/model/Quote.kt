/*
 * Gson maps the JSON keys st_id, st_quotes and fav onto a quote's id, its text and an integer fav
 * value.
 */
package com.app.dictionary.model

import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("st_id")
    val stId: String,
    @SerializedName("st_quotes")
    val stQuotes: String,
    @SerializedName("fav")
    val fav: Int
)
