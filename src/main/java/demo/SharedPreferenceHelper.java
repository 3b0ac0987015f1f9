/*
 * Saves and reads one string under the key "Privacy" in a private preferences file named by
 * SP_TAG. The constructor stores the context that both static methods use, so it must be called
 * once before save or read.
 */
package demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferenceHelper {
    private static Context mContext;
    private static final String SP_TAG = "SharedPreferenceHelper";

    public SharedPreferenceHelper(Context context) {
        SharedPreferenceHelper.mContext = context;
    }


    public static void save(String param) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SP_TAG, Context.MODE_PRIVATE).edit();
        editor.putString("Privacy", param);
        editor.commit();
        Log.i(SP_TAG, "信息已写入SharedPreference[" + SP_TAG + "]中");
    }

    public static Map<String, String> read() {
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences preferences = mContext.getSharedPreferences(SP_TAG, Context.MODE_PRIVATE);
        // Returns the empty string if nothing has been saved yet.
        String privacy = preferences.getString("Privacy", "");
        map.put("Privacy", privacy);
        return map;
    }
}
