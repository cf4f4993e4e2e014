/*
 * Both public calls build a request from the promo's offer and token and pass it to send, which
 * enqueues it and reduces the outcome to an ok flag and an error code. A small lambda then routes
 * that pair to the success or failure method of the caller's callbacks. check is a GET with query
 * parameters, and burn is a form POST to the same base.
 */
package com.mileren.kim.app.paywall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mileren.kim.BuildConfig;
import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.api.api_entity.PromoCode;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Redeems a promotion against the promotion API (BuildConfig.apiPromoHostname): check validates
 * the offer and token, burn consumes the token. A refusal carries its error code in the JSON
 * answer ({"code": n}); a network failure reports code 0. Callbacks run on the main thread.
 */
public class PromotionController {

    public interface PromotionCheckCallbacks {
        void onCheckSucceed(PromoCode promoCode);

        void onCheckFailed(PromoCode promoCode, int errorCode);
    }

    public interface PromotionBurnCallbacks {
        void onBurnSucceed(PromoCode promoCode);

        void onBurnFailed(PromoCode promoCode, int errorCode);
    }

    private interface Answer {
        void done(boolean ok, int errorCode);
    }

    private final Context context;
    /**
     * OkHttp runs enqueue callbacks on its own threads, so both outcomes in send are posted
     * through this main-looper handler before they reach the caller.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public PromotionController(Context context) {
        this.context = context.getApplicationContext();
    }

    public void checkPromotion(PromotionCheckCallbacks callbacks, PromoCode promo) {
        // newBuilder resolves "check" as a relative link, so a trailing slash on the base path
        // matters: a base ending in /api/ gives /api/check, while one ending in /api gives /check.
        // promo.getResult() is dereferenced here, so it must be non-null.
        HttpUrl url = HttpUrl.get(BuildConfig.apiPromoHostname).newBuilder("check")
                .addQueryParameter("offer", promo.getResult().getOffer())
                .addQueryParameter("token", promo.getResult().getToken())
                .build();
        send(new Request.Builder().url(url).build(), (ok, code) -> {
            if (ok) callbacks.onCheckSucceed(promo);
            else callbacks.onCheckFailed(promo, code);
        });
    }

    public void startBurn(PromotionBurnCallbacks callbacks, PromoCode promo) {
        FormBody body = new FormBody.Builder()
                .add("offer", promo.getResult().getOffer())
                .add("token", promo.getResult().getToken())
                .build();
        HttpUrl url = HttpUrl.get(BuildConfig.apiPromoHostname).newBuilder("burn").build();
        send(new Request.Builder().url(url).post(body).build(), (ok, code) -> {
            if (ok) callbacks.onBurnSucceed(promo);
            else callbacks.onBurnFailed(promo, code);
        });
    }

    private void send(Request request, Answer answer) {
        ApiUtils.Companion.getClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> answer.done(false, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // This stays 0 on success. On a refusal the JSON "code" wins, else the HTTP
                // status: a 403 with {"code": 12} reports 12, and a 403 with {} reports 403. A
                // body that is not JSON, or is missing, lands in the catch and reports the status,
                // for example 500.
                int code = 0;
                try (Response r = response) {
                    if (!r.isSuccessful()) code = new JSONObject(r.body().string()).optInt("code", r.code());
                } catch (Exception e) {
                    code = response.code();
                }
                boolean ok = response.isSuccessful();
                int errorCode = code;
                main.post(() -> answer.done(ok, errorCode));
            }
        });
    }
}
