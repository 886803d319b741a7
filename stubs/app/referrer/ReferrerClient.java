// Stand-in for com.android.installreferrer.api.InstallReferrerClientImpl (installreferrer 2.2, used
// here under renamed names): binds the Play Store's install-referrer service. States: 0 disconnected,
// 1 connecting, 2 connected, 3 closed. Setup answers the callback with 0 OK, 1 service unavailable,
// 3 developer error, as the real client does: without a Play Store app (com.android.vending,
// versionCode >= 80837300) that offers the service, setup finishes at once with 1.
package app.referrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import app.service.ReferrerService;

public final class ReferrerClient {
    public static final String SERVICE_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
    public static final String SERVICE_PACKAGE = "com.android.vending";
    public static final String SERVICE_CLASS = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";

    /**
     * Nothing in this stub ever sets state 3, because it has no endConnection(), which closes and
     * marks the real client. Only a direct write to this public field reaches the closed branch
     * below.
     */
    public int clientState;
    public final Context context;
    public Object service;
    public ServiceConnection serviceConnection;

    public ReferrerClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isReady() {
        return clientState == 2 && service != null && serviceConnection != null;
    }

    public void startConnection(final ReferrerStateListener callback) {
        if (isReady()) {
            callback.onResponse(0);
            return;
        }
        if (clientState == 1 || clientState == 3) {
            Log.w("InstallReferrerClient", clientState == 1
                    ? "Client is already in the process of connecting to the service."
                    : "Client was already closed and can't be reused. Please create another instance.");
            callback.onResponse(3);
            return;
        }
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setComponent(new ComponentName(SERVICE_PACKAGE, SERVICE_CLASS));
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()) {
            ResolveInfo info = services.get(0);
            if (info.serviceInfo != null && SERVICE_PACKAGE.equals(info.serviceInfo.packageName)
                    && info.serviceInfo.name != null && isPlayStoreCompatible()) {
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        service = ReferrerService.Proxy.asInterface(binder);
                        clientState = 2;
                        callback.onResponse(0);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        Log.w("InstallReferrerClient", "Install Referrer service disconnected.");
                        service = null;
                        clientState = 0;
                    }
                };
                if (context.bindService(new Intent(intent), serviceConnection, Context.BIND_AUTO_CREATE)) {
                    clientState = 1;
                    return;
                }
                Log.w("InstallReferrerClient", "Connection to service is blocked.");
                serviceConnection = null;
                clientState = 0;
                callback.onResponse(1);
                return;
            }
        }
        clientState = 0;
        Log.i("InstallReferrerClient", "Install Referrer service unavailable on device.");
        callback.onResponse(1);
    }

    private boolean isPlayStoreCompatible() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, PackageManager.GET_META_DATA);
            return info.getLongVersionCode() >= 80837300L;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
