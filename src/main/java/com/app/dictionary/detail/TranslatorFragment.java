/*
 * Runs a translation screen: text typed into one field is sent to a remote translate service, and
 * the answer is shown in a second field, where it can be spoken aloud, copied, shared or saved as
 * a favorite. onViewCreated wires every listener. A translate tap goes through translateFromView,
 * which checks the network and the input, then requestTranslation, whose asynchronous callback
 * fills the result field through parseTranslation. The isRussianTarget flag picks both the target
 * language of each request and the speech locale. Views are reached through findCachedView, whose
 * map lives only as long as the current view and is cleared, together with the speech engine's
 * shutdown, in onDestroyView.
 */
package com.app.dictionary.detail;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.dictionary.RussiaApplicationClass;
import com.app.dictionary.ViewIds;
import com.app.dictionary.act.Rua_HomeActivity;
import com.app.dictionary.animation.InterstitialAdManager;
import com.app.dictionary.animation.Logger;
import com.app.dictionary.animation.ShareHelper;
import com.app.dictionary.animation.SnackbarHelper;
import com.app.dictionary.api.ServiceFactory;
import com.app.dictionary.model.DataClass;
import com.app.dictionary.view.CustomSquareLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.translate.englishtorussiandictionary.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

/**
 * A simple [Fragment] subclass.
 * Use the [TranslatorFragment.Factory.newInstance] factory method to
 * create an instance of this fragment.
 */
