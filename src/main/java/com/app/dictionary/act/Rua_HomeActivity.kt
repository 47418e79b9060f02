/*
 * Runs the dictionary home screen: two random-word panels, a random quote, a prefix search over
 * the word database, and tiles that open the other screens or share, rate and show ads. onCreate
 * builds the ad and share helpers and a TextToSpeech engine that reports back to onInit, then
 * setupListeners fills the panels, starts the background quote load and wires every click and the
 * search watcher. The search field drives the RecyclerView: non-empty text reruns the prefix query
 * and slides the list in, and empty text hides the list and the keyboard. currentWord is shared
 * between loadHindiWord and the click handlers that read its explanation, and ttsEngine lives from
 * onCreate until onDestroy shuts it down.
 */
package com.app.dictionary.act

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dictionary.RussiaApplicationClass
import com.app.dictionary.adapter.DataClassAdapter
import com.app.dictionary.animation.AdHelper
import com.app.dictionary.animation.AnimationHelper
import com.app.dictionary.animation.InterstitialAdManager
import com.app.dictionary.animation.Logger
import com.app.dictionary.animation.Preferences
import com.app.dictionary.animation.ShareHelper
import com.app.dictionary.animation.SnackbarHelper
import com.app.dictionary.model.Author
import com.app.dictionary.model.DataClass
import com.app.dictionary.model.Qoutes
import com.app.dictionary.view.CustomSquareLayout
import com.google.gson.Gson
import com.translate.englishtorussiandictionary.R
import java.util.Locale
import java.util.Random

/**
 * Implements TextToSpeech.OnInitListener so the engine created in onCreate can report back to
 * onInit on this activity.
 */
