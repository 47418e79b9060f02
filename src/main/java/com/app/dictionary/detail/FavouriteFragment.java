/*
 * Shows the favourite words read from the application's DatabaseHelper in a RecyclerView, or a
 * no-words text when there are none. The list is reloaded in onResume, so coming back to the
 * screen picks up changes. Views are fetched through findCachedViewById, a per-fragment map from
 * view id to view that onDestroyView empties so a new view hierarchy is looked up afresh. Factory
 * puts two strings into the arguments Bundle, which onCreate reads back into param1 and param2.
 */
package com.app.dictionary.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dictionary.ViewIds;
import com.app.dictionary.RussiaApplicationClass;
import com.app.dictionary.adapter.DataClassAdapter;
import com.app.dictionary.animation.DatabaseHelper;
import com.app.dictionary.model.DataClass;
import com.translate.englishtorussiandictionary.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteFragment extends Fragment {
   /**
    * The one Factory instance, built in the static block; its constructor is private.
    */
   public static final FavouriteFragment.Factory factory;
   private static String ARG_PARAM1;
   private static String ARG_PARAM2;
   /**
    * Created lazily by findCachedViewById and emptied in onDestroyView.
    */
   private HashMap<Integer, View> viewCache;
   private RussiaApplicationClass app;
   private String param1;
   private String param2;

   static {
      ARG_PARAM1 = "param1";
      ARG_PARAM2 = "param2";
      factory = new FavouriteFragment.Factory();
   }

   public FavouriteFragment() {
      // Taken from the application singleton; showFavorites reads the DatabaseHelper through it
      // and uses it as the layout manager's Context.
      this.app = RussiaApplicationClass.Companion.getInstance();
   }

   public static final String getArgParam1() {
      return ARG_PARAM1;
   }

   public static final String getArgParam2() {
      return ARG_PARAM2;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_favourite, container, false);
   }

   public final void initBackButton() {
      this.findCachedViewById(ViewIds.Id.back_image).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            FragmentActivity activity = FavouriteFragment.this.getActivity();
            if (activity != null) {
               activity.finish();
            }

         }
      });
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Arguments exist when the fragment comes from Factory.newInstance; otherwise param1 and
      // param2 stay null.
      if (this.getArguments() != null) {
         this.param1 = this.getArguments().getString(ARG_PARAM1);
         this.param2 = this.getArguments().getString(ARG_PARAM2);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Wired here because back_image can only be found once the view exists.
      this.initBackButton();
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public final void showFavorites() {
      RussiaApplicationClass application = this.app;
      DatabaseHelper databaseHelper;
      ArrayList<DataClass> favorites;
      // A null application or helper leaves favorites null, and the next check then throws.
      if (application != null && (databaseHelper = application.getDatabaseHelper()) != null) {
         favorites = databaseHelper.getFavorites();
      } else {
         favorites = null;
      }

      if (favorites == null) {
         Intrinsics.throwNpe();
      }

      // An empty list shows only the no-words text.
      if (favorites.size() > 0) {
         TextView noWordsText = (TextView)this.findCachedViewById(ViewIds.Id.no_words_txt);
         // Throws if no_words_txt is not in the inflated layout.
         Intrinsics.checkExpressionValueIsNotNull(noWordsText, "no_words_txt");
         noWordsText.setVisibility(View.GONE);
         RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.Id.favRv);
         if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
         }

         // The repeated lookups are cheap: the first favRv call walks the view tree and stores the
         // result, and the three later calls read it from the map.
         recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.Id.favRv);
         if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.app));
         }

         recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.Id.favRv);
         if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
         }

         recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.Id.favRv);
         if (recyclerView != null) {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
               // The adapter needs the hosting activity, so this throws if the fragment is
               // detached.
               Intrinsics.throwNpe();
            }

            recyclerView.setAdapter(new DataClassAdapter(favorites, activity));
         }
      } else {
         TextView noWordsText = (TextView)this.findCachedViewById(ViewIds.Id.no_words_txt);
         Intrinsics.checkExpressionValueIsNotNull(noWordsText, "no_words_txt");
         noWordsText.setVisibility(View.VISIBLE);
         RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.Id.favRv);
         if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
         }
      }

   }

   // Looks up views by id once and caches them until the view is destroyed
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View cached = this.viewCache.get(id);
      View view = cached;
      // A null from findViewById is stored too, but since the test is on a null entry the lookup
      // simply repeats next time.
      if (cached == null) {
         view = this.getView();
         if (view == null) {
            // Before the view is created or after it is destroyed, null is returned and nothing is
            // cached.
            return null;
         }

         view = view.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cached views belong to the destroyed hierarchy; keeping them would point later lookups at
      // dead views.
      this.clearViewCache();
   }

   @Override
   public void onResume() {
      // Runs on every resume, so favourites added or removed elsewhere appear when the user
      // returns.
      this.showFavorites();
      super.onResume();
   }

   public static final class Factory {
      private Factory() {
      }

      /**
       * Both arguments must be non-null, or the checks throw before any fragment is built.
       */
      public final FavouriteFragment newInstance(String param1, String param2) {
         Intrinsics.checkParameterIsNotNull(param1, "param1");
         Intrinsics.checkParameterIsNotNull(param2, "param2");
         FavouriteFragment fragment = new FavouriteFragment();
         Bundle arguments = new Bundle();
         arguments.putString(FavouriteFragment.getArgParam1(), param1);
         arguments.putString(FavouriteFragment.getArgParam2(), param2);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
