/*
 * Drives the signed-in app to the notifications and messages screens and checks what they show,
 * using AppHost for sign-in, navigation, clicks and a text dump of the current screen. The helper
 * open signs in, navigates to a MenuEnum entry and returns that dump, so each test begins with one
 * call. The first test moves between the Today, Yesterday and This month tabs and clicks a
 * birthday notice. The second opens a renewal message's detail and its PDF, granting storage
 * permissions just before the PDF click.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.valnodor.MainActivity;
import com.valnodor.util.MenuEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** Notifications (today / yesterday / this month, birthday e-mail) and push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobsTest {

    /**
     * The host is created with each test instance and stopped after each test, so no screen state
     * carries from one test to the next.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    private String open(MenuEnum entry) {
        host.signIn("20001234", "Agent@123");
        ((MainActivity) host.current()).navigateToMenu(entry.ordinal(), entry.getValue());
        host.settle();
        return host.describe();
    }

    @Test
    public void notificationsAreGroupedByDayAndABirthdaySendsTheEmail() {
        String today = open(MenuEnum.NOTIFICATION);
        assertTrue(today, today.contains("Today is Sunita Rao's birthday. Send your wishes."));
        assertTrue(today, today.contains("Policy 12345679 is due for renewal in 4 days."));
        // The branch proposal belongs to yesterday, so it must be absent from Today and appear
        // only once the Yesterday tab is picked.
        assertFalse(today, today.contains("Proposal 1200000000106 has reached the branch."));

        host.clickText("Yesterday");
        assertTrue(host.describe(), host.describe().contains("Proposal 1200000000106 has reached the branch."));
        host.clickText("This month");
        String month = host.describe();
        assertTrue(month, month.contains("Enhance now offers a 3 lakh deductible."));
        assertTrue(month, month.contains("Proposal 1200000000107 needs CPU requirements."));
        // older than the 20 days the screen asks for
        assertFalse(month, month.contains("Care plan brochure updated."));

        host.clickText("Today");
        host.clickText("Today is Sunita Rao's birthday. Send your wishes.");
        // Only the most recent toast is read, so this checks the result of the click on the
        // birthday row.
        assertEquals("Email send successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPendingRenewalMessageListsThePoliciesAndDownloadsThePdf() {
        String messages = open(MenuEnum.MESSAGES);
        assertTrue(messages, messages.contains("Policies of your customers expire today. Renew them now.")
                && messages.contains(java.time.LocalDate.now().toString()));
        host.clickText("Renewal Pending");
        String detail = host.describe();
        assertTrue(detail, detail.contains("NotificationPolicyDetailFragment"));
        assertTrue(detail, detail.contains("Kavita Menon") && detail.contains("Deepak Joshi"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        host.clickText("PDF");
        // The last intent the host recorded is taken as the viewer, so the PDF click must be the
        // latest start.
        Intent viewer = host.others.get(host.others.size() - 1);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getData().getPath().endsWith(".pdf"));
    }
}
