// Stand-in for Google Play services' ConnectionResult (not available here): a connection error code.
package c.e.a.a.d;

public class b_2 {
    public final int a;

    public b_2(int errorCode) {
        this.a = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + a + "}";
    }
}
