/*
 * Creates the three game sound players from raw resources when constructed, and keeps the
 * application object, cast to MainTTSApplication, for later use.
 */
package app.ads;

import android.content.Context;
import android.media.MediaPlayer;

import com.belveren.wordjumpgame.MainTTSApplication;
import com.belveren.wordjumpgame.R;

/**
 * The game's sound players. Each play releases its player and makes a new one from the same raw sound.
 */
public final class Preferences {
    public final MainTTSApplication appObject;
    public final Context myCtx;
    public MediaPlayer mediaPlayerClick;
    public MediaPlayer mediaPlayerJump;
    public MediaPlayer mediaPlayerGameOver;

    public Preferences(Context context) {
        this.myCtx = context;
        this.appObject = (MainTTSApplication) context.getApplicationContext();
        // MediaPlayer.create returns null when a sound cannot be prepared, so each of these fields
        // may be null.
        this.mediaPlayerClick = MediaPlayer.create(context, R.raw.click);
        this.mediaPlayerJump = MediaPlayer.create(context, R.raw.jump);
        this.mediaPlayerGameOver = MediaPlayer.create(context, R.raw.gameover);
    }
}
