/* Stand-in for the game engine, written for this project: no engine runs here. */
package layaair.game.browser;

import android.util.Log;

/**
 * There is no script engine: each script line it is given is logged.
 */
public class ConchJNI {

    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
