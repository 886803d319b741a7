/*
 * Serves several unrelated roles, chosen by the constructor and recorded in state; the fields
 * value, target, childDirected and borderColor hold different kinds of data in each role. The
 * no-argument constructor, used by the lazy singleton, reads child-directed, border size, border
 * color and job id settings from the app metadata bundle. In other roles the object wraps an owner
 * with a feature list, a name with a fixed package, or a bottom or side sheet behavior with a
 * runnable. sendRequest reads its request from the owner held in target, and scheduleUpdate reads
 * the sheet's view reference, so each works only on an object built by the matching constructor.
 */
package app.ads;

import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import app.border.BorderStyle;
import app.appset.AppSetCallback;
import app.appset.AppSetClient;
import app.appset.AppSetParcels;
import app.appset.AppSetServiceProxy;
import app.binder.BinderProxy;
import app.binder.ParcelHelper;
import app.prefs.AppMetadata;
import app.request.ServiceRequest;
import app.service.ServiceClient;
import app.service.ServiceProxy;
import app.view.compat.ViewCompat;
import app.view.compat.ViewPostCompat;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Reads various settings for the border.
 */
public final class BorderConfig {
    public static BorderConfig instance;

    /**
     * Synchronized, so concurrent first calls create only one instance, built by the
     * metadata-reading constructor.
     */
    public static synchronized BorderConfig getInstance() {
        if (instance == null) {
            instance = new BorderConfig();
        }
        return instance;
    }

    public int state;
    public boolean childDirected;
    public Object value;
    public int borderColor;
    public Object target;

    public BorderConfig() {
        int color = 0;
        state = 0;
        AppMetadata config = AppMetadata.getInstance();
        BaseBundle metaData = config.metaData;
        boolean childDirectedValue;
        if (metaData != null) {
            // True for Boolean true, Integer 1, the String "1", or any string Boolean.parseBoolean
            // accepts such as "TRUE"; every other value and a missing bundle give false.
            Object flag = metaData.get("appbrain.child_directed");
            if (flag instanceof Boolean) {
                childDirectedValue = (Boolean) flag;
            } else if (flag instanceof Integer ? ((Integer) flag).intValue() == 1
                    : flag instanceof String && ("1".equals(flag) || Boolean.parseBoolean((String) flag))) {
                childDirectedValue = true;
            } else {
                childDirectedValue = false;
            }
        } else {
            childDirectedValue = false;
        }
        childDirected = childDirectedValue;
        Integer jobId = null;
        BaseBundle bundle = config.metaData;
        // The size name is upper-cased with Locale.US and matched to a BorderStyle constant; an
        // unknown name is logged at warning level (5) and leaves value null.
        String valStr = bundle == null ? null : bundle.getString("appbrain.border_size");
        Object size = null;
        if (valStr != null) {
            try {
                size = BorderStyle.valueOf(valStr.toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                Log.println(5, "AppBrain", "Invalid value for appbrain.border_size: ".concat(valStr));
                size = null;
            }
        }
        this.value = size;
        if (bundle != null) {
            Object colorValue = bundle.get("appbrain.border_color");
            if (colorValue instanceof Integer) {
                color = (Integer) colorValue;
            } else if (colorValue instanceof String) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // and nothing here catches it; a missing key leaves the color 0.
                color = Color.parseColor((String) colorValue);
            }
        }
        this.borderColor = color;
        if (bundle != null) {
            Object jobValue = bundle.get("appbrain.job_id");
            if (jobValue instanceof Integer) {
                jobId = (Integer) jobValue;
            } else if (jobValue instanceof String) {
                // A non-numeric string throws NumberFormatException out of the constructor; a
                // missing key leaves target null.
                jobId = Integer.parseInt((String) jobValue);
            }
        }
        this.target = jobId;
    }

    public BorderConfig(int unused) {
        state = 1;
        childDirected = true;
        borderColor = 0;
    }

    /**
     * childDirected is true only when a feature array is given and flag is set.
     */
    public BorderConfig(BorderConfig owner, Feature[] features, boolean flag, int number) {
        state = 2;
        this.target = owner;
        this.value = features;
        this.childDirected = features != null && flag;
        this.borderColor = number;
    }

