/*
 * Checks DefaultTaskExecutor by giving it a list as the place background work is handed to, so the
 * test itself decides when each task runs.
 */
package app.concurrent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultTaskExecutorTest {

    @Test
    public void backgroundTasksRunOneAfterAnotherAndMainTasksOnTheMainLooper() {
        List<Runnable> handedOn = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        DefaultTaskExecutor executor = new DefaultTaskExecutor(handedOn::add);

        executor.backgroundExecutor.execute(() -> ran.add("first"));
        executor.backgroundExecutor.execute(() -> ran.add("second"));
        // The second task is held back until the first has run, so only one is handed on at a
        // time.
        assertEquals(1, handedOn.size());
        handedOn.remove(0).run();
        assertEquals(1, handedOn.size());
        handedOn.remove(0).run();
        assertEquals(asList("first", "second"), ran);

        executor.mainThreadExecutor.execute(() -> ran.add("main"));
        // The main-thread task runs only once the paused main looper is idled.
        assertEquals(2, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("main", ran.get(2));
    }
}
