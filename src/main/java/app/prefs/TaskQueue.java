/*
 * Runs Runnables one at a time, in order. post hands a task to the UI thread through a
 * QueueRunnable, which appends it to the pending queue. drain starts the head task as a
 * RunnableTask only when client is null, and client marks the running task. Each RunnableTask
 * drains again when it finishes. The second constructor reuses the same fields for a Play services
 * connection callback: client is the connection owner, and pending and handler hold the remote
 * client and its key.
 */
package app.prefs;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import prefs.ClientCallbacks;
import app.util.AdUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public final class TaskQueue implements ClientCallbacks, com.google.android.gms.common.api.internal.s_2 {
    public final Object pending;

    public final Object handler;
    
    public Object client;

    public Object callback;
    public Object map;
    public boolean ready;

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.d_2) client).l.post(new app.ui.ResultHandler(this, 24, connectionResult));
    }

    public final void post(Runnable runnable) {
        AndroidUtils.runOnUiThread(new QueueRunnable(this, runnable, 0));
    }

    /**
     * The prefs are loaded: start the queued tasks.
     */
    @Override
    public final void onReady() {
        drain();
    }

    public final void drain() {
        // A non-null client means either a task is running or the queue is bound to a connection
        // owner. In both cases nothing new starts.
        if (client != null) {
            return;
        }
        Runnable poll = (Runnable) ((Queue) pending).poll();
        if (poll == null) {
            return;
        }
        SerialTask runnableTask = new RunnableTask(this, poll);
        // Marked busy before starting, so a drain during the run returns early.
        // RunnableTask.onResult clears it.
        client = runnableTask;
        runnableTask.start(new Void[0]);
    }

    public TaskQueue() {
        pending = new LinkedList();
        handler = new Handler(Looper.getMainLooper());
        map = new HashMap();
        callback = new androidx.activity.TaskRunner(this, 18);
        ready = true;
    }

    public TaskQueue(com.google.android.gms.common.api.internal.d_2 owner,
            com.google.android.gms.common.internal.a_2 remoteClient,
            com.google.android.gms.common.api.internal.a_2 clientKey) {
        client = owner;
        map = null;
        callback = null;
        ready = false;
        pending = remoteClient;
        handler = clientKey;
    }
    
    public final void reportSignInFailure(ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.l_2 connection = (com.google.android.gms.common.api.internal.l_2)
                ((com.google.android.gms.common.api.internal.d_2) client).j
                .get((com.google.android.gms.common.api.internal.a_2) handler);
        // Does nothing when the owner holds no connection for this queue's key.
        if (connection != null) {
            AdUtils.ensureNotNull(connection.m.l);
            com.google.android.gms.common.internal.a_2 remote = connection.b;
            String name = remote.getClass().getName();
            String valueOf = String.valueOf(connectionResult);
            remote.d(new StringBuilder(name.length() + 25 + valueOf.length()).append("onSignInFailed for ").append(name).append(" with ").append(valueOf).toString());
            connection.m(connectionResult, null);
        }
    }
}
