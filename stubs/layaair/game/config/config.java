/* Stand-in for the game engine, written for this project: no engine runs here. */
package layaair.game.config;

public class config {
    private static final config sInstance = new config();
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return sInstance;
    }
}
