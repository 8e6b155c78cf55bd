// Stand-in for Google Play services' ConnectionResult (not available here): nothing makes one, as connecting never fails.
package c.e.a.a.d;

public class b_2 {
}
