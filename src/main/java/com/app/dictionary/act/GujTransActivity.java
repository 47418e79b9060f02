package com.app.dictionary.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dictionary.detail.TranslatorFragment;
import com.translate.englishtorussiandictionary.R;

public final class GujTransActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_trans);
      // After recreation the manager restores the TranslatorFragment, so one is added only on the
      // first start.
      if (savedInstanceState == null)
         this.getSupportFragmentManager().beginTransaction().add(R.id.fragmentholder, TranslatorFragment.factory.newInstance("", "")).commit();
   }
}
