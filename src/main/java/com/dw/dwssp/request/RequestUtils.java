/*
 * Sends one JSON POST request through xUtils and hands every outcome to the caller's CallBack. The
 * constructor fixes the URL and the JSON content type, and post serializes the optional query with
 * Gson as the body. If hasTooken is set, post also adds the saved login token and a client-name
 * header. On success the reply is checked for an "abnormal_sign" message, which triggers
 * onLoginKickOut before onSuccess. The Cancelable of the last request is kept for cancel and
 * isCancelled. Two static helpers build TLS settings: one trusts a certificate read from the app
 * assets, the other uses the system defaults.
 */
package com.dw.dwssp.request;

import android.content.Context;

import com.dw.dwssp.bean.BaseQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.google.gson.Gson;
import com.evrenex.sylibrary.utils.SPutil;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RequestUtils {
    /**
     * Serialized into the request body by post; while it is null, post leaves whatever body params
     * already holds.
     */
    BaseQuery query;
    RequestParams params;
    Callback.Cancelable post = null;
    /**
     * Defaults to true; when false, post sends neither the Authorization nor the ClientName
     * header.
     */
    boolean hasTooken = true;

    public boolean isHasTooken() {
        return hasTooken;
    }

    public void setHasTooken(boolean hasTooken) {
        this.hasTooken = hasTooken;
    }

    private Context context;
    /**
     * Reads the stored login result; post takes the token from its getObject value.
     */
    private final SPutil<PublicUserInfo> sPutil;

    public RequestUtils(String url, Context context) {
        this.context = context;
        params = new RequestParams(url);
        params.setAsJsonContent(true);
        // The store name and the bean key read in post are both "LOGIN_RESULT", so the token is
        // read from the same store that this name opens.
        sPutil = new SPutil<PublicUserInfo>("LOGIN_RESULT", context);
    }

    /**
     * Replaces the whole params object, including the URL and JSON flag set by the constructor, so
     * it must be called before post, which writes body and headers into whichever params is
     * current.
     */
    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setQurery(BaseQuery query) {
        this.query = query;
    }


    public void post(final CallBack callBack) {
        if (query != null) {
            String json = new Gson().toJson(query);
            // If Gson yields the literal "null", an empty JSON object is sent instead, so the body
            // is still valid JSON.
            if (json.equals("null")) {
                params.setBodyContent("{}");
            } else {
                params.setBodyContent(json);
            }
        }
        String token = "";
        // The token stays "" when no login result or no token is stored, and the Authorization
        // header is then sent with that empty value.
        if (sPutil.getBean("LOGIN_RESULT", PublicUserInfo.class) != null&&sPutil.getBean("LOGIN_RESULT", PublicUserInfo.class).getObject()!=null) {
            token = sPutil.getBean("LOGIN_RESULT", PublicUserInfo.class).getObject();
        }
        if (hasTooken) {
            params.addHeader("Authorization", token);
            params.addHeader("ClientName", ClientName);
        }

        Callback.CommonCallback<String> commonCallback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A reply that is not JSON throws JSONException, which is only printed, so
                    // onSuccess below still runs.
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.optString("message");
                    // For a kick-out reply, the "object" field carries the text passed to
                    // onLoginKickOut; onSuccess is then called with the same raw result, so
                    // callers receive both callbacks.
                    if (message.equals("abnormal_sign")) {
                        String kickOutMessage = jsonObject.optString("object");
                        SPutil<PublicUserInfo> sPutil = new SPutil<>("LOGIN_RESULT", context);
                        sPutil.getBoolean(SPutil.isLogin);
                        callBack.onLoginKickOut(kickOutMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callBack.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        };
        // A second post on the same instance overwrites this handle, so cancel and isCancelled
        // only reach the newest request.
        post = x.http().post(params, commonCallback);
    }

    public void cancel() {
        if (post != null) {
            if (!post.isCancelled()) {
                post.cancel();
            }
        }
    }

    /**
     * 判断网络请求是否已取消
     *
     * @return
     */
    public boolean isCancelled() {
        // Also reports true when post has not run yet, so "cancelled" here includes "never sent".
        if (post != null) {
            return post.isCancelled();
        }
        return true;
    }

    /**
     * Mirrors the four xUtils CommonCallback methods and adds onLoginKickOut for the kick-out
     * reply.
     */
    public interface CallBack {
        void onSuccess(String result);

        void onCancelled(Callback.CancelledException cex);

        void onError(Throwable ex, boolean isOnCallback);

        void onFinished();

        void onLoginKickOut(String message);
    }

    private static SSLSocketFactory TRUSTED_FACTORY;
    private static SSLContext mSSLContext;


    /**
     * Parses one X.509 certificate from an asset with the BC provider, stores it in an in-memory
     * key store and builds trust managers from it, so the TLS context trusts that certificate; any
     * exception is printed and null is returned.
     */
    private static SSLContext getSSLContext(Context context) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");
            InputStream cert = context.getAssets().open("xy_app.jks");
            Certificate ca;
            try {
                ca = cf.generateCertificate(cert);
            } finally {
                cert.close();
            }

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null initializes an empty key store, which must happen before
            // setCertificateEntry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("god", ca);

            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
            tmf.init(keyStore);
            mSSLContext = SSLContext.getInstance("TLS");
            mSSLContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            return mSSLContext;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 配置SSL
     *
     * @return
     */
    public static SSLSocketFactory getTrustedFactory() {
        // Built once on first call and reused afterwards; if setup throws, the field stays null,
        // null is returned and the next call tries again.
        if (TRUSTED_FACTORY == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // 使用系统默认的证书校验
                context.init(null, null, new SecureRandom());
                TRUSTED_FACTORY = context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                IOException ioException = new IOException(
                        "Security exception configuring SSL context");
                ioException.initCause(e);
            }
        }
        return TRUSTED_FACTORY;
    }


    /**
     * Value of the ClientName header that post adds when hasTooken is true.
     */
    public static final String ClientName = "app";
}
