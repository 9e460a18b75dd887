package cmn;

import android.os.AsyncTask;

/**
 * Runs doInBackground off the main thread, then onPostExecute with its result on the main thread.
 */
public abstract class BackgroundTask {
    /**
     * An AsyncTask runs only once, so execute may be called once per BackgroundTask; a second call
     * throws.
     */
    private final AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
        @Override
        protected Object doInBackground(Void... params) {
            return BackgroundTask.this.doInBackground();
        }

        @Override
        protected void onPostExecute(Object result) {
            BackgroundTask.this.onPostExecute(result);
        }
    };

    protected abstract Object doInBackground();

    protected void onPostExecute(Object result) {
    }

    /**
     * Starts the task and returns it.
     */
    public final BackgroundTask execute(Void... params) {
        task.execute(params);
        return this;
    }
}
