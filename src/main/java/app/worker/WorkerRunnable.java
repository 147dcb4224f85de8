package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class WorkerRunnable implements Runnable {
  public final ConstraintTrackingWorker worker;
  public final ListenableFuture<ListenableWorker.Result> innerFuture;

  public WorkerRunnable(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> innerFuture) {
    this.worker = worker;
    this.innerFuture = innerFuture;
  }

  @Override
  public void run() {
    // runs under the worker's lock
    synchronized (worker.mLock) {
      // Read inside the same lock as the chosen call, so holders of worker.mLock see both as one step.
      if (worker.mAreConstraintsUnmet) {
        worker.setFutureRetry();
      } else {
        worker.mFuture.setFuture(innerFuture);
      }
    }
  }
}
