/*
 * Signs in as an agent, opens the cross-sell list from the menu, and checks it against the
 * backend's leads. The listed proposals must belong only to that agent. A detail screen sends a
 * status update on the action tap, and the list shows the new status. A failed call keeps the
 * detail screen open with an error toast. Sign-in happens inside each test, because one test uses
 * a second agent.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.util.MenuEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** Cross-sell claims listed and their status updated over direct SOAP. */
@RunWith(RobolectricTestRunner.class)
public class CrossSellJobsTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aClaimsStatusIsUpdated() {
        host.signIn("20001234", "Agent@123");
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.CROSS_SELL.ordinal(), MenuEnum.CROSS_SELL.getValue());
        host.settle();
        // The screen dump is also passed as each assert's message, so a failure prints what was on
        // screen.
        String list = host.describe();
        assertTrue(list, list.contains("Proposal No: 1200000000301") && list.contains("Proposal No: 1200000000303"));
        // another agent's claim is not listed
        assertTrue(list, !list.contains("1200000000304"));

        host.clickText("Proposal No: 1200000000302");
        assertTrue(host.describe(), host.describe().contains("21004570") && host.describe().contains("Anil Kapoor"));
        // the placeholder status sends nothing
        ((Spinner) host.view(R.id.spnrClaimCurrentStatus)).setSelection(0);
        host.click(R.id.txvAction);
        assertTrue(host.describe(), host.describe().contains("CrossSellDetailFragment"));

        ((Spinner) host.view(R.id.spnrClaimCurrentStatus)).setSelection(5);
        host.click(R.id.txvAction);
        assertEquals("Update successful!", ShadowToast.getTextOfLatestToast());
        String after = host.describe();
        assertTrue(after, after.contains("CrossSellFragment") && after.contains("Status: Sale closed"));
    }

    @Test
    public void aFailedUpdateIsReported() {
        host.signIn("20001234", "Agent@123");
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.CROSS_SELL.ordinal(), MenuEnum.CROSS_SELL.getValue());
        host.settle();
        host.clickText("Proposal No: 1200000000302");
        // the server is out of reach
        host.backend.stop();
        ((Spinner) host.view(R.id.spnrClaimCurrentStatus)).setSelection(5);
        host.click(R.id.txvAction);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.describe(), host.describe().contains("CrossSellDetailFragment"));
    }

    /** A single lead comes back as one element, not a list of one, and is listed all the same. */
    @Test
    public void anAgentsOnlyClaimIsListed() {
        host.signIn("20005678", "Secure#456");
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.CROSS_SELL.ordinal(), MenuEnum.CROSS_SELL.getValue());
        host.settle();
        assertTrue(host.describe(), host.describe().contains("Proposal No: 1200000000304"));
    }
}
