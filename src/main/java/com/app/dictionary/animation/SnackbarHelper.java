/*
 * Shows text in a long Snackbar found from view, restyled with a rounded background, the
 * normal_text style on its message and wider margins.
 */
package com.app.dictionary.animation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.translate.englishtorussiandictionary.R;

public class SnackbarHelper {

    public static void showSnackbar(Context context, View view, String text) {
        // With a null listener the Material Snackbar keeps the "Action" button hidden.
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG).setAction("Action", null);
        View snackbarView = snackbar.getView();
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.rounded_light_blue_old);
        TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
        textView.setTextAppearance(context, R.style.normal_text);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        // Adds 18 pixels to the left, right and bottom margins and keeps the top; the cast above
        // needs the snackbar's parent to supply FrameLayout.LayoutParams.
        params.setMargins(params.leftMargin + 18,
                params.topMargin,
                params.rightMargin + 18,
                params.bottomMargin + 18);
        snackbarView.setLayoutParams(params);
        snackbar.show();

    }
}
