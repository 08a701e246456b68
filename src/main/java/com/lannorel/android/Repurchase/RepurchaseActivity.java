/*
 * Reads the login name and session id from AppPreference, registers with RepurchaseManager and
 * requests the member's bills. The progress bar shows until one of four callbacks arrives. On
 * success a RepurchaseAdapter is built over the reply's RepSaleDtls array, and the reply is kept
 * so that onItemClick can index it by list position. A rejected reply, an expired session or a
 * transport error shows a message or sends the user to login, then finishes the screen.
 */
package com.lannorel.android.Repurchase;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannorel.android.Inovice.InoviceActivity;
import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

/**
 * Lists the member's repurchase bills; choosing one opens its invoice, whose bill number goes as
 * the "BillNo" extra.
 */
public class RepurchaseActivity extends AppCompatActivity implements RepurchaseResponseListener,
        View.OnClickListener, AdapterView.OnItemClickListener {

    private final String TAG = RepurchaseActivity.class.getSimpleName();

    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private ProgressBar mProgressBar;
    private ListView listView;
    /**
     * Set in the callbacks. Rows exist only after the success callback has filled it, so
     * onItemClick always finds the array.
     */
    private RepurchaseResponsePojo mRepurchaseResponsePojo;

    private String username, sesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repurchase);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("My Repurchase");

        mProgressBar = (ProgressBar) findViewById(R.id.repurchase_progressBar);
        listView = (ListView) findViewById(R.id.repurchase_list);

        AppPreference appPreference = new AppPreference(RepurchaseActivity.this);
        username = appPreference.getUserName();
        sesId = appPreference.getUserSessionId();

        // The listener is registered before the send, so the reply finds this activity registered.
        RepurchaseManager.getInstance().registerRepurchaseListener(this);
        RepurchaseManager.getInstance().sendRepurchase(RepurchaseActivity.this, username, sesId);
        // Stays visible until one of the four callbacks hides it.
        toggleProgress(true);

        BackButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * Tints the spinner with the primary red each time it is shown; hiding uses GONE so it takes
     * no space.
     */
    private void toggleProgress(boolean show) {
        if (show) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRepurchaseResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onRepurchaseResponseReceived");
        // The callback carries no data, so the reply is read back from the manager. Its array goes
        // straight to the adapter, so list positions equal array indexes.
        mRepurchaseResponsePojo = RepurchaseManager.getInstance().getRepurchaseObject();
        listView.setAdapter(new RepurchaseAdapter(RepurchaseActivity.this, mRepurchaseResponsePojo.getRepSaleDtls()));
    }

    @Override
    public void onRepurchaseResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onRepurchaseResponseFailed");
        mRepurchaseResponsePojo = RepurchaseManager.getInstance().getRepurchaseObject();
        // A non-empty Reason is shown as it came; a null or empty one falls back to the fixed
        // text.
        if (mRepurchaseResponsePojo.getReason() != null && !mRepurchaseResponsePojo.getReason().isEmpty()) {
            Utility.showMessage(RepurchaseActivity.this, mRepurchaseResponsePojo.getReason());
        } else {
            Utility.showMessage(RepurchaseActivity.this, "please try again");
        }
        finish();
    }

    @Override
    public void onRepurchaseSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onRepurchaseSessionOutResponseReceived");
        // Finishing after the redirect removes this screen from the back stack.
        Utility.LoginRedirect(RepurchaseActivity.this);
        finish();
    }

    @Override
    public void onRepurchaseErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, "onRepurchaseErrorresponse");
        // A transport failure has no reply body, so the message depends only on whether
        // Utility.isInternet reports a connection.
        if (Utility.isInternet(RepurchaseActivity.this)) {
            Utility.showMessage(RepurchaseActivity.this, "please try later");
        } else {
            Utility.showMessage(RepurchaseActivity.this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(RepurchaseActivity.this, InoviceActivity.class);
        // position indexes the same array the adapter was given. For example, tapping the third
        // row sends getRepSaleDtls()[2]'s bill number.
        intent.putExtra("BillNo", mRepurchaseResponsePojo.getRepSaleDtls()[position].getBillNo());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back arrow is registered with this listener. It closes with the same
        // transition as onBackPressed.
        if (v.getId() == R.id.action_bar_back_button) {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity. The exit animation is then replaced with the
        // right-hand pair.
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
