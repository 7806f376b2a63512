package com.weltaria.game;

import android.app.Activity;
import android.os.Bundle;

import com.weltaria.common.UserApp;

/**
 * The launcher's base: once created, it reports whether the app object is up.
 */
public abstract class WelcomeGameAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and exactly one of the two hooks is called per creation.
        if (UserApp.curApp() != null) {
            initSuccess();
        } else {
            initFail();
        }
    }

    public abstract void initSuccess();

    public abstract void initFail();
}
