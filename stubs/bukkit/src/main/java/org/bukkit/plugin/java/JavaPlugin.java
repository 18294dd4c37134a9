// Stand-in of the Bukkit API for running and testing here: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	
	/** Called by the server before onEnable. */
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}
	
	public void onEnable() {
	}
	
	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
	
	public Server getServer() {
		return server;
	}
}
