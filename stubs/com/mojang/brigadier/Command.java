// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

public interface Command<S> {
	int run(CommandContext<S> context);
}
