package com.talsavan.data.remote;

/**
 * SellerSaveQuery under the name DidiSellerHomePageActivity uses: agrees or disagrees with an evaluation.
 */
public class EvaluateAgreeQuery extends SellerSaveQuery {
}
