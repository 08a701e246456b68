/*
 * Sends JSON requests to a fixed set of member-portal endpoints through Volley and broadcasts each
 * outcome to registered listeners. Callers take an endpoint URL from one of the get...Request or
 * get...Url methods, which pass a constant through replaceTokens. They then hand that URL, a
 * JSONObject body and a RequestType tag to sendJsonObjectRequest. That method percent-encodes the
 * URL and queues the request. When the request completes, the response text or the failure goes,
 * with the same tag, to every listener in the shared list. A listener must be registered before a
 * response arrives to receive it.
 */
package com.lannorel.android.Network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lannorel.android.Utils.N_TelController;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class NetworkManager {

    private static final String APPLICATION_JSON_CHARSET_UTF_8 = "application/json; charset=utf-8";
    private static final String APPLICATION_JSON = "application/json";

    private static final String CONTENT_TYPE = "Content-Type";

    /**
     * Matches a token written as <name>. The reluctant .+? stops at the first closing bracket, so
     * "<a>/<b>" yields the two names a and b rather than the single name "a>/<b".
     */
    private static final Pattern mPattern = Pattern.compile("<(.+?)>");
    private static final String TAG = NetworkManager.class.getSimpleName();

    /**
     * Created lazily by getInstance and kept for the life of the process, so the listener list
     * below is shared by all callers.
     */
    private static NetworkManager mInstance = null;
    /**
     * Listeners are notified in registration order of every response and failure; registerListener
     * keeps duplicates out of this list.
     */
    private ArrayList<NetworkManagerListener> mListeners = new ArrayList<NetworkManagerListener>();

    /**
     * None of these URLs contains a <name> token, so replaceTokens returns them unchanged.
     * GENEALOGY_ALL_CODE_URL and REP_GENEALOGY_ALL_CODE_URL hold the same address.
     */
    private static final String LOGIN_URL = "https://www.members-portal.example/app/Login.asp";
    private static final String LOGIN_CHECK_URL = "https://www.members-portal.example/app/LoggedInCheck.asp";
    private static final String FORGET_URL = "https://www.members-portal.example/app/forgetpass.asp";
    private static final String LOGOUT_URL = "https://www.members-portal.example/app/Logout.asp";
    private static final String FEEDBACK_URL = "https://www.members-portal.example/app/NewQueryInsert.asp";
    private static final String TRAINING_URL = "https://www.members-portal.example/app/Training.asp";
    private static final String NEW_REGISTRATION_URL = "https://www.members-portal.example/app/JoinNowInsert.asp";
    private static final String PROFILE_URL = "https://www.members-portal.example/app/EditPro.asp";
    private static final String EDIT_PROFILE_URL = "https://www.members-portal.example/app/Edited.asp";
    private static final String PRODUCT_CAT_URL = "https://www.members-portal.example/app/ProdCat.asp";
    private static final String PRODUCT_SUB_CAT_URL = "https://www.members-portal.example/app/ProdSubCat.asp";
    private static final String NOTIFICATION_URL = "https://www.members-portal.example/app/Notifications.asp";
    private static final String PRODUCT_DISPLAY_URL = "https://www.members-portal.example/app/Product.asp";
    private static final String PRODUCT_DISPLAY_DETAILS_URL = "https://www.members-portal.example/app/ProductDisplay.asp";
    private static final String PRODUCT_SHOWCASE_URL = "https://www.members-portal.example/app/ProductShowCase.asp";
    private static final String COMPANY_PROFILE_URL = "https://www.members-portal.example/App/Profile.asp";
    private static final String FAQ_URL = "https://www.members-portal.example/app/FAQs.asp";
    private static final String NEWS_URL = "https://www.members-portal.example/app/NewsEvents.asp";
    private static final String FRANCHISEE_URL = "https://www.members-portal.example/app/Shops.asp";
    private static final String PAYMENT_SUM_URL = "https://www.members-portal.example/app/Summary.asp";
    private static final String PAYMENT_SUM_DETAILS_URL = "https://www.members-portal.example/app/SummaryDetails.asp";
    private static final String PAYMENT_STATEMENT_URL = "https://www.members-portal.example/app/PlanDtls.asp";
    private static final String SALES_TEAM_ALL_CODE_URL = "https://www.members-portal.example/app/DurCodeRatio.asp";
    private static final String SALES_TEAM_DISPLAY_URL = "https://www.members-portal.example/app/GetDurRatio.asp";
    private static final String REPURCHASE_LIST_URL = "https://www.members-portal.example/app/RepSaleDtls.asp";
    private static final String REPURCHASE_INVOICE_URL = "https://www.members-portal.example/app/MemVatInv.asp";
    private static final String GENEALOGY_ALL_CODE_URL = "https://www.members-portal.example/app/AllCode.asp";
    private static final String GENEALOGY_DISPLAY_URL = "https://www.members-portal.example/app/ChainA.asp";
    private static final String REP_GENEALOGY_DISPLAY_URL = "https://www.members-portal.example/app/RepChainA.asp";
    private static final String REP_GENEALOGY_ALL_CODE_URL = "https://www.members-portal.example/app/AllCode.asp";
    private static final String MY_DIRECTS_URL = "https://www.members-portal.example/app/MyDirects.asp";
    private static final String ALL_CLUB_ID_URL = "https://www.members-portal.example/app/AllCodeRank.asp";
    private static final String ALL_CLUB_ID_DETAIL_URL = "https://www.members-portal.example/app/AllCodeRank2.asp";

    private NetworkManager() {

    }

    /**
     * Returns the shared instance, creating it on the first call; every later call returns that
     * same object.
     */
    public static NetworkManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkManager();
        }

        return mInstance;
    }

    /**
     * Adds the listener unless an equal one is already present, so registering twice still gives
     * one callback per response.
     */
    public void registerListener(NetworkManagerListener listener) {

        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Removes the listener if it is present; removing one that was never registered leaves the
     * list unchanged.
     */
    public void deRegisterListener(NetworkManagerListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Tag supplied with each request and handed back with its result. Every listener hears every
     * response, so this tag is how a listener tells which call answered.
     */
    public enum RequestType {
        LOGIN,
        FORGOT_PASSWORD,
        COMPANY_PROFILE,
        FEEDBACK,
        LOGOUT,
        SESSION,
        NEWS,
        NOTIFICATION,
        PAMOSA_FEEDBACK,
        TRAINING,
        REGISTER,
        PRODUCTCAT,
        FRANCHISEE,
        PRODUCTSUBCAT,
        PRODUCT,
        PRODUCTDETAIL,
        GENOLOGY,
        GENOLOGYDISPLAY,
        PROFILE,
        PROFILEEDIT,
        SALES,
        SALESDETAIL,
        PAYMENTSUM,
        PAYMENT_SUMMARY,
        PAYMENTSUMDETAIL,
        REPURCHASE,
        PAYSTATEMENT,
        INOVICE,
        PRODUCT_SHOWCASE,
        FAQ,
        MY_DIRECTS,
        REP_GENE_ALL_CODE,
        REP_GENE_DISPLAY,
        REP_GENE_CODE_DETAILS,
        ALL_CLUB_ID,
        ALL_CLUB_ID_LIST,
        ALL_CLUB_ID_DETAILS
    }

    /**
     * Passes the response text and its tag to each registered listener. Listeners are not filtered
     * by type, so each one decides from r whether the response is its own.
     */
    private void sendSuccessfulResponses(String s, RequestType r) {
        for (NetworkManagerListener l : mListeners) {

            l.onNetworkResponseReceived(s, r);

        }
    }

    /**
     * Reports a failed request to every listener. Only the tag is passed, with no error detail.
     */
    private void sendFailedResponses(RequestType r) {
        for (NetworkManagerListener l : mListeners) {

            l.onNetworkResponseFailed(r);

        }
    }

    /**
     * Builds and queues one request, then returns at once. The result arrives later through the
     * listeners, not as a return value. params becomes the JSON body of the request.
     */
    public void sendJsonObjectRequest(final Context context, int method, String url, JSONObject params, final RequestType requestType) {

        Log.d("TAG", "sending request " + requestType);
        // The raw URL is percent-encoded first, so characters such as spaces in the path are
        // escaped before Volley sees it.
        String requestUrl = encodeUrl(url);
        JsonObjectRequest request = new JsonObjectRequest(method, requestUrl, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("TAG", "onResponse " + requestType);
                // The JSON object is turned back into a string because the listener interface
                // passes text.
                sendSuccessfulResponses(response.toString(), requestType);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.d("TAG", "onErrorResponse");
                // On any Volley error the user sees a short toast on the supplied context before
                // the listeners hear of the failure.
                Toast.makeText(context, " your r in network error responce", Toast.LENGTH_SHORT).show();
                sendFailedResponses(requestType);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put(CONTENT_TYPE, APPLICATION_JSON_CHARSET_UTF_8);
                return headers;
            }
        };

        // These log lines only describe the built request; they neither send it nor change it.
        Log.d("TAG", "request " + request);
        Log.i("TAG", "Body Content type : " + request.getBodyContentType());
        Log.i("TAG", "Body : " + request.getBody());
        try {
            Log.i("TAG", "Headers : " + request.getHeaders().toString());
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        Log.i(TAG, request.getUrl());
        // Adding the request to the queue from N_TelController is what starts it. Volley then runs
        // it off the caller's thread and invokes the listeners above when it is done.
        N_TelController.getInstance().getRequestQueue().add(request);

    }

    /**
     * Each getter returns one endpoint URL passed through replaceTokens with no values, so any
     * token would stay in place and the constant comes back as is.
     */
    public String getSessionRequest() {
        return replaceTokens(LOGIN_CHECK_URL);
    }

    public String getLoginRequest() {
        return replaceTokens(LOGIN_URL);
    }

    public String getForgetRequest() {
        return replaceTokens(FORGET_URL);
    }

    public String getLogoutRequest() {
        return replaceTokens(LOGOUT_URL);
    }

    public String getFeedbackRequest() {
        return replaceTokens(FEEDBACK_URL);
    }

    public String getTrainingRequest() {
        return replaceTokens(TRAINING_URL);
    }

    public String getNotificationRequest() {
        return replaceTokens(NOTIFICATION_URL);
    }

    public String getNewsRequest() {
        return replaceTokens(NEWS_URL);
    }

    public String getPayStatementRequest() {
        return replaceTokens(PAYMENT_STATEMENT_URL);
    }

    public String getPaymentSumRequest() {
        return replaceTokens(PAYMENT_SUM_URL);
    }

    public String getPaymentSumDetailRequest() {
        return replaceTokens(PAYMENT_SUM_DETAILS_URL);
    }

    public String getProductCatRequest() {
        return replaceTokens(PRODUCT_CAT_URL);
    }

    public String getProductSubCatRequest() {
        return replaceTokens(PRODUCT_SUB_CAT_URL);
    }

    public String getProductRequest() {
        return replaceTokens(PRODUCT_DISPLAY_URL);
    }

    public String getProductDetailRequest() {
        return replaceTokens(PRODUCT_DISPLAY_DETAILS_URL);
    }

    public String getCompanyRequest() {
        return replaceTokens(COMPANY_PROFILE_URL);
    }

    public String getFAQRequest() {
        return replaceTokens(FAQ_URL);
    }

    public String getFranchiseeRequest() {
        return replaceTokens(FRANCHISEE_URL);
    }

    public String getProductShowcaseRequest() {
        return replaceTokens(PRODUCT_SHOWCASE_URL);
    }

    public String getGenologyRequest() {
        return replaceTokens(GENEALOGY_ALL_CODE_URL);
    }

    public String getGenologyDisplayRequest() {
        return replaceTokens(GENEALOGY_DISPLAY_URL);
    }

    public String getSalesRequest() {
        return replaceTokens(SALES_TEAM_ALL_CODE_URL);
    }

    public String getSalesDetailRequest() {
        return replaceTokens(SALES_TEAM_DISPLAY_URL);
    }

    public String getRepurchaseRequest() {
        return replaceTokens(REPURCHASE_LIST_URL);
    }

    public String getInoviceRequest() {
        return replaceTokens(REPURCHASE_INVOICE_URL);
    }

    public String getRegistrationRequest() {
        return replaceTokens(NEW_REGISTRATION_URL);
    }

    public String getProfileRequest() {
        return replaceTokens(PROFILE_URL);
    }

    public String getProfileEditRequest() {
        return replaceTokens(EDIT_PROFILE_URL);
    }

    public String getMyDirectsUrl() {
        return replaceTokens(MY_DIRECTS_URL);
    }

    public String getRepGenealogyAllCodeUrl() {
        return replaceTokens(REP_GENEALOGY_ALL_CODE_URL);
    }

    public String getRepGenealogyDisplayUrl() {
        return replaceTokens(REP_GENEALOGY_DISPLAY_URL);
    }

    public String getAllClubIdUrl() {
        return replaceTokens(ALL_CLUB_ID_URL);
    }

    public String getAllClubIdDetailUrl() {
        return replaceTokens(ALL_CLUB_ID_DETAIL_URL);
    }

    /**
     * Replaces any tokens present in the given url.<br>
     * These will be replaced by the specified values, if there is no provided value for the token,
     * that token will not be replaced
     * So the request to "http://<url>/<service>" will be replaced with the given keys and values
     *
     * @param url       : Requested url
     * @param keyValues : Keys and values to be replaced; each entry is mapped to the entry after it,
     *                  a token without a mapped value is left as it is
     * @return : formatted string with tokens replaced.
     */
    private static String replaceTokens(String url, String... keyValues) {
        // The index advances only once per pass, so consecutive entries overlap: ("a","1","b","2")
        // maps a to 1, 1 to b and b to 2. With fewer than two values the loop does not run and the
        // map stays empty.
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keyValues.length - 1; ) {
            String key = keyValues[i];
            i++;
            map.put(key, keyValues[i]);
        }
        Matcher matcher = mPattern.matcher(url);
        StringBuffer sb = new StringBuffer();
        // Each token found is looked up by its inner name. A token with no value is not appended
        // here; it stays in the text because the next appendReplacement or appendTail copies it
        // along with the surrounding characters.
        while (matcher.find()) {
            String replacement = map.get(matcher.group(1));
            if (replacement != null) {
                matcher.appendReplacement(sb, "");
                sb.append(replacement);
            }
        }
        // Copies whatever follows the last replaced token, or the whole URL when nothing was
        // replaced.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Splits the URL with java.net.URL and rebuilds it through the multi-argument URI constructor,
     * which quotes characters that are illegal in each component; for example, the path "/app/a
     * b.asp" becomes "/app/a%20b.asp". getPort returns -1 when no port is given, and URI treats -1
     * as no port.
     */
    private String encodeUrl(String url) {
        URI uri = null;
        try {
            URL parsedUrl = new URL(url);
            uri = new URI(parsedUrl.getProtocol(), parsedUrl.getUserInfo(), parsedUrl.getHost(), parsedUrl.getPort(), parsedUrl.getPath(), parsedUrl.getQuery(), parsedUrl.getRef());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return uri.toString();
    }


}
