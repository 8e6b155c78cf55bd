package app.models;

/**
 * A chapter for sale. productId is its store product code, purchased "1" once bought.
 */
public class InfoItem {
    public String id, title, price, productId, purchased;
}
