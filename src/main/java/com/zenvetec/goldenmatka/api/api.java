/*
 * Declares the server's five GET endpoints as a Retrofit interface, plus two static helpers that
 * screens call in turn. create builds the client; load attaches an adapter to the screen's
 * recycler_view and starts one request, whose list goes to the adapter's setter. Each list screen
 * therefore shows an empty list first and fills it when the response arrives, or shows a toast
 * when the request fails.
 */
package com.zenvetec.goldenmatka.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.goldenmatka.R;
import com.zenvetec.goldenmatka.model.DashboardGame;
import com.zenvetec.goldenmatka.model.PaymentResponseData;

import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Endpoint paths are relative, so each one resolves against the base URL: "markets" becomes the
 * path "/markets" when the base path is "/".
 */
public interface api {
    @GET("markets")
    Call<List<DashboardGame>> getMarkets();

    @GET("starline")
    Call<List<DashboardGame>> getStarline();

    @GET("galidesawar")
    Call<List<DashboardGame>> getGaliDesawar();

    @GET("notifications")
    Call<List<PaymentResponseData>> getNotifications();

    @GET("wallet")
    Call<List<PaymentResponseData>> getWalletHistory();

    // The game's server, at the address the string subdomain names; callbacks run on the main thread.
    static api create(Context context) {
        // Retrofit callbacks are posted through this main-looper Handler, so onResponse and
        // onFailure can touch views and adapters directly.
        Handler main = new Handler(Looper.getMainLooper());
        // A new client is built on each call. Retrofit requires the base URL to end with "/" and
        // throws otherwise.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.subdomain))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(api.class);
    }

    // Shows adapter in the screen's recycler_view and hands it the list that call loads.
    static <T> void load(Activity activity, RecyclerView.Adapter<?> adapter, Call<List<T>> call, Consumer<List<T>> set_list) {
        // The activity's layout must contain recycler_view.
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is attached before the request starts, so the screen shows its empty list at
        // once.
        recyclerView.setAdapter(adapter);
        // enqueue runs the request off the main thread. A Call can be enqueued only once, so every
        // load needs a fresh call from create.
        call.enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                // Only a 2xx status with a parsed body replaces the list.
                if (response.isSuccessful() && response.body() != null) {
                    set_list.accept(response.body());
                } else {
                    // Any other status, for example 500 or 404, leaves the adapter's list
                    // unchanged and shows a toast with the code.
                    Toast.makeText(activity, "Could not load: HTTP " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                // Network and conversion errors land here. getMessage may be null, which gives
                // "Could not load: null".
                Toast.makeText(activity, "Could not load: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
