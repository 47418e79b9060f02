/*
 * Holds nullable english and translate texts linked by a nullable wordId.
 */
package com.app.dictionary.model

data class ExampleClass(
    val wordId:String?,
    val english:String?,
    val translate:String?,
)
