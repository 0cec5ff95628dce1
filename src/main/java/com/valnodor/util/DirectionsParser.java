/*
 * Turns a directions JSON response into lists of coordinate maps. parseDirections walks routes,
 * legs and steps, hands each step's encoded polyline string to decodePolyline, and stores every
 * decoded point as a map holding "lat" and "lng" as strings. decodePolyline keeps running latitude
 * and longitude totals, so each point depends on all the points before it in the same string.
 */
package com.valnodor.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectionsParser {


    /**
     * Method to decode polyline points
     */
    private List<LatLng> decodePolyline(String encodedPolyLineString) {
        List<LatLng> decodedPath = new ArrayList<>();
        int length = encodedPolyLineString.length();
        int index = 0;
        int lat = 0;
        int lng = 0;

        // Each pass reads one latitude value and then one longitude value; each value is a run of
        // characters, each character minus 63 gives a 6-bit chunk whose low five bits are data and
        // whose 0x20 bit says another chunk follows.
        while (index < length) {
            int result = 0;
            int shift = 0;
            int b;
            do {
                // A string cut off in the middle of a value throws StringIndexOutOfBoundsException
                // here, which parseDirections catches.
                b = encodedPolyLineString.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit holds the sign: '@' decodes to 1, odd, giving ~0 = -1; 'A' decodes to
            // 2, even, giving 1.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = encodedPolyLineString.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            // Totals are in units of 1e-5 degrees, so a running total of 1 becomes 0.00001.
            double latitude = (lat / 1e5);
            double longitude = (lng / 1e5);
            LatLng p = new LatLng(latitude, longitude);
            decodedPath.add(p);
        }

        return decodedPath;
    }

    /**
     * add polyline points in an arraylist
     */
    public List<List<HashMap<String, String>>> parseDirections(JSONObject directionsJSON) {
        List<List<HashMap<String, String>>> polyLinePointsList = new ArrayList<>();
        try {
            JSONArray routeJsonArray = directionsJSON.getJSONArray("routes");

            for (int i = 0; i < routeJsonArray.length(); i++) {
                JSONArray legJsonArray = ((JSONObject) routeJsonArray.get(i)).getJSONArray("legs");
                // Points from every leg and step of one route accumulate in this single list.
                List<HashMap<String, String>> pathList = new ArrayList<>();
                for (int j = 0; j < legJsonArray.length(); j++) {
                    JSONArray stepJsonArray = ((JSONObject) (legJsonArray.get(j))).getJSONArray("steps");

                    for (int k = 0; k < stepJsonArray.length(); k++) {
                        String strPolyLinePoints = (String) ((JSONObject) ((JSONObject) stepJsonArray.get(k)).get("polyline")).get("points");

                        List<LatLng> tempPolyLinePointsList = decodePolyline(strPolyLinePoints);

                        for (int l = 0; l < tempPolyLinePointsList.size(); l++) {
                            HashMap<String, String> pointHashMap = new HashMap<>();
                            pointHashMap.put("lat", Double.toString((tempPolyLinePointsList.get(l)).latitude));
                            pointHashMap.put("lng", Double.toString((tempPolyLinePointsList.get(l)).longitude));
                            pathList.add(pointHashMap);
                        }
                    }
                    polyLinePointsList.add(pathList);
                }
            }
        } catch (Exception e) {
        }
        // Any exception, such as a missing key, a wrong type in a cast or a malformed polyline,
        // stops parsing and returns whatever was collected up to that point.
        return polyLinePointsList;
    }
}
