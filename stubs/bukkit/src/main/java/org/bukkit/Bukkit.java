// Stand-in of the Bukkit API for running and testing here: the static view of the running server.
package org.bukkit;

import java.util.List;

public class Bukkit {
	static Server server;
	
	public static List<World> getWorlds() {
		return server.worlds;
	}
	
	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
