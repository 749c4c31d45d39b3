package com.talsavan.data.remote;

/**
 * SellerMarkQuery under the name the discover beauty tabs use: the worker list.
 */
public class DiscoverWorkerListQuery extends SellerMarkQuery {
}
