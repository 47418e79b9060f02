/*
 * Shows a row of plain string suggestions, each upper-cased, and reports a tap on a suggestion to
 * a callback supplied by the caller. The callback is a Kotlin Function2 taking the suggestion and
 * its position and returning Unit, so Java callers have to return Unit.INSTANCE. The adapter
 * itself only inflates rows and forwards the string, context, position and callback to
 * SuggestionHolder.bindItem. That method sets the title text and attaches two listeners: one on
 * the title that calls the callback, and one on the whole row that shows a toast.
 */
package com.app.dictionary.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dictionary.ViewIds;
import com.translate.englishtorussiandictionary.R;

import java.util.List;

public final class SuggestionAdapter extends RecyclerView.Adapter {
    private final List<String> items;
    private final Context context;
    /**
     * Stored once and handed to every holder on bind, so all rows share the same callback
     * instance.
     */
    private final Function2<? super String, ? super Integer, Unit> clickListener;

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
        // The cast holds because createHolder only returns SuggestionHolder instances.
        this.bindHolder((SuggestionHolder)holder, position);
    }

    public void bindHolder(SuggestionHolder holder, int position) {
        // Fresh values are passed on each bind so the holder's listeners capture the current row's
        // name and position, not the ones from a recycled row.
        holder.bindItem(this.items.get(position), this.context, position, this.clickListener);
    }

    public SuggestionHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_horizontal_suggestion, parent, false);
        return new SuggestionHolder(view);
    }

    public SuggestionAdapter(List<String> items, Context context,  Function2<? super String, ? super Integer, Unit> clickListener) {
        super();
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    public static final class SuggestionHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;

        public final void bindItem(final String name, final Context context, final int position, final Function2<? super String, ? super Integer, Unit> clickListener) {
                    // toUpperCase with no argument uses the device's default locale, for example
                    // "apple" is shown as "APPLE".
                    String upperName = name.toUpperCase();
                    this.titleText.setText(upperName);
                    // Set again on every bind, replacing the listener from the holder's previous
                    // row.
                    this.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Passes the original string, not the upper-cased text, so a tap on
                        // "APPLE" reports "apple" with its position.
                        clickListener.invoke(name, position);
                    }
                });
                    View itemView1 = this.itemView;
                    if (itemView1 != null) {
                        // Tapping the row outside the title shows a toast with its position
                        itemView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // A tap on the title is taken by the title's own listener, so this
                            // toast appears only for taps elsewhere in the row.
                            Toast.makeText(context, String.valueOf(position) + " ", Toast.LENGTH_LONG).show();
                        }
                    });
                    }
        }

        public SuggestionHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, and bindItem then reuses this view.
            this.titleText = itemView.findViewById(ViewIds.Id.title_name);
        }

    }
}
