// Stand-in for Google Play services' sign-in options extension (not available here): nothing here makes one.
package c.e.a.a.b.a.d.d;

public class a_2 {
}
