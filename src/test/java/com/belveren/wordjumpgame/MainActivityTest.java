/*
 * Plays MainActivity through Robolectric. Each row's container carries the right word as its tag,
 * while its two TextViews show that word and a misspelling on either side. word picks a side by
 * comparing text with the tag, and pick clicks it and advances the clock past the jump. The tests
 * check the rows' words, scoring and the dog's move, word reuse, the best score, new rounds and
 * the back dialog.
 */
package com.belveren.wordjumpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class MainActivityTest extends AppTestBase {
    /**
     * View ids of the two words in each of the five rows, indexed by row.
     */
    static final int[] LEFT = {R.id.iv_left1, R.id.iv_left2, R.id.iv_left3, R.id.iv_left4, R.id.iv_left5};
    static final int[] RIGHT = {R.id.iv_right1, R.id.iv_right2, R.id.iv_right3, R.id.iv_right4, R.id.iv_right5};

    /** Opens the game and waits for setupGame, which runs 200 ms after onCreate. */
    static MainActivity openGame() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 250 ms covers the 200 ms delay with room to spare.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        return game;
    }

    static TextView word(MainActivity game, int row, boolean right) {
        TextView left = game.findViewById(LEFT[row]);
        TextView other = game.findViewById(RIGHT[row]);
        // For tag CAT with CAT on the right-hand view, leftIsRight is false, so right=true returns
        // the other view.
        boolean leftIsRight = left.getText().toString().equals(((View) left.getParent()).getTag());
        return leftIsRight == right ? left : other;
    }

    /** Picks on the row, then lets the jump finish. */
    static void pick(MainActivity game, int row, boolean right) {
        word(game, row, right).performClick();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    static TextView childText(MainActivity game, String text) {
        ViewGroup frame = game.findViewById(R.id.fl_main);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            // Only direct children of fl_main are searched, which is where the score labels land;
            // returns null when none matches.
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Test
    public void eachRowHoldsItsWordAndOneWrongSpellingOfIt() {
        MainActivity game = openGame();
        List<String> words = Arrays.asList(game.getResources().getStringArray(R.array.word_spelling));
        String[] wrong = game.getResources().getStringArray(R.array.word_spelling_wrong);
        for (int row = 0; row < 5; row++) {
            TextView left = game.findViewById(LEFT[row]);
            String word = (String) ((View) left.getParent()).getTag();
            // word_spelling holds lowercase words, and word_spelling_wrong holds the misspelling
            // at the same index. The shown misspelling is uppercase, and Locale.ROOT keeps the
            // case mapping independent of the device language.
            int index = words.indexOf(word.toLowerCase(Locale.ROOT));
            Set<String> shown = new HashSet<>(Arrays.asList(left.getText().toString(),
                    ((TextView) game.findViewById(RIGHT[row])).getText().toString()));
            assertEquals(new HashSet<>(Arrays.asList(word, wrong[index].toUpperCase(Locale.ROOT))), shown);
        }
    }

    @Test
    public void aRightPickScoresTenAndMovesTheDog() {
        MainActivity game = openGame();
        // setupGame adds the five rows, then the dog
        View dog = ((ViewGroup) game.findViewById(R.id.fl_main)).getChildAt(5);
        float x = dog.getX();
        pick(game, 4, true);
        assertNotNull(childText(game, "10"));
        // The dog must move by more than 1 pixel.
        assertNotEquals(x, dog.getX(), 1f);
    }

    @Test
    public void wordsRepeatOnlyOnceAllAreUsedAndTheGameGoesOn() {
        // Robolectric ignores JUnit timeouts, so a game that hangs ends the test run here.
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(300_000);
                // halt ends the JVM at once, without running finally blocks or shutdown hooks.
                Runtime.getRuntime().halt(1);
            } catch (InterruptedException stopped) {
                // the game went on
            }
        });
        // A daemon thread does not keep the JVM alive after the tests end.
        watchdog.setDaemon(true);
        watchdog.start();
        MainActivity game = openGame();
        int words = game.getResources().getStringArray(R.array.word_spelling).length;
        List<String> picked = new ArrayList<>();
        // Rows go 4, 3, 2, 1, 0, 4 and so on. Jumping ten times more than there are words shows
        // the game keeps supplying rows after every word has been used.
        for (int jump = 0, row = 4; jump < words + 10; jump++, row = (row + 4) % 5) {
            picked.add((String) ((View) game.findViewById(LEFT[row]).getParent()).getTag());
            pick(game, row, true);
        }
        watchdog.interrupt();
        // With 50 words, 60 jumps are made and the first 40 tags must all differ.
        assertEquals(words - 10, new HashSet<>(picked.subList(0, words - 10)).size());
    }

    @Test
    public void aWrongPickShowsTheScoreAndStoresTheBestOnlyWhenBeaten() {
        app.getPreferencesEditor().putInt("BEST", 5).commit();
        MainActivity game = openGame();
        pick(game, 4, true);
        // The wrong pick after one right one ends the round with 10, which beats the stored 5.
        pick(game, 3, false);
        assertTrue(game.completeDialog.isShowing());
        assertEquals("Score: 10", scoreShown(game));
        assertEquals(10, app.getPreferences().getInt("BEST", 0));

        game.completeDialog.findViewById(R.id.iv_next_level).performClick();
        pick(game, 4, false);
        assertEquals("Score: 0", scoreShown(game));
        // A score of 0 does not beat 10, so BEST is left alone.
        assertEquals(10, app.getPreferences().getInt("BEST", 0));
    }

    static String scoreShown(MainActivity game) {
        return ((TextView) game.completeDialog.findViewById(R.id.tv_score)).getText().toString();
    }

    @Test
    public void nextStartsANewRoundAndClosesTheDialog() {
        MainActivity game = openGame();
        pick(game, 4, true);
        pick(game, 3, false);
        View oldRow = (View) game.findViewById(LEFT[4]).getParent();
        game.completeDialog.findViewById(R.id.iv_next_level).performClick();
        assertFalse(game.completeDialog.isShowing());
        // The rows are rebuilt as new views.
        assertNotSame(oldRow, game.findViewById(LEFT[4]).getParent());
        pick(game, 4, true);
        assertNotNull(childText(game, "10"));
    }

    @Test
    public void backAsksAndYesFinishesTheGameWhileNoKeepsIt() {
        MainActivity game = openGame();
        game.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog's neutral button is hidden in the game.
        assertEquals(View.GONE, exit.findViewById(R.id.btn_close_neutral).getVisibility());
        exit.findViewById(R.id.btn_close_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        TextView yes = ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_yes);
        // The yes button's label is checked as well as its effect.
        assertEquals("Yes", yes.getText().toString());
        yes.performClick();
        assertTrue(game.isFinishing());
    }
}
