/*
 * Robolectric tests that use the footer's feedback, hospital locator and call RM icons, and the
 * drawer's hospitals and contact us entries, each after signing in as agent 20001234. The feedback
 * test fills the form one field at a time, so each Submit uncovers the next validation toast. The
 * locator test picks state and city by position, then checks the dial intent, a directions screen
 * fed a last known GPS location, and hospital name filtering. Dial intents are read from the
 * application's shadow rather than from the host.
 */
package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.model.HospitalDetailModel;
import com.valnodor.util.MenuEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

/** The footer's feedback, hospital locator and call RM, and contact us. */
@RunWith(RobolectricTestRunner.class)
public class ServiceToolsJobsTest {

    /**
     * JUnit creates a new instance, and so a new host, for every test.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    private String toast() {
        // Returns the whole latest toast text without splitting off any lines.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackFromTheFooterIsSent() {
        host.signIn("20001234", "Agent@123");
        host.click(R.id.imgFeedback);
        host.click(R.id.btnSubmit);
        assertEquals("Please enter the email address", toast());
        host.type(R.id.txvEmail, "asha.verma@agents");
        host.click(R.id.btnSubmit);
        assertEquals("Please enter a valid email address", toast());
        host.type(R.id.txvEmail, "asha.verma@agents.example");
        host.click(R.id.btnSubmit);
        assertEquals("Please select the type of feedback", toast());
        // host.select takes a position, so this depends on the order of the feedback types.
        host.select(R.id.spnAreaOfFeedback, 4);
        host.click(R.id.btnSubmit);
        assertEquals("Please enter comments", toast());
        host.type(R.id.edtComments, "ok");
        host.click(R.id.btnSubmit);
        // A comment that is too short is refused even when it is not empty.
        assertEquals("Please elaborate your feedback", toast());
        host.type(R.id.edtComments, "The renewal screen takes long to load.");
        host.click(R.id.btnSubmit);
        assertEquals("Feedback submitted successfully", toast());
    }

    @Test
    public void hospitalsAndBranchesAreFoundCalledAndRoutedTo() {
        host.signIn("20001234", "Agent@123");
        host.click(R.id.imgHospital);
        // branches: Kerala, Kochi
        host.select(R.id.spnState, 1);
        // The positions pick the first state and its first city, which are Kerala and Kochi.
        host.select(R.id.spnCity, 1);
        assertTrue(host.describe(), host.describe().contains("Insurer Branch Kochi"));

        host.view(R.id.imvCall).performClick();
        // A direct performClick sends the dial intent, which is then read from the shadow
        // application's queue of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:04842380000", dial.getData().toString());

        // directions from where the device is
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.9312);
        here.setLongitude(76.2673);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix's time is set to now, and GPS is given as the last known location for the
        // directions to start from.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        host.click(R.id.imvDir);
        assertTrue(host.describe(), host.describe().contains("Route to the selected place"));

        // hospitals: a name search needs a state and city first
        ((MainActivity) host.current()).navigateToMenu(MenuEnum.HOSPITALS.ordinal(), MenuEnum.HOSPITALS.getValue());
        host.settle();
        host.select(R.id.spnType, 1);
        host.type(R.id.edtSearchBox, "Lotus");
        // A name typed before a state and city are chosen is refused with a toast.
        assertEquals("Please select your choice of state and city.", toast());
        // Maharashtra, Mumbai
        host.select(R.id.spnState, 2);
        host.select(R.id.spnCity, 1);
        ListView found = host.view(R.id.lstHospitals);
        // the city's hospitals show before any search
        assertEquals(View.VISIBLE, found.getVisibility());
        // Mumbai's hospitals are listed before any search, two of them.
        assertEquals(2, found.getAdapter().getCount());
        host.type(R.id.edtSearchBox, "Lotus");
        assertEquals(View.VISIBLE, found.getVisibility());
        // Typing Lotus narrows the list to one hospital, and the list stays visible.
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("Lotus Hospital", ((HospitalDetailModel) found.getAdapter().getItem(0)).getName());
    }

    @Test
    public void theRelationshipManagerIsCalledAndContactUsShown() {
        host.signIn("20001234", "Agent@123");
        host.view(R.id.imgCallRm).performClick();
        // The RM icon dials the agent's relationship manager, and the intent is read from the
        // shadow application.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9811122233", dial.getData().toString());

        ((MainActivity) host.current()).navigateToMenu(MenuEnum.CONTACTUS.ordinal(), MenuEnum.CONTACTUS.getValue());
        host.settle();
        // The Contact us page shows the customer care number.
        assertTrue(host.describe(), host.describe().contains("Customer care: 1800-000-0000"));
    }
}
