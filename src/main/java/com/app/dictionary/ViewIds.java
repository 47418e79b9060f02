/*
 * Gives the rest of the app one place to read layout view ids from: every field copies the R.id
 * field of the same name from the com.translate.englishtorussiandictionary resources. Nothing is
 * computed or checked at run time. A view id that is renamed in or removed from the layouts
 * therefore stops this file from compiling, rather than failing later in a findViewById lookup.
 */
package com.app.dictionary;

import com.translate.englishtorussiandictionary.R;

/**
 * The view ids that the adapters, screens and fragments look up: the R.id values of the same names.
 */
public final class ViewIds {
   /**
    * Nested so that callers write ViewIds.Id.name wherever R.id.name would stand, and moving
    * between the two changes only the qualifier.
    */
   public static final class Id {
      /**
       * Each value is whatever the resource build assigned. Code should compare against these
       * fields and never store or hard-code the numbers, since resource ids can change from one
       * build to the next. Adding an id means adding the view to a layout and a line here with the
       * same name on both sides.
       */
      public static final int back_image = R.id.back_image;
      public static final int bangla_header_txt = R.id.bangla_header_txt;
      public static final int card_relative = R.id.card_relative;
      public static final int clear_edt = R.id.clear_edt;
      public static final int clear_img = R.id.clear_img;
      public static final int detail_recyclerview = R.id.detail_recyclerview;
      public static final int dislike_btn = R.id.dislike_btn;
      public static final int eng_title = R.id.eng_title;
      public static final int english_header_Txt = R.id.english_header_Txt;
      public static final int english_txt = R.id.english_txt;
      public static final int explain_img = R.id.explain_img;
      public static final int favRv = R.id.favRv;
      public static final int fav_image_0 = R.id.fav_image_0;
      public static final int fav_image_1 = R.id.fav_image_1;
      public static final int fbads = R.id.fbads;
      public static final int fbads1 = R.id.fbads1;
      public static final int fbads_banner = R.id.fbads_banner;
      public static final int hindi_title = R.id.hindi_title;
      public static final int horizontal_suggestion = R.id.horizontal_suggestion;
      public static final int infinitecard = R.id.infinitecard;
      public static final int item_detail_image = R.id.item_detail_image;
      public static final int item_detail_meaning_first = R.id.item_detail_meaning_first;
      public static final int item_english_exm = R.id.item_english_exm;
      public static final int item_home_first = R.id.item_home_first;
      public static final int item_translate_exm = R.id.item_translate_exm;
      public static final int like_btn = R.id.like_btn;
      public static final int no_words_txt = R.id.no_words_txt;
      public static final int progressbar = R.id.progressbar;
      public static final int random_img = R.id.random_img;
      public static final int reload_btn = R.id.reload_btn;
      public static final int searchSentenceEdt = R.id.searchSentenceEdt;
      public static final int sentenceRv = R.id.sentenceRv;
      public static final int share_detailed_words = R.id.share_detailed_words;
      public static final int sq_translation = R.id.sq_translation;
      public static final int title_name = R.id.title_name;
      public static final int transfer_lang = R.id.transfer_lang;
      public static final int translated_ll = R.id.translated_ll;
      public static final int translated_more_sq = R.id.translated_more_sq;
      public static final int translated_rate_sq = R.id.translated_rate_sq;
      public static final int translated_txt = R.id.translated_txt;
      public static final int translated_txt_copy = R.id.translated_txt_copy;
      public static final int translated_txt_share = R.id.translated_txt_share;
      public static final int translater_ad_fav = R.id.translater_ad_fav;
      public static final int trasnlator_share_sq = R.id.trasnlator_share_sq;
      public static final int word_img = R.id.word_img;
   }
}
