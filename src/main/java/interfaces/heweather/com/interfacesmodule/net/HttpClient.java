/*
 * Sends form-encoded POST requests through one shared OkHttpClient and hands the results to caller
 * callbacks. Three variants cover different results: parsed beans, raw text, and bitmaps. Each
 * call is queued asynchronously, and every callback is posted through mainExecutor rather than run
 * on OkHttp's worker thread. The client, gson and mainExecutor fields are only set inside
 * getInstance, so getInstance must run before any post method. The bean path strips the body, runs
 * it through a byte decoder, gunzips the result, wraps it as a JSON object, and maps it with Gson.
 */
package interfaces.heweather.com.interfacesmodule.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import interfaces.heweather.com.interfacesmodule.bean.alarm.AlarmAll;
import interfaces.heweather.com.interfacesmodule.net.codec.ByteStreamDecoder;
import interfaces.heweather.com.interfacesmodule.net.codec.StreamTransform;
import interfaces.heweather.com.interfacesmodule.request.ImageCallback;
import interfaces.heweather.com.interfacesmodule.request.ResultCallback;
import interfaces.heweather.com.interfacesmodule.request.StringCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpClient {

    private static volatile HttpClient instance = null;
    /**
     * Shared by every request; assigned only inside getInstance, never in the constructor.
     */
    private static volatile OkHttpClient client = null;
    /**
     * Package-visible static, so other classes in this package can read it once getInstance has
     * run.
     */
    static volatile Gson gson = null;
    static volatile MainThreadExecutor mainExecutor = null;

    private HttpClient() {
    }

    /**
     * Uses double-checked locking on the class. The field setup below sits inside the outer null
     * test, so it runs only on calls that find instance still null, in practice the first one.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
                if (gson == null) {
                    gson = new Gson();
                }
                if (client == null) {
                    client = new OkHttpClient.Builder().build();
                }
                if (mainExecutor == null) {
                    mainExecutor = MainThreadExecutor.getInstance();
                }
            }
        }
        return instance;
    }

    /**
     * The response is handled on an OkHttp thread and the callback receives a List of T. params
     * must be non-null because it is iterated directly; a null map throws here and is routed to
     * the outer catch.
     */
    public final <T> void postForBeans(String url, Map<String, String> params, final Class<T> cls, final ResultCallback<T> callback) {
        try {
            FormBody.Builder builder = new FormBody.Builder();
            // Each map entry becomes one form field, in the map's own key iteration order.
            for (String key : params.keySet()) {
                builder.add(key, params.get(key));
            }
            Request request = new Request.Builder()
                    .post(builder.build())
                    .url(url)
                    .addHeader("client", "android")
                    .addHeader("version", Build.VERSION.RELEASE)
                    .build();
            // enqueue returns at once, so this method never blocks. Failures after this point
            // reach the callback only through onFailure or the catch blocks inside onResponse.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public final void onFailure(Call call, final IOException e) {
                    if (callback != null) {
                        mainExecutor.execute(new Runnable() {
                            @Override
                            public final void run() {
                                callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                            }
                        });
                    }
                }

                @Override
                public final void onResponse(Call call, Response response) throws IOException {
                    // Any exception thrown while decoding, decompressing or parsing falls through
                    // to the catch below and becomes an onError call.
                    try {
                        String content = null;
                        if (response.body() != null) {
                            content = response.body().string();

                        }
                        // the body carries two trailing characters that are not part of the encoded payload
                        if (!TextUtils.isEmpty(content)) {
                            // The last two characters are dropped, so a ten-character body keeps
                            // characters 0 through 7.
                            content = content.substring(0, content.length() - 2);
                        }
                        StreamTransform decoder = new ByteStreamDecoder();
                        byte dst[] = new byte[content.length()];
                        // This String.getBytes overload copies the low 8 bits of each char with no
                        // charset encoding, so dst holds exactly one byte per char.
                        content.getBytes(0, content.length(), dst, 0);
                        ByteArrayInputStream is = new ByteArrayInputStream(dst);
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        decoder.transform(is, os);
                        byte resultBytes[] = os.toByteArray();
                        // the decoded bytes are gzip-compressed JSON
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        ByteArrayInputStream bytein = new ByteArrayInputStream(resultBytes);
                        GZIPInputStream gzin;
                        try {
                            // The loop reads in 256-byte chunks until read returns -1. A chunk of
                            // 0 bytes does not end the loop, because the test is >= 0.
                            gzin = new GZIPInputStream(bytein);
                            byte[] buffer = new byte[256];
                            int count = -1;
                            while ((count = gzin.read(buffer)) >= 0) {
                                out.write(buffer, 0, count);
                            }
                        } catch (IOException e) {
                            // keep whatever was decompressed so far
                        }
                        // The decompressed bytes are read as UTF-8 before the text is trimmed and
                        // wrapped.
                        content = new String(out.toByteArray(), "UTF-8");
                        if (!TextUtils.isEmpty(content)) {
                            // Drops the first two characters, so "ab[...]" becomes "[...]".
                            content = content.substring(2);
                        }
                        // Wraps the payload so it sits under one key. For example, "[{...}]"
                        // becomes {"HeWeather6":[{...}]}, which lets JSONObject parse either an
                        // object or an array payload.
                        content = "{\"HeWeather6\":" + content + "}";
                        JSONObject obj = new JSONObject(content);
                        List<T> result = new ArrayList<>();
                        // Classes are compared by name. For AlarmAll the wrapped value must be a
                        // single object, parsed once and delivered as a one-element list. For
                        // every other class it must be an array. If the shape does not match,
                        // getJSONObject or getJSONArray throws a JSONException, which the catch
                        // below handles.
                        if (cls.getName().equals(AlarmAll.class.getName())) {
                            JSONObject dataObject = obj.getJSONObject("HeWeather6");
                            final T data = gson.fromJson(dataObject.toString(), cls);
                            if (callback != null) {
                                mainExecutor.execute(new Runnable() {
                                    @Override
                                    public final void run() {
                                        callback.onSuccess(Collections.singletonList(data));
                                    }
                                });
                            }
                        } else {
                            // Each element's toString gives its JSON text, and Gson maps that text
                            // into one T, keeping the array's order.
                            JSONArray array = obj.getJSONArray("HeWeather6");
                            for (int i = 0; i < array.length(); i++) {
                                Object item = array.get(i);
                                T data = gson.fromJson(item.toString(), cls);
                                result.add(data);
                            }
                            if (callback != null) {
                                mainExecutor.execute(new Runnable() {
                                    @Override
                                    public final void run() {
                                        callback.onSuccess(result);
                                    }
                                });
                            }
                        }
                    } catch (final Exception e) {
                        if (callback != null) {
                            mainExecutor.execute(new Runnable() {
                                @Override
                                public final void run() {
                                    callback.onError(new RuntimeException(" Parse weather data (json format) occurred JSONException ", e));
                                }
                            });
                        }
                    } finally {
                        // The response is closed whatever the outcome, and exceptions from close
                        // are ignored.
                        try {
                            response.close();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (final Exception e) {
            mainExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    callback.onError(new RuntimeException(" Request weather data occurred unexpected exception ", e));
                }
            });
        }
    }

    /**
     * params may be null, which sends an empty form. The body is read inside the runnable, on the
     * thread behind mainExecutor. Exceptions from reading or from onSuccess are caught and not
     * passed on, so onError is reached only from onFailure.
     */
    public final <T> void postForString(String url, Map<String, String> params, final StringCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                builder.add(key, params.get(key));
            }
        }
        Request request = new Request.Builder()
                .post(builder.build())
                .url(url)
                .addHeader("client", "android")
                .addHeader("version", Build.VERSION.RELEASE)
                .build();
        // The flow matches postForBeans up to this point, but the response is handed over
        // untouched.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public final void onFailure(Call call, final IOException e) {
                if (callback != null) {
                    mainExecutor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                        }
                    });
                }
            }

            @Override
            public final void onResponse(Call call, final Response response) {
                if (callback != null) {
                    mainExecutor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // response.body() is dereferenced directly; a failure here is
                                // caught by the catch below.
                                String s = response.body().string();
                                callback.onSuccess(s);
                            } catch (Exception ignore) {
                            } finally {
                                try {
                                    if (response != null) {
                                        response.close();
                                    }
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * params must be non-null, as it is iterated without a check. The image is decoded on the
     * thread behind mainExecutor.
     */
    public final void postForBitmap(String url, Map<String, String> params, final ImageCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        Request request = new Request.Builder()
                .post(builder.build())
                .url(url)
                .addHeader("client", "android")
                .addHeader("version", Build.VERSION.RELEASE)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public final void onFailure(Call call, final IOException e) {
                if (callback != null) {
                    mainExecutor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                        }
                    });
                }
            }

            @Override
            public final void onResponse(Call call, final Response response) {
                if (callback != null) {
                    mainExecutor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // BitmapFactory.decodeStream returns null when the bytes are not a
                                // decodable image, so onSuccess can receive null rather than an
                                // error.
                                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                                callback.onSuccess(bitmap);
                            } catch (Exception e) {
                                callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                            } finally {
                                // The response is closed after decoding whether or not it
                                // succeeded.
                                try {
                                    if (response != null) {
                                        response.close();
                                    }
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    });

                }
            }
        });
    }
}
