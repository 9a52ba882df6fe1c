// Stand-in for the Bukkit API's ItemStack: type, amount and meta, compared by value.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Type, amount and meta compared by value; setItemMeta here always returns true, unlike Bukkit,
 * which returns false when the meta does not fit.
 */
public class ItemStack {
	private final Material type;
	private int amount = 1;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.copy();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment e, int level) {
		meta.enchants.put(e, level);
	}

	public boolean isSimilar(ItemStack i) {
		return i != null && type == i.type && meta.equals(i.meta);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
	}

	@Override
	public int hashCode() {
		return type.hashCode() + amount;
	}

	@Override
	public ItemStack clone() {
		ItemStack i = new ItemStack(type);
		i.amount = amount;
		i.meta = meta.copy();
		return i;
	}

	@Override
	public String toString() {
		return type + " x" + amount + " " + meta;
	}
}
