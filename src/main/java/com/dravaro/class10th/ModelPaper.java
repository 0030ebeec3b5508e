package com.dravaro.class10th;

import android.app.Application;

public class ModelPaper extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // enable offline persistence before the database is used anywhere else
        e2.e database = e2.e.a();
        // Persistence must be enabled before the instance is used in any other way. Doing it in
        // Application.onCreate runs it ahead of every activity.
        synchronized (database) {
            if (database.c != null) {
                throw new e2.b("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            database.b_2.g();
        }
    }
}
