// Stand-in of the Bukkit API for running and testing here: the console or a player. Every message
// it receives prints as "[<name>] <text>"; permission nodes match ignoring case.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	private final String name;
	private final PrintStream out;
	public boolean op;
	public final Set<String> permissions = new HashSet<String>();
	
	public CommandSender(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}
	
	public boolean isOp() {
		return op;
	}
	
	public boolean hasPermission(String node) {
		return permissions.contains(node.toLowerCase());
	}
	
	public void sendMessage(String text) {
		out.println("[" + name + "] " + text);
	}
}
