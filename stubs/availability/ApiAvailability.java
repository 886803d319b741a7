// Stand-in for com.google.android.gms.common.GoogleApiAvailability under its renamed name: the
// availability check of ApiAvailabilityBase (nothing else of the real class is called here).
package availability;

public class ApiAvailability extends ApiAvailabilityBase {
    public static final ApiAvailability instance = new ApiAvailability();
}
