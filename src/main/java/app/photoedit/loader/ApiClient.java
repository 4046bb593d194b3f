package app.photoedit.loader;

import app.asset.api.ResourceApi;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient
{
    public ResourceApi service;
    public ApiClient()
    {
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "http://api-host.example/api/")).addConverterFactory(GsonConverterFactory.create(gson))
                // Callbacks on the main thread, as Retrofit gives them on Android; a plain JVM host would run them on OkHttp's thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        service = retrofit.create(ResourceApi.class);
    }
}
