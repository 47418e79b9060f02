/*
 * Shows a list of DataClass entries, one word per row, and opens the detail screen for the tapped
 * word. RecyclerView calls onCreateViewHolder, which goes to createHolder: it inflates the row
 * layout and builds a DataClassHolder that looks up its title view once. onBindViewHolder then
 * goes to bindHolder, which sets the title text and attaches the click listener. The list and
 * context are kept by reference exactly as passed to the constructor, and the context is used both
 * to inflate rows and to start the detail activity.
 */
package com.app.dictionary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dictionary.ViewIds;
import com.app.dictionary.act.GujDetailActivity;
import com.app.dictionary.model.DataClass;
import com.translate.englishtorussiandictionary.R;

import java.util.List;

public final class DataClassAdapter extends RecyclerView.Adapter {
    /**
     * Read twice: at bind time to fill the row, and again at click time inside the listener, so
     * the index must still exist then.
     */
    private final List<DataClass> items;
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
        // The cast holds because createHolder only ever returns DataClassHolder instances.
        this.bindHolder((DataClassHolder)holder, position);
    }

    public void bindHolder(DataClassHolder holder, final int position) {
        TextView titleText = holder.getTitleText();
        titleText.setText(this.items.get(position).getWord());
        // The listener is replaced on every bind, so a recycled holder never keeps a listener from
        // a previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(DataClassAdapter.this.getContext(), GujDetailActivity.class);
                // The word is looked up at click time using the position captured when the row was
                // bound, for example position 2 sends items.get(2).getWord().
                intent.putExtra("selectedword", DataClassAdapter.this.getItems().get(position).getWord());
                DataClassAdapter.this.getContext().startActivity(intent);
            }
        });
    }

    public DataClassHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_first_recycler, parent, false);
        return new DataClassHolder(view);
    }

    public DataClassAdapter(List<DataClass> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    public final List<DataClass> getItems() {
        return this.items;
    }

    public final Context getContext() {
        return this.context;
    }

    public static final class DataClassHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;

        public final TextView getTitleText() {
            return this.titleText;
        }

        public DataClassHolder(View itemView) {
            super(itemView);
            // The view is found once per holder rather than on every bind.
            this.titleText = itemView.findViewById(ViewIds.Id.item_home_first);
        }
    }
}
