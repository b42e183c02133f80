/*
 * Sets up the ad SDKs when the process starts, then fetches a remote ad config in the background.
 * A successful response is saved as JSON in shared preferences, its non-empty ids start
 * AudienceNetworkAdx and Flurry, and the config is posted on bus; on failure the same steps run
 * with the config from getCOnfig. getCOnfig reads the stored JSON at most once into cachedConfig
 * and serves that copy afterwards.
 */
package com.melmeria;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.AudienceNetworkAdx;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.melmeria.abcads.ABCKISSAdsFB;
import com.melmeria.abcobj.ABCOConfig;
import com.melmeria.abcutils.SharedPrefsUtils;

public class ABCConfigApplicaion extends Application {
    static ABCOConfig cachedConfig;
    static Context context;
    /**
     * Subscribers receive the ABCOConfig posted by either request callback.
     */
    public static ABCMainThreadBus bus = new ABCMainThreadBus();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getContext and the asynchronous callbacks below use this Application.
        context = this;
        ABCKISSAdsFB.initFB();
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(initResult -> {
                    })
                    .initialize();
        }
        // The body is parsed directly into ABCOConfig, at low priority.
        AndroidNetworking.get("https://ads-config.example/App/master/ads_bts_call.json")
                .setPriority(Priority.LOW)
                .build()
                .getAsObject(ABCOConfig.class, new ParsedRequestListener<ABCOConfig>() {
                    @Override
                    public void onResponse(ABCOConfig config) {
                        Log.e("onResponse", config.toString());
                        // Saved under CONFIG_ADS for use after a later failed fetch; cachedConfig
                        // is not updated here, so a value that getCOnfig has already loaded stays
                        // in use.
                        SharedPrefsUtils.getInstance().putString("CONFIG_ADS", new Gson().toJson(config));
                        // An empty id skips that SDK's setup.
                        if (!config.ads.id_app.equals("")) {
                            AudienceNetworkAdx.initialize(context, config.ads.id_app);
                        }
                        if (!config.ads.flury_id.equals("")) {
                            new FlurryAgent.Builder()
                                    .withLogEnabled(true)
                                    .build(context, config.ads.flury_id);
                        }
                        bus.post(config);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("onError", anError.toString());
                        // Fall back to the last cached config
                        ABCOConfig config = getCOnfig();
                        if (!config.ads.id_app.equals("")) {
                            AudienceNetworkAdx.initialize(context, config.ads.id_app);
                        }
                        if (!config.ads.flury_id.equals("")) {
                            new FlurryAgent.Builder()
                                    .withLogEnabled(true)
                                    .build(context, config.ads.flury_id);
                        }
                        bus.post(config);
                    }
                });
    }

    public static ABCOConfig getCOnfig() {
        // On the first call only, this starts from a default ABCOConfig, which is kept when
        // nothing is stored or when parsing throws.
        if (cachedConfig == null) {
            cachedConfig = new ABCOConfig();
            String json = SharedPrefsUtils.getInstance().getString("CONFIG_ADS");
            if (!json.isEmpty()) {
                try {
                    cachedConfig = new Gson().fromJson(json, ABCOConfig.class);
                } catch (Exception e) {
                }
            }
        }
        Log.d("ConfigDATA", cachedConfig.toString());
        return cachedConfig;
    }

    /**
     * This is null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