class Rua_HomeActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Created in onCreate, given its language in onInit, used by speak and released in onDestroy;
     * speak uses !! and so expects onCreate to have run.
     */
    private var ttsEngine: TextToSpeech? = null
    private val contextTag = "DatabaseContext"

    /**
     * Set once in onCreate; onResume reloads its ad and most navigation clicks call showAd right
     * after startActivity.
     */
    var adHelper: AdHelper? = null
        private set
    private var adManager: InterstitialAdManager? = null
    var shareHelper: ShareHelper? = null
        private set
    private var settingsHelper: Preferences? = null
    /**
     * Holds the word last loaded by loadHindiWord; the click handlers read its explanation when
     * clicked, so they always act on the latest word.
     */
    var currentWord: DataClass? = null
        private set

    /**
     * Casts the application context, so this throws ClassCastException if the app's Application
     * class is not RussiaApplicationClass.
     */
    fun getApp(context: Context): RussiaApplicationClass {
        return context.applicationContext as RussiaApplicationClass
    }

    /**
     * Linear scan in which the first author with a matching id wins; with ids "1" and "2" and str
     * "2" it returns the second author's stNames, and it returns "" when nothing matches.
     */
    fun getAuthorName(authorlist: List<Author>, str: String): String {
        for (a1 in authorlist) {
            if (a1.id == str) {
                return a1.stNames
            }
        }
        return ""
    }

    /**
     * Runs on every non-empty text change; the !! throws if the database helper or its result is
     * null.
     */
    fun searchWords(str: String) {
        val list = getApp(this).getDatabaseHelper()?.findWordsStartingWith(str)!!
        // The layout manager and a new adapter are installed on every call, so each keystroke
        // rebuilds the list from the fresh result.
        findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager = LinearLayoutManager(getApp(this))
        findViewById<RecyclerView>(R.id.recyclerview)?.setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerview)?.adapter = DataClassAdapter(list, this)
    }

    // Text between the first "]" and the "[/]" marker
    fun extractWord(str: String): String {
        // For "a]word[/]" the start is indexOf("]") + 1 = 2 and the end is 6, giving "word"; for
        // "word[/]" the first "]" sits inside "[/]", so the start 7 passes the end 4, substring
        // throws and the fallback text is returned, as it also is when "[/]" is absent.
        return try {
            str.substring(str.indexOf("]") + 1, str.indexOf("[/]"))
        } catch (e: Exception) {
            "this Word Can't be Speaking"
        }
    }

    /**
     * Speaks only on API 21 and up, where the four-argument speak exists; on older versions
     * nothing is spoken.
     */
    fun speak(str: String) {
        Log.e("speak", "=>$str")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_FLUSH drops any utterance still queued, so a new tap interrupts the previous
            // one.
            ttsEngine!!.speak(str, TextToSpeech.QUEUE_FLUSH, null, "")
            Log.e("speak", "IN=>$str")
        }
    }

    /**
     * The helpers are built before setupListeners because its closing ad calls use adManager and
     * adHelper through safe calls that would silently do nothing while they are null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adHelper = AdHelper(this)
        adManager = InterstitialAdManager(this)
        shareHelper = ShareHelper(this)
        ttsEngine = TextToSpeech(this, this)
        settingsHelper = Preferences(this)

        setupListeners()
    }

    /**
     * Fills the word panels, starts the quote task, wires the clicks and the search watcher, and
     * then loads the ads.
     */
    fun setupListeners() {
        setupData()
        loadQuotes()
        setupClickListeners()

        val searchEdt: EditText? = findViewById(R.id.searchEdt)
        searchEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The framework calls this before afterTextChanged for the same edit, so on empty text
            // the list is already GONE when afterTextChanged runs; the !! throws if s is null.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0) {
                    findViewById<ImageView>(R.id.search_clear_img).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.search_clear_img).visibility = View.GONE
                    findViewById<EditText>(R.id.searchEdt).clearFocus()
                    findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
                }
            }

            // Slides the list up only when it is currently hidden, so the animation runs once per
            // change from empty to non-empty text, while every later keystroke just requeries.
            override fun afterTextChanged(s: Editable?) {
                Log.e("view", "=>" + s)
                if (s?.length!! > 0) {
                    searchWords(s.toString())
                    if (findViewById<RecyclerView>(R.id.recyclerview).visibility == View.GONE) {
                        AnimationHelper.effects.slideUp(this@Rua_HomeActivity, findViewById<RecyclerView>(R.id.recyclerview), findViewById(
                            R.id.container_animation
                        ))
                    }
                } else {
                    findViewById<EditText>(R.id.searchEdt).clearFocus()
                    AnimationHelper.effects.slideDown(this@Rua_HomeActivity, findViewById<RecyclerView>(R.id.recyclerview), findViewById(
                        R.id.container_animation
                    ))
                    findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
                    hideKeyboard()
                }
            }
        })

        // Ad failures are caught and only printed, so a failing ad load does not stop the screen
        // from opening.
        try {
            adManager?.load()
            adHelper?.loadAd()
            adHelper?.showSecondAdIn(findViewById<LinearLayout>(R.id.fbads1))
            adHelper?.showAdIn(findViewById<LinearLayout>(R.id.fbads))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every handler here refers to the activity as this@Rua_HomeActivity because plain this inside
     * the anonymous listener would be the listener itself.
     */
    fun setupClickListeners() {
        findViewById<CustomSquareLayout>(R.id.sqare_hindi).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The "selection" extra is sent as the string "false" (and "true" below), not as a
                // boolean, so the receiver has to read it as a String.
                startActivity(Intent(this@Rua_HomeActivity, GujLearnWordsActivity::class.java).putExtra("selection", false.toString()))
                adHelper?.showAd()
            }
        })
        findViewById<CustomSquareLayout>(R.id.sqare_english).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@Rua_HomeActivity, GujLearnWordsActivity::class.java).putExtra("selection", true.toString()))
                AnimationHelper.effects.vibrate(this@Rua_HomeActivity)
                adHelper?.showAd()
            }
        })
        findViewById<ImageView>(R.id.search_clear_img).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                findViewById<EditText>(R.id.searchEdt).text.clear()
                hideKeyboard()
                AnimationHelper.effects.vibrate(this@Rua_HomeActivity)
            }
        })
        findViewById<CustomSquareLayout>(R.id.online_square).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@Rua_HomeActivity, GujTransActivity::class.java))
                AnimationHelper.effects.vibrate(this@Rua_HomeActivity)
                adHelper?.showAd()
            }
        })
        findViewById<CustomSquareLayout>(R.id.sentense_square).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@Rua_HomeActivity, Rua_SentensesActivity::class.java))
                adHelper?.showAd()
            }
        })
        findViewById<RelativeLayout>(R.id.english_random_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@Rua_HomeActivity, GujDetailActivity::class.java)
                // Sends the text shown in english_word as "selectedword", which is the raw word
                // set by loadEnglishWord.
                val selectedWord = findViewById<TextView>(R.id.english_word).text.toString()
                intent.putExtra("selectedword", selectedWord)
                startActivity(intent)
                adHelper?.showAd()
            }
        })
        findViewById<RelativeLayout>(R.id.hindi_random_word).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val word = currentWord?.explanation!!.split("\u0002")[0]
                Logger.log("hindi Click", "::$word")
                val intent = Intent(this@Rua_HomeActivity, GujDetailActivity::class.java)
                intent.putExtra("selectedword", word)
                startActivity(intent)
                adHelper?.showAd()
            }
        })
        findViewById<CustomSquareLayout>(R.id.fav_square).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@Rua_HomeActivity, GujFavoriteActivity::class.java))
                adHelper?.showAd()
            }
        })
        findViewById<TextView>(R.id.english_word).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                extractWord(findViewById<TextView>(R.id.english_word).text.toString())
                adHelper?.showAd()
            }
        })
        findViewById<TextView>(R.id.refresh_hindi_word).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Loads a new random word, which also rebinds that panel's click listeners to it.
                loadHindiWord()
            }
        })
        findViewById<TextView>(R.id.refresh_english_word).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadEnglishWord()
            }
        })
        findViewById<CustomSquareLayout>(R.id.rate_square).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ShareHelper(this@Rua_HomeActivity).rateApp()
            }
        })
        findViewById<ImageView>(R.id.copy_qoute).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The text may be null if qoutes_txt is not found; it is passed to ShareHelper
                // unchanged.
                val share_text = findViewById<TextView>(R.id.qoutes_txt)?.text?.toString()
                ShareHelper(this@Rua_HomeActivity).copyToClipboard(share_text)
            }
        })
        findViewById<ImageView>(R.id.share_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val share_text = findViewById<TextView>(R.id.qoutes_txt)?.text?.toString()
                ShareHelper(this@Rua_HomeActivity).shareText(share_text)
            }
        })
        findViewById<CustomSquareLayout>(R.id.share_square).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Shares the app name and ShareHelper.getAppLink on two lines.
                ShareHelper(this@Rua_HomeActivity).shareText(getString(R.string.app_name) + "\n" + ShareHelper.getAppLink(this@Rua_HomeActivity))
            }
        })
        findViewById<CustomSquareLayout>(R.id.more_square).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ShareHelper(this@Rua_HomeActivity).moreApps()
            }
        })
    }

    /**
     * The anonymous AsyncTask reads and parses the asset off the main thread and hands the
     * finished string to onPostExecute on the UI thread.
     */
    fun loadQuotes() {
        object : AsyncTask<String, Void, String>() {


            override fun doInBackground(vararg params: String?): String {
                Log.e("qoutes", "=>doInBackground")
                // Reads all of q.json from the app assets as one string and closes the reader
                // through use.
                val qoutesContent = application?.assets?.open("q.json")
                    ?.bufferedReader()?.use { it.readText() }
                val qoutes = Gson().fromJson<Qoutes>(qoutesContent, Qoutes::class.java)
                // nextInt(size) returns a value from 0 to size-1, so with 3 quotes it is 0, 1 or
                // 2; an empty list makes nextInt(0) throw IllegalArgumentException.
                val qt = qoutes.q.get(Random().nextInt(qoutes.q.size))
                // An unknown stId yields "", so the line ends in a bare "-".
                val authorName = getAuthorName(qoutes.a, qt.stId)
                // For quote "Hi" by "X" this gives the left-quote string, "Hi", the right-quote
                // string, a space, a newline and "-X".
                return "${getString(R.string.left_qotes)}${qt.stQuotes}${getString(R.string.right_qotes)} \n-$authorName"
            }


            /**
             * Runs on the UI thread, which is where the quote TextView may be changed.
             */
            override fun onPostExecute(result: String?) {
                super.onPostExecute(result)
                findViewById<TextView>(R.id.qoutes_txt).setText(result)
                Log.e("qoutes", "=>" + result)
            }

            override fun onPreExecute() {
                super.onPreExecute()
                Log.e("qoutes", "=>PreExe")
            }
        }.execute()

    }

    /**
     * Both word panels are filled here, before setupClickListeners wires the clicks that read
     * them.
     */
    fun setupData() {
        loadEnglishWord()
        loadHindiWord()
    }

    /**
     * Each call replaces the panel's click listeners with new ones that capture this call's
     * englishWord, so speech and favourites follow the word on screen.
     */
    fun loadEnglishWord() {
        // The !! throws if the database helper or getRandomWord returns null.
        val englishWord = getApp(this).getDatabaseHelper()?.getRandomWord()!!
        findViewById<TextView>(R.id.english_word).setText(englishWord?.word)
        // Both markers become line breaks for display: "[s]a[/]b" becomes "\na\nb"; the speech
        // click below works on the raw text.
        findViewById<TextView>(R.id.eng_hindi_txt).setText(englishWord?.explanation?.replace("[s]", "\n")?.replace("[/]", "\n"))
        findViewById<TextView>(R.id.eng_hindi_txt).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Speaks only the part between the first "]" and "[/]", or the extractWord
                // fallback text when those markers do not give a valid range.
                speak(extractWord(englishWord?.explanation!!))
            }
        })
        findViewById<TextView>(R.id.fav_eng_hindi_fav_more_txt).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Marks this word as a favourite by writing "1" for its wordId; the !! throws
                    // if the word or its id is null.
                    getApp(this@Rua_HomeActivity).getDatabaseHelper()?.updateFavorite(englishWord!!.wordId!!, "1")
                    SnackbarHelper.showSnackbar(this@Rua_HomeActivity, v, "Favourited Successfully")
                }
            }
        )
        Logger.log("explanation", "=>" + englishWord?.explanation!!.split("\u0002")[0] + " :: " + englishWord?.explanation)
    }

    fun loadHindiWord() {
        // Casting the result to the non-null DataClass throws if the helper is null or returns
        // null.
        currentWord = getApp(this).getDatabaseHelper()?.getRandomGermanWord() as DataClass
        // Markers become line breaks, as in loadEnglishWord.
        findViewById<TextView>(R.id.hindi_word)?.setText(currentWord?.word?.replace("[s]", "\n")?.replace("[/]", "\n"))
        Logger.log("HINDI :", "::" + currentWord?.word + " :: " + currentWord?.expSentence + " :: " + currentWord?.explanation)
        findViewById<TextView>(R.id.hindi_eng_txt)?.setText(currentWord?.explanation!!.split("\u0002")[0])
        findViewById<TextView>(R.id.hindi_eng_txt).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads currentWord at click time rather than a captured value, so it speaks
                // whichever word is loaded at that moment.
                speak(currentWord?.explanation!!.split("\u0002")[0])
            }
        })
        findViewById<TextView>(R.id.fav_hindi_eng_fav_more_txt).setOnClickListener(NoOpClickListener)
        Logger.log("explanation", "=>" + currentWord?.explanation!!.split("\u0002")[0] + " :: " + currentWord?.explanation)

    }

    override fun onInit(status: Int) {
        // Select US English once the engine is ready
        if (status == TextToSpeech.SUCCESS) {
            // A missing or unsupported locale is only logged; the engine is kept and speak is
            // still called later.
            val l = ttsEngine!!.setLanguage(Locale.US)
            if (l == TextToSpeech.LANG_MISSING_DATA || l == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    override fun onResume() {
        // Reloads the ad each time the activity comes back to the foreground.
        adHelper?.loadAd()
        super.onResume()
    }

    /**
     * stop ends any current speech, and shutdown then releases the engine before the activity is
     * destroyed.
     */
    public override fun onDestroy() {
        if (ttsEngine != null) {
            ttsEngine!!.stop()
            ttsEngine!!.shutdown()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Only pops when more than one entry is stacked; with one entry or none the exit dialog
        // opens.
        if (supportFragmentManager?.backStackEntryCount!! > 1) {
            supportFragmentManager?.popBackStack()
        } else {
            showExitDialog()
        }
    }

    /**
     * Uses the search field's window token; if searchEdt is not found, the token passed is null.
     */
    fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(findViewById<EditText>(R.id.searchEdt)?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Builds a new Dialog on each call; the title is removed and the window background made
     * transparent so only dialog_layout is drawn, and being cancelable lets back or an outside tap
     * dismiss it.
     */
    fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_layout)
        dialog.findViewById<TextView>(R.id.dialog_no)?.setOnClickListener(DialogDismissListener(dialog))
        dialog.findViewById<TextView>(R.id.dialog_yes)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity.
                finishAffinity()
            }
        })
        dialog.findViewById<TextView>(R.id.dialog_feedback)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
             // Starts the rating flow without dismissing the dialog.
             shareHelper?.rateApp()
            }
        })
        dialog.show()
    }

    /**
     * Keeps a reference to the dialog so that a click on "no" can dismiss it.
     */
    private class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

}
