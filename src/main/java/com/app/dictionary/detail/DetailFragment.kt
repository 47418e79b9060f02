/*
 * Shows one dictionary entry. The fragment reads a lookup key from its arguments, fetches the
 * entry through the application's database helper, and fills in the title, the explanation text,
 * the example-sentence list and the favourite toggle. onViewCreated sets the order: it builds the
 * ad helpers, then loadWord stores the entry in dataClass, then the back button, ad container and
 * click listeners are wired. The favourite and share handlers read what loadWord left behind,
 * either dataClass or the displayed texts. Favourite state is shown by making one of two
 * RelativeLayouts visible and the other gone.
 */
package com.app.dictionary.detail

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dictionary.RussiaApplicationClass
import com.app.dictionary.ViewIds
import com.app.dictionary.adapter.WordListAdapter
import com.app.dictionary.animation.AdHelper
import com.app.dictionary.animation.InterstitialAdManager
import com.app.dictionary.animation.ShareHelper
import com.app.dictionary.animation.SnackbarHelper
import com.app.dictionary.model.DataClass
import com.translate.englishtorussiandictionary.R
import java.util.Locale

/**
 * Fragment responsible for displaying detailed information about a selected word.
 *
 * This fragment shows a word's translation and example sentences, lets the user
 * mark it as favourite and share the word.
 */
class DetailFragment : Fragment() {

    /**
     * Application singleton, taken when the fragment object is constructed. It supplies the
     * database helper, and it is the context for the list's layout manager.
     */
    private val app = RussiaApplicationClass.getInstance()
    /**
     * Lookup key for loadWord. It stays null when no arguments were supplied.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Entry loaded by loadWord. It is null until then, and the favourite and speak handlers read
     * it later.
     */
    private var dataClass: DataClass? = null

    /**
     * Both helpers are created in onViewCreated with the hosting activity.
     */
    private var adHelper: AdHelper? = null
    private var interstitialHelper: InterstitialAdManager? = null

    companion object {
        @JvmStatic
        val argParam1Key: String = "param1"

        @JvmStatic
        val argParam2Key: String = "param2"

        /**
         * Stores both strings in the fragment's arguments under the two keys, so onCreate reads
         * them back, including after the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String
        ) = DetailFragment().apply {
            arguments = Bundle().apply { putString(argParam1Key, param1)
                putString(argParam2Key, param2)
            } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both params stay null, and loadWord then skips all loading.
        arguments?.let {
            param1 = it.getString(argParam1Key)
            param2 = it.getString(argParam2Key)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detailed, container, false)
    }

    /**
     * Initializes required helpers and sets up UI components
     * once the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adHelper = AdHelper(activity)
        interstitialHelper = InterstitialAdManager(activity)
        // This must run before setClickListeners is wired, because updateFavourite dereferences
        // dataClass, which only loadWord sets.
        loadWord()
        setupBackButton()
        // The ad helper is given the fbads1 container before loading, so the ad has a place to
        // appear.
        adHelper?.setAdContainer(requireView().findViewById<RelativeLayout>(ViewIds.Id.fbads1))
        adHelper?.loadAd()
        setClickListeners()
    }

    /**
     * Sets up the back navigation button.
     *
     * Handles both fragment back stack navigation and
     * standard activity back navigation.
     */
    fun setupBackButton() {
        requireView().findViewById<RelativeLayout>(ViewIds.Id.back_image).setOnClickListener {
            val fm = fragmentManager
            // If this fragment manager has back stack entries, one is popped. Otherwise the
            // activity runs its normal back handling.
            if (fm?.backStackEntryCount!! > 0) {
                fm?.popBackStack()
                // The transaction is only configured, never committed
                fm?.beginTransaction()?.setCustomAnimations(android.R.anim.slide_out_right, android.R.anim.slide_in_left)
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Sets up click listeners for the favourite and share buttons.
     */
    private fun setClickListeners() {
        // fav_image_0 is the icon visible while the word is not a favourite, so tapping it writes
        // "1". fav_image_1 does the reverse and writes "0".
        requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_0).setOnClickListener { view ->
            updateFavourite("1", view)
        }

        requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_1).setOnClickListener { view ->
            updateFavourite("0", view)
        }

        requireView().findViewById<RelativeLayout>(ViewIds.Id.share_detailed_words).setOnClickListener {
            // Sharing reads the texts already on screen, not dataClass, so it shares exactly what
            // loadWord displayed.
            val word = requireView().findViewById<TextView>(ViewIds.Id.eng_title).text

            if (!word.isNullOrEmpty()) {
                val translation = requireView().findViewById<TextView>(ViewIds.Id.hindi_title).text

                if (!translation.isNullOrEmpty()) {
                    // For example, a word "cat" with translation "x" gives "cat :: x \n".
                    val bodyText = "$word :: $translation \n"

                    val share = ShareHelper(activity)
                    share.shareText(bodyText)
                    return@setOnClickListener
                }
            }
            // This runs when either text is empty. After a successful share, the early return
            // skips it.
            SnackbarHelper.showSnackbar(
                context,
                view,
                getString(R.string.no_string)
            )
        }
    }

    /**
     * Displays example sentences associated with the current word.
     */
    fun showExampleSentences(dataClass : DataClass) {
        // Sentences arrive as one semicolon-separated string. Empty pieces are dropped, so "a;b;"
        // becomes [a, b].
        val exAr = dataClass.expSentence?.split(";")
        val finalExample: ArrayList<String> = ArrayList()
        for (i in exAr!!.indices) {
            if (!TextUtils.isEmpty(exAr[i])) {
                finalExample.add(exAr[i])
                Log.e("log", "=>" + exAr[i])
            }
        }

        // Each kept sentence becomes one row of the adapter.
        val wordListAdapter = WordListAdapter(finalExample, activity!!)
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.Id.detail_recyclerview)
        recyclerView?.layoutManager = LinearLayoutManager(app)
        recyclerView?.setHasFixedSize(true)
        recyclerView.adapter = wordListAdapter
        // Turning off nested scrolling stops the list from passing nested scroll events to its
        // parent.
        recyclerView?.setNestedScrollingEnabled(false)
    }

    /**
     * Updates the favorite status of the current word.
     *
     */
    fun updateFavourite(isFav: String, view: View) {
        // The icons are swapped first, and then the new value is written to the database. Any
        // string other than "1" takes the not-favourite branch.
        if (isFav == "1") {
            requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_0).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_1).visibility = View.VISIBLE

            SnackbarHelper.showSnackbar(context, view, "Favourited Successfully")

        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_0).visibility = View.VISIBLE

