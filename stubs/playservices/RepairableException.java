// Stand-in for com.google.android.gms.common.GooglePlayServicesRepairableException under its
// renamed name: thrown when Google Play services is present but must be updated or enabled.
package playservices;

import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class RepairableException extends GooglePlayServicesRepairableException {
    public RepairableException(int connectionStatusCode, String msg, Intent intent) {
        super(connectionStatusCode, msg, intent);
    }
}
