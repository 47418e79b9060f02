/*
 * Has the same shape as ExampleClass, with nullable wordId, english and translate strings.
 */
package com.app.dictionary.model

data class SentenseClass(
    val wordId:String?,
    val english:String?,
    val translate:String?,
)