            SnackbarHelper.showSnackbar(context, view, "Remove From Favourite")
        }

        // Uses the loaded entry's wordId as the key for the update.
        app.getDatabaseHelper().updateFavorite(dataClass?.wordId!!, isFav)
    }

    /**
     * Loads word details from the database based on the word passed
     * through fragment arguments and populates all UI elements for the word.
     */
    fun loadWord() {
        Log.e("select", "=>" + param1)

        // A null or empty key leaves the layout's default texts and wires no speak or favourite
        // state.
        if (!TextUtils.isEmpty(param1)) {
            val dao = app.getDatabaseHelper()
            // The key is lowercased with the device locale before the lookup.
            dataClass = dao.getWordById(param1!!.lowercase(Locale.getDefault()))

            requireView().findViewById<TextView>(ViewIds.Id.eng_title).setText(dataClass?.word)

            // An explanation containing "[s]" is split on that marker. For "a[s]b[/]c", ar is [a,
            // b[/]c] and hi is [b, c], so the title shows a, b and c on three lines.
            if (dataClass!!.explanation!!.contains("[s]")){
                val ar: List<String> = dataClass!!.explanation!!.split("[s]")
                Log.e("select", "=>${ar[1]} :")

                // If ar[1] has no "[/]", hindi_title is left unchanged. For "a[s]b[/]", hi[1] is
                // empty, so only a and b are shown.
                if (ar[1].contains("[/]")) {
                    val hi: List<String> = ar[1].split("[/]")
                    Log.e("select:IN", "=>${ar[1]} :${hi[1]}")

                    if (hi[1].isNotEmpty()) {
                        requireView().findViewById<TextView>(ViewIds.Id.hindi_title)
                            .setText(ar[0] + "\n" + hi[0] + "\n" + hi[1])
                    } else {
                        requireView().findViewById<TextView>(ViewIds.Id.hindi_title)
                            .setText(ar[0] + "\n" + hi[0])
                    }

                    // The explanation speaker reads hi[0] aloud, and it is only wired in this
                    // branch.
                    requireView().findViewById<ImageView>(ViewIds.Id.explain_img)
                        .setOnClickListener { view: View? ->
                            (activity?.applicationContext as RussiaApplicationClass).speak(
                                hi[0]
                            )
                        }
                }
            }else{
                // Without the "[s]" marker, the whole explanation is shown as it is.
                requireView().findViewById<TextView>(ViewIds.Id.hindi_title).setText(dataClass?.explanation)
            }

            // Any exception in this block, including one from a null expSentence, is printed.
            // Loading then continues with the speak and favourite setup.
            try {
                if (dataClass!!.expSentence!!.length > 0) {
                    // The example card is shown only when the sentence string has at least one
                    // character.
                    requireView().findViewById<LinearLayout>(ViewIds.Id.card_relative).visibility = View.VISIBLE
                    showExampleSentences(dataClass!!)
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds.Id.card_relative).visibility = View.GONE
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e("detailed","explaing=>"+dataClass!!.expSentence+" :: ")
            // Tapping the word image speaks the headword through the application class.
            requireView().findViewById<ImageView>(ViewIds.Id.word_img).setOnClickListener {
                (activity?.applicationContext as RussiaApplicationClass).speak(dataClass!!.word!!);
            }
            // isFav is converted to a string, so only a value whose text is exactly "1" shows the
            // favourite icon.
            updateFavouriteIcon(dataClass?.isFav.toString())
        }
    }

    /**
     * Updates favorite icon based on saved value.
     */
    fun updateFavouriteIcon(isFav: String) {
        // Same icon swap as updateFavourite, but nothing is written to the database. It also shows
        // a snackbar when the loaded word is already a favourite.
        if (isFav == "1") {
            requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_0).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_1).visibility = View.VISIBLE
            SnackbarHelper.showSnackbar(context, view, "Is Favourite Word" )
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.Id.fav_image_0).visibility = View.VISIBLE
        }
    }
}
