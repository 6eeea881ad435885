// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package com.mojang.brigadier.context;

public class CommandContext<S> {
	private final S source;

	public CommandContext(S source) {
		this.source = source;
	}

	public S getSource() {
		return source;
	}
}
