package com.lannorel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannorel.android.Genology.GenologyActivity;
import com.lannorel.android.Genology.GenologyManager;
import com.lannorel.android.Login.LoginActivity;
import com.lannorel.android.MyDirects.MyDirectActivity;
import com.lannorel.android.RepGenealogy.RepGenealogyActivity;
import com.lannorel.android.Utils.AppPreference;

import org.junit.Test;

public class TeamTest extends PortalTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The tree the screen shows: code, name, then left and right code, name and points. */
    private static String tree(Activity activity) {
        // Joined with "|" so the whole tree compares in one string. A code with no downline leaves
        // empty fields as adjacent bars, as in "LN1004|Asha Rao|||Points: 0|||Points: 0".
        return text(activity, R.id.genology_code) + "|" + text(activity, R.id.genology_name)
                + "|" + text(activity, R.id.genology_left_code) + "|" + text(activity, R.id.genology_left_name)
                + "|" + text(activity, R.id.genology_left_points)
                + "|" + text(activity, R.id.genology_right_code) + "|" + text(activity, R.id.genology_right_name)
                + "|" + text(activity, R.id.genology_right_points);
    }

    private void awaitTree(Activity activity, String tree) {
        // Polled rather than read once, since the fields are filled only after the portal replies.
        await(() -> tree.equals(tree(activity)));
    }

    @Test
    public void genealogyShowsTheTreeBelowTheChosenCode() {
        login("asha");
        GenologyActivity activity = open(GenologyActivity.class);
        awaitTree(activity, "LN1001|Asha Rao|LN1002|Vikram Shah|Points: 170|LN1003|Meena Iyer|Points: 60");
        Spinner codes = activity.findViewById(R.id.genology_spinner);
        // The spinner holds the member's two codes, and position 1 is LN1004. Selecting it redraws
        // the tree rooted at that code, which has no members below.
        assertEquals(2, codes.getCount());
        assertEquals("LN1004", codes.getItemAtPosition(1));
        codes.setSelection(1);
        awaitTree(activity, "LN1004|Asha Rao|||Points: 0|||Points: 0");
    }

    @Test
    public void repGenealogyShowsTheRepurchaseTree() {
        login("asha");
        RepGenealogyActivity activity = open(RepGenealogyActivity.class);
        awaitTree(activity, "LN1001|Asha Rao|LN1002|Vikram Shah|Points: 50|LN1003|Meena Iyer|Points: 40");
        // The repurchase tree must be built without any ChainA.asp request.
        assertEquals(0, portal.calls("ChainA.asp"));
    }

    @Test
    public void myDirectsListsTheMembersSponsoredDirectly() {
        login("asha");
        MyDirectActivity activity = open(MyDirectActivity.class);
        ListView list = activity.findViewById(R.id.my_directs_list);
        await(() -> list.getAdapter() != null);
        // Makes Robolectric create the row views, without which getChildCount and shown would see
        // no rows.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("Vikram Shah\nLN1002\nJoined 03/15/2015\nMeena Iyer\nLN1003\nJoined 04/02/2015\n", shown(list));
    }

    @Test
    public void aCodeOutsideTheMembersTeamIsRefused() {
        // Vikram's tree is rooted at LN1002, so LN1001 lies above him. Requesting it must raise
        // the refusal toast while the genealogy screen stays open.
        String sesId = login("vikram");
        GenologyActivity genealogy = open(GenologyActivity.class);
        awaitTree(genealogy, "LN1002|Vikram Shah|LN1004|Asha Rao|Points: 50|LN1005|Ravi Kumar|Points: 40");
        GenologyManager.getInstance().sendGenologyDisplay(genealogy, "vikram", sesId, "LN1001");
        awaitToast("Code LN1001 is not in your team.");
        assertFalse(genealogy.isFinishing());
    }

    /**
     * The screens that both tests below open in turn and expect to finish.
     */
    private static final Class<?>[] SCREENS = {GenologyActivity.class, MyDirectActivity.class, RepGenealogyActivity.class};

    @Test
    @SuppressWarnings("unchecked")
    public void deadSessionRedirectsToLogin() {
        login("asha");
        // A real login, then the stored session id is replaced with one the portal does not know.
        new AppPreference(app).setUserSessionId("no-such-session");
        for (Class<?> screen : SCREENS) {
            // The unchecked cast is what the SuppressWarnings above covers.
            Activity activity = open((Class<Activity>) screen);
            assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void networkFailureSaysTryLater() {
        login("asha");
        // With the portal set down, every screen must toast the retry message and finish.
        portal.down = true;
        for (Class<?> screen : SCREENS) {
            Activity activity = open((Class<Activity>) screen);
            awaitToast("please try later");
            assertTrue(activity.isFinishing());
        }
    }
}
