/*
 * Drives the payment summary and payment statement screens end to end under Robolectric, with a
 * member logged in through the shared login helper, and checks what the screens show, the extras
 * they pass on, toasts and how often the portal is called. The summary helper waits for the screen
 * to settle. The statement helper only fills the two dates and submits, so each caller waits for
 * the next screen or toast itself. Detail screens are opened again from the intent the previous
 * screen queued, so each step runs as a real screen would.
 */
package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.PaymentStatement.FirstSalesActivity;
import com.lannorel.android.PaymentStatement.NextSalesActivity;
import com.lannorel.android.PaymentStatement.PayStatementActivity;
import com.lannorel.android.PaymentStatement.PaymentDetailsActivity;
import com.lannorel.android.PaymentStatement.PaymentStatementDetails;
import com.lannorel.android.PaymentSummary.PaymentDetailActivity;
import com.lannorel.android.PaymentSummary.PaymentSumActivity;
import com.lannorel.android.PaymentSummary.PaymentSumManager;

import org.junit.Test;

public class PaymentsTest extends PortalTest {

    /**
     * Casts to TextView, so the id must name a TextView or one of its subclasses, such as the
     * EditText date fields.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What every row of the list's adapter shows. */
    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        // Builds every row with a null convertView, so rows that a small list would not lay out
        // are still read, each through shown, which ends every text with a newline.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(shown(list.getAdapter().getView(i, null, list)));
        }
        return sb.toString();
    }


    private PaymentSumActivity openSummary() {
        PaymentSumActivity sum = open(PaymentSumActivity.class);
        // Returns once either the totals layout is visible (data arrived) or the screen is
        // finishing (an error path), so callers must still tell which one happened.
        await(() -> sum.findViewById(R.id.payment_layout).getVisibility() == View.VISIBLE || sum.isFinishing());
        return sum;
    }

    private PayStatementActivity sendStatement(String from, String to) {
        PayStatementActivity st = open(PayStatementActivity.class);
        ((EditText) st.findViewById(R.id.paystatement_fromdate)).setText(from);
        ((EditText) st.findViewById(R.id.paystatement_todate)).setText(to);
        st.findViewById(R.id.paystatement_submit_button).performClick();
        return st;
    }

    @Test
    public void summaryShowsLedgerTotalsAndArrowListsThatPlansRowsWithinTheDates() {
        login("asha");
        PaymentSumActivity sum = openSummary();
        // Amounts are shown with two decimals, and each pair joins a due figure with its received
        // figure.
        assertEquals("15/01/2025", text(sum, R.id.payment_fromdate));
        assertEquals("4000.00 3600.00", text(sum, R.id.payment_due_text) + " " + text(sum, R.id.payment_received_text));
        assertEquals("800.00 800.00", text(sum, R.id.payment_direct_due_text) + " " + text(sum, R.id.payment_direct_received_text));
        assertEquals("770.00 770.00", text(sum, R.id.payment_next_due_text) + " " + text(sum, R.id.payment_next_received_text));
        assertEquals("500.00 300.00", text(sum, R.id.RoyDue) + " " + text(sum, R.id.RoyPaid));

        ((EditText) sum.findViewById(R.id.payment_fromdate)).setText("01/02/2025");
        ((EditText) sum.findViewById(R.id.payment_todate)).setText("28/02/2025");
        // The dates were typed as day/month/year but arrive in the extras as month/day/year, with
        // planflag S for this arrow.
        sum.findViewById(R.id.next_sales_arrow).performClick();
        Intent intent = awaitStarted();
        assertEquals("S 02/01/2025 02/28/2025", intent.getStringExtra("planflag") + " "
                + intent.getStringExtra("fdate") + " " + intent.getStringExtra("tdate"));

        // The detail screen answers alone too, as when the app comes back on it after a restart.
        PaymentSumManager.getInstance().deregisterPaymentSumListener();
        // This is the queued intent itself, so the screen reads the same planflag and date extras
        // as in the app.
        PaymentDetailActivity detail = open(PaymentDetailActivity.class, intent);
        ListView list = detail.findViewById(R.id.payment_detail_list);
        // The list fills only after its own request answers, so the adapter stays null until then.
        await(() -> list.getAdapter() != null);
        // Only one plan row falls inside the chosen dates.
        assertEquals(1, list.getAdapter().getCount());
        String shown = rows(list);
        assertTrue(shown, shown.contains("Cheque No: 320002") && shown.contains("Cheque Amount: 390.60"));
    }

    @Test
    public void statementShowsTotalsAndItsPaymentFirstAndNextSalesRows() {
        login("asha");
        sendStatement("01/01/2025", "31/01/2025");
        Intent intent = awaitStarted();
        assertEquals(PaymentStatementDetails.class.getName(), intent.getComponent().getClassName());
        // One submit makes exactly one PlanDtls.asp request.
        assertEquals(1, portal.calls("PlanDtls.asp"));

        PaymentStatementDetails details = open(PaymentStatementDetails.class, intent);
        String heads = shown(details);
        assertTrue(heads, heads.contains("Asha Rao") && heads.contains("From 01/01/2025 To 01/31/2025"));
        // Pairs are read in the order direct first sales, first sales, next sales, then the last
        // pair, each as due then paid.
        assertEquals("800.00 800.00 2400.00 2400.00 350.00 350.00 500.00 300.00",
                text(details, R.id.DFSDue) + " " + text(details, R.id.DFSPaid) + " " + text(details, R.id.FSDue) + " "
                        + text(details, R.id.FSPaid) + " " + text(details, R.id.NSDue) + " " + text(details, R.id.NSPaid)
                        + " " + text(details, R.id.CponDue) + " " + text(details, R.id.CponPaid));

        details.findViewById(R.id.paydetails).performClick();
        PaymentDetailsActivity payments = open(PaymentDetailsActivity.class, awaitStarted());
        ListView list = payments.findViewById(R.id.payment_list);
        // Four payment rows fall in the range; a cheque from outside the dates must not appear.
        assertEquals(4, list.getAdapter().getCount());
        String shown = rows(list);
        assertTrue(shown, shown.contains("Cheque No: 310001") && shown.contains("Cheque Amount: 2232.00")
                && shown.contains("Cheque No: 310004") && !shown.contains("320001"));

        details.findViewById(R.id.fSalesID).performClick();
        FirstSalesActivity first = open(FirstSalesActivity.class, awaitStarted());
        shown = rows((ListView) first.findViewById(R.id.payment_list));
        // The first sales row carries its date, left/right paid points, sets and amount.
        assertTrue(shown, shown.contains("Date: 01/15/2025") && shown.contains("Paid Points L/R: 6 / 6")
                && shown.contains("Sets: 3") && shown.contains("Amount: 2400.00"));

        details.findViewById(R.id.nSalesID).performClick();
        NextSalesActivity next = open(NextSalesActivity.class, awaitStarted());
        shown = rows((ListView) next.findViewById(R.id.payment_list));
        assertTrue(shown, shown.contains("Date: 01/22/2025") && shown.contains("Code No: LN1002"));

        // A statement without first or next sales opens neither list.
        sendStatement("31/01/2025", "31/01/2025");
        // A one-day range that holds no first or next sales.
        details = open(PaymentStatementDetails.class, awaitStarted());
        details.findViewById(R.id.fSalesID).performClick();
        details.findViewById(R.id.nSalesID).performClick();
        // The earlier calls to awaitStarted took every queued intent, so an empty queue here shows
        // that neither tap started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rangeOrMemberWithoutPaymentsShowsTheServersReason() {
        login("asha");
        PayStatementActivity st = sendStatement("01/01/2024", "31/12/2024");
        // An empty range leaves the statement form open with its Submit button, while the summary
        // below closes.
        awaitToast("No payments found for these dates.");
        assertFalse(st.isFinishing());
        assertTrue(shown(st).contains("Submit"));

        login("meena");
        PaymentSumActivity sum = openSummary();
        awaitToast("No payments found.");
        // The summary has nothing to show for this member, so it closes after its toast.
        assertTrue(sum.isFinishing());
    }

    @Test
    public void deadSessionRedirectsToLogin() {
        // The SesId that login stored is ended on the portal, so every later request sees a dead
        // session.
        portal.endSession(login("asha"));
        open(PaymentSumActivity.class);
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // The statement submit meets the same dead session and also goes to the login screen.
        sendStatement("01/01/2025", "31/01/2025");
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void portalDownShowsPleaseTryLater() {
        login("asha");
        // With the portal down every request fails, and each screen answers with the same toast.
        portal.down = true;
        PaymentSumActivity sum = openSummary();
        awaitToast("please try later");
        assertTrue(sum.isFinishing());

        sendStatement("01/01/2025", "31/01/2025");
        awaitToast("please try later");
    }
}