final public class TranslatorFragment extends Fragment
        implements TextToSpeech.OnInitListener{

    /**
     * Maps a view id to the view found for it in the current view hierarchy. It is created lazily
     * by findCachedView and emptied in onDestroyView, so a recreated view is never served stale
     * references.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Created in onViewCreated and asked to load an ad into the fbads container.
     */
    private InterstitialAdManager adManager;
    /**
     * Filled from the fragment arguments in onCreate under param1Key, or left null when there are
     * no arguments.
     */
    private String firstArg;
    /**
     * Filled from the fragment arguments in onCreate under param2Key.
     */
    private String secondArg;
    /**
     * Fetched once when the fragment is constructed. saveFavorite uses it to reach the database
     * helper.
     */
    private RussiaApplicationClass app = RussiaApplicationClass.Companion.getInstance();

    /**
     * These keys must match between the factory and the argument read.
     */
    private static String param1Key = "param1";
    private static String param2Key = "param2";

  /**
   * True sends requests with target "ru" and speaks with a Russian locale; false sends "en" and
   * speaks with Locale.US. It starts true, is flipped by toggleLanguage and is set directly by the
   * header taps.
   */
  private boolean isRussianTarget= true;
  /**
   * Null until onViewCreated runs, and stays null if construction threw; both speak and
   * onDestroyView check for that.
   */
  private TextToSpeech tts;

    /**
     * Read by Factory.newInstance so that writing and reading the arguments use the same key.
     */
    public static final String getParam1Key() {
        return param1Key;
    }

    public static final String getParam2Key() {
        return param2Key;
    }

    /**
     * Sets the window to pan before inflating, so the keyboard slides the screen up rather than
     * squeezing the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      FragmentActivity activity = this.getActivity();
      if(activity != null) {
         Window window = activity.getWindow();
         if(window != null) {
            // The keyboard pans the window instead of resizing the layout.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
         }
      }

      // attachToRoot is false because the fragment manager attaches the returned view to the
      // container itself.
      return inflater.inflate(R.layout.fragment_translator, container, false);
    }

    // Swaps the highlighted header and flips the translation direction.
    public final void toggleLanguage() {
        int selectedHeader;
        // Styling follows the value before the flip. Starting from true, the english header turns
        // grey with dark text, the bangla header turns primary with white text, and the flag ends
        // as false.
        if (isRussianTarget) {
            ((TextView) findCachedView(ViewIds.Id.english_header_Txt))
                    .setBackgroundResource(R.drawable.rounded_grey_background);
            ((TextView) findCachedView(ViewIds.Id.bangla_header_txt))
                    .setBackgroundResource(R.drawable.rounded_primary_background);
            ((TextView) findCachedView(ViewIds.Id.english_header_Txt))
                    .setTextColor(getResources().getColor(R.color.dark));
            selectedHeader = ViewIds.Id.bangla_header_txt;
        } else {
            ((TextView) findCachedView(ViewIds.Id.english_header_Txt))
                    .setBackgroundResource(R.drawable.rounded_primary_background);
            ((TextView) findCachedView(ViewIds.Id.bangla_header_txt))
                    .setBackgroundResource(R.drawable.rounded_grey_background);
            ((TextView) findCachedView(ViewIds.Id.bangla_header_txt))
                    .setTextColor(getResources().getColor(R.color.dark));
            selectedHeader = ViewIds.Id.english_header_Txt;
        }
        ((TextView) findCachedView(selectedHeader))
                .setTextColor(getResources().getColor(R.color.white));
        // XOR with true inverts the flag. It runs last so both branches above read the old value.
        isRussianTarget ^= true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor rather than
        // Factory.newInstance, and both fields then stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString(param1Key);
            secondArg = getArguments().getString(param2Key);
        }
    }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // If construction throws, tts stays null. speak then skips both calls and onInit never runs.
    // Each view gets its own engine, shut down with the view in onDestroyView.
    try {
      // Passing this registers onInit, which the engine calls later, once it is ready, to set the
      // default language.
      tts = new TextToSpeech(getActivity(), this);

    }
    catch (Exception e) {
      e.printStackTrace();
    }

    ((TextView) findCachedView(ViewIds.Id.bangla_header_txt))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            // Only the flag changes here; unlike toggleLanguage, the header backgrounds are left
            // as they were. The clicked header then serves as the snackbar anchor in
            // translateFromView.
            setRussianTarget(true);
            translateFromView(it);
          }
        });
      ((TextView) findCachedView(ViewIds.Id.english_header_Txt))
          .setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          setRussianTarget(false);
          translateFromView(it);
        }
      });
    ((EditText) findCachedView(ViewIds.Id.translated_txt))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            // Speaks whatever the result field holds right now, in the language chosen by the flag
            // at the moment of the tap.
            speak(((EditText) findCachedView(ViewIds.Id.translated_txt)).getText().toString());
          }
        });
    ((RelativeLayout) findCachedView(ViewIds.Id.transfer_lang))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            toggleLanguage();
          }
        });
    ((RelativeLayout) findCachedView(ViewIds.Id.back_image))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            RelativeLayout backImage = (RelativeLayout) findCachedView(ViewIds.Id.back_image);
            Intrinsics.checkExpressionValueIsNotNull(backImage, "back_image");
            // The button is deactivated before leaving, so it shows as inactive if this screen is
            // shown again.
            backImage.setActivated(false);
            returnToHome();
          }
        });
    ((ImageView) findCachedView(ViewIds.Id.clear_img))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            ((EditText) findCachedView(ViewIds.Id.english_txt)).getText().clear();
          }
        });
    ((EditText) findCachedView(ViewIds.Id.english_txt))
        .addTextChangedListener(new TextWatcher() {
          public void afterTextChanged(Editable s) {
          }

          public void beforeTextChanged(CharSequence s, int start,
                                        int count, int after) {
          }

          public void onTextChanged(CharSequence s, int start, int before, int count) {
            ImageView clearImage;
            // The clear icon is hidden only for a non-null empty text; a null sequence leaves it
            // visible.
            if (s != null && s.length() == 0) {
              clearImage = (ImageView) findCachedView(ViewIds.Id.clear_img);
              Intrinsics.checkExpressionValueIsNotNull(clearImage, "clear_img");
              clearImage.setVisibility(View.GONE);
            } else {
              clearImage = (ImageView) findCachedView(ViewIds.Id.clear_img);
              Intrinsics.checkExpressionValueIsNotNull(clearImage, "clear_img");
              clearImage.setVisibility(View.VISIBLE);
            }
          }
        });
    ((CustomSquareLayout) findCachedView(ViewIds.Id.sq_translation))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
              translateFromView(it);
          }
        });
    ((ImageView) findCachedView(ViewIds.Id.translated_txt_copy))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            // Joins the source and the translation on one newline, for example "hi" and "привет"
            // give "hi\nпривет". A null Editable adds the four characters "null", because
            // StringBuilder appends a null String that way.
            StringBuilder string = new StringBuilder();

            Editable editable = ((EditText) findCachedView(ViewIds.Id.english_txt)).getText();

            String value = null;
            if (editable != null) {
              value = editable.toString();
            }

            string.append(value).append("\n");
            editable = ((EditText) findCachedView(ViewIds.Id.translated_txt)).getText();
            value = editable != null ? editable.toString() : null;

            new ShareHelper(getActivity()).copyToClipboard( string.append(value).toString());
          }
        });
    ((ImageView) findCachedView(ViewIds.Id.translated_txt_share))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            // Builds the same two-line text as the copy button, but hands it to the share sheet
            // instead of the clipboard.
            StringBuilder builder = new StringBuilder();

            Editable editable = ((EditText) findCachedView(ViewIds.Id.english_txt)).getText();

            String value = null;
            if (editable != null) {
              value = editable.toString();
            }

            builder.append(value).append("\n");
            editable = ((EditText) findCachedView(ViewIds.Id.translated_txt)).getText();
            value = editable != null ? editable.toString() : null;

            String string = builder.append(value).toString();
            (new ShareHelper(getActivity())).shareText(string);
          }
        });
    ((CustomSquareLayout) findCachedView(ViewIds.Id.translater_ad_fav))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            // A null Editable leaves the length null and throws at once, so only a real empty text
            // reaches the no_string snackbar.
            Editable englishText = ((EditText) findCachedView(ViewIds.Id.english_txt)).getText();
            Integer englishLength = null;
            if (englishText != null) {
              englishLength = englishText.toString().length();
            }

            if (englishLength == null) {
              Intrinsics.throwNpe();
            }

            if (englishLength.intValue() > 0) {
              Editable translatedText = ((EditText) findCachedView(ViewIds.Id.translated_txt)).getText();
              Integer translatedLength = null;
              if (translatedText != null) {
                translatedLength = translatedText.toString().length();
              }

              if (translatedLength == null) {
                Intrinsics.throwNpe();
              }

              // Both fields must be non-empty. For example, source "hi" with an empty result falls
              // through to the no_string message.
              if (translatedLength.intValue() > 0) {
                if (saveFavorite()) {
                  SnackbarHelper.showSnackbar(getContext(), view, getString(R.string.add_fav));
                  CustomSquareLayout favButton = (CustomSquareLayout) findCachedView(ViewIds.Id.translater_ad_fav);
                  Intrinsics.checkExpressionValueIsNotNull(favButton, "translater_ad_fav");
                  // Disabling stops the same pair from being saved twice. translateFromView
                  // enables the button again on the next translate attempt.
                  favButton.setEnabled(false);
                } else {
                  SnackbarHelper.showSnackbar(getContext(), view, getString(R.string.add_fav_error));
                }
                // Returning here skips the no_string snackbar below for both the success and the
                // failure outcome.
                return;
              }
            }

            SnackbarHelper.showSnackbar(getContext(), view, getString(R.string.no_string));
          }
        });
    ((CustomSquareLayout) findCachedView(ViewIds.Id.trasnlator_share_sq))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            // Uses the same non-empty checks as the favorite button, but the output is one line in
            // the form "source :: translation \n".
            Editable englishText = ((EditText) findCachedView(ViewIds.Id.english_txt)).getText();
            Integer englishLength = null;
            if (englishText != null) {
              englishLength = englishText.toString().length();
            }

            if (englishLength == null) {
              Intrinsics.throwNpe();
            }

            if (englishLength.intValue() > 0) {
              Editable translatedText = ((EditText) findCachedView(ViewIds.Id.translated_txt)).getText();
              Integer translatedLength = null;
              if (translatedText != null) {
                translatedLength = translatedText.toString().length();
              }

              if (translatedLength == null) {
                Intrinsics.throwNpe();
              }

              if (translatedLength.intValue() > 0) {
                StringBuilder builder = new StringBuilder();

                Editable editable = ((EditText) findCachedView(ViewIds.Id.english_txt)).getText();

                String value = null;
                if (editable != null) {
                  value = editable.toString();
                }

                builder.append(value).append(" :: ");
                editable = ((EditText) findCachedView(ViewIds.Id.translated_txt)).getText();
                value = editable != null ? editable.toString() : null;

                // For example "hi" and "привет" give "hi :: привет \n".
                String shareText = builder.append(value).append(" \n").toString();
                (new ShareHelper( getActivity())).shareText(shareText);
                return;
              }
            }

            SnackbarHelper.showSnackbar(getContext(), view, getString(R.string.no_string));
          }
        });
    ((CustomSquareLayout) findCachedView(ViewIds.Id.translated_rate_sq))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            new ShareHelper(getActivity()).rateApp();
          }
        });
    ((CustomSquareLayout) findCachedView(ViewIds.Id.translated_more_sq))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View it) {
            new ShareHelper(getActivity()).moreApps();
          }
        });
    // Loaded after all listeners are wired, into the fbads container of the view that was just
    // created.
    this.adManager = new InterstitialAdManager(this.getActivity());
    if (adManager != null) {
      adManager.loadAd((FrameLayout) findCachedView(ViewIds.Id.fbads));
    }
  }


  /**
   * Changes only the direction; the header styling set by toggleLanguage stays as it is.
   */
  public final void setRussianTarget(boolean russianTarget) {
    this.isRussianTarget = russianTarget;
  }

  /**
   * Starts the home activity and then also unwinds this screen, popping the back stack when it has
   * entries and otherwise passing a back press to the host activity.
   */
  public final void returnToHome() {
    Intent intent = new Intent(getActivity(),Rua_HomeActivity.class);
    // Together these bring an existing home activity to the front and drop activities above it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    FragmentManager fragmentManager = this.getFragmentManager();
    Integer backStackCount;
    if (fragmentManager != null) {
      backStackCount = fragmentManager.getBackStackEntryCount();
    } else {
      backStackCount = null;
    }

    // A missing fragment manager leaves the count null and throws here, after the home activity
    // has already been started.
    if (backStackCount == null) {
      Intrinsics.throwNpe();
    }

    if (backStackCount.intValue() > 0) {
      fragmentManager = this.getFragmentManager();
      if (fragmentManager != null) {
        fragmentManager.popBackStack();
      }
    }
    else {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
        activity.onBackPressed();
      }

    }
  }

  /**
   * Cached views belong to the hierarchy being destroyed, so the cache is cleared. The speech
   * engine is shut down so it does not outlive the view that created it.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (tts != null) tts.shutdown();
    this.clearViewCache();
  }

    public void clearViewCache() {
      if (viewCache != null) {
        viewCache.clear();
      }
    }


    /**
     * The view argument only anchors the snackbars. With no network the method returns before
     * anything else, including re-enabling the favorite button.
     */
    public final void translateFromView(View view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      if(!ShareHelper.isNetworkAvailable(this.getContext())) {
         SnackbarHelper.showSnackbar(getContext(),view, this.getString(R.string.network_error));
         return;
      }

      // A null Editable throws, a length of zero shows no_string, and any other length sends the
      // text as typed, without trimming.
      Editable englishText = ((EditText)findCachedView(ViewIds.Id.english_txt)).getText();
      Integer englishLength = null;
      if (englishText != null) {
        englishLength = englishText.toString().length();
      }

      if (englishLength == null) {
        Intrinsics.throwNpe();
      }

      if (englishLength.intValue() > 0) {
          Editable queryText = ((EditText) findCachedView(ViewIds.Id.english_txt)).getText();
          String query = null;
          if (queryText != null) {
              query = queryText.toString();
          }
          if (query == null) {
              Intrinsics.throwNpe();
          }
          requestTranslation(query);
      } else {
          SnackbarHelper.showSnackbar(getContext(),view, getString(R.string.no_string));
      }
      ((CustomSquareLayout)this.findCachedView(ViewIds.Id.translater_ad_fav)).setEnabled(true);
  }


  /**
   * The source language is left as "auto" for the service to detect, and the target is read from
   * the flag when the call is made. The progress bar shown here is hidden again by either
   * callback. enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
   * thread.
   */
  public final void requestTranslation(String query) {
      Intrinsics.checkParameterIsNotNull(query, "query");
      ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.Id.progressbar);
      Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressbar");
      progressBar.setVisibility(View.VISIBLE);
      String targetLang = this.isRussianTarget ? "ru" : "en";
      Call<JsonElement> call = ServiceFactory.Companion.getService().translate("auto", targetLang, query);
      call.enqueue(new Callback<JsonElement>() {
          @Override
          public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

              Intrinsics.checkParameterIsNotNull(call, "call");
              Intrinsics.checkParameterIsNotNull(response, "response");
              // The body is logged before the view check, so it is recorded even when the answer
              // arrives too late to be shown.
              Logger.log("response", "=" + String.valueOf(response.body()));
              // The view is gone when the user left the screen before the answer came.
              if (TranslatorFragment.this.getView() == null) return;
              ProgressBar progressBar = (ProgressBar) TranslatorFragment.this.findCachedView(ViewIds.Id.progressbar);
              Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressbar");
              progressBar.setVisibility(View.GONE);
              EditText translatedText = (EditText) TranslatorFragment.this.findCachedView(ViewIds.Id.translated_txt);
              Intrinsics.checkExpressionValueIsNotNull(translatedText, "translated_txt");
              translatedText.setVisibility(View.VISIBLE);
              LinearLayout translatedLayout = (LinearLayout) TranslatorFragment.this.findCachedView(ViewIds.Id.translated_ll);
              Intrinsics.checkExpressionValueIsNotNull(translatedLayout, "translated_ll");
              translatedLayout.setVisibility(View.VISIBLE);
              ((EditText) findCachedView(ViewIds.Id.translated_txt)).setText(TranslatorFragment.this.parseTranslation(String.valueOf(response.body())));
          }

          @Override
          public void onFailure(Call<JsonElement> call, Throwable t) {
              Intrinsics.checkParameterIsNotNull(call, "call");
              Intrinsics.checkParameterIsNotNull(t, "t");
              Logger.log("response", "=" + t.getMessage());
              // Same guard as in onResponse; without it findCachedView would return null and the
              // cast call below would throw.
              if (TranslatorFragment.this.getView() == null) return;
              ProgressBar progressBar = (ProgressBar)TranslatorFragment.this.findCachedView(ViewIds.Id.progressbar);
              Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressbar");
              progressBar.setVisibility(View.GONE);
              View rootView = TranslatorFragment.this.getView();
              if(rootView == null) {
                  Intrinsics.throwNpe();
              }

              Snackbar.make(rootView, "Please Try Again", Snackbar.LENGTH_SHORT).show();
          }
      });
  }

  /**
   * Reports success only when the insert returns without throwing; any exception, including a null
   * source Editable, gives false and the caller shows add_fav_error.
   */
  public final boolean saveFavorite() {
    try {
      // Current epoch milliseconds as text, passed as the first field of the record.
      String timestamp = String.valueOf(System.currentTimeMillis());
      Editable englishText = ((EditText)this.findCachedView(ViewIds.Id.english_txt)).getText();
      String word = null;
      if(englishText != null) {
        word = englishText.toString();
      }

      if(word == null) {
        Intrinsics.throwNpe();
      }

      Editable translatedText = ((EditText)this.findCachedView(ViewIds.Id.translated_txt)).getText();
      String meaning = translatedText != null ? translatedText.toString() : null;
      // The source text, the translation, an empty string and "1" complete the record handed to
      // the database helper.
      DataClass favorite = new DataClass(timestamp, word, meaning, "", "1");
      app.getDatabaseHelper().insertWord(favorite);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

    // Joins the translated segments, one for each sentence, from the nested response array.
    @SuppressLint("NewApi")
    public final String parseTranslation(String res) {
    Intrinsics.checkParameterIsNotNull(res, "res");

    try {
      // The whole body must be a JSON array whose first element is an array of segments, each an
      // array that starts with the translated text.
      JSONArray root = new JSONArray(res);
      Logger.log("res", "json0" + root);
      JSONArray sentences = root.getJSONArray(0);
      Logger.log("res", "json1" + sentences);
      StringBuilder translation = new StringBuilder();
      // Segments are appended with no separator, so spacing comes only from the service text, as
      // the trailing spaces in the example show.
      for (int i = 0; i < sentences.length(); i++) {
        JSONArray json = sentences.getJSONArray(i);
        Logger.log("res", "json2" + json.get(0).toString());
        // The first element of each segment. For "[[[\"привет. \",\"hello. \"],[\"мир\",\"world\"]]]"
        // it returns "привет. мир". Any shape mismatch lands in the catch and returns "".
        translation.append(json.get(0).toString());
      }
      return translation.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

    // Looks views up by id once and caches them.
    public View findCachedView(int id) {
      if (viewCache == null) {
        viewCache = new HashMap<>();
      }
      View cached = viewCache.get(Integer.valueOf(id));
      if (cached == null) {
        View rootView = getView();

        // Returning before the put keeps a lookup made while there is no view from filling the
        // cache.
        if (rootView == null) {
          return null;
        }

        cached = rootView.findViewById(id);
        // A null from findViewById is stored as well, but get then returns null again, so that id
        // is searched for on every later call.
        viewCache.put(Integer.valueOf(id), cached);
      }


      return cached;
    }

    /**
     * On devices below API 21 nothing is spoken, because the four-argument speak call with an
     * utterance id is only available from 21.
     */
    public final void speak(String speak) {
        Intrinsics.checkParameterIsNotNull(speak, "speak");
        Log.e("speak","=>"+speak);
        if (Build.VERSION.SDK_INT >= 21) {

            // The language is set on every call to the translation's: Russian while isRussianTarget
            // is true, else the Locale.US chosen in onInit.
            if (tts != null)
                tts.setLanguage(isRussianTarget ? Locale.forLanguageTag("ru") : Locale.US);

            if (tts != null) {
                // QUEUE_FLUSH drops any speech still playing or queued, so a second tap restarts
                // with the new text. The empty string is the utterance id.
                tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "");
            }
            Log.e("speak","IN=>"+speak);
        }
    }

  /**
   * Called by the engine created in onViewCreated. Locale.US only serves as the default until
   * speak sets the language per call. Missing or unsupported language data, or a failed start, is
   * only logged.
   */
  @Override
  public void onInit(int status) {
    if (status == TextToSpeech.SUCCESS) {

      int result = tts.setLanguage(Locale.US);

      if (result == TextToSpeech.LANG_MISSING_DATA
              || result == TextToSpeech.LANG_NOT_SUPPORTED) {
        Log.e("TTS", "The Language specified is not supported!");
      }

    } else {
      Log.e("TTS", "Initilization Failed!");
    }

  }

  /**
   * Holds the only way to build the fragment with arguments. Its private constructor leaves the
   * static factory field as its only instance.
   */
  public static final class Factory {
      private Factory() {
      }

      /**
       * Both strings are required and stored under param1Key and param2Key, the keys onCreate
       * reads back.
       */
      public final TranslatorFragment newInstance(String param1, String param2) {
          Intrinsics.checkParameterIsNotNull(param1, "param1");
          Intrinsics.checkParameterIsNotNull(param2, "param2");
          TranslatorFragment fragment = new TranslatorFragment();
          Bundle args = new Bundle();
          args.putString(TranslatorFragment.getParam1Key(), param1);
          args.putString(TranslatorFragment.getParam2Key(), param2);
          fragment.setArguments(args);
          return fragment;
      }

  }

    /**
     * Created once in the static block below and used to call newInstance without a
     * TranslatorFragment instance.
     */
    public static final TranslatorFragment.Factory factory;

    static {
        factory = new TranslatorFragment.Factory();
    }

}
