/*
 * Downloads product rate files as XML and saves them through one data-access object per product,
 * in a single pass per service run. onHandleIntent calls the fetch methods in a fixed order. Each
 * fetch reads a URL and an update status for its product key from a QuoteFileDao, and queues a
 * Volley GET only when that status asks for one. On success the listener converts the XML to JSON
 * with org.json, maps it to an XmlFileBaseModel with Gson and hands it to the product's store. It
 * then appends the model to parsedModels, writes a preferences flag and sets the product's status
 * to "3". All fetches and listeners share configStore, tracker and requestQueue.
 */
package com.valnodor.task;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valnodor.R;
import com.valnodor.database.ExploreAsiaTable;
import com.valnodor.database.ExploreCanadaTable;
import com.valnodor.database.ExploreEuropeDao;
import com.valnodor.database.GoldExWorldwideDao;
import com.valnodor.database.GoldWorldwideXmlDao;
import com.valnodor.database.HealthCareCache;
import com.valnodor.database.JoyFloaterCache;
import com.valnodor.database.JoyIndividualCache;
import com.valnodor.database.NcbStore;
import com.valnodor.database.PlatinumExWorldwideXmlDao;
import com.valnodor.database.PlatinumWorldwideXmlDao;
import com.valnodor.database.QuoteFileDao;
import com.valnodor.database.Secure;
import com.valnodor.database.XmlAssureDao;
import com.valnodor.database.XmlEnhanceAnywhereDao;
import com.valnodor.database.XmlEnhanceDao;
import com.valnodor.database.XmlExploreAfricaDao;
import com.valnodor.database.XmlPosEnhanceDao;
import com.valnodor.model.XmlFileBaseModel;

import network.VolleyManager;
import storage.PrefsHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * As an IntentService, its onHandleIntent runs on a worker thread and the service stops itself
 * when that call returns. The fetch methods only enqueue requests, so downloads and their
 * listeners finish after onHandleIntent has already returned.
 */
public class ParseInsertService extends IntentService {

    /**
     * Store for the "secure" product. It is assigned in fetchSecure and again in
     * fetchExploreAfrica, and only fetchSecure's listener uses it.
     */
    private Secure secure;
    private XmlEnhanceDao enhance;
    private XmlAssureDao assure;
    private XmlEnhanceAnywhereDao enhanceAnywhere;
    private ExploreCanadaTable exploreCanada;
    private ExploreAsiaTable exploreAsia;
    /**
     * Most fetches reassign this field. Listeners read the field when their response arrives, so
     * they use whichever instance the latest fetch left. fetchNcb and fetchExploreAfrica never
     * assign it and depend on an earlier fetch having done so.
     */
    private QuoteFileDao configStore;
    /**
     * The app's own queue (VolleyManager), so the downloads go where every other request goes. It
     * is taken by whichever fetch first has something to download.
     */
    private RequestQueue requestQueue;
    /**
     * Each of these stores is created at the start of its own fetch method and then used by that
     * method's success listener.
     */
    private XmlExploreAfricaDao exploreAfrica;
    private GoldWorldwideXmlDao exploreGoldWorldwide;
    private PlatinumWorldwideXmlDao explorePlatinumWorldwide;
    private ExploreEuropeDao exploreEurope;
    private GoldExWorldwideDao exploreGoldWorldwideEx;
    private PlatinumExWorldwideXmlDao explorePlatinumWorldwideEx;
    private XmlPosEnhanceDao posEnhance;
    /**
     * Kept apart from configStore and used only in onHandleIntent, where count() is called before
     * any fetch starts.
     */
    private QuoteFileDao startupConfig;
    /**
     * Assigned by fetchHealthCare and again by fetchNcb. fetchHealthCare's listeners read the
     * field at response time, so they may get the instance that fetchNcb created.
     */
    private HealthCareCache healthCare;
    private JoyIndividualCache joyIndividual;
    private NcbStore ncb;
    private JoyFloaterCache joyFloater;
    /**
     * Assigned in onHandleIntent before the first fetch. Every success listener in the class
     * writes through it.
     */
    private PrefsHelper tracker;
    /**
     * Grows by one model for each successful response, across all products. No method shown here
     * clears it.
     */
    private ArrayList<XmlFileBaseModel> parsedModels = new ArrayList<XmlFileBaseModel>();

