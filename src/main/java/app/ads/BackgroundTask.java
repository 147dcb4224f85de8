/*
 * Runs a subclass's doInBackground as a coroutine on a serial wrapper over the IO dispatcher, then
 * hands the result to onPostExecute on the main thread. Each start call builds its own executor,
 * stores the Deferred in deferred and moves state from 2 to 3 when the result arrives.
 */
package app.ads;

import app.concurrent.DefaultTaskExecutor;

import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public abstract class BackgroundTask<Params, Progress, Result> {

    public Deferred<? extends Result> deferred;

    public int state;
    public Job job;

    public BackgroundTask() {
        // lazy tag that is created but never read
        LazyKt.lazy(TagProvider.INSTANCE);
        this.state = 1;
    }

    public abstract Result doInBackground(Params... params);

    /**
     * Runs doInBackground on a background dispatcher, then onPostExecute on the main thread. state goes
     * from 1 (new) to 2 (running) to 3 (finished).
     */
    @SafeVarargs
    public final void start(Params... params) {
        // A new executor is made on every start call, so its serial ordering only covers this one
        // task.
        DefaultTaskExecutor executor = new DefaultTaskExecutor(ExecutorsKt.asExecutor(Dispatchers.getIO()));
        this.state = 2;
        Deferred<Result> task = BuildersKt.async(GlobalScope.INSTANCE, ExecutorsKt.from(executor.backgroundExecutor),
                CoroutineStart.DEFAULT, (scope, continuation) -> doInBackground(params));
        this.deferred = task;
        // The completion handler runs on whichever thread finished the coroutine, so state and
        // onPostExecute are posted to the main looper instead of being touched here.
        task.invokeOnCompletion(cause -> {
            executor.mainThreadExecutor.execute(() -> {
                this.state = 3;
                onPostExecute(task.getCompleted());
            });
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Does nothing by default; subclasses override it to use the result on the main thread.
     */
    public void onPostExecute(Result result){
    };
}
