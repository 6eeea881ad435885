/*
 * Registers the radiationclear command on the game event bus each time commands are registered. It
 * runs RadiationClearProcedure for the command source's entity, and when there is none it uses a
 * fake player for a server level.
 */
package net.mcreator.personalequipment.command;

import net.mcreator.personalequipment.procedures.RadiationClearProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RadiationClearsCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Only sources passing m_6761_(3) may run this, a higher level than the 1 used by the
		// radiation command.
		event.getDispatcher().register(Commands.m_82127_("radiationclear").requires(s -> s.m_6761_(3)).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().m_81373_();
			// When the source has no entity and the level is a ServerLevel, a fake player stands
			// in. If the level is not a ServerLevel, null reaches the procedure.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			RadiationClearProcedure.execute(entity);
			// Returns 0 whatever the procedure did.
			return 0;
		}));
	}
}
