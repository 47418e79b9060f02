/*
 * Gson parses a JSON object whose q and a arrays become lists of Quote and Author.
 */
package com.app.dictionary.model

import com.google.gson.annotations.SerializedName

data class Qoutes(
    @SerializedName("q")
    val q: List<Quote>,
    @SerializedName("a")
    val a: List<Author>
)
