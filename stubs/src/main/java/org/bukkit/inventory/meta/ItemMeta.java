// Stand-in for the Bukkit API's ItemMeta: name, lore, flags and enchantments, compared by value.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * Keeps name, lore, flags and enchantments, compared by value; setLore(null) throws
 * NullPointerException here, unlike Bukkit, where null clears the lore.
 */
public class ItemMeta {
	private String name;
	private List<String> lore = new ArrayList<String>();
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	public final Map<Enchantment, Integer> enchants = new EnumMap<Enchantment, Integer>(Enchantment.class);

	public ItemMeta copy() {
		ItemMeta m = new ItemMeta();
		m.name = name;
		m.lore = lore;
		m.flags.addAll(flags);
		m.enchants.putAll(enchants);
		return m;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}

	public void addItemFlags(ItemFlag... f) {
		flags.addAll(Arrays.asList(f));
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemMeta)) {
			return false;
		}
		ItemMeta m = (ItemMeta) o;
		return Objects.equals(name, m.name) && lore.equals(m.lore) && flags.equals(m.flags) && enchants.equals(m.enchants);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, lore);
	}

	@Override
	public String toString() {
		return "name=" + name + " lore=" + lore + " enchantments=" + enchants + " flags=" + flags;
	}
}
