// Stand-in for Play Core's bound-service connector (com.google.android.play:review internals, renamed), which is
// also the task tracker that WrappedHelper mode 21 casts to: binds the store's service, queues requests until it
// is connected, and unbinds when the last request is done.
package binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.ads.ActionWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceConnector implements ServiceConnection {
    /** One background thread per service name, shared by every connector of that name. */
    private static final Map<String, Handler> handlers = new HashMap<>();

    public final Context context;
    public final ActionWrapper logger;
    public final String name;
    public final Intent intent;
    public final Object lock = new Object();
    /** Sources of the requests in flight; mode 21 of WrappedHelper removes each one when its task completes. */
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    /** Requests using the connection; the service is unbound when it drops to 0. */
    public final AtomicInteger connectionCount = new AtomicInteger();
    /** Requests waiting for the service to connect. Used on the handler thread only. */
    public final List<BoundTask> queued = new ArrayList<>();
    public IBinder service;
    public boolean binding;

    public ServiceConnector(Context context, ActionWrapper logger, String name, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.name = name;
        this.intent = intent;
    }

    public Handler getHandler() {
        synchronized (handlers) {
            Handler handler = handlers.get(name);
            // A thread whose looper has quit is replaced.
            if (handler == null || !handler.getLooper().getThread().isAlive()) {
                HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
                thread.start();
                handler = new Handler(thread.getLooper());
                handlers.put(name, handler);
            }
            return handler;
        }
    }

    /** Runs the request once the service is connected, binding it first if needed. On the handler thread. */
    public void bindAndRun(BoundTask request) {
        if (service != null) {
            request.run();
            return;
        }
        queued.add(request);
        if (binding) {
            logger.logInfo("Waiting to bind to the service.");
            return;
        }
        logger.logInfo("Initiate binding to the service.");
        binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!binding) {
            logger.logInfo("Failed to bind to the service.");
            failQueued(new IllegalStateException("Failed to bind to the service."));
        }
    }

    /** Called when a request has its answer: unbinds once no other request uses the connection. */
    public void finish(TaskCompletionSource source) {
        synchronized (lock) {
            pendingSources.remove(source);
        }
        getHandler().post(new BoundTask(this, source, null, 1));
    }

    /** Unbinds unless other requests still use the connection. On the handler thread. */
    public void release() {
        synchronized (lock) {
            if (connectionCount.get() > 0 && connectionCount.decrementAndGet() > 0) {
                logger.logInfo("Leaving the connection open for other ongoing calls.");
                return;
            }
        }
        if (service != null || binding) {
            logger.logInfo("Unbind from service.");
            context.unbindService(this);
            service = null;
            binding = false;
        }
    }

    private void failQueued(Exception error) {
        for (BoundTask request : queued) {
            request.source.trySetException(error);
        }
        queued.clear();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, final IBinder binder) {
        logger.logInfo("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                service = binder;
                binding = false;
                List<BoundTask> ready = new ArrayList<>(queued);
                queued.clear();
                for (BoundTask request : ready) {
                    request.run();
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        logger.logInfo("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                service = null;
            }
        });
    }
}
