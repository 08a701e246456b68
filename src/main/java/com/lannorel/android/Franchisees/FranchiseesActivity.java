/*
 * Fetches the franchisee shops for the stored user and lets the user browse them by state.
 * onCreate reads the user name and session id, registers with FranchiseeManager, sends the request
 * and shows a progress bar. On success, the distinct states of the shops fill the spinner and the
 * hidden layout is shown. Each spinner selection then rebuilds the list from the kept reply,
 * keeping only shops of that state. A failed reply, an expired session or a network error shows a
 * message or redirects to login and finishes the screen.
 */
package com.lannorel.android.Franchisees;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Lists the franchisee shops fetched from the server. The spinner offers the states the shops are
 * in, and the list shows the shops of the chosen state. Every outcome except success closes the
 * screen.
 */
public class FranchiseesActivity extends AppCompatActivity implements FranchiseeResponseListener, View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    private final String TAG = FranchiseesActivity.class.getSimpleName();
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private Toolbar toolbar;
    private Spinner StateSpinner;
    private ListView ShopListView;
    private LinearLayout franchiseelayout;
    private ProgressBar mProgressBar;
    private FranchiseeResponsePojo mFranchiseeResponsePojo;
    /**
     * Distinct shop states in the order they first appear. It is built on success and indexed by
     * the spinner position in onItemSelected.
     */
    private String[] states;
    private String username;
    private String sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_franchisees);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);

        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Franchisees");

        StateSpinner = (Spinner) findViewById(R.id.franchisee_state_spinner);
        ShopListView = (ListView) findViewById(R.id.franchisee_list);
        mProgressBar = (ProgressBar) findViewById(R.id.franchisee_progressBar);
        franchiseelayout = (LinearLayout) findViewById(R.id.franchiseelayout);
        // Hidden until the shops arrive.
        franchiseelayout.setVisibility(View.INVISIBLE);

        // Must run before sendFranchisee, which receives username and sesId; before this call both
        // are null.
        getValues_from_apppreference();
        // Register before sending, because the manager drops any reply that arrives while no
        // listener is set.
        FranchiseeManager.getInstance().registerFranchiseeListener(this);
        FranchiseeManager.getInstance().sendFranchisee(this, username, sesId);
        // Shown after sending. Each of the four response callbacks hides it again.
        toggleProgress(true);
        BackButton.setOnClickListener(this);
        // No adapter is set yet, so nothing is selected until onFranchiseeResponseReceived gives
        // the spinner its states. Setting that adapter then selects position 0 and calls
        // onItemSelected.
        StateSpinner.setOnItemSelectedListener(this);
    }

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

    private void getValues_from_apppreference() {
        AppPreference appprence = new AppPreference(this);
        username = appprence.getUserName();
        sesId = appprence.getUserSessionId();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_button:
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shows the shops of the chosen state, in the order the server sent them.
        ArrayList<ShopDtls> shops = new ArrayList<ShopDtls>();
        // Scans every shop of the kept reply on each selection. For example, with shops in states
        // X, Y, X and position 0 chosen, states[0] is X, and the list shows the first and third
        // shops in that order.
        for (ShopDtls shop : mFranchiseeResponsePojo.getShopDtls()) {
            if (states[position].equals(shop.getState())) {
                shops.add(shop);
            }
        }
        // A new adapter replaces the old one on each selection rather than changing its data in
        // place.
        ShopListView.setAdapter(new FranchiseeAdapter(this, shops));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onFranchiseeResponseReceived() {
        Log.i(TAG, "onFranchiseeResponseReceived");
        toggleProgress(false);
        // The callback carries no data, so the parsed reply is read from the manager and kept for
        // later spinner selections.
        mFranchiseeResponsePojo = FranchiseeManager.getInstance().getFranchiseeObject();
        // The spinner offers each state that has shops, once, in the order they first appear.
        LinkedHashSet<String> stateSet = new LinkedHashSet<String>();
        for (ShopDtls shop : mFranchiseeResponsePojo.getShopDtls()) {
            stateSet.add(shop.getState());
        }
        // toArray with a zero-length array returns a new array of the set's size. Shops in states
        // X, Y, X give the array {X, Y}, so spinner position 1 means Y.
        states = stateSet.toArray(new String[0]);
        StateSpinner.setAdapter(new ContryArrayAdapter(this, R.layout.spinner_item, states));
        // The spinner and list become visible only now, once states and the reply are both in
        // place for onItemSelected.
        franchiseelayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFranchiseeResponseFailed() {
        Log.i(TAG, "onFranchiseeResponseFailed");
        toggleProgress(false);
        mFranchiseeResponsePojo = FranchiseeManager.getInstance().getFranchiseeObject();
        // Prefers the server's Reason text. A null or empty Reason shows the generic message
        // instead.
        if (mFranchiseeResponsePojo.getReason() != null && !mFranchiseeResponsePojo.getReason().isEmpty()) {
            Toast.makeText(this, mFranchiseeResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "please try later!!", Toast.LENGTH_LONG).show();
        }
        finish();
    }

    @Override
    public void onSessionOutResponseReceived() {
        Log.i(TAG, "onSessionOutResponseReceived");
        toggleProgress(false);
        // Opens the login flow, and finish removes this screen so back from login does not return
        // to it.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onFranchiseeErrorresponse() {
        Log.i(TAG, "onFranchiseeErrorresponse");
        toggleProgress(false);
        // Connectivity is checked only after the failure, to tell a missing connection apart from
        // a server error.
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
