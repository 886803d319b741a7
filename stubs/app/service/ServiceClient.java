// Stand-in for a play-services-basement client (obfuscated, a BaseGmsClient) of a Google Play
// services service: l() gives the bound ServiceProxy (see com.google.android.gms.common.internal.a_2).
package app.service;

public class ServiceClient extends com.google.android.gms.common.internal.a_2 {
}
