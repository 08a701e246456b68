/*
 * Robolectric tests run the sales-detail and repurchase screens against the portal server held in
 * the shared portal field. They check sales sums for a chosen code and period, the path from a
 * bill list to its invoice lines, refusal of another member's bill, redirects to login when the
 * session has ended, and the try-later toast when the portal is down. Each test logs in first.
 * Each test then drives views and waits on visible results through the helpers open, await, shown,
 * awaitStarted and awaitToast.
 */
package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.lannorel.android.Inovice.InoviceActivity;
import com.lannorel.android.Inovice.InvoiceDetailsActivity;
import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.Repurchase.RepurchaseActivity;
import com.lannorel.android.Sales.SalesActivity;
import com.lannorel.android.Sales.SalesManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountsTest extends PortalTest {

    /**
     * Opens the sales screen and returns only once the code spinner has an adapter. The test
     * treats that as proof that the codes request has answered, because reading or selecting codes
     * before then would find no items.
     */
    private SalesActivity openSales() {
        SalesActivity sales = open(SalesActivity.class);
        Spinner codes = sales.findViewById(R.id.sales_code_spinner);
        await(() -> codes.getAdapter() != null);
        return sales;
    }

    /**
     * Clicks show and waits until the detail layout is visible. It then returns the text of every
     * view in the layout, one per line, in the order of the expected strings below.
     */
    private String showDetail(SalesActivity sales) {
        View detail = sales.findViewById(R.id.sales_detail_layout);
        sales.findViewById(R.id.sales_show_button).performClick();
        await(() -> detail.getVisibility() == View.VISIBLE);
        return shown(detail);
    }

    @Test
    public void salesDetailShowsTheSeedSumsOfTheChosenCodeAndPeriod() {
        login("asha");
        SalesActivity sales = openSales();
        Spinner codes = sales.findViewById(R.id.sales_code_spinner);
        EditText from = sales.findViewById(R.id.sales_fromdate);
        EditText to = sales.findViewById(R.id.sales_todate);
        // Asha has two codes, and the second one is LN1004. The period defaults to the first and
        // last day of the same month, which is the 29th here because that year is a leap year.
        assertEquals(2, codes.getAdapter().getCount());
        assertEquals("LN1004", codes.getAdapter().getItem(1));
        assertEquals("02/01/2016", from.getText().toString());
        assertEquals("02/29/2016", to.getText().toString());

        // The detail's answer reaches a detail listener registered alone.
        SalesManager.getInstance().deregistersalesListener();
        SalesManager.getInstance().registersalesDetailListener(sales);
        // Index 0 selects LN1001. In the expected block, Balance is each side's paid plus period
        // points minus the other side's: left 190+210=400 against right 150+50=200 gives 200 and
        // 0. Ratio is period points divided by ten: 210 gives 21 and 50 gives 5.
        codes.setSelection(0);
        // LN1001: left LN1002, LN1004, LN1005; right LN1003; before / within February.
        assertEquals("LN1001\nLeft\nRight\nPaid Points\n190\n150\nPeriod Points\n210\n50\n"
                + "Balance Points\n200\n0\nRatio\n21\n5\n", showDetail(sales));

        // The from date through its picker: all of January to March is within the period.
        from.performClick();
        // The dialog the from field just opened. updateDate takes a zero-based month, so 0 means
        // January.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2016, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive button posted to the main looper, so the from field
        // holds the picked date before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01/01/2016", from.getText().toString());
        // Only the from date goes through the picker; the to date is typed in directly. In the
        // expected block, paid points fall to 0 because nothing lies before the period. Balance is
        // 430-260=170 on the left and 0 on the right.
        to.setText("03/31/2016");
        assertEquals("LN1001\nLeft\nRight\nPaid Points\n0\n0\nPeriod Points\n430\n260\n"
                + "Balance Points\n170\n0\nRatio\n43\n26\n", showDetail(sales));
    }

    @Test
    public void repurchaseListLeadsToTheInvoiceAndItsLines() {
        login("asha");
        RepurchaseActivity list = open(RepurchaseActivity.class);
        ListView bills = list.findViewById(R.id.repurchase_list);
        await(() -> bills.getAdapter() != null);
        // Lays out the list rows so that shown can read each row's text.
        shadowOf(bills).populateItems();
        assertEquals("R1001\n02/12/2016\n583.80\nR1002\n03/05/2016\n1344.00\n", shown(bills));

        // Clicks the first row, bill R1001. The started intent is then used to open the invoice,
        // so whatever extras the list put in it reach InoviceActivity.
        shadowOf(bills).performItemClick(0);
        Intent chosen = awaitStarted();
        assertEquals(InoviceActivity.class.getName(), chosen.getComponent().getClassName());
        InoviceActivity invoice = open(InoviceActivity.class, chosen);
        View head = invoice.findViewById(R.id.invoice_layout);
        await(() -> head.getVisibility() == View.VISIBLE);
        // The head's figures add up: 540.00 + 43.80 tax = 583.80, the amount the list showed for
        // R1001.
        assertEquals("Bill No: R1001\nBill Date: 02/12/2016\nAsha Rao\nAmount: 540.00\nTax: 43.80\n"
                + "Net Amount: 583.80\nInovice Details\n", shown(head));

        invoice.findViewById(R.id.invoice_details_button).performClick();
        Intent details = awaitStarted();
        assertEquals(InvoiceDetailsActivity.class.getName(), details.getComponent().getClassName());
        ListView lines = open(InvoiceDetailsActivity.class, details).findViewById(R.id.invoice_list);
        shadowOf(lines).populateItems();
        // Each line's total is quantity times price, and its tax is a percentage of that total.
        // For example, 2 x 150.00 = 300.00 and 5% of it is 15.00, while 12% of 240.00 is 28.80.
        // The two taxes add up to the head's 43.80.
        assertEquals("Herbal Tea\n2 x 150.00\n300.00\nTax 5%: 15.00\n"
                + "Aloe Gel\n1 x 240.00\n240.00\nTax 12%: 28.80\n", shown(lines));
    }

    @Test
    public void anotherMembersBillIsRefused() {
        login("asha");
        // R1003 is not one of asha's bills. The screen must show the portal's refusal and finish
        // instead of displaying it.
        InoviceActivity invoice = open(InoviceActivity.class,
                new Intent(app, InoviceActivity.class).putExtra("BillNo", "R1003"));
        awaitToast("No such bill of yours.");
        assertTrue(invoice.isFinishing());
    }

    @Test
    public void deadSessionRedirectsToLogin() {
        String sesId = login("asha");
        SalesActivity sales = openSales();
        // Ends the session on the portal only. The app still holds the session id, so its next
        // request is the first to find out.
        portal.endSession(sesId);
        sales.findViewById(R.id.sales_show_button).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Exactly one call reached GetDurRatio.asp, so the app redirects on the first failed
        // answer without sending the request again.
        assertEquals(1, portal.calls("GetDurRatio.asp"));

        open(RepurchaseActivity.class);
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void networkFailureShowsItsMessage() {
        login("asha");
        // Set before the screen opens, so the screen's very first request fails.
        portal.down = true;
        SalesActivity sales = open(SalesActivity.class);
        awaitToast("please try later");
        assertTrue(sales.isFinishing());

        RepurchaseActivity list = open(RepurchaseActivity.class);
        awaitToast("please try later");
        assertTrue(list.isFinishing());
    }
}
