/*
 * Welcome screen that opens GameAct whatever the init outcome; only on failure does it first
 * return early if the activity is already finishing.
 */
package coloring.draw.drawing.games;

import com.weltaria.common.UserApp;
import com.weltaria.game.WelcomeGameAct;

public class StartAct extends WelcomeGameAct{

    @Override
    public void initFail() {
        if(isFinishing()){
            return;
        }
        UserApp.startActivity(this, GameAct.class, true, null);
    }

    @Override
    public void initSuccess() {
        UserApp.startActivity(this, GameAct.class, true, null);
    }
}
