// Stand-in for the Bukkit API's Player: an online player of the stand-in server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private final UUID id = UUID.randomUUID();
	private final Inventory inventory = new Inventory(36, null);
	public int held;
	public Inventory open;

	public Player(String name, boolean op) {
		super(name, op);
		Bukkit.players.put(name, this);
	}

	public UUID getUniqueId() {
		return id;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(held);
	}

	public void setItemInHand(ItemStack i) {
		inventory.setItem(held, i);
	}

	/**
	 * Sends an "opened:" chat line, which Bukkit's openInventory does not.
	 */
	public void openInventory(Inventory i) {
		open = i;
		sendMessage("opened: " + i.getTitle());
	}

	public void closeInventory() {
		if (open != null) {
			open = null;
			sendMessage("closed");
		}
	}
}
