// Stand-in for the iFlytek MSC speech synthesizer: no cloud engine here, so speaking reports
// its begin and completion on the main thread without producing audio.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private Object utterance;

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        final SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public void setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        final Object current = new Object();
        utterance = current;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (utterance == current) {
                    listener.onSpeakBegin();
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (utterance == current) {
                    utterance = null;
                    listener.onCompleted(null);
                }
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        utterance = null;
    }

    public void destroy() {
        stopSpeaking();
        params.clear();
    }
}