    public BorderConfig(final String name, boolean flag) {
        state = 3;
        target = "com.google.android.gms";
        this.value = name;
        this.borderColor = 4225;
        this.childDirected = flag;
    }

    public BorderConfig(SideSheetBehavior behavior) {
        state = 5;
        target = behavior;
        // The runnable kept in value is the one scheduleUpdate posts on the sheet's view.
        value = new androidx.activity.d_2(this, 24);
    }

    public BorderConfig(BottomSheetBehavior behavior) {
        state = 4;
        this.target = behavior;
        this.value = new androidx.activity.TaskRunner(this, 27);
    }

    public BorderConfig(BottomSheetBehavior behavior, int unused) {
        // The int argument is ignored; this is the same as the single-argument constructor.
        this(behavior);
    }

    /**
     * Expects target to be a BorderConfig whose value is an ActionWrapper. Kind 5 sends its
     * ServiceRequest one-way and completes tcs at once, and every other kind calls the app-set
     * service and leaves completion to AppSetCallback.
     */
    public final void sendRequest(final com.google.android.gms.common.internal.a_2 cfg, final TaskCompletionSource tcs) {
        try {
            ActionWrapper request = (ActionWrapper) ((BorderConfig) target).value;
            switch (request.kind) {
                case 5: {
                    Parcelable payload = (ServiceRequest) request.target;
                    BinderProxy proxy = (ServiceProxy) ((ServiceClient) cfg).l();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.descriptor);
                    int token = ParcelHelper.token;
                    // A 0 marker stands for a null payload; otherwise a 1 marker is followed by
                    // the parcelled payload.
                    if (payload == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        payload.writeToParcel(parcel, 0);
                    }
                    try {
                        // Flag 1 makes this a one-way Binder call, so no reply parcel is needed
                        // and tcs is set right after sending.
                        proxy.remote.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    tcs.setResult(null);
                    break;
                }
                default: {
                    AppSetServiceProxy service = (AppSetServiceProxy) ((AppSetClient) cfg).l();
                    Parcelable params = new zza(null, null);
                    AppSetCallback callback = new AppSetCallback(tcs);
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
                    int token = AppSetParcels.token;
                    parcel.writeInt(1);
                    params.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(callback);
                    Parcel reply = Parcel.obtain();
                    try {
                        // A synchronous call; readException rethrows any exception reported by the
                        // remote side, and the finally block recycles both parcels either way.
                        service.remote.transact(1, parcel, reply, 0);
                        reply.readException();
                    } finally {
                        parcel.recycle();
                        reply.recycle();
                    }
                    break;
                }
            }
        } catch (Throwable t) {
            // The original throwable is rethrown unchanged, checked or not; the return value is
            // never produced.
            throw sneakyThrow(t);
        }
    }

    /**
     * State 4 uses the bottom-sheet behavior, and any other state is treated as a side sheet. The
     * new value is stored only while the sheet's view is alive. childDirected serves as a posted
     * marker, so while it stays true later calls only update borderColor without posting the
     * runnable again.
     */
    public final void scheduleUpdate(int newValue) {
        switch (state) {
            case 4: {
                Reference wr2 = ((BottomSheetBehavior) target).U;
                // A cleared or missing view reference drops the update entirely.
                if (wr2 != null && wr2.get() != null) {
                    this.borderColor = newValue;
                    if (!this.childDirected) {
                        View viewRef = (View) ((BottomSheetBehavior) this.target).U.get();
                        Runnable runnable = (Runnable) this.value;
                        WeakHashMap map = ViewCompat.viewMap;
                        ViewPostCompat.postOnAnimation(viewRef, runnable);
                        this.childDirected = true;
                    }
                }
                return;
            }
            default: {
                Reference wr = ((SideSheetBehavior) target).p;
                if (wr != null && wr.get() != null) {
                    this.borderColor = newValue;
                    if (!this.childDirected) {
                        View viewRef = (View) ((SideSheetBehavior) this.target).p.get();
                        Runnable runnable = (Runnable) this.value;
                        WeakHashMap map = ViewCompat.viewMap;
                        ViewPostCompat.postOnAnimation(viewRef, runnable);
                        this.childDirected = true;
                    }
                }
                return;
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes without a checked-exception
        // declaration.
        throw (T) thrown;
    }
}
