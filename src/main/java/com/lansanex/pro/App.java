package com.lansanex.pro;

import android.app.Application;

import org.koin.core.context.DefaultContextExtKt;

import io.nn.lpop.DispatchLambda;

/**
 * The application: starts Koin with the Android context and the app's module (DispatchLambda
 * case 1).
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DefaultContextExtKt.startKoin(new DispatchLambda(this, 1));
    }
}
