// Stand-in for a play-services-basement class under its obfuscated name whose only use here is the
// static default held by e2.d_2.b (read to force class initialisation).
package f3;

public final class e_2 {
}
