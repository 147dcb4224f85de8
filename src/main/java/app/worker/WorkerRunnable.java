package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class WorkerRunnable implements Runnable {
  public final ConstraintTrackingWorker worker;
  public final i.e.c.a.a.a completer;

  public WorkerRunnable(ConstraintTrackingWorker worker, i.e.c.a.a.a completer) {
    this.worker = worker;
    this.completer = completer;
  }

  @Override
  public void run() {
    // runs under the worker's lock
    synchronized (worker.t) {
      // Read inside the same lock as the chosen call, so holders of worker.t see both as one step.
      if (worker.u) {
        worker.b();
      } else {
        worker.v.m(completer);
      }
    }
  }
}
