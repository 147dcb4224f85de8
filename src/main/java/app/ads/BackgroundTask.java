package app.ads;

import f.a.e0;
import f.a.z0;

public abstract class BackgroundTask<Params, Progress, Result> {

    public e0<? extends Result> deferred;

    public int state;
    public z0 job;

    public BackgroundTask() {
        // lazy tag that is created but never read
        new j.g_2<>(TagProvider.INSTANCE, null, 2);
        // Every new task starts with state 1, while deferred and job start null.
        this.state = 1;
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result){
    };
}
