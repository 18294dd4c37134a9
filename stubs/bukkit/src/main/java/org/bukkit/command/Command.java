// Stand-in of the Bukkit API for running and testing here: a command as its executor is handed it.
package org.bukkit.command;

public abstract class Command {
}
