// Stand-in for the Bukkit API's Inventory: numbered slots under a title.
package org.bukkit.inventory;

import org.bukkit.Bukkit;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack i) {
		Bukkit.checkMainThread();
		items[slot] = i;
	}

	/**
	 * Unlike Bukkit, stacks here have no size cap and nothing that fails to fit is returned.
	 */
	public void addItem(ItemStack i) {
		Bukkit.checkMainThread();
		for (ItemStack s : items) {
			if (i.isSimilar(s)) {
				s.setAmount(s.getAmount() + i.getAmount());
				return;
			}
		}
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				items[slot] = i.clone();
				return;
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				b.append("\n  ").append(slot).append(": ").append(items[slot]);
			}
		}
		return b.toString();
	}
}
