/*
 * Shows the detail rows of an invoice in a list, taking the invoice from the InoviceManager
 * singleton rather than from the launching Intent. onCreate wires a toolbar back button, sets a
 * fixed title and binds an InoviceDetailsAdapter to the invoice's getInvDtls() data. The invoice
 * must already be stored in InoviceManager before this screen starts, because the object returned
 * by getinvoiceObject() is used without a null check. Leaving with the system back key plays the
 * right-slide exit animation.
 */
package com.lannorel.android.Inovice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannorel.android.R;

public class InvoiceDetailsActivity extends AppCompatActivity {

    private final String TAG = InoviceActivity.class.getSimpleName();

    private Toolbar toolbar;
    private TextView AppTitleTextView;
    private ImageView BackButton;

    private ListView listView;

    private InoviceDetailsAdapter adapter;
    private InoviceResponsePojo inoviceResponsePojo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details);
        Log.i(TAG, "InvoiceDetailsActivity");

        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        BackButton = (ImageView) toolbar.findViewById(R.id.action_bar_back_button);

        BackButton.setVisibility(View.VISIBLE);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
            }
        });


        // For Displaying the AppTitle
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Inovice Details");

        listView = (ListView) findViewById(R.id.invoice_list);

        inoviceResponsePojo = InoviceManager.getInstance().getinvoiceObject();

        adapter = new InoviceDetailsAdapter(this, inoviceResponsePojo.getInvDtls());
        listView.setAdapter(adapter);

        // This listener replaces the one set above, so the toolbar back button finishes the screen
        // without the right-slide transition; only onBackPressed applies it.
        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed(), which finishes the activity, so this exit transition
        // applies to that finish.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }


}
