/*
 * The app's bundle-migrate service. The CP's strings come from the bundled "multi_cp.json", which
 * is also the SaaS info as a whole. The main container opens the home page; the native download
 * page is closed once a script page shows.
 */
package com.valdevia.android.migrate;

import android.content.Context;

import com.valdevia.ajx3.Ajx3Page;
import com.valdevia.android.migrate.api.IBundleMigrateService;
import com.valdevia.android.pages.api.IPagesService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CrashLogger;
import unnamed.PageStack;
import unnamed.SchemeMatcher;
import unnamed.ServiceLocator;
import unnamed.StreamUtil;

public class BundleMigrateService implements IBundleMigrateService {
    public static final String HOME_PAGE_URL = SchemeMatcher.APP_SCHEME + "://home";
    public final String info;
    /**
     * Parsed form of info. After a failed read or parse, info is "{}" and this is empty, so each
     * getter below falls back to its optString or optBoolean default.
     */
    public final JSONObject json;
    /**
     * Only ever set to true here. A call with false leaves it as it was.
     */
    public boolean nativeDownloadPageClosed;

    public BundleMigrateService(Context context) {
        String text;
        JSONObject parsed;
        try {
            // The whole asset is read as text before parsing, so info keeps the exact file
            // contents.
            text = StreamUtil.readString(context.getAssets().open("multi_cp.json"));
            parsed = new JSONObject(text);
        } catch (Exception e) {
            // A missing asset or bad JSON is logged rather than thrown, and construction goes on
            // with the empty fallbacks.
            CrashLogger.logException(e);
            text = "{}";
            parsed = new JSONObject();
        }
        this.info = text;
        this.json = parsed;
    }

    @Override
    public void onInitMainFragmentContainer() {
        Map<String, Object> params = new HashMap<>();
        params.put("url", HOME_PAGE_URL);
        // The home page opens as a script page, and Ajx3Page.onCreate loads this "url" argument.
        // No "jsData" is put, so the page loads with null data.
        ServiceLocator.getService(IPagesService.class).startPage(Ajx3Page.class, params);
    }

    @Override
    public void checkCloseNativeDownLoadPage(boolean close) {
        if (close) {
            nativeDownloadPageClosed = true;
        }
    }

    @Override
    public void onExitApp() {
        PageStack.clear();
    }

    @Override
    public String getSignSaltByCP() {
        // optString returns an empty string, not null, for a missing key. The same applies to the
        // other string getters.
        return json.optString("signSalt");
    }

    @Override
    public String getMultiCPSaasInfo() {
        // The raw text as read from the asset, or "{}" after a failure.
        return info;
    }

    @Override
    public String getYyeidUserDefult() {
        return json.optString("yyeidUserDefault");
    }

    @Override
    public String getYyEid() {
        return json.optString("yyEid");
    }

    @Override
    public String getRsaPublicKeyByCP() {
        return json.optString("rsaPublicKey");
    }

    @Override
    public boolean isMultiCP() {
        // A missing key reads as false.
        return json.optBoolean("multiCP");
    }
}
