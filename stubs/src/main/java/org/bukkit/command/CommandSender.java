// Stand-in for the Bukkit API's CommandSender: the console or a player; ops have every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	public final String name;
	public boolean op;
	public final List<String> messages = new ArrayList<String>();

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String text) {
		messages.add(text);
		System.out.println("[" + name + "] " + text);
	}

	public boolean hasPermission(String permission) {
		return op;
	}
}
