// Stand-in for the Bukkit API's Material: the items that the plug-in names, with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), TRIPWIRE_HOOK(131), BARRIER(166), DIAMOND(264), BOOK(340), EMPTY_MAP(395), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
