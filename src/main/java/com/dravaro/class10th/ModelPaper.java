package com.dravaro.class10th;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class ModelPaper extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // enable offline persistence before the database is used anywhere else
        // Persistence must be enabled before the instance is used in any other way. Doing it in
        // Application.onCreate runs it ahead of every activity.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
