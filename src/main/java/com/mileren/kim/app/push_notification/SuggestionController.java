package com.mileren.kim.app.push_notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.api.api_entity.ConfInfo;
import com.mileren.kim.app.api.api_entity.Content;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.kimstatic.KimStaticConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Picks a content of the house to suggest: it asks the catalogue (the contents_list API that
 * conf/info names) for the house's contents of the type, and hands on the first one not pushed
 * yet. With no catalogue, no answer or nothing left, it is not the right time to suggest.
 * Created to run: the constructor starts the lookup, and a callback follows on the main thread.
 */
public abstract class SuggestionController {

    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_APP = 3;

    private final Handler main = new Handler(Looper.getMainLooper());

    public SuggestionController(Context context, int type) {
        String house = KimStaticConfig.INSTANCE.getHouse();
        ConfInfo conf = ApiUtils.Companion.getConfInfo(context);
        HttpUrl list = conf == null || conf.getLapisApiList() == null || conf.getLapisApiList().getContents_list() == null
                ? null : HttpUrl.parse(conf.getLapisApiList().getContents_list());
        if (list == null) {
            main.post(this::onItsNotTheRightTimeToSuggest);
            return;
        }
        HttpUrl url = list.newBuilder()
                .addQueryParameter("house", house)
                .addQueryParameter("type", type == TYPE_VIDEO ? "VIDEO" : "APP")
                .build();
        ApiUtils.Companion.getClient(context).newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(SuggestionController.this::onItsNotTheRightTimeToSuggest);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Content chosen = null;
                try (Response r = response) {
                    Content[] contents = r.isSuccessful() ? new Gson().fromJson(r.body().string(), Content[].class) : null;
                    if (contents != null) {
                        for (Content content : contents) {
                            if (!alreadyPushed(house, type, idOf(content, type))) {
                                chosen = content;
                                break;
                            }
                        }
                    }
                }
                Content suggestion = chosen;
                main.post(() -> {
                    if (suggestion == null) onItsNotTheRightTimeToSuggest();
                    else onContentReceived(context, suggestion, idOf(suggestion, type), house);
                });
            }
        });
    }

    /** An app is known by its package (the app id), a video by its content id. */
    private static String idOf(Content content, int type) {
        return type == TYPE_APP && content.getAppid() != null ? content.getAppid() : content.getId();
    }

    private static boolean alreadyPushed(String house, int type, String id) {
        return type == TYPE_VIDEO ? DBAdapter.isVideoPushed(house, id) : DBAdapter.isPushed(house, id);
    }

    protected abstract void onItsNotTheRightTimeToSuggest();

    public abstract void onContentReceived(Context context, Content content, String id, String houseRuleId);
}
