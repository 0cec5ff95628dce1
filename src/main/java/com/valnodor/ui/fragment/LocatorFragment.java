/*
 * Keeps the route request to one at a time with the routeRequested flag, which is reset only when
 * there is no network or the request fails; the next location broadcast or onResume then asks
 * again through retryDirections. Markers and the line can be drawn from either side of a race: if
 * the position arrives before the map, onMapReady draws them, and if the map comes first,
 * showRoute does. A route that arrives before the map is kept in the route field until onMapReady
 * draws it.
 */
package com.valnodor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.pelvarel.ga.AnalyticsHelper;
import com.pelvarel.ui.fragment.BaseFragment;
import com.pelvarel.utils.LocationHelper;
import com.pelvarel.utils.NetworkUtils;
import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.R;
import com.valnodor.util.DirectionsParser;

import callback.ResponseHandler;
import network.FormStringRequest;
import network.VolleyManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows the way from the agent's current position to a branch or hospital picked on
 * HospitalFragment ("destLat", "destLng" arguments). The position comes from LocationHelper's
 * local broadcasts, or, on a device without Play services (where the fused provider never
 * connects), from the platform location service's last fix. Once the first position is there the
 * driving route is asked for; the map marks both points and draws the route when it is ready.
 */
public class LocatorFragment extends BaseFragment implements OnMapReadyCallback, ResponseHandler.ResultCallback {

    /**
     * Passed to ResponseHandler and checked in onResult so that only the directions reply is
     * handled.
     */
    private static final int REQUEST_DIRECTIONS = 71;

