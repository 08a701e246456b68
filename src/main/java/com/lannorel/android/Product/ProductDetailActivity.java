/*
 * Shows one product's details fetched from the server and lets the user ask for them again in
 * another language. onCreate reads the product number and name from the intent extras and the user
 * name and session id from AppPreference. It registers itself with the ProductManager singleton
 * and sends a detail request with an empty language. ProductManager then calls one of the four
 * ProductDetailResponseListener methods. On success the activity reads the parsed response back
 * from ProductManager, fills the language spinner and the text views, and picks a script typeface
 * from the language last requested. The Go button stores the spinner choice in lang and sends the
 * request again, and onDestroy deregisters the listener.
 */
package com.lannorel.android.Product;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.lannorel.android.Franchisees.ContryArrayAdapter;
import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.N_TelController;
import com.lannorel.android.Utils.Utility;

import java.util.Arrays;
import java.util.List;

public class ProductDetailActivity extends AppCompatActivity implements ProductDetailResponseListener, View.OnClickListener {
    private final String TAG = ProductDetailActivity.class.getSimpleName();
    private ProgressBar mProgressBar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private NetworkImageView prodimage;
    /**
     * Shared loader taken from the N_TelController singleton when the activity is constructed;
     * prodimage fetches the product picture through it.
     */
    private ImageLoader imageLoader = N_TelController.getInstance().getImageLoader();
    private List<ProductDisplay> DataList;
    private TextView prodname;
    private TextView prodamt;
    private TextView prodsize;
    private TextView product_introduction, product_contents, product_benefits, productd_dosage;
    private String productid;
    private String productname;
    private LinearLayout prodlayout;
    private ProductDetailResponsePojo mProductDetailResponsePojo;
    private Spinner mSpinner;
    private Button lang_go_btn;
    private ContryArrayAdapter langAdapter;
    /**
     * Replaced on every successful response, and the spinner entries are built from it in the same
     * order.
     */
    private ProductLanguages[] languages;
    private Toolbar toolbar;
    private AppBarLayout appbar;
    private String username, SesId;
    /**
     * Language sent by the last Go press. It is set in onClick before the request goes out and
     * read when the response arrives. Until the first press it is empty, so the first response
     * matches no case of the font switch and the layout typefaces stay.
     */
    private String lang = "";

    /**
     * One typeface for each language name handled by the switch in
     * onProductDetailResponseReceived.
     */
    private Typeface kannada, marathi, telugu, tamil, gujarati, hindi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The fonts are loaded here, before any request is sent, so they are ready by the time a
        // response reaches fontChanger.
        gujarati = Typeface.createFromAsset(getAssets(), "gujarati.ttf");
        hindi = Typeface.createFromAsset(getAssets(), "hindi.ttf");
        kannada = Typeface.createFromAsset(getAssets(), "kannada.ttf");
        marathi = Typeface.createFromAsset(getAssets(), "marathi.ttf");
        tamil = Typeface.createFromAsset(getAssets(), "tamil.ttf");
        telugu = Typeface.createFromAsset(getAssets(), "telugu.ttf");

        prodimage = (NetworkImageView) findViewById(R.id.prod_image);
        prodname = (TextView) findViewById(R.id.product_Name);
        prodamt = (TextView) findViewById(R.id.productd_amount);
        prodsize = (TextView) findViewById(R.id.productd_size);
        product_introduction = (TextView) findViewById(R.id.product_introduction);
        product_contents = (TextView) findViewById(R.id.product_contents);
        product_benefits = (TextView) findViewById(R.id.product_benefits);
        productd_dosage = (TextView) findViewById(R.id.productd_dosage);
        mProgressBar = (ProgressBar) findViewById(R.id.productdetail_progressBar);
        prodlayout = (LinearLayout) findViewById(R.id.prodlayout);
        mSpinner = (Spinner) findViewById(R.id.lang_spinner);
        lang_go_btn = (Button) findViewById(R.id.lang_go_btn);

