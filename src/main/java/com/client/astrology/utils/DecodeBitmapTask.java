package com.client.astrology.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * A background bitmap decode. MainActivity only keeps one to cancel it; nothing starts one yet.
 */
public class DecodeBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    public interface Listener {
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        return null;
    }
}
