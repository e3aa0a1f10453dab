/*
 * Creates the GIF search service: an OkHttp client whose interceptor adds the key to every URL,
 * wrapped by Retrofit with Gson parsing and RxJava 2 return types.
 */
package data;

import com.mingle.sticker.data.giphy.GiphyApiService;

import com.mingle.twine.net.RetrofitHelper;

import app.config.ApiConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client of the GIF search service, which the app's server (ApiConfig.BASE_URL)
 * answers. Every request carries the app's key as the api_key query parameter.
 */
public final class ApiFactory {

    /**
     * Private so the class is used only through its static factory.
     */
    private ApiFactory() {
    }

    /**
     * Each call builds a new client and Retrofit instance around the given key.
     */
    public static GiphyApiService createService(String key) {
        OkHttpClient client = RetrofitHelper.configureClient(new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // addQueryParameter appends rather than replaces, so a request already holding
                    // api_key would carry it twice.
                    HttpUrl url = chain.request().url().newBuilder()
                            .addQueryParameter("api_key", key)
                            .build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }))
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GiphyApiService.class);
    }
}