    private View rootView;
    private TextView statusView;
    private GoogleMap map;
    private LocationHelper locationHelper;
    private LatLng destination;
    private LatLng origin;
    /**
     * True while a request is in flight and after any reply other than a failed one, so a reply
     * with no points or one that cannot be parsed stops further requests.
     */
    private boolean routeRequested;
    /**
     * Kept so that onMapReady can add a line that came back before the map was ready.
     */
    private PolylineOptions route;

    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the first position starts the route; later updates are ignored.
            if (origin == null) {
                // Missing extras default to 0, so a broadcast without them sets the origin to (0,
                // 0).
                origin = new LatLng(intent.getDoubleExtra("extra_location_latitude", 0),
                        intent.getDoubleExtra("extra_location_longitude", 0));
                showRoute();
            } else {
                // Later positions never move the origin, but they do resend the request if the
                // last one was dropped for lack of network or failed.
                retryDirections();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) activity).setToolbarTitle(getString(R.string.locator_title), false);
        // The view is built once and reused when the fragment's view is created again, so the map
        // fragment, the destination and the LocationHelper are also created only once.
        if (rootView == null) {
            AnalyticsHelper.trackScreen((BaseActivity) activity, "Locator");
            rootView = inflater.inflate(R.layout.screen_locator, container, false);
            statusView = (TextView) rootView.findViewById(R.id.txvLocatorStatus);
            if (getArguments() != null) {
                // Bundle.getDouble gives 0.0 for a missing key, so a bundle lacking either key
                // still yields a destination.
                destination = new LatLng(getArguments().getDouble("destLat"), getArguments().getDouble("destLng"));
            }
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.flyLocatorMap, mapFragment).commit();
            mapFragment.getMapAsync(this);
            locationHelper = new LocationHelper(activity);
        } else {
            // The cached view may still be attached to its old container, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so positions sent while paused are missed;
        // the steps below make up for that.
        LocalBroadcastManager.getInstance(activity).registerReceiver(locationReceiver,
                new IntentFilter("local_braodcast_location"));
        // Runs first so that a position known from before the pause resends a dropped request.
        retryDirections();
        if (origin == null && locationHelper != null && locationHelper.getLatLng() != null) {
            origin = locationHelper.getLatLng();
            showRoute();
        }
        // The platform fallback is used only when Play services report anything but SUCCESS and no
        // other source gave a position.
        if (origin == null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            Location last = lastPlatformLocation();
            if (last != null) {
                origin = new LatLng(last.getLatitude(), last.getLongitude());
                showRoute();
            }
        }
    }

    /**
     * The newest last known fix of the platform's providers, or null (no fix, or no permission).
     */
    private Location lastPlatformLocation() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are asked. The newest fix by getTime wins: a gps fix at time
            // 1000 loses to a network fix at time 2000.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A missing permission discards the whole result, including fixes already found from
            // earlier providers.
            return null;
        }
        return best;
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(locationReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Done in onDestroy rather than on view teardown because the helper lives as long as the
        // cached view does.
        if (locationHelper != null) {
            locationHelper.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (destination != null) {
            map.addMarker(new MarkerOptions().position(destination).title(getString(R.string.locator_destination)));
            // The camera is centred on the destination at zoom 14 until drawRoute refits it to
            // both points.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(destination, 14));
        }
        drawRoute();
    }

    /**
     * Runs once the current position is known.
     */
    private void showRoute() {
        if (origin == null || destination == null || routeRequested) {
            return;
        }
        routeRequested = true;
        // Drawn before the request is sent so that the current-position marker shows while the
        // route is loading; it does nothing if the map is not ready yet.
        drawRoute();
        requestDirections();
    }

    /**
     * Asks for the route again when the position is known but no route came back yet.
     */
    private void retryDirections() {
        if (origin != null && destination != null && route == null && !routeRequested) {
            routeRequested = true;
            requestDirections();
        }
    }

    /**
     * Marks the current position and draws the route, as far as the map and they are there.
     */
    private void drawRoute() {
        if (map == null || origin == null || destination == null) {
            return;
        }
        // Each of the two call orders reaches this point only once, so the marker is added a
        // single time.
        map.addMarker(new MarkerOptions().position(origin).title(getString(R.string.locator_you_are_here)));
        LatLngBounds bounds = new LatLngBounds.Builder().include(origin).include(destination).build();
        // The 80 px padding keeps both markers clear of the map's edges.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 80));
        if (route != null) {
            map.addPolyline(route);
        }
    }

    private void requestDirections() {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.show(activity, activity.getString(R.string.no_network));
            // Cleared so that the next broadcast or onResume can try again.
            routeRequested = false;
            return;
        }
        statusView.setText(R.string.locator_finding_route);
        // Both points are sent as "latitude,longitude" in the origin and destination query
        // parameters.
        String url = "https://mobility.insurer.example/api/maps/directions.json?source=android&mode=driving"
                + "&origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude;
        FormStringRequest request = FormStringRequest.newGet(url, new ResponseHandler(this, REQUEST_DIRECTIONS), activity);
        VolleyManager.getInstance(activity).addToRequestQueue(request, "directions Api");
    }

    /**
     * Draws every leg of the returned routes as one line. A reply without a route leaves the two
     * markers and says so.
     */
    @Override
    public void onResult(String result, boolean success, int requestCode) {
        // A reply that comes after the fragment is detached is dropped, because getString and the
        // status text need an attached fragment.
        if (requestCode != REQUEST_DIRECTIONS || !isAdded()) {
            return;
        }
        try {
            if (!success) {
                // Only a failed request clears the flag; an empty reply or a parse error leaves it
                // set.
                routeRequested = false;
                statusView.setText(R.string.locator_no_route);
                return;
            }
            List<List<HashMap<String, String>>> paths = new DirectionsParser().parseDirections(new JSONObject(result));
            PolylineOptions line = new PolylineOptions().width(8).color(Color.BLUE);
            int points = 0;
            // All paths are joined into one line in order; paths of 3 and 2 points give one
            // 5-point line, with the last point of the first path linked to the first point of the
            // second.
            for (List<HashMap<String, String>> path : paths) {
                for (HashMap<String, String> point : path) {
                    // A point without a "lat" or "lng" entry makes parseDouble throw, which ends
                    // in the catch below.
                    line.add(new LatLng(Double.parseDouble(point.get("lat")), Double.parseDouble(point.get("lng"))));
                    points++;
                }
            }
            if (points == 0) {
                statusView.setText(R.string.locator_no_route);
                return;
            }
            route = line;
            // Without a map the line is only stored; onMapReady adds it later.
            if (map != null) {
                map.addPolyline(line);
            }
            statusView.setText(R.string.locator_route_shown);
        } catch (Exception e) {
            statusView.setText(R.string.locator_no_route);
        }
    }
}
