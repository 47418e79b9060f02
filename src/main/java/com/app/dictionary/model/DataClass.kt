/*
 * Holds one dictionary word row, and all five fields are nullable strings, including isFav.
 */
package com.app.dictionary.model

data class DataClass(
    val wordId: String?,
    val word: String?,
    val explanation: String?,
    val expSentence: String?,
    val isFav: String?,
)
