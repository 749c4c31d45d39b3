package com.talsavan.data.remote;

/**
 * SellerLoadQuery under the name SellerAddMarketerActivity uses: edits a worker's card.
 */
public class EditWorkerQuery extends SellerLoadQuery {
}
