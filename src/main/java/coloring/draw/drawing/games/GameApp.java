/*
 * Installs MultiDex when the base context attaches; onCreate logs, calls DexBridge, then runs the
 * parent onCreate through a static hook.
 */
package coloring.draw.drawing.games;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class GameApp extends com.weltaria.game.GameApp {

    // Static hook that runs the superclass onCreate for the given app.
    public static void safedk_GameApp_onCreate_faece8689992dbe8b6a6e8adc35cb1c0(GameApp app) {
        app.super$onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcoloring/draw/drawing/games/GameApp;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedk_GameApp_onCreate_faece8689992dbe8b6a6e8adc35cb1c0(this);
    }

    /**
     * A static method cannot use super, so this private bridge is how the static hook reaches the
     * parent onCreate.
     */
    private void super$onCreate() {
        super.onCreate();
    }
}
