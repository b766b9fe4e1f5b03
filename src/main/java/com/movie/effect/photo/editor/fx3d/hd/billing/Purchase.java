/*
 * Keeps the raw JSON for toString and reads productId once at construction; a malformed string
 * throws JSONException to the caller.
 */
package com.movie.effect.photo.editor.fx3d.hd.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bought item, read from the purchase data JSON that the store returns.
 */
public class Purchase {

    private final String sku;
    private final String originalJson;

    public Purchase(String purchaseData) throws JSONException {
        this.originalJson = purchaseData;
        // optString gives an empty string when productId is absent, so getSku does not return
        // null.
        this.sku = new JSONObject(purchaseData).optString("productId");
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}
