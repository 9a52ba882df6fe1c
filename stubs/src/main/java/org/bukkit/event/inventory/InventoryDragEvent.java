// Stand-in for the Bukkit API's InventoryDragEvent: a drag across the open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends Event {
	private final InventoryView view;

	public InventoryDragEvent(Player player, InventoryView view) {
		super(player);
		this.view = view;
	}

	public InventoryView getView() {
		return view;
	}
}
