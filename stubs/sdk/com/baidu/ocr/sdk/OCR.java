// Stand-in for the Baidu OCR SDK entry point: no cloud here, so the card's words come from a
// UTF-8 text file beside the image (image path + ".txt", lines name=, idNumber=, gender=, address=).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {
    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        String ak, String sk) {
        // ak and sk are ignored and every call gets a new random token in this stub, unlike the
        // Baidu SDK, which asks the Baidu server and reports an error for keys it rejects.
        final AccessToken token = new AccessToken(UUID.randomUUID().toString());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(token);
            }
        });
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        File text = new File(params.getImageFile().getPath() + ".txt");
        final Map<String, String> fields = new HashMap<>();
        String failure = null;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(text), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            failure = "no words found for " + params.getImageFile();
        }
        final IDCardResult result = new IDCardResult(params.getIdCardSide(), word(fields, "name"),
                word(fields, "idNumber"), word(fields, "gender"), word(fields, "address"));
        final String error = failure;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(new OCRError(error));
                } else {
                    listener.onResult(result);
                }
            }
        });
    }

    private static Word word(Map<String, String> fields, String key) {
        String value = fields.get(key);
        return value == null || value.isEmpty() ? null : new Word(value);
    }

    public void release() {
        synchronized (OCR.class) {
            instance = null;
        }
    }
}
