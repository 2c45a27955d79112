/*
 * Stand-in for the outside face SDK: the client config inside the server protocol.
 */
package com.dtf.face.config;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AndroidClientConfig {
    public HashMap<String, String> suitable = new HashMap<>();
    public String token;
    public Upload upload;
    public Coll coll;
    public int ui;
    public ArrayList<SDKAction> sdkActionList;
    public JSONObject algorithm;
    public JSONObject simpleFlags;
    public SceneEnv sceneEnv;
    public NavigatePage navi;

    public Upload getUpload() {
        return upload;
    }

    public Coll getColl() {
        return coll;
    }

    public int getUi() {
        return ui;
    }

    public ArrayList<SDKAction> getSdkActionList() {
        return sdkActionList;
    }

    public JSONObject getAlgorithm() {
        return algorithm;
    }

    public JSONObject getSimpleFlags() {
        return simpleFlags;
    }

    public SceneEnv getSceneEnv() {
        return sceneEnv;
    }

    public NavigatePage getNavi() {
        return navi;
    }
}
