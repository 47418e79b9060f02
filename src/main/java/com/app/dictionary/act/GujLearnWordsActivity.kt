/*
 * Shows a deck of dictionary words in an InfiniteCardView, which can be stepped through in either
 * direction and reloaded. onCreate reads the "selection" extra and passes it to loadWords.
 * loadWords picks the database query, builds the adapter and binds it to the card view. The like
 * and dislike buttons move the shared position index forward or back with wrap-around. Each button
 * first reinstalls its own animation setup, so the next move's style depends on which button was
 * pressed.
 */
package com.app.dictionary.act

import android.content.Context
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.app.dictionary.RussiaApplicationClass
import com.app.dictionary.ViewIds
import com.app.dictionary.adapter.WordCardAdapter
import com.app.dictionary.animation.AdHelper
import com.app.dictionary.animation.Logger
import com.app.dictionary.model.DataClass
import com.bakerj.infinitecards.InfiniteCardView
import com.bakerj.infinitecards.b.d_2
import com.bakerj.infinitecards.b.e
import com.bakerj.infinitecards.b.f
import com.translate.englishtorussiandictionary.R

class GujLearnWordsActivity : AppCompatActivity() {
    /**
     * Assigned only in loadWords; the button handlers read its count, so loadWords must run in
     * onCreate before any click.
     */
    lateinit var cardAdapter: WordCardAdapter
    private var bannerAds: AdHelper? = null
    /**
     * Index of the card last brought to the front, kept in 0 until the adapter's count minus 1 by
     * the click handlers.
     */
    var position: Int = 0;
    /**
     * Anim type 0 with a linear interpolator, and the library's own transformers for front, back
     * and z-index.
     */
    private fun setupLinearAnimation() {
        val cardView = findViewById<InfiniteCardView>(ViewIds.Id.infinitecard)
        cardView.setClickable(true)
        cardView.setAnimType(0)
        cardView.setAnimInterpolator(LinearInterpolator())
        cardView.setTransformerToFront(e())
        cardView.setTransformerToBack(d_2())
        cardView.setZIndexTransformerToBack(f())
    }

    /**
     * Anim type 1 with an overshoot interpolator of tension -18, using this package's
     * BackCardTransformer and ZIndexTransformer for the back move.
     */
    private fun setupOvershootAnimation() {
        val cardView = findViewById<InfiniteCardView>(ViewIds.Id.infinitecard)
        cardView.setClickable(true)
        cardView.setAnimType(1)
        cardView.setAnimInterpolator(OvershootInterpolator(-18.0f))
        cardView.setTransformerToFront(e())
        cardView.setTransformerToBack(BackCardTransformer())
        cardView.setZIndexTransformerToBack(ZIndexTransformer())
    }

    /**
     * A plain cast, so it throws ClassCastException if the application object is not a
     * RussiaApplicationClass.
     */
    val Context.russiaApplication: RussiaApplicationClass
        get() = applicationContext as RussiaApplicationClass

    /**
     * Only the exact string "true", as the home's English square sends it, selects getRandomWords;
     * any other value falls through to the German query.
     */
    fun loadWords(selection: String): ArrayList<DataClass> {
        // This word is fetched only to log its explanation below; a null databaseHelper makes the
        // !! throw here.
        val randomWord: DataClass? = russiaApplication.databaseHelper?.getRandomWord()!!

        var words: ArrayList<DataClass>

        if (selection == "true")
            words =  russiaApplication.databaseHelper?.getRandomWords()!!
        else
            words =  russiaApplication.databaseHelper?.getRandomGermanWords()!!

        // Each call replaces the adapter, so a reload shows a fresh set of words in the same view.
        cardAdapter = WordCardAdapter(words)
        var cardView = findViewById<InfiniteCardView>(ViewIds.Id.infinitecard)
        cardView.setAdapter(cardAdapter)
        Logger.info("explanation","=>"+ randomWord?.explanation!!.split("\u0002").get(0)+" :: "+ randomWord?.explanation)
        return words
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_words)

        var selection = intent.getStringExtra("selection")
        Logger.debug("selection", "::"+selection)

        // Throws if the activity was started without a "selection" extra.
        loadWords(selection!!)

        findViewById<ImageView>(ViewIds.Id.like_btn).setOnClickListener {
            setupLinearAnimation()
            // Forward step wraps: with 5 cards, position 4 becomes 5, which is not below the
            // count, so it resets to 0.
            position++
            if(cardAdapter.getCount() <= position)
                position = 0;
            findViewById<InfiniteCardView>(ViewIds.Id.infinitecard).a(position)
            Logger.debug("counter","::"+position)
        }

        findViewById<ImageView>(ViewIds.Id.dislike_btn).setOnClickListener {
            setupOvershootAnimation()
            // Backward step wraps: with 5 cards, position 0 is first set to 5, then decremented to
            // 4.
            if(position <= 0) position = cardAdapter.count
            position--;
            findViewById<InfiniteCardView>(ViewIds.Id.infinitecard).a(position)
            Logger.debug("counter","::"+position)

        }

        findViewById<ImageView>(ViewIds.Id.reload_btn).setOnClickListener {
            // Reloads with the same selection that was read in onCreate.
            loadWords(selection!!)
        }

        findViewById<RelativeLayout>(ViewIds.Id.back_image).setOnClickListener {
            super.onBackPressed()
        }

        bannerAds = AdHelper(this)
        bannerAds?.showBanner(findViewById<FrameLayout>(ViewIds.Id.fbads_banner))
    }
}
