// Stand-in for Google Play services' sign-in options extension (not available here): an extension type number.
package c.e.a.a.b.a.d.d;

public class a_2 {
    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
