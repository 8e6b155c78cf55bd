// Stand-in for Google Play services' GoogleSignInApi implementation (not available here).
package c.e.a.a.b.a.d.d;

public class g implements c.e.a.a.b.a.d.a_2 {
}
