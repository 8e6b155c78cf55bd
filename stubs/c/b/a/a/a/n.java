// Stand-in for the billing library's purchase details (TransactionDetails; not available here).
package c.b.a.a.a;

public class n {
    public final String a;
    public final String b;

    public n(String productId, String orderId) {
        this.a = productId;
        this.b = orderId;
    }
}
