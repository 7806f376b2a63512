/*
 * Hosts the Cocos2d-x game: on create it calls isRestored on the current UserApp and ignores the
 * result, and it reports each touch to SafeDK before normal dispatch.
 */
package coloring.draw.drawing.games;

import android.os.Bundle;
import android.view.MotionEvent;

import com.weltaria.common.UserApp;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameAct extends Cocos2dxActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserApp.curApp().isRestored();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("org.coco2dx", event);
        return super.dispatchTouchEvent(event);
    }
}
