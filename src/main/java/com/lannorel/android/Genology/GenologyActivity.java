/*
 * Shows the user's genealogy in two steps. onCreate sends a request for all of the user's codes,
 * which fill the spinner. Each code chosen in the spinner then sends a second request for that
 * code's tree, whose member, left and right members and points fill the text views. Both requests
 * go through manager(), and together with title() it can be overridden so a subclass reuses this
 * screen for another tree. A failed codes request, an expired session or a network error closes
 * the screen, while a failed tree request only hides the tree and shows the reason.
 */
package com.lannorel.android.Genology;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannorel.android.Franchisees.ContryArrayAdapter;
import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

import java.util.List;

/**
 * Genealogy: the member's codes in a spinner, and for the chosen code the members placed left and
 * right below it with the points of each side.
 */
public class GenologyActivity extends AppCompatActivity implements GenologyResponseListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

    private final String TAG = GenologyActivity.class.getSimpleName();
    private Toolbar toolbar;
    private ImageView BackButton;
    private TextView AppTitleTextView;
    private Spinner codeSpinner;
    private LinearLayout treeLayout;
    /**
     * Filled only from the tree reply in onGenologyDisplayResponseReceived and shown together
     * through treeLayout.
     */
    private TextView codeTextView, nameTextView, leftCodeTextView, leftNameTextView, leftPointsTextView,
            rightCodeTextView, rightNameTextView, rightPointsTextView;
    private ProgressBar mProgressBar;
    private String username;
    private String sesId;
    /**
     * Code numbers in the order of the codes reply. The spinner position indexes into this array
     * when a tree is requested.
     */
    private String[] codes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genology);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        // title() is called here rather than using a literal, so a subclass that overrides it gets
        // its own heading.
        AppTitleTextView.setText(title());
        codeSpinner = (Spinner) findViewById(R.id.genology_spinner);
        treeLayout = (LinearLayout) findViewById(R.id.genology_tree);
        codeTextView = (TextView) findViewById(R.id.genology_code);
        nameTextView = (TextView) findViewById(R.id.genology_name);
        leftCodeTextView = (TextView) findViewById(R.id.genology_left_code);
        leftNameTextView = (TextView) findViewById(R.id.genology_left_name);
        leftPointsTextView = (TextView) findViewById(R.id.genology_left_points);
        rightCodeTextView = (TextView) findViewById(R.id.genology_right_code);
        rightNameTextView = (TextView) findViewById(R.id.genology_right_name);
        rightPointsTextView = (TextView) findViewById(R.id.genology_right_points);
        mProgressBar = (ProgressBar) findViewById(R.id.genology_progressBar);
        BackButton.setOnClickListener(this);

        getValues_from_apppreference();
        // Registers before sending, so the listener is already in place when either reply arrives.
        manager().registerGenologyListener(this);
        toggleProgress(true);
        // Sent after toggleProgress, so the bar is already showing while the codes request is in
        // flight.
        manager().sendGenology(this, username, sesId);
    }

    /** The manager of this screen's tree; the rep. genealogy screen asks for the repurchase tree. */
    protected GenologyManager manager() {
        return GenologyManager.getInstance();
    }

    /**
     * Heading shown in the toolbar. A subclass overrides it together with manager().
     */
    protected String title() {
        return "Genealogy";
    }

    private void getValues_from_apppreference() {
        AppPreference mAppPreference = new AppPreference(this);
        username = mAppPreference.getUserName();
        sesId = mAppPreference.getUserSessionId();
    }

    @Override
    public void onGenologyResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onGenologyResponseReceived");
        // Read from the manager, which keeps the parsed codes reply; the callback itself passes
        // nothing.
        List<GenologyCode> allCodes = manager().getGenologyObject().getAllCodes();
        codes = new String[allCodes.size()];
        // Copies each code number in list order. A reply with codes A, B and C gives codes = {A,
        // B, C}, so spinner position 2 requests C's tree.
        for (int i = 0; i < codes.length; i++) {
            codes[i] = allCodes.get(i).getCodeNo();
        }
        ContryArrayAdapter codeAdapter = new ContryArrayAdapter(this, R.layout.spinner_item, codes);
        // The drop-down uses the same single-line layout as the closed spinner.
        codeAdapter.setDropDownViewResource(R.layout.spinner_item);
        codeSpinner.setAdapter(codeAdapter);
        // The first code is selected on layout, which asks for its tree.
        codeSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onGenologyResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onGenologyResponseFailed");
        // Uses the codes reply's Reason, or the generic text when it is null or empty, and then
        // closes the screen.
        showReason(manager().getGenologyObject().getReason());
        finish();
    }

    @Override
    public void onGenologyDisplayResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onGenologyDisplayResponseReceived");
        // The tree reply is read from the manager. Each successful reply replaces all eight texts,
        // so nothing from an earlier code stays on screen.
        GenologyDisplayResponsePojo tree = manager().getGenologyDisplayObject();
        codeTextView.setText(tree.getCodeNo());
        nameTextView.setText(tree.getMemName());
        leftCodeTextView.setText(tree.getLCodeNo());
        leftNameTextView.setText(tree.getLMemName());
        // Concatenation turns whatever getLPt returns into text. For example, 120 becomes "Points:
        // 120".
        leftPointsTextView.setText("Points: " + tree.getLPt());
        rightCodeTextView.setText(tree.getRCodeNo());
        rightNameTextView.setText(tree.getRMemName());
        rightPointsTextView.setText("Points: " + tree.getRPt());
        // Shown only after every text has been set, so the user never sees a half-filled tree.
        treeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGenologyDisplayResponseFailed() {
        toggleProgress(false);
        Log.i(TAG, "onGenologyDisplayResponseFailed");
        // The screen stays open so another code can be chosen.
        treeLayout.setVisibility(View.INVISIBLE);
        // Reads Reason from the tree reply, not from the codes reply used by
        // onGenologyResponseFailed.
        showReason(manager().getGenologyDisplayObject().getReason());
    }

    /**
     * Shows the given reason, or a generic text when it is null or empty.
     */
    private void showReason(String reason) {
        if (reason != null && !reason.isEmpty()) {
            Utility.showMessage(this, reason);
        } else {
            Utility.showMessage(this, "please try again");
        }
    }

    @Override
    public void onSessionOutResponseReceived() {
        toggleProgress(false);
        Log.i(TAG, "onSessionOutResponseReceived");
        // Opens the login flow, and finish removes this screen so back from login does not return
        // to it.
        Utility.LoginRedirect(this);
        finish();
    }

    @Override
    public void onGenologyErrorresponse() {
        toggleProgress(false);
        Log.i(TAG, "onGenologyErrorresponse");
        // Connectivity is checked only after the failure, to tell a missing connection apart from
        // a server error. Either way the screen closes.
        if (Utility.isInternet(this)) {
            Utility.showMessage(this, "please try later");
        } else {
            Utility.showMessage(this, "No Internet Access");
        }
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each selection, including the automatic first one, shows progress until one of the tree
        // callbacks hides it.
        toggleProgress(true);
        // Sends the tree request for the chosen code together with the stored user name and
        // session id.
        manager().sendGenologyDisplay(this, username, sesId, codes[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_bar_back_button) {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    private void toggleProgress(boolean show) {
        // Tints the spinning drawable with the primary red each time it is shown, then makes it
        // visible.
        if (show) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the bar from the layout, so it takes no space while hidden.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed finishes the activity, so the right-hand exit slide
        // replaces the default transition.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
