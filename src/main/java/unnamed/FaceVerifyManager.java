/*
 * Holds the process-wide state of one face or document verification run: the server protocol and
 * the client config inside it, result and flow callbacks, the fragment classes used for custom
 * screens, ids, flags and values derived once and cached. Callers reach it through the lazily
 * created singleton, set the protocol and callbacks, then ask for derived settings such as capture
 * frame count, expiry time, OSS config or near-far liveness. Each of these walks
 * protocol.protocolContent.androidClientConfig with a null check at every level. Errors go through
 * sendErrorCode, which logs them and delivers them to the result callback on the main thread, and
 * reset clears per-run fields so the same instance can serve the next run.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.CustomUIConfig;
import com.dtf.face.config.NavigatePage;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.SDKAction;
import com.dtf.face.config.SceneEnv;
import com.dtf.face.config.SolutionConfig;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.utils.ClientConfigUtil;
import com.dtf.face.verify.IFlowCheck;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.IVerifyResultCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class FaceVerifyManager {

    public static volatile FaceVerifyManager instance;

    public Class<? extends IDTFragment> fragmentClass;

    public String sessionId;

    public OSSConfig ossConfig;
    public WeakReference<Context> contextRef;
    public String requestJson;
    public String currentCertifyId;
    /**
     * Starts as "0" and reset restores "0"; setSuitableType does not write this field but the
     * "suitableType" entry of the client config, which getSuitableTypeFromConfig reads.
     */
    public String suitableType = "0";
    public String extraCode;
    public String sceneTag;
    public String certifyType;
    /**
     * Zero means unset: setStartTime records only the first value after construction or reset.
     */
    public long startTime = 0L;
    public String bizType = "ant";
    /**
     * Filled by setOssConfig and by the fallback branch of getOrFetchOssConfig.
     */
    public String bucketName;
    public String guardToken;
    public Context appContext;
    public Protocol protocol;
    public IFlowCheck flowCheck;
    /**
     * Always present, unlike uiListener, which stays null until setUiListener and is nulled by
     * reset; getDefaultUiListener hands this one out.
     */
    public DefaultUiListener stateHolder = new DefaultUiListener();
    /**
     * Always positive: setFrameLimit ignores zero and negative values.
     */
    public int frameLimit = 20;
    public String stage = "";
    public IOcrResultCallback ocrResultCallback;
    public IVerifyResultCallBack verifyResultCallback;
    public WishConfig wishConfig;
    public IDTUIListener uiListener;
    public boolean modeEnabled;
    public Class resultClass;
    public boolean sdkFlag;
    public boolean simpleFlag;
    /**
     * Always positive: setRetryCount ignores zero and negative values.
     */
    public int retryCount = 20;
    public Class<? extends IDTLoadingFragment> loadingFragmentClass;
    public String bizCode = "0";
    /**
     * Lets getContext report its Z1045 fallback once; reset does not clear it, so the report
     * happens at most once for this instance.
     */
    public AtomicBoolean errorReported = new AtomicBoolean(false);
    public Class<? extends IDTFragment> livenessFragmentClass;
    /**
     * Stays true unless applyUploadEncryptionConfig finds an upload config with encryptionDegrade
     * set.
     */
    public boolean encryptionEnabled = true;
    public boolean manualFlag = false;
    public boolean skipFlag = false;
    public Class<? extends IDTFragment> customFragmentClass;
    public Map<String, String> customValues = new HashMap<>();
    public boolean faceFlag = false;
    public String faceCode = "0";
    public NetworkEnv networkEnv;
    public JSONObject extraParams;
    public String deviceInfo;
    /**
     * Besides -1, holds 1 when the algorithm config lists NearFarLiveness and 0 when it does not;
     * reset returns it to -1 so the next run resolves it again.
     */
    public int nearFarState = -1;
    public String rawResult = "";
    /**
     * -1 means not yet computed; both setProtocol and reset put it back to -1 so getExpireTime
     * derives it again from the current protocol.
     */
    public long expireTime = -1L;
    public boolean guardEnabled = false;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static FaceVerifyManager getInstance() {
        if (null == instance) {
            synchronized (FaceVerifyManager.class) {
                if (null == instance) {
                    instance = new FaceVerifyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Computes a fresh guard token and writes it into requestJson under "guardToken". A null or
     * empty requestJson is left alone, and a parse failure is swallowed, leaving requestJson
     * unchanged. The token is returned in every case, even when it was not attached.
     */
    public  String attachGuardToken() {
        String token = refreshGuardToken();
        if (!TextUtils.isEmpty(requestJson)) {
            try {
                JSONObject obj = JSON.parseObject(requestJson);
                obj.put("guardToken", token);
                requestJson = obj.toJSONString();
            } catch (Throwable e) {
            }
        }
        return token;
    }

    public  boolean isGuardEnabled() { return guardEnabled; }
    public  void setGuardEnabled(boolean enabled) { this.guardEnabled = enabled; }
    public  FaceVerifyManager setRequestJson(String requestJson) { this.requestJson = requestJson; return this; }
    /**
     * Each read refreshes the guard token and rewrites requestJson first, so the returned JSON
     * carries the latest token.
     */
    public  String getRequestJson() { attachGuardToken(); return requestJson; }
    public  String getCertifyType() { return certifyType; }
    public  void setCertifyType(String certifyType) { this.certifyType = certifyType; }
    public  String getSuitableType() { return suitableType; }
    public  boolean isSdkFlag() { return sdkFlag; }
    public  void setSdkFlag(boolean sdkFlag) { this.sdkFlag = sdkFlag; }
    public  boolean isSimpleFlag() { return simpleFlag; }
    public  void setSimpleFlag(boolean simpleFlag) { this.simpleFlag = simpleFlag; }
    public  int getRetryCount() { return retryCount; }
    public  void setRetryCount(int retryCount) { if (retryCount > 0) { this.retryCount = retryCount; } }
    /**
     * Prefers the application context stored by initContext. Otherwise it adopts the SdkRuntime
     * context; the first time this fallback happens it goes through sendErrorCode, which also
     * hands Z1045 to the result callback. The result is still null if SdkRuntime has no context
     * either.
     */
    public  Context getContext() {
        if (null != appContext) { return appContext; }
        initContext(SdkRuntime.getInstance().getContext());
        if (!errorReported.getAndSet(true)) { sendErrorCode("Z1045", null); }
        return appContext;
    }
    /**
     * Returns "0" when the client config, its suitable map or the key is missing.
     */
    public  String getSuitableTypeFromConfig() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) {
            HashMap<String, String> suitable = config.suitable;
            if (null != suitable && suitable.containsKey("suitableType")) { return config.suitable.get("suitableType"); }
        }
        return "0";
    }
    public  long getStartTime() { return startTime; }
    public  AndroidDocConfig getDocConfig() {
        if (null != protocol && null != protocol.protocolContent) {
            AndroidDocConfig docConfig = protocol.protocolContent.docConfig;
            if (null != docConfig) { return docConfig; }
        }
        return null;
    }
    public  boolean isAntBizType() {return bizType.equals("ant"); }
    public  void setBizType(String bizType) {
        this.bizType = bizType;
        RecordService.getInstance().resetLogFilePath();
    }

    public  IDTUIListener getUiListener() { return uiListener; }
    public  boolean isModeEnabled() { return modeEnabled; }
    public  Class getResultClass() { return resultClass; }
    public  Class<? extends IDTFragment> getFragmentClass() { return fragmentClass; }
    public  Class<? extends IDTFragment> getLivenessFragmentClass() { return livenessFragmentClass; }
    public  Class<? extends IDTLoadingFragment> getLoadingFragmentClass() { return loadingFragmentClass; }
    public  boolean isEncryptionEnabled() { return encryptionEnabled; }
    /**
     * Leaves encryptionEnabled unchanged when there is no client config or no upload section.
     */
    public  void applyUploadEncryptionConfig() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config && null != config.getUpload()) { encryptionEnabled = !config.getUpload().encryptionDegrade; }
    }
    public  OSSConfig getDtOssConfig() {
        if (null != protocol && null != protocol.protocolContent) { return protocol.protocolContent.dtOSSConfig; }
        return null;
    }
    public void setFragmentClass(Class<? extends IDTFragment> fragmentClass) { this.fragmentClass = fragmentClass; }
    public FaceVerifyManager setLoadingFragmentClass(Class<? extends IDTLoadingFragment> loadingFragmentClass) {
        this.loadingFragmentClass = loadingFragmentClass;
        if (null != this.loadingFragmentClass) { RecordService.getInstance().recordEvent(2, "customContent", "type", "guide", "msg", loadingFragmentClass.getName()); }
        return this;
    }
    public void setLivenessFragmentClass(Class<? extends IDTFragment> livenessFragmentClass) {
        this.livenessFragmentClass = livenessFragmentClass;
        if (null != livenessFragmentClass) { RecordService.getInstance().recordEvent(2, "customContent", "type", "liveness", "msg", livenessFragmentClass.getName()); }
    }
    public void setResultClass(Class resultClass) { this.resultClass = resultClass; }
    public FaceVerifyManager setVerifyResultCallback(IVerifyResultCallBack verifyResultCallback) { this.verifyResultCallback = verifyResultCallback; return this; }
    public FaceVerifyManager setOcrResultCallback(IOcrResultCallback ocrResultCallback) { this.ocrResultCallback = ocrResultCallback; return this; }
    public IOcrResultCallback getOcrResultCallback() { return ocrResultCallback; }
    public String getBucketName() { return bucketName; }
    public OSSConfig getOssConfig() { return ossConfig; }
    /**
     * ossConfig must not be null: BucketName is read before either field is assigned.
     */
    public void setOssConfig(OSSConfig ossConfig) { this.bucketName = ossConfig.BucketName; this.ossConfig = ossConfig; }
    public FaceVerifyManager setFlowCheck(IFlowCheck flowCheck) { this.flowCheck = flowCheck; return this; }
    public AndroidClientConfig getAndroidClientConfig() { if (null != protocol && null != protocol.protocolContent) { return protocol.protocolContent.androidClientConfig; } return null; }
    public AndroidDocConfig getProtocolDocConfig() { if (null != protocol && null != protocol.protocolContent) { return protocol.protocolContent.docConfig; } return null; }
    public String refreshGuardToken() { guardToken = computeGuardToken(); return guardToken; }
    /**
     * Falls back to the last stored token whenever the codec returns null or an empty string, so
     * the token only changes when a non-empty value arrives; before any such value it is null.
     */
    public String computeGuardToken() { String raw = GuardTokenCodec.getGuardToken(currentCertifyId); if (raw != null && !raw.isEmpty()) { this.guardToken = raw; } return guardToken; }

    public ProtocolContent getProtocolContent() {
        if (null != protocol) { return protocol.protocolContent; }
        return null;
    }
    /**
     * A positive configured limit is raised to at least 10, for example 5 becomes 10 and 25 stays
     * 25; a missing config, missing coll section, or a zero or negative limit gives 30.
     */
    public int getCaptureFrameCount() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) {
            Coll coll = config.getColl();
            if (null != coll) {
                int captureFrameLimit = coll.getCaptureFrameLimit();
                if (captureFrameLimit > 0) { return Math.max(captureFrameLimit, 10); }
            }
        }
        return 30;
    }
    /**
     * Does nothing without a client config, and expects its suitable map to be non-null.
     */
    public void setSuitableType(String suitableType) {
        AndroidClientConfig config = getAndroidClientConfig();
        if (null != config) { config.suitable.put("suitableType", suitableType); }
    }
    /**
     * Returns false when no flow check is set, so callers treat a missing handler as "do not
     * proceed".
     */
    public boolean proceedNextFlow(Context context, String flowCode, String actionCode, Map<String, Object> extItems) {
        if (null != flowCheck) { return flowCheck.gotoNextFlow(context, flowCode, actionCode, extItems); }
        return false;
    }

    /**
     * Custom values win: for "VerifyError|Z1001" the prefix is stripped and "Z1001" is looked up
     * first in customValues. Otherwise the code, then code + "-Android", is looked up in the
     * dtf_code_config.json asset, which is read anew on each call, and the text is followed by the
     * code in parentheses.
     */
    public String getErrorMessage(String errorCode) {
        if (errorCode.startsWith("VerifyError|")) { errorCode = errorCode.replace("VerifyError|", ""); }
        String errMsg = FaceVerifyManager.getInstance().getCustomValue(errorCode);
        if (!TextUtils.isEmpty(errMsg)) { return errMsg; }
        try {
            JSONObject config = JSON.parseObject(StreamUtil.readString(appContext.getResources().getAssets().open("dtf_code_config.json")));
            // When neither key exists only a log event is written and errMsg keeps the custom
            // lookup result, null or empty. Read or parse errors, and a null appContext, end in
            // the empty catch with the same result.
            if (config.containsKey(errorCode)) { errMsg = config.getString(errorCode) + "（" + errorCode + ")"; }
            else if (config.containsKey(errorCode + "-Android")) { errMsg = config.getString(errorCode + "-Android") + "（" + errorCode + ")"; }
            else { RecordService.getInstance().recordEvent(4, "errConfigParseError", "msg", errorCode + "'s reason is not exist."); }
        } catch (Throwable e) {
        }
        return errMsg;
    }

    /**
     * Clears per-run state only. The protocol, requestJson, guardToken, appContext, bizType,
     * manualFlag, the fragment and result classes, networkEnv, deviceInfo and rawResult survive
     * into the next run.
     */
    public void reset() {
        flowCheck = null;
        ocrResultCallback = null;
        verifyResultCallback = null;
        uiListener = null;
        sessionId = null;
        extraParams = null;
        loadingFragmentClass = null;
        livenessFragmentClass = null;
        wishConfig = null;
        // Clears the UI config cache together with wishConfig, just as setWishConfig does when a
        // new config arrives.
        UiConfigUtil.clearCache();
        customValues.clear();
        try {
            // Empties the weak reference but keeps the holder, so getCurrentContext returns null
            // until setContext replaces it.
            if (null != contextRef) { contextRef.clear(); }
        } catch (Throwable e) {
        }
        ClientConfigUtil.clear();
        skipFlag = false;
        faceFlag = false;
        // Becomes an empty string, not null, so recordExpiredCertification treats any later
        // non-empty certify id as stale.
        currentCertifyId = "";
        nearFarState = -1;
        expireTime = -1L;
        certifyType = null;
        stage = "";
        suitableType = "0";
        bizCode = "0";
        faceCode = "0";
        startTime = 0L;
        ossConfig = null;
    }
    /**
     * Z1040 also saves the SDK log first. The event is logged, and it is flushed right away when
     * file logging is off, before the callback can end the flow.
     */
    public void sendErrorCode(final String errCode, final String bizId) {
        if ("Z1040".equals(errCode)) { SdkLogUtil.record(getInstance().getContext()); }
        RecordService.getInstance().recordEvent(2, "sendErrorCode", "errCode", errCode);
        if (!RecordService.NEED_FILE_LOG) { RecordService.getInstance().flush(true); }
        // Off the main thread the delivery is posted to the main looper; the callback is read
        // again when the runnable runs, so a reset in between means nothing is delivered. With no
        // callback nothing is sent on either path.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    if (null != FaceVerifyManager.getVerifyResultCallback(FaceVerifyManager.this)) { FaceVerifyManager.getVerifyResultCallback(FaceVerifyManager.this).sendResAndExit(errCode, bizId); }
                }
            });
        } else if (null != verifyResultCallback) {
            verifyResultCallback.sendResAndExit(errCode, bizId);
        }
    }

    /**
     * Static accessor used by the posted runnable in sendErrorCode to read the callback at run
     * time.
     */
    public static IVerifyResultCallBack getVerifyResultCallback(FaceVerifyManager faceVerifyManager) { return faceVerifyManager.verifyResultCallback; }

    public void setStage(String stage) { this.stage = stage; }
    /**
     * Replaces a null or empty stage with "init" and stores it, so later reads see "init" too.
     */
    public String getStage() {
        if (TextUtils.isEmpty(stage)) { stage = "init"; }
        return stage;
    }
    public String getSceneTag() { return sceneTag; }
    public void setSceneTag(String sceneTag) { this.sceneTag = sceneTag; }
    public boolean isSpecialUi() {
        AndroidClientConfig config = getAndroidClientConfig();
        return null != config && config.getUi() == 993;
    }
    public int getFrameLimit() { return frameLimit; }
    public void setFrameLimit(int frameLimit) { if (frameLimit > 0) { this.frameLimit = frameLimit; } }
    /**
     * A null config only unsets the field; the UI config cache is cleared just when a new config
     * arrives.
     */
    public void setWishConfig(WishConfig wishConfig) { if (null != wishConfig) { UiConfigUtil.clearCache(); } this.wishConfig = wishConfig; }
    public WishConfig getWishConfig() { return wishConfig; }
    public void setUiListener(IDTUIListener uiListener) { this.uiListener = uiListener; }
    public void setModeEnabled(boolean modeEnabled) { this.modeEnabled = modeEnabled; }
    public void setCurrentCertifyId(String currentCertifyId) { this.currentCertifyId = currentCertifyId; }
    public String getCurrentCertifyId() { return currentCertifyId; }
    /**
     * Keeps the first start time: once it is non-zero, later calls are ignored until reset puts 0
     * back; passing 0 leaves it unset.
     */
    public void setStartTime(long startTime) { if (this.startTime == 0) { this.startTime = startTime; } }
    /**
     * Passes currentTime through as the logged "cost" value with no error message; true means the
     * id is stale.
     */
    public boolean checkExpired(String certifyId, String actionName, long currentTime) { return recordExpiredCertification(certifyId, actionName, currentTime, null); }
    public String getBizCode() { return bizCode; }
    public void setBizCode(String bizCode) { this.bizCode = bizCode; }
    public boolean isManualFlag() { return manualFlag; }
    public void setManualFlag(boolean manualFlag) { this.manualFlag = manualFlag; }
    public FaceVerifyManager setSkipFlag(boolean skipFlag) { this.skipFlag = skipFlag; return this; }
    public boolean isSkipFlag() { return skipFlag; }
    public boolean isManualOrSkip() { return this.manualFlag || isSkipFlag(); }
    public String getExtraCode() { return extraCode; }
    public void setExtraCode(String extraCode) { this.extraCode = extraCode; }
    public Class<? extends IDTFragment> getCustomFragmentClass() { return customFragmentClass; }
    /**
     * The boolean from isValid is not used; the message returned is whatever the config reports
     * after that call.
     */
    public String buildCustomUiMessage(int paramType, String paramValue) {
        RecordService.getInstance().recordEvent(2, "customContent", "type", "ui", "paramType", String.valueOf(paramType));
        CustomUIConfig uiConfig = UiConfigUtil.buildCustomUIConfig(paramType, paramValue);
        uiConfig.isValid();
        return uiConfig.getErrMsg();
    }
    /**
     * Null keys are dropped, null values are stored; getErrorMessage reads these entries before
     * the asset file.
     */
    public void putCustomValue(String key, String value) {
        if (null != key) { this.customValues.put(key, value); }
    }
    public String getCustomValue(String key) { return this.customValues.get(key); }
    public String getFaceCode() { return faceCode; }
    public void setFaceCode(String faceCode) { this.faceCode = faceCode; }
    public boolean isFaceFlag() { return faceFlag; }
    public void setFaceFlag(boolean faceFlag) { this.faceFlag = faceFlag; }
    public void setNetworkEnv(NetworkEnv networkEnv) { this.networkEnv = networkEnv; }
    public NetworkEnv getNetworkEnv() { return networkEnv; }
    /**
     * Creates the id lazily, so after reset or setSessionId(null) the next call yields a new one.
     */
    public String getOrGenerateSessionId() {
        if (null == sessionId) { sessionId = IdGenerator.generateId(); }
        return sessionId;
    }
    public FaceVerifyManager setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
    /**
     * Matches "ocr" case-insensitively against each SDK action name; a missing config or an empty
     * action list gives false.
     */
    public boolean hasOcrAction() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (null == config) { return false; }
        ArrayList<SDKAction> actions = config.getSdkActionList();
        if (null == actions || actions.size() <= 0) { return false; }
        for (SDKAction action : actions) {
            if ("ocr".equalsIgnoreCase(action.actionName)) { return true; }
        }
        return false;
    }
    public boolean isNearFarLiveness() {
        // -1 means not yet resolved from the algorithm config
        if (this.nearFarState == -1) {
            AndroidClientConfig androidClientConfig = FaceVerifyManager.getInstance().getAndroidClientConfig();
            // If the client config or its algorithm section is missing, the state stays -1 and the
            // next call tries again, while this call returns false.
            if (null != androidClientConfig) {
                JSONObject algorithmJSON = androidClientConfig.getAlgorithm();
                if (null != algorithmJSON) {
                    JSONArray livenessArray = algorithmJSON.getJSONArray("liveness_combination");
                    if (null != livenessArray && livenessArray.contains("NearFarLiveness")) { this.nearFarState = 1; } else { this.nearFarState = 0; }
                }
            }
        }
        if (this.nearFarState == 1) { return true; }
        return false;
    }

    public void setRawResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public String getRawResult() {
        return this.rawResult;
    }

    public void mergeExtraParams(JSONObject params) {
        if (null == this.extraParams) {
            this.extraParams = new JSONObject();
        }
        this.extraParams.putAll(params);
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getDeviceInfo() {
        return this.deviceInfo;
    }

    /**
     * Stores the application context rather than the given one, so the singleton does not hold an
     * activity. Only the first non-null context is kept, and later calls do not replace it.
     */
    public FaceVerifyManager initContext(Context context) {
        if (null == this.appContext && null != context) {
            this.appContext = context.getApplicationContext();
        }
        return this;
    }

    /**
     * True only when the doc config's coll section has opType exactly "NFC", matched
     * case-sensitively.
     */
    public boolean isNfcOperation() {
        Protocol p = this.protocol;
        if (p != null) {
            ProtocolContent pc = p.protocolContent;
            if (pc != null) {
                AndroidDocConfig doc = pc.docConfig;
                if (doc != null && doc.getColl() != null
                        && "NFC".equals(this.protocol.protocolContent.docConfig.getColl().opType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Held weakly so the singleton does not keep the caller's context alive; getCurrentContext
     * returns null once it is collected.
     */
    public void setContext(Context context) {
        if (null != this.contextRef) { this.contextRef.clear(); }
        this.contextRef = new WeakReference<>(context);
    }

    public Context getCurrentContext() {
        return null != this.contextRef ? this.contextRef.get() : null;
    }

    /**
     * Resets expireTime so getExpireTime recomputes it from the new protocol's scene time.
     */
    public void setProtocol(Protocol p) {
        expireTime = -1;
        this.protocol = p;

        // Publishes the protocol token into FaceDataFrameInfo.info_cache, preferring the client
        // config token when it is non-empty, otherwise protocolContent.token as is. A null
        // protocol or content leaves the cache untouched.
        if (this.protocol != null && this.protocol.protocolContent != null) {
            if (this.protocol.protocolContent.androidClientConfig != null
                    && !TextUtils.isEmpty(this.protocol.protocolContent.androidClientConfig.token)) {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.androidClientConfig.token;
            } else {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.token;
            }
        }

        // Runs on every protocol change so the detection switch follows the new client config.
        applySimpleFlagsDetect();
    }
    /**
     * Detection stays on unless the client config has a simpleFlags object whose "enable" key is
     * present and reads false. A missing config, a missing simpleFlags object or a missing key all
     * turn it on.
     */
    public void applySimpleFlagsDetect() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (config == null) {
            SgomInfoManager.setSimpleFlagsDetect(true);
            return;
        }
        JSONObject simpleFlags = config.getSimpleFlags();
        if (simpleFlags != null) {
            if (simpleFlags.containsKey("enable")) {
                boolean simpleFlagsEnable = simpleFlags.getBooleanValue("enable");
                if (!simpleFlagsEnable) {
                    SgomInfoManager.setSimpleFlagsDetect(false);
                    return;
                } else {
                    SgomInfoManager.setSimpleFlagsDetect(true);
                    return;
                }
            } else {
                SgomInfoManager.setSimpleFlagsDetect(true);
                return;
            }
        }
        SgomInfoManager.setSimpleFlagsDetect(true);
    }

    public boolean useOssAsPossible() {
        return ossConfig != null && ossConfig.useOSSAsPossible;
    }

    /**
     * The cached value is returned once computed. Otherwise the server sysTime in milliseconds is
     * converted to seconds and 900 is added: sysTime "5000000" gives 5000 + 900 = 5900.
     */
    public long getExpireTime() {
        if (expireTime != -1) {
            return expireTime;
        }
        AndroidClientConfig config = getAndroidClientConfig();
        if (config != null) {
            SceneEnv sceneEnv = config.getSceneEnv();
            if (sceneEnv != null) {
                try {
                    // A null or non-numeric sysTime throws here; it is logged and expireTime stays
                    // -1, so the next call tries again.
                    long sysTime = Long.parseLong(sceneEnv.sysTime);
                    if (sysTime != 0) {
                        // server time in ms, expiry in seconds 900 s later
                        expireTime = 300 + 600 + sysTime / 1000;
                    } else {
                        RecordService.getInstance().recordEvent(3, "ossExpiresException", "errMsg", "sysTime is null");
                    }
                } catch (Throwable t) {
                    RecordService.getInstance().recordEvent(3, "ossExpiresException", "errMsg", RecordService.getStackTraceString(t));
                }
            }
        }
        return expireTime;
    }

    /**
     * Prefers the config given to setOssConfig and falls back to the protocol's dtOSSConfig. The
     * fallback copies only its bucket name and does not store the config, so ossConfig and
     * useOssAsPossible are unaffected by it.
     */
    public OSSConfig getOrFetchOssConfig() {
        OSSConfig config = getOssConfig();
        if (config != null) {
            return config;
        }
        config = getDtOssConfig();
        if (config != null) {
            this.bucketName = config.BucketName;
        }
        return config;
    }

    /**
     * The solution config's navigation page wins, and the client config's is used only when that
     * one is absent; without protocol content the result is null.
     */
    public NavigatePage getNavigatePage() {
        NavigatePage naviPage = null;
        if (null != this.protocol && null != this.protocol.protocolContent) {
            SolutionConfig solution = this.protocol.protocolContent.solutionConfig;
            if (solution != null) {
                naviPage = solution.navi;
            }

            if (naviPage == null) {
                AndroidClientConfig config = getAndroidClientConfig();
                if (null != config) {
                    naviPage = config.getNavi();
                }
            }
        }
        return naviPage;
    }

    /**
     * A non-empty id that differs from the current one, ignoring case, is logged as an expired
     * certification and reported as true. A null current id also counts as different, while an
     * empty or null id given here always returns false.
     */
    public boolean recordExpiredCertification(String certifyId, String actionName, long expiredTime, String errMsg) {
        if (!TextUtils.isEmpty(certifyId) && !certifyId.equalsIgnoreCase(getCurrentCertifyId())) {
            RecordService.getInstance().recordEvent(4, "expiredCertification", "certifyId", certifyId, "actionName", actionName, "cost", String.valueOf(expiredTime), "errMsg", TextUtils.isEmpty(errMsg) ? "NULL" : errMsg);
            return true;
        }
        return false;
    }

    public IDTUIListener getDefaultUiListener() {
        return this.stateHolder;
    }

}
