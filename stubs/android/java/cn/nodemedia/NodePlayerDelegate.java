// Stands in for the NodeMedia player SDK's event callback (cn.nodemedia, not on the registries).
package cn.nodemedia;

/** Told each event of a player: 1101 buffering, 1102 playing (buffer full), 1103 the stream ended, 1005 an error. */
public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String message);
}
