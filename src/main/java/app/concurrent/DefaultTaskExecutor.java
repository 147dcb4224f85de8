/*
 * Pairs a main-thread executor that posts to a main-looper Handler with a background executor
 * wrapped in a SerialExecutor.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class DefaultTaskExecutor implements TaskExecutor {
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  // posts every runnable to the main looper
  public final Executor mainThreadExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      mainHandler.post(command);
    }
  };
  public final Executor backgroundExecutor;


  public DefaultTaskExecutor(Executor backgroundExecutor) {
    // Tasks sent here run one at a time in submission order, even over a parallel executor.
    this.backgroundExecutor = new SerialExecutor(backgroundExecutor);
  }
}
