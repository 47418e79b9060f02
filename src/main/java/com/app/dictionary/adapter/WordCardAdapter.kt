package com.app.dictionary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.app.dictionary.model.DataClass
import com.translate.englishtorussiandictionary.R

/**
 * The flashcards' cards: one card a word, with its explanation below it.
 */
class WordCardAdapter(private val words: ArrayList<DataClass>) : BaseAdapter() {
    override fun getCount(): Int = words.size

    override fun getItem(position: Int): DataClass = words[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_word_card, parent, false)
        view.findViewById<TextView>(R.id.card_word).text = words[position].word
        // [s] and [/] are shown as line breaks, and so is the \u0002 between the meanings of a
        // Russian word.
        view.findViewById<TextView>(R.id.card_explanation).text = words[position].explanation
            ?.replace("[s]", "\n")?.replace("[/]", "\n")?.replace("\u0002", "\n")
        return view
    }
}
