package com.client.astrology;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher screen: it shows the MainActivity fragment and nothing else.
 */
public class SignSlider extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // android.R.id.content is the window's content view, so the fragment fills the screen
            // without a layout.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MainActivity())
                    .commit();
        }
    }
}
