/*
 * Builds rows from an ArrayList of strings, and all click wiring happens in bindHolder. It sets
 * the title and logs the item, calls the holder's bindItem to attach a row listener, then replaces
 * that listener with one that starts GujDetailActivity. It also sets a listener on the icon that
 * hands the word to the hosting activity's speak method. The activity is chosen by checking the
 * runtime type of the context given to the constructor. Both click listeners read the list at
 * click time using the position captured at bind, so the list must not shrink below that index
 * before a tap.
 */
package com.app.dictionary.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dictionary.ViewIds;
import com.app.dictionary.act.GujDetailActivity;
import com.app.dictionary.act.Rua_HomeActivity;
import com.translate.englishtorussiandictionary.R;

import java.util.ArrayList;

/**
 * Shows each word in a row. Tapping the row opens the word's detail screen.
 * Tapping the icon speaks the word through the hosting activity.
 */
public final class WordListAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, and indexed both while binding and later inside the click listeners.
     */
    private final ArrayList<String> items ;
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
        // The cast holds because createHolder only returns WordHolder instances.
        this.bindHolder((WordHolder)holder, position);
    }

    public void bindHolder(WordHolder holder, final int position) {
        TextView titleText = holder.getTitleText();

        titleText.setText(this.items.get(position));
        Log.e("pos", "=>" + this.items.get(position));

        // bindItem sets a listener on the same itemView, so it runs first and this one replaces it.
        String item = this.items.get(position);
        holder.bindItem(item, this.context, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(WordListAdapter.this.getContext(), GujDetailActivity.class);
                // Uses the same "selectedword" extra key that DataClassAdapter uses, but here the
                // value is the raw list string.
                intent.putExtra("selectedword", WordListAdapter.this.getItems().get(position));
                WordListAdapter.this.getContext().startActivity(intent);
            }
        });
        // Set again on every bind, so the icon speaks the word of the row it currently shows.
        holder.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The check is on the exact object passed in as context: if it is a wrapper rather
                // than the activity itself, neither branch matches and the tap does nothing.
                if (WordListAdapter.this.getContext() instanceof Rua_HomeActivity) {
                    Rua_HomeActivity activity = (Rua_HomeActivity)WordListAdapter.this.getContext();
                    String word = WordListAdapter.this.getItems().get(position);
                    activity.speak(word);
                }else  if (WordListAdapter.this.getContext() instanceof GujDetailActivity) {
                    GujDetailActivity activity = (GujDetailActivity)WordListAdapter.this.getContext();
                    String word = WordListAdapter.this.getItems().get(position);
                    activity.speak(word);
                }

            }
        });
    }

    public WordHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params while RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_detail_textview, parent, false);
        return new WordHolder(view);
    }

    public WordListAdapter( ArrayList<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public final ArrayList<String> getItems() {
        return this.items;
    }

    public final Context getContext() {
        return this.context;
    }

    public static final class WordHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final ImageView imageView;

        public final TextView getTitleText() {
            return this.titleText;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        /**
         * Sets the row listener that bindHolder replaces right after this call, as the listener
         * there is set later on the same view.
         */
        public final void bindItem(String item, final Context context, final  int position) {
                View itemView1 = this.itemView;
                if (itemView1 != null) {
                    // A toast showing the row's position, until bindHolder sets the detail listener
                    itemView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The text is the position plus a space, for example position 3 shows "3
                        // ".
                        Toast.makeText(context, String.valueOf(position) + " ", Toast.LENGTH_LONG).show();
                    }
                });
                }
        }


        public WordHolder(View itemView) {
            super(itemView);
            // Both views are looked up once here, and every later bind only reuses them.
            this.titleText = itemView.findViewById(ViewIds.Id.item_detail_meaning_first);
            this.imageView = itemView.findViewById(ViewIds.Id.item_detail_image);
        }
    }
}
