// Stand-in for Play Billing's SkuDetailsParams (not available here): the product type and ids to look up.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    public String a;
    public List<String> b;
}
