// Stand-in for play-services-appset's client of the AppSet service (obfuscated, a BaseGmsClient):
// l() gives the bound service proxy (see com.google.android.gms.common.internal.a_2).
package app.appset;

public class AppSetClient extends com.google.android.gms.common.internal.a_2 {
}
