package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine and its renderer are not rebuilt): it
 * shows one plain game view filling the window.
 */
public class Cocos2dxActivity extends Activity {

    protected View mGameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGameView = new View(this);
        // Fixed opaque fill; Cocos2d-x draws through OpenGL instead.
        mGameView.setBackgroundColor(0xFF3A7BD5);
        mGameView.setClickable(true);
        setContentView(mGameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