        //*********** Action Bar View Objects **************//
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Product Details");
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        // Without extras, productid and productname stay null, the title keeps "Product Details",
        // and the request is still sent with a null product number.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            productid = (String) extras.get("product");
            productname = (String) extras.get("productname");
            // The string concatenation turns a null name extra into the text "null" instead of
            // failing.
            AppTitleTextView.setText("" + productname);
        }

        final AppPreference appPreference = new AppPreference(this);
        username = appPreference.getUserName();
        SesId = appPreference.getUserSessionId();

        /**********************************
         * NETWORK LISTENER
         **********************************/

        ProductManager.getInstance().registerProductDetailListener(this);
        Log.i("TAG", "" + appPreference.getUserName());
        /**********************************
         * SEND REQUEST
         **********************************/

        toggleProgress(true);
        // The listener is registered just above, before this send, because ProductManager drops a
        // PRODUCTDETAIL response while no detail listener is registered. The empty language here
        // is the same value lang holds before the Go button is used.
        ProductManager.getInstance().sendProductDetailRequest(this, username, SesId, productid, "");
        // The content stays hidden until the first successful response makes it visible; only the
        // progress bar shows meanwhile.
        prodlayout.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        toggleProgress(true);

        BackButton.setOnClickListener(this);
        lang_go_btn.setOnClickListener(this);

    }

    /**
     * With true, the indeterminate drawable is tinted with red_color_primary in MULTIPLY mode and
     * the bar is shown. With false the bar becomes GONE, so it takes no layout space. Every
     * response callback calls this with false.
     */
    private void toggleProgress(boolean status) {

        if (status) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.red_color_primary),
                    PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProductDetailResponseReceived() {
        Log.i(TAG, "onProducDetailResponseReceived");
        toggleProgress(false);
        prodlayout.setVisibility(View.VISIBLE);
        /**********************************
         * READ DATA
         **********************************/

        mProductDetailResponsePojo = ProductManager.getInstance().getProductDetailobject();
        languages = mProductDetailResponsePojo.getProductLanguages();
        // One spinner entry per language the server returned, kept in server order.
        String lang_list[] = new String[languages.length];
        for (int i = 0; i < languages.length; i++) {
            lang_list[i] = languages[i].getLanguage();
        }

        // String switches are case sensitive, so a value such as "Hindi" or the empty starting
        // value matches no case. No case resets the typeface, so after "tamil" a later language
        // without a case keeps showing the Tamil font.
        switch (lang) {
            case "gujarati":
                fontChanger(gujarati);
                break;
            case "hindi":
                fontChanger(hindi);
                break;
            case "kannada":
                fontChanger(kannada);
                break;
            case "marathi":
                fontChanger(marathi);
                break;
            case "tamil":
                fontChanger(tamil);
                break;
            case "telugu":
                fontChanger(telugu);
                break;
        }

        // A new adapter replaces the old one on every successful response, including those
        // triggered by the Go button.
        langAdapter = new ContryArrayAdapter(ProductDetailActivity.this, R.layout.spinner_item, lang_list);
        langAdapter.setDropDownViewResource(R.layout.spinner_item);
        mSpinner.setAdapter(langAdapter);

        mProductDetailResponsePojo = ProductManager.getInstance().getProductDetailobject();

        // Only the first ProductDisplay entry is shown; Arrays.asList just wraps the array as a
        // list.
        List<ProductDisplay> mProductDisplay = Arrays.asList(mProductDetailResponsePojo.getProductDisplay());
        prodname.setText(mProductDisplay.get(0).getProdName());
        prodamt.setText(mProductDisplay.get(0).getProdAmt());
        prodsize.setText(mProductDisplay.get(0).getProdSize());
        // The regex puts a space after every newline, so "A\nB" becomes "A\n B" and each continued
        // line is indented by one space. The other sections are shown exactly as received.
        String ProDetail = mProductDisplay.get(0).getIntroduction().replaceAll("[\\n]", "\n ");
        product_introduction.setText(ProDetail);
        ProDetail = mProductDisplay.get(0).getContents1();
        product_contents.setText(ProDetail);
        ProDetail = mProductDisplay.get(0).getBenefits();
        product_benefits.setText(ProDetail);
        ProDetail = mProductDisplay.get(0).getDosage();
        productd_dosage.setText(ProDetail);
        // NetworkImageView downloads the picture from this URL through the shared loader and shows
        // it once it arrives.
        prodimage.setImageUrl(mProductDisplay.get(0).getProdImgPath(), imageLoader);
        prodlayout.setVisibility(View.VISIBLE);
    }

    /**
     * *******************************
     * ERROR RESPONSE
     * ********************************
     */
    @Override
    public void onProductDetailResponseFailed() {
        toggleProgress(false);
        // ProductManager stores the parsed response before calling this method, so the server's
        // Reason text is shown. The layout stays hidden if no earlier response made it visible.
        mProductDetailResponsePojo = ProductManager.getInstance().getProductDetailobject();
        Utility.showMessage(this, mProductDetailResponsePojo.getReason());
    }

    /**
     * *******************************
     * SESSION OUT RESPONSE
     * ********************************
     */
    @Override
    public void onProductDetailSessionOutResponseReceived() {
        toggleProgress(false);
        // The user is sent to login through Utility; this activity is not finished here.
        Utility.LoginRedirect(ProductDetailActivity.this);
    }

    @Override
    public void onProductDetailErrorresponse() {
        toggleProgress(false);
        // Reached when the request itself failed, not when the server refused it. The message
        // depends on the connectivity check, and the screen closes either way.
        if (Utility.isInternet(ProductDetailActivity.this))
            Utility.showMessage(this, "please try later");
        else
            Utility.showMessage(this, "No Internet Access");
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_bar_back_button) {

            // Same slide animation as onBackPressed, so both ways out look alike.
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            finish();

        } else if (view.getId() == R.id.lang_go_btn) {
            // The spinner text becomes lang before the request is sent, so the response that
            // follows picks the matching typeface. No progress bar is shown for this request.
            lang = mSpinner.getSelectedItem().toString();
            ProductManager.getInstance().sendProductDetailRequest(this, username, SesId, productid, lang);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the detail slot stops ProductManager from calling back into this activity once
        // it is gone.
        ProductManager.getInstance().deregisterProductDetailListener();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has started finishing, so the exit uses the slide
        // animation.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    // Applies the given typeface to the product description texts

    public void fontChanger(Typeface text) {
        // Only the four description views change; name, amount and size keep the layout's
        // typeface.
        product_introduction.setTypeface(text);
        product_contents.setTypeface(text);
        product_benefits.setTypeface(text);
        productd_dosage.setTypeface(text);
    }
}
