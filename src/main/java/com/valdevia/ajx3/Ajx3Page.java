/*
 * A script page: on creation it loads its "url" with its "jsData" in the script engine, and
 * tells the host activity that the page is shown.
 */
package com.valdevia.ajx3;

import android.app.Activity;

import com.autonavi.minimap.ajx3.Ajx;
import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.valdevia.pages.fragmentcontainer.page.AbstractBasePage;

import java.util.Map;

import unnamed.IAjxHost;

public class Ajx3Page extends AbstractBasePage {
    public IAjxContext ajxContext;

    @Override
    public void onCreate(Activity activity, Map<String, Object> arguments) {
        super.onCreate(activity, arguments);
        Object data = arguments.get("jsData");
        ajxContext = Ajx.getInstance().loadPage(String.valueOf(arguments.get("url")), data == null ? null : String.valueOf(data));
        if (activity instanceof IAjxHost) {
            ((IAjxHost) activity).onAjxPageShow(ajxContext);
        }
    }
}
