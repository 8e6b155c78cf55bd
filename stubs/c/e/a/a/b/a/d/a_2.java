// Stand-in for Google Play services' GoogleSignInApi interface (not available here); the sign-in calls are static on c.e.a.a.b.a.d.d.i.
package c.e.a.a.b.a.d;

public interface a_2 {
}
