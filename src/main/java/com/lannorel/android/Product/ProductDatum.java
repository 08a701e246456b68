package com.lannorel.android.Product;

/**
 * One entry of the ProductData list of the product list reply, filled by Gson.
 */
public class ProductDatum {
}
