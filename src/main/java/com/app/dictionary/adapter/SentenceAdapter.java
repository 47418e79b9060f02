/*
 * Shows SentenseClass entries as two-line rows with the English text above its translation, and
 * has no click handling. createHolder inflates the row layout, and the SentenceHolder constructor
 * finds both text views once. bindHolder then fills both views from the item at the given position
 * and passes the item, context and position to the holder's bindItem. The ArrayList is stored by
 * reference, so later changes to it only appear on screen after the adapter is notified.
 */
package com.app.dictionary.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dictionary.ViewIds;
import com.app.dictionary.model.SentenseClass;
import com.translate.englishtorussiandictionary.R;

import java.util.ArrayList;

public final class SentenceAdapter extends RecyclerView.Adapter {
    /**
     * Indexed directly by the RecyclerView position, so the count from getItemCount must match
     * this list's size at bind time.
     */
    private final ArrayList<SentenseClass> items;
    private final Context context;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns SentenceHolder instances.
        this.bindHolder((SentenceHolder)holder, position);
    }

    public void bindHolder(SentenceHolder holder, int position) {
        TextView englishText = holder.getEnglishText();
        // Both texts are set on every bind, so a recycled holder always shows the current item's
        // values and never stale ones.
        englishText.setText(this.items.get(position).getEnglish());
        TextView translateText = holder.getTranslateText();
        translateText.setText(this.items.get(position).getTranslate());
        Log.e("pos", "=>" + this.items.get(position));
        SentenseClass item = this.items.get(position);
        holder.bindItem(item, this.context, position);
    }

    public SentenceHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // without being added to it twice.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_example_detail_textview, parent, false);
        return new SentenceHolder(view);
    }

    public SentenceAdapter(ArrayList<SentenseClass> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    public static final class SentenceHolder extends RecyclerView.ViewHolder {
        private final TextView englishText;
        private final TextView translateText;

         public final TextView getEnglishText() {
             return this.englishText;
         }

         public final TextView getTranslateText() {
             return this.translateText;
         }

         public final void bindItem(SentenseClass item, Context context, int position) {
        }

        public SentenceHolder(View itemView) {
                super(itemView);
                // Both lookups run once when the holder is created, and binding then just reuses
                // the stored views.
                this.englishText = itemView.findViewById(ViewIds.Id.item_english_exm);
                this.translateText = itemView.findViewById(ViewIds.Id.item_translate_exm);
            }
    }
}
