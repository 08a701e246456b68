/*
 * Singleton that carries product requests and responses between screens and NetworkManager. Each
 * send method turns a request object into JSON with Gson and posts it with a RequestType tag.
 * NetworkManager answers through onNetworkResponseReceived or onNetworkResponseFailed with that
 * same tag. A response is parsed into the matching response object and stored in a field the
 * screen reads through a getter. Its reason code picks which listener callback runs. A screen
 * registers its listener before sending and deregisters it when torn down, and registering also
 * registers the manager itself with NetworkManager.
 */
package com.lannorel.android.Product;

import android.content.Context;

import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.lannorel.android.Network.NetworkManager;
import com.lannorel.android.Network.NetworkManager.RequestType;
import com.lannorel.android.Network.NetworkManagerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductManager implements NetworkManagerListener {
    private static final String TAG = "ProductManager";
    /**
     * Created on the first getInstance call and then shared by every caller, so all product
     * screens use the same listener slots and stored responses.
     */
    private static ProductManager mInstance;
    private Context context;
    private ProductCatResponseListener mProductCatResponseListener;
    private ProductSubCatResponseListener mProductSubCatResponseListener;
    private ProductResponseListener mProductResponseListener;
    /**
     * One slot per request kind. Registering a second listener of the same kind replaces the
     * first, and only the current one is called.
     */
    private ProductDetailResponseListener mProductDetailResponseListener;
    /**
     * Each field holds the last parsed response of its kind until the next response of that kind
     * overwrites it. Failure and success callbacks read it back through the getters.
     */
    private ProductCatResponsePojo mProductCatResponsePojo;
    private ProductSubCatResponsePojo mProductSubCatResponsePojo;
    private ProductResponsePojo mProductResponsePojo;
    private ProductDetailResponsePojo mProductDetailResponsePojo;

    public ProductManager() {

    }

    public static ProductManager getInstance() {

        // Only the first call creates the manager; later calls return that same object.
        if (mInstance == null) {
            mInstance = new ProductManager();
            return mInstance;
        }
        return mInstance;

    }

    //*********************Listener**************************

    public void registerProductCatListener(ProductCatResponseListener productCatResponseListener) {
        // The manager is added to NetworkManager first, so it receives the network callbacks it
        // will pass on to this listener.
        NetworkManager.getInstance().registerListener(this);
        mProductCatResponseListener = productCatResponseListener;
    }

    public void deregisterProductCatListener() {
        // Once the slot is null, a category response is parsed no more and is dropped in
        // onNetworkResponseReceived.
        NetworkManager.getInstance().deRegisterListener(this);
        mProductCatResponseListener = null;
    }

    public void registerProductSubCatListener(ProductSubCatResponseListener productSubCatResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mProductSubCatResponseListener = productSubCatResponseListener;
    }

    public void deregisterProductSubCatListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mProductSubCatResponseListener = null;
    }

    //*************Product Listener****************/
    public void registerProductListener(ProductResponseListener productResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mProductResponseListener = productResponseListener;
    }

    public void deregisterProductListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mProductResponseListener = null;
    }

    public void registerProductDetailListener(ProductDetailResponseListener productDetailResponseListener) {
        NetworkManager.getInstance().registerListener(this);
        mProductDetailResponseListener = productDetailResponseListener;
    }

    public void deregisterProductDetailListener() {
        NetworkManager.getInstance().deRegisterListener(this);
        mProductDetailResponseListener = null;
    }

    //*********************Request**************************
    //***************************Product Category**************************/
    public void sendProductCatRequest(final Context context, String UserName, String SessionId) {
        // Gson writes the object as a JSON string and JSONObject parses it back. On JSONException
        // the stack trace is printed and a null jsonObject is still handed to NetworkManager.
        Gson gson = new Gson();
        ProductCatRequestPojo mProductCatRequestPojo = new ProductCatRequestPojo(UserName, SessionId);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(mProductCatRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL comes from NetworkManager, and the PRODUCTCAT tag makes the answer return to the
        // category branch of the callbacks.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Method.POST, NetworkManager.getInstance().getProductCatRequest(), jsonObject, NetworkManager.RequestType.PRODUCTCAT);
    }

    //***************************Product Sub-Category**************************/
    public void sendProductSubCatRequest(final Context context, String UserName, String SessionId, String CatSrNo) {
        Gson gson = new Gson();
        ProductSubCatRequesPojo mProductSubCatRequesPojo = new ProductSubCatRequesPojo(UserName, SessionId, CatSrNo);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(mProductSubCatRequesPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The PRODUCTSUBCAT tag routes the answer to the subcategory listener.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Method.POST, NetworkManager.getInstance().getProductSubCatRequest(), jsonObject, NetworkManager.RequestType.PRODUCTSUBCAT);
    }

    /**********************************
     * PRODUCT REQUEST
     ***********************************/
    public void sendProductRequest(final Context context, String UserName, String SessionId, String SubCatSrNo) {
        Gson gson = new Gson();
        ProductRequestPojo mProductRequestPojo = new ProductRequestPojo(UserName, SessionId, SubCatSrNo);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(mProductRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The PRODUCT tag routes the answer to the product listener and to ProductResponsePojo.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Method.POST, NetworkManager.getInstance().getProductRequest(), jsonObject, NetworkManager.RequestType.PRODUCT);
    }

    /**********************************
     * PRODUCT DETAIL REQUEST
     ***********************************/
    public void sendProductDetailRequest(final Context context, final String LoginName, String SesId, String ProdSrNo, String Language) {

        Gson gson = new Gson();
        // Language is passed on unchanged. ProductDetailActivity sends an empty value first and
        // the spinner choice later.
        ProductDetailRequestPojo mProductDetailRequestPojo = new ProductDetailRequestPojo(LoginName, SesId, ProdSrNo, Language);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(mProductDetailRequestPojo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The PRODUCTDETAIL tag makes the answer land in the detail branch, where it is stored for
        // getProductDetailobject.
        NetworkManager.getInstance().sendJsonObjectRequest(context, Method.POST, NetworkManager.getInstance().getProductDetailRequest(), jsonObject, NetworkManager.RequestType.PRODUCTDETAIL);
    }

    //*********************Response**************************

    //***************************Product Sub-Category**************************/
    public ProductSubCatResponsePojo getProductSubCatobject() {
        // Null until a subcategory response has been parsed; after that, the latest one.
        return mProductSubCatResponsePojo;
    }

    //***************************Product Category**************************/
    public ProductCatResponsePojo getProductCatobject() {
        return mProductCatResponsePojo;
    }

    /**********************************
     * PRODUCT RESPONSE
     ***********************************/
    public ProductResponsePojo getProductobject() {
        return mProductResponsePojo;
    }

    /**********************************
     * PRODUCT DETAIL RESPONSE
     ***********************************/
    public ProductDetailResponsePojo getProductDetailobject() {
        // Null until a detail response has been parsed. Both the success and failure callbacks
        // read the response from here.
        return mProductDetailResponsePojo;
    }

    @Override
    public void onNetworkResponseReceived(String response, RequestType requestType) {
        // A response is dropped while no listener of its kind is registered.
        Gson gson = new Gson();
        //***************************Product Category**************************/
        if (requestType == RequestType.PRODUCTCAT && mProductCatResponseListener != null) {
            // Gson returns null for a null or empty response body, and then no callback runs at
            // all.
            mProductCatResponsePojo = gson.fromJson(response, ProductCatResponsePojo.class);
            if (mProductCatResponsePojo != null) {
                // Reason code 1 means success, 2 means session out, and anything else means
                // failure, so a code of 3 calls onProductCatResponseFailed.
                if (mProductCatResponsePojo.getReasonCode() == 1)

                    mProductCatResponseListener.onProductCatResponseReceived();

                else if (mProductCatResponsePojo.getReasonCode() == 2)

                    mProductCatResponseListener.onSessionOutResponseReceived();

                else

                    mProductCatResponseListener.onProductCatResponseFailed();
            }
        }
        //***************************Product SubCategory**************************/
        else if (requestType == RequestType.PRODUCTSUBCAT && mProductSubCatResponseListener != null) {
            mProductSubCatResponsePojo = gson.fromJson(response, ProductSubCatResponsePojo.class);
            if (mProductSubCatResponsePojo != null) {
                // Same mapping as for categories: 1, 2, then any other code.
                if (mProductSubCatResponsePojo.getReasonCode() == 1)

                    mProductSubCatResponseListener.onProductSubCatResponseReceived();

                else if (mProductSubCatResponsePojo.getReasonCode() == 2)

                    mProductSubCatResponseListener.onProductSubCatDetailSessionOutResponseReceived();

                else

                    mProductSubCatResponseListener.onProductSubCatResponseFailed();
            }
        }
        /**********************************
         * PRODUCT RESPONSE
         ***********************************/
        else if (requestType == RequestType.PRODUCT && mProductResponseListener != null) {
            // ProductResponsePojo keeps ReasonCode as an Integer, which is unboxed for the numeric
            // comparisons below.
            mProductResponsePojo = gson.fromJson(response, ProductResponsePojo.class);
            if (mProductResponsePojo != null) {

                if (mProductResponsePojo.getReasonCode() == 1)

                    mProductResponseListener.onProductResponseReceived();

                else if (mProductResponsePojo.getReasonCode() == 2)

                    mProductResponseListener.onProductSessionOutResponseReceived();

                else

                    mProductResponseListener.onProductResponseFailed();
            }
        }

        /**********************************
         * PRODUCT DETAIL RESPONSE
         ***********************************/
        else if (requestType == RequestType.PRODUCTDETAIL && mProductDetailResponseListener != null) {
            mProductDetailResponsePojo = gson.fromJson(response, ProductDetailResponsePojo.class);
            if (mProductDetailResponsePojo != null) {
                // Here the code is a String and is compared as text. So "1" means received, "2"
                // means session out, and "0" or even "01" means failed.
                if (mProductDetailResponsePojo.getReasonCode().equals("1"))

                    mProductDetailResponseListener.onProductDetailResponseReceived();

                else if (mProductDetailResponsePojo.getReasonCode().equals("2"))

                    mProductDetailResponseListener.onProductDetailSessionOutResponseReceived();

                else

                    mProductDetailResponseListener.onProductDetailResponseFailed();

            }
        }

    }

    @Override
    public void onNetworkResponseFailed(RequestType requestType) {
        // A network failure has no body, so nothing is parsed or stored and the getters keep the
        // previous response. The tag alone picks which listener's error callback runs.
        if (requestType == RequestType.PRODUCTCAT)
            //***************************Product Category**************************/
            mProductCatResponseListener.onProductCatErrorresponse();

            //***************************Product Sub-Category**************************/
        else if (requestType == RequestType.PRODUCTSUBCAT)
            mProductSubCatResponseListener.onProductSubCatErrorresponse();

            /**********************************
             * PRODUCT RESPONSE
             ***********************************/
        else if (requestType == RequestType.PRODUCT)
            mProductResponseListener.onProductErrorresponse();

            /**********************************
             * PRODUCT DETAIL RESPONSE
             ***********************************/
        else if (requestType == RequestType.PRODUCTDETAIL)
            mProductDetailResponseListener.onProductDetailErrorresponse();
    }
}
