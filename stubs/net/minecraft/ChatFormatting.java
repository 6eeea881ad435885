// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft;

public enum ChatFormatting {
	DARK_RED('4', 0xAA0000), GOLD('6', 0xFFAA00), GREEN('a', 0x55FF55), RED('c', 0xFF5555), YELLOW('e', 0xFFFF55);

	private final char code;
	private final Integer color;

	ChatFormatting(char code, Integer color) {
		this.code = code;
		this.color = color;
	}

	public Integer m_126665_() {
		return color;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
