/*
 * Shows sentences from the application's database helper in one RecyclerView and refills it
 * whenever the search text, a suggestion or the random button changes. Each show method queries
 * the helper, then sets a new layout manager and a new SentenceAdapter over the result. Clearing
 * the field goes through the same text watcher, so it reloads the random list. onCreate must call
 * setContentView before any findViewById lookup.
 */
package com.app.dictionary.act

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dictionary.RussiaApplicationClass
import com.app.dictionary.ViewIds
import com.app.dictionary.adapter.SentenceAdapter
import com.app.dictionary.adapter.SuggestionAdapter
import com.app.dictionary.animation.SnackbarHelper
import com.translate.englishtorussiandictionary.R
import java.util.Locale

class Rua_SentensesActivity : AppCompatActivity() {


    private fun setupSuggestions() {
        // Each tapped suggestion is lowercased with the default locale and searched by prefix, so
        // "WHO " becomes "who " and keeps its trailing space.
        val modelSuggestionList = arrayListOf(
            "Ho", "I", "WHO ",
            "Ha", "It", "Wh",
            "This", "Love", "Lea"
        )
        val suggestionAdapter = SuggestionAdapter(
            modelSuggestionList,
            this
        ) { suggestion: String, _: Int ->
            showSuggestionResults(suggestion.lowercase(Locale.getDefault()))
        }
        findViewById<RecyclerView>(ViewIds.Id.horizontal_suggestion)?.adapter = suggestionAdapter
    }


    fun getRussiaApp(context: Context): RussiaApplicationClass {
        // Throws ClassCastException if the application object is not a RussiaApplicationClass.
        return context.applicationContext as RussiaApplicationClass
    }

    fun showSearchResults(query: String) {
        val russiaApp = getRussiaApp(this)
        // The !! throws NullPointerException when databaseHelper is null or the search returns
        // null.
        val sentences = russiaApp.databaseHelper?.searchSentences(query)!!

        // Set up RecyclerView
        findViewById<RecyclerView>(ViewIds.Id.sentenceRv)?.layoutManager = LinearLayoutManager(getRussiaApp(this))
        findViewById<RecyclerView>(ViewIds.Id.sentenceRv)?.setHasFixedSize(true)
        // Each call builds a fresh adapter, so the whole list is replaced rather than updated.
        findViewById<RecyclerView>(ViewIds.Id.sentenceRv)?.adapter = SentenceAdapter(sentences, this)
    }
    fun showSuggestionResults(query: String) {
        val russiaApp = getRussiaApp(this)
        // Prefix search is reached only from suggestion taps, not from typing.
        val sentences = russiaApp.databaseHelper?.searchSentencesByPrefix(query)!!
        findViewById<RecyclerView>(ViewIds.Id.sentenceRv)?.layoutManager = LinearLayoutManager(getRussiaApp(this))
        findViewById<RecyclerView>(ViewIds.Id.sentenceRv)?.setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.Id.sentenceRv)?.adapter = SentenceAdapter(sentences, this)

    }

    fun setupBackButton() {
        findViewById<RelativeLayout>(ViewIds.Id.back_image).setOnClickListener {
            // Calls the superclass back handling directly, skipping any override in this class.
            super.onBackPressed()
        }
    }

    fun showAllSentences() {
        val russiaApp = getRussiaApp(this)
        // Used for the start screen, for empty search text and for the random button.
        val sentences = russiaApp.databaseHelper?.getRandomSentences()!!

        // Set up RecyclerView
        findViewById<RecyclerView>(ViewIds.Id.sentenceRv)?.layoutManager = LinearLayoutManager(getRussiaApp(this))
        findViewById<RecyclerView>(ViewIds.Id.sentenceRv)?.setHasFixedSize(true)
        findViewById<RecyclerView>(ViewIds.Id.sentenceRv)?.adapter = SentenceAdapter(sentences, this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_sentense)

        findViewById<EditText>(ViewIds.Id.searchSentenceEdt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires with empty text both when the user deletes the last character and when the
                // clear icon empties the field.
                if (s?.isEmpty() == true) {
                    findViewById<ImageView>(ViewIds.Id.clear_edt).visibility = View.GONE
                    showAllSentences()
                } else {
                    findViewById<ImageView>(ViewIds.Id.clear_edt).visibility = View.VISIBLE
                    // Runs a full query on every keystroke with the raw text, which, unlike a
                    // suggestion, is not lowercased.
                    showSearchResults(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<ImageView>(ViewIds.Id.clear_edt).setOnClickListener {
            // Clearing triggers onTextChanged with empty text, which hides this icon and reloads
            // the list.
            findViewById<EditText>(ViewIds.Id.searchSentenceEdt).text.clear()
        }

        // Initially show sentences
        showAllSentences()

        // Set up the back button click listener
        setupBackButton()
        setupSuggestions()
        // The snackbar is shown after the reload whatever the query returned.
        findViewById<ImageView>(ViewIds.Id.random_img).setOnClickListener { view ->

            showAllSentences()
            // Show the Snackbar
            SnackbarHelper.showSnackbar(this, view, "Load Random Sentence Successfully !")
        }

    }
}