    /**
     * IntentService uses this name for its worker thread.
     */
    public ParseInsertService() {
        super("ParseInsertService");
    }

    /**
     * Downloads the explore_europe file when its status is 2. Unlike most products here, it is
     * saved with insertIds rather than insertAll.
     */
    public void fetchExploreEurope() {
        exploreEurope = new ExploreEuropeDao(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("explore_europe");
        String updation_status = configStore.getUpdateStatus("explore_europe");

        // The status must be present and parse to 2. A null status skips the product. A value that
        // is not an integer makes parseInt throw NumberFormatException, which ends onHandleIntent
        // before the remaining fetches run. For example, "2" queues the download, while "3", the
        // value written after a successful save, skips it.
        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        // XML.toJSONObject turns elements into nested objects, repeated sibling
                        // elements into arrays and text into values. The Gson mapping below
                        // depends on the JSON shape this produces.
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        // The status is set to 3 only after the store call returns, so a save that
                        // does not complete leaves the product at 2.
                        exploreEurope.insertIds(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("explore_europe", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            // add returns immediately and the request runs on Volley's own threads, so the next
            // fetch starts without waiting for this one.
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same download-and-save flow for explore_goldworldwide, saved with insertAll.
     */
    public void fetchExploreGoldWorldwide() {
        exploreGoldWorldwide = new GoldWorldwideXmlDao(getApplicationContext());
        // Assigning a new QuoteFileDao to the shared field also changes the instance that earlier
        // listeners, still waiting for their responses, will use when they update a status.
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("explore_goldworldwide");
        String updation_status = configStore.getUpdateStatus("explore_goldworldwide");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        exploreGoldWorldwide.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        // Writing "3" is what stops the next run from downloading this file again.
                        // Nothing in this class sets a status back to 2.
                        configStore.updateStatus("explore_goldworldwide", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same flow for explore_goldworldwide_ex, which, like explore_europe, is saved through
     * insertIds.
     */
    public void fetchExploreGoldWorldwideEx() {
        exploreGoldWorldwideEx = new GoldExWorldwideDao(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("explore_goldworldwide_ex");
        String updation_status = configStore.getUpdateStatus("explore_goldworldwide_ex");

        // Only status 2 triggers the download. A null status skips it, and a non-numeric one
        // throws from parseInt.
        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        // The parsed model is added to parsedModels before it is saved, so the
                        // list also holds models whose save did not finish.
                        exploreGoldWorldwideEx.insertIds(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("explore_goldworldwide_ex", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Handles health_care, one of two products whose status can also be 1, in which case the
     * stored data is replaced rather than added to.
     */
    public void fetchHealthCare() {
        healthCare = new HealthCareCache(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("health_care");
        String updation_status = configStore.getUpdateStatus("health_care");
        // A null status skips the product. Any number other than 1 or 2 reaches the default branch
        // and does nothing, for example "3" after a completed save.
        if (updation_status != null) {
            // status 1 replaces the stored rows, status 2 inserts them
            switch (Integer.parseInt(updation_status)) {
                // Both branches build the same request and differ only in the store call. Both end
                // by writing status 3, so a replace is not repeated on the next run.
                case 1: {
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String result) {
                            try {
                                JSONObject xmlJSONObj = XML.toJSONObject(result);
                                Gson gson = new GsonBuilder().create();
                                XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                                parsedModels.add(value);
                                // The status is marked as 3 only after replaceAll returns, so a
                                // replace that does not complete is attempted again on the next
                                // run.
                                healthCare.replaceAll(value);
                                tracker.putString("Not Parsed", "Parsed");
                                configStore.updateStatus("health_care", "3");
                            } catch (JSONException e) {

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                        }
                    });
                    // Each branch checks requestQueue on its own because only one branch runs and
                    // this may be the first fetch with anything to download.
                    if (requestQueue == null) {
                        requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
                    }
                    requestQueue.add(stringRequest);

                    break;
                }
                case 2: {
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String result) {
                            try {
                                JSONObject xmlJSONObj = XML.toJSONObject(result);
                                Gson gson = new GsonBuilder().create();
                                XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                                parsedModels.add(value);
                                healthCare.insertAll(value);
                                tracker.putString("Not Parsed", "Parsed");
                                configStore.updateStatus("health_care", "3");
                            } catch (JSONException e) {

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                        }
                    });
                    if (requestQueue == null) {
                        requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
                    }
                    requestQueue.add(stringRequest);

                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Same flow for joy_floater, saved with insertAll, and only for status 2.
     */
    public void fetchJoyFloater() {
        joyFloater = new JoyFloaterCache(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("joy_floater");
        String updation_status = configStore.getUpdateStatus("joy_floater");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        // A JSONException from parsing skips this save and the status update. An
                        // exception from the store call is not caught here.
                        joyFloater.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("joy_floater", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same flow for joy_individual, saved with insertAll, and only for status 2.
     */
    public void fetchJoyIndividual() {
        joyIndividual = new JoyIndividualCache(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("joy_individual");
        String updation_status = configStore.getUpdateStatus("joy_individual");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        joyIndividual.insertAll(value);
                        // The same preferences key is overwritten with the same value by every
                        // product's listener, so it records only that at least one file was saved.
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("joy_individual", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Handles ncb with the same status 1 and 2 handling as fetchHealthCare. It creates no
     * QuoteFileDao and reads through the configStore left by fetchExploreEurope, which
     * onHandleIntent calls just before it, so called first it would find the field null.
     */
    public void fetchNcb() {
        healthCare = new HealthCareCache(getApplicationContext());
        ncb = new NcbStore(getApplicationContext());
        String url = configStore.getUrl("ncb");
        String updation_status = configStore.getUpdateStatus("ncb");
        if (updation_status != null) {
            // "1" leads to replaceAll, "2" to insertAll, and any other number, such as "3", does
            // nothing.
            switch (Integer.parseInt(updation_status)) {
                case 1: {
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String result) {
                            try {
                                JSONObject xmlJSONObj = XML.toJSONObject(result);
                                Gson gson = new GsonBuilder().create();
                                XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                                parsedModels.add(value);
                                // replaceAll receives the whole parsed model, and status 3 is
                                // written only after it returns.
                                ncb.replaceAll(value);
                                tracker.putString("Not Parsed", "Parsed");
                                configStore.updateStatus("ncb", "3");
                            } catch (JSONException e) {

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                        }
                    });
                    if (requestQueue == null) {
                        requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
                    }
                    requestQueue.add(stringRequest);

                    break;
                }
                case 2: {
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String result) {
                            try {
                                JSONObject xmlJSONObj = XML.toJSONObject(result);
                                Gson gson = new GsonBuilder().create();
                                XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                                parsedModels.add(value);
                                ncb.insertAll(value);
                                tracker.putString("Not Parsed", "Parsed");
                                configStore.updateStatus("ncb", "3");
                            } catch (JSONException e) {

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                        }
                    });
                    if (requestQueue == null) {
                        requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
                    }
                    requestQueue.add(stringRequest);

                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Same flow for explore_platinumworldwide, saved with insertAll, and only for status 2.
     */
    public void fetchExplorePlatinumWorldwide() {
        explorePlatinumWorldwide = new PlatinumWorldwideXmlDao(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("explore_platinumworldwide");
        String updation_status = configStore.getUpdateStatus("explore_platinumworldwide");

        // When the status is "3" after an earlier successful run, the comparison fails and no
        // request is built.
        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        explorePlatinumWorldwide.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("explore_platinumworldwide", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same flow for explore_platinumworldwide_ex, saved with insertAll. It is the last fetch that
     * onHandleIntent calls.
     */
    public void fetchExplorePlatinumWorldwideEx() {
        explorePlatinumWorldwideEx = new PlatinumExWorldwideXmlDao(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("explore_platinumworldwide_ex");
        String updation_status = configStore.getUpdateStatus("explore_platinumworldwide_ex");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        explorePlatinumWorldwideEx.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("explore_platinumworldwide_ex", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same flow for pos_enhance, saved with insertAll, and only for status 2.
     */
    public void fetchPosEnhance() {
        posEnhance = new XmlPosEnhanceDao(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("pos_enhance");
        String updation_status = configStore.getUpdateStatus("pos_enhance");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        // A new Gson instance with default settings is built for each response.
                        // Fields of XmlFileBaseModel are matched to the JSON keys by name.
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        posEnhance.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("pos_enhance", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same flow for the secure product. Its configStore assignment is also the one that
     * fetchExploreAfrica, called next, reads from.
     */
    public void fetchSecure() {
        secure = new Secure(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("secure");
        String updation_status = configStore.getUpdateStatus("secure");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        secure.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("secure", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }

    }

    /**
     * Runs on the worker thread. tracker is set before the first fetch because every success
     * listener writes through it. The order also matters for fetchExploreAfrica and fetchNcb,
     * which reuse the configStore that fetchSecure and fetchExploreEurope assign. Each fetch only
     * queues its request, so this method returns before any download finishes.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        startupConfig = new QuoteFileDao(getApplicationContext());
        // The return value, if any, is not used. The call simply runs on the startup QuoteFileDao
        // before any fetch reads statuses.
        startupConfig.count();

        // PrefsHelper is opened under the app_name string resource.
        tracker = new PrefsHelper(getApplicationContext(), getString(R.string.app_name));
        fetchHealthCare();
        fetchAssure();
        fetchEnhance();
        fetchPosEnhance();
        fetchEnhanceAnywhere();
        fetchJoyFloater();
        fetchJoyIndividual();
        fetchSecure();
        fetchExploreAfrica();
        fetchExploreAsia();
        fetchExploreCanada();
        fetchExploreEurope();
        fetchNcb();
        fetchExploreGoldWorldwide();
        fetchExplorePlatinumWorldwide();
        fetchExploreGoldWorldwideEx();
        fetchExplorePlatinumWorldwideEx();
    }


    /**
     * Same flow for assure, saved with insertAll, and only for status 2.
     */
    public void fetchAssure() {
        assure = new XmlAssureDao(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("assure");
        String updation_status = configStore.getUpdateStatus("assure");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        assure.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("assure", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same flow for enhance, saved with insertAll, and only for status 2.
     */
    public void fetchEnhance() {
        enhance = new XmlEnhanceDao(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("enhance");
        String updation_status = configStore.getUpdateStatus("enhance");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        enhance.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("enhance", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same flow for enhance_anywhere, saved with insertAll, and only for status 2.
     */
    public void fetchEnhanceAnywhere() {
        enhanceAnywhere = new XmlEnhanceAnywhereDao(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("enhance_anywhere");
        String updation_status = configStore.getUpdateStatus("enhance_anywhere");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        enhanceAnywhere.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("enhance_anywhere", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Reads its URL and status through the configStore that fetchSecure has just assigned, since
     * it creates no QuoteFileDao itself. Called before any other fetch, it would find the field
     * null.
     */
    public void fetchExploreAfrica() {
        secure = new Secure(getApplicationContext());
        exploreAfrica = new XmlExploreAfricaDao(getApplicationContext());
        String url = configStore.getUrl("explore_africa");
        String updation_status = configStore.getUpdateStatus("explore_africa");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        exploreAfrica.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("explore_africa", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same flow for explore_asia, saved with insertAll, and only for status 2.
     */
    public void fetchExploreAsia() {
        exploreAsia = new ExploreAsiaTable(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("explore_asia");
        String updation_status = configStore.getUpdateStatus("explore_asia");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        exploreAsia.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("explore_asia", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            requestQueue.add(stringRequest);

        }
    }

    /**
     * Same flow for explore_canada, saved with insertAll, and only for status 2.
     */
    public void fetchExploreCanada() {
        exploreCanada = new ExploreCanadaTable(getApplicationContext());
        configStore = new QuoteFileDao(getApplicationContext());
        String url = configStore.getUrl("explore_canada");
        String updation_status = configStore.getUpdateStatus("explore_canada");

        if (updation_status != null && Integer.parseInt(updation_status) == 2) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject xmlJSONObj = XML.toJSONObject(result);
                        Gson gson = new GsonBuilder().create();
                        XmlFileBaseModel value = gson.fromJson(xmlJSONObj.toString(), XmlFileBaseModel.class);
                        parsedModels.add(value);
                        exploreCanada.insertAll(value);
                        tracker.putString("Not Parsed", "Parsed");
                        configStore.updateStatus("explore_canada", "3");
                    } catch (JSONException e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            if (requestQueue == null) {
                requestQueue = VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
            }
            // With the queue already taken by an earlier fetch, this adds to the same queue that
            // every other request in this run uses.
            requestQueue.add(stringRequest);

        }
    }
}
