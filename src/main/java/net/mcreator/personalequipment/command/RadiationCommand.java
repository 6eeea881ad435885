/*
 * Registers the radiation command when commands are registered and runs RadiationCommandProcedure
 * on the source's entity. A fake player is substituted when the source has no entity but its level
 * is a ServerLevel.
 */
package net.mcreator.personalequipment.command;

import net.mcreator.personalequipment.procedures.RadiationCommandProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RadiationCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires check lets through sources passing m_6761_(1), a lower bar than the 3 set
		// for radiationclear.
		event.getDispatcher().register(Commands.m_82127_("radiation").requires(s -> s.m_6761_(1)).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().m_81373_();
			// Without an entity and outside a ServerLevel, entity stays null and is passed on as
			// null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			RadiationCommandProcedure.execute(entity);
			return 0;
		}));
	}
}
