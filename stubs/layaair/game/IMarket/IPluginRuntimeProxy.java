/* Stand-in for the game engine, written for this project: no engine runs here. */
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
