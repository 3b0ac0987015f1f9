/* Stand-in for the game engine, written for this project: no engine runs here. */
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Keeps the proxy and options it is given and logs each call; its view, made at init, is a plain
 * placeholder.
 */
public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final Context mContext;
    private final Map<String, String> mOptions = new HashMap<String, String>();
    private IPluginRuntimeProxy mProxy;
    private TextView mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    @Override
    public void game_plugin_init(int arg) {
        Log.i(TAG, "init(" + arg + ") " + mOptions + (mProxy != null ? " proxy" : ""));
        // No engine is started here, unlike the real plugin, whose init starts the game runtime.
        mView = new TextView(mContext);
        mView.setText("游戏");
        mView.setTextSize(32);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(0xFF2E7D32);
        mView.setGravity(Gravity.CENTER);
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        // These lifecycle calls only log in this stub; the real engine pauses and resumes its game
        // loop.
        Log.i(TAG, "onPause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestory");
    }
}
