/*
 * Wraps a Google Play services client for fused location. The constructor builds the client and a
 * 30-second high-accuracy request, then starts connecting. Once connected, the helper subscribes
 * to updates. The last known fix and each new fix go out as a local broadcast carrying latitude
 * and longitude doubles, and the newest fix is kept for getLatLng.
 */
package com.pelvarel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.util.Date;

public class LocationHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener {

	private GoogleApiClient apiClient;
	private Context context;

	private LocationRequest locationRequest;

	private Location lastKnownLocation;
	private Location currentLocation;

	public LocationHelper(Context context) {
		// The context feeds the client builder and LocalBroadcastManager, and onConnectionFailed
		// casts it to Activity, so it must be an Activity whenever a connection can fail.
		this.context = context;

		init();
	}

	private void init() {
		// The client must exist before connect uses it, and the request must exist before
		// onConnected passes it on.
		buildApiClient();
		createLocationRequest();
		connect();
	}

	private void broadcastLocation(Location location) {
		if (location == null) {
			return;
		}

		// Receivers must register for this exact action string and read the two double extras.
		Intent intent = new Intent("local_braodcast_location");
		intent.putExtra("extra_location_latitude", location.getLatitude());
		intent.putExtra("extra_location_longitude", location.getLongitude());
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	private void createLocationRequest() {
		locationRequest = new LocationRequest();
		locationRequest.setInterval(30000);
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	private void buildApiClient() {
		apiClient = new GoogleApiClient.Builder(context)
				.addApi(LocationServices.API).addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).build();
	}

	@Override
	public void onConnected(Bundle arg0) {
		LocationServices.FusedLocationApi.requestLocationUpdates(apiClient,
				locationRequest, this);

		// getLastLocation can return null when no fix is cached, and then nothing is broadcast
		// until the first update arrives.
		lastKnownLocation = LocationServices.FusedLocationApi
				.getLastLocation(apiClient);
		if (lastKnownLocation != null) {
			broadcastLocation(lastKnownLocation);
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		try {
			// Resolution starts with request code 9000, so the Activity's onActivityResult sees
			// the outcome under that code.
			result.startResolutionForResult((Activity) context, 9000);
			return;
		} catch (IntentSender.SendIntentException e) {
		}
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult((Activity) context, 9000);
				return;
			} catch (IntentSender.SendIntentException e) {
			}

		}

		if (result.hasResolution()) {
			try {
				result.startResolutionForResult((Activity) context, 9000);
			} catch (IntentSender.SendIntentException e) {
			}

		}
	}

	@Override
	public void onConnectionSuspended(int arg0) {

	}

	@Override
	public void onLocationChanged(Location location) {
		currentLocation = location;
		DateFormat.getTimeInstance().format(new Date());
		broadcastLocation(currentLocation);
	}

	public LatLng getLatLng() {
		// Prefers the latest update, falls back to the fix known at connection time, and returns
		// null before either exists.
		return currentLocation == null ? lastKnownLocation == null ? null
				: new LatLng(lastKnownLocation.getLatitude(),
						lastKnownLocation.getLongitude()) : new LatLng(
				currentLocation.getLatitude(), currentLocation.getLongitude());

	}

	public boolean isConnected() {
		return apiClient == null ? false : apiClient.isConnected();
	}

	public void connect() {
		// Connecting is skipped when already connected; isConnected is false while the client is
		// null.
		if (!isConnected()) {
			apiClient.connect();
		}
	}

	public void disconnect() {
		if (apiClient != null) {
			apiClient.disconnect();
		}
	}

}
