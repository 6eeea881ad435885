// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package standin;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The part the game and Forge play: it loads the mod found beside META-INF/mods.toml, registers, and then does what
 * players do (log in, use, interact, run commands, wear, die) and moves time on. One host per JVM, as one game.
 */
public final class Host {
	private static Host instance;
	public final IEventBus modBus = new IEventBus(), forgeBus = new IEventBus();
	public final ServerLevel level = new ServerLevel();
	public final ClientLevel clientLevel = new ClientLevel();
	public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	public final Map<ModelLayerLocation, ModelPart> layers = new LinkedHashMap<>();
	public final Map<ParticleType<?>, ParticleProvider<?>> particleProviders = new LinkedHashMap<>();
	public final List<CreativeModeTab> tabs = new ArrayList<>();
	public final List<Player> players = new ArrayList<>();
	public Object mod;

	private Host() {
	}

	/** The booted host: the first call boots the mod. */
	public static synchronized Host get() {
		if (instance == null) {
			instance = new Host();
			instance.boot();
		}
		return instance;
	}

	private void boot() {
		new FMLJavaModLoadingContext(modBus);
		for (Class<?> type : modClasses()) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
			if (type.isAnnotationPresent(Mod.class))
				try {
					mod = type.getConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot construct the mod " + type, e);
				}
		}
		if (mod == null)
			throw new IllegalStateException("No @Mod class beside META-INF/mods.toml");
		modBus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
		modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
		modBus.post(new RegisterEvent(ForgeRegistries.PARTICLE_TYPES));
		modBus.post(new RegisterEvent(Registries.f_279569_));
		sortTabs();
		EntityRenderersEvent.RegisterLayerDefinitions layerEvent = new EntityRenderersEvent.RegisterLayerDefinitions();
		modBus.post(layerEvent);
		layerEvent.layers.forEach((location, definition) -> layers.put(location, definition.get().bakeRoot()));
		RegisterParticleProvidersEvent particleEvent = new RegisterParticleProvidersEvent();
		modBus.post(particleEvent);
		particleProviders.putAll(particleEvent.providers);
		startServer();
	}

	/** The classes of the mod's file: those under the root that holds META-INF/mods.toml. */
	private static List<Class<?>> modClasses() {
		URL toml = Host.class.getResource("/META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the classpath");
		try {
			URI uri = toml.toURI();
			Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
					String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
					classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
				}
			}
			return classes;
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the mod's classes", e);
		}
	}

	/** Registration order, each tab after the tabs it names in withTabsBefore. */
	private void sortTabs() {
		Map<ResourceLocation, CreativeModeTab> left = new LinkedHashMap<>(Registries.f_279569_.getEntries());
		List<ResourceLocation> placed = new ArrayList<>();
		while (!left.isEmpty()) {
			ResourceLocation next = left.entrySet().stream().filter(e -> placed.containsAll(e.getValue().tabsBefore)).findFirst()
					.orElseThrow(() -> new IllegalStateException("Creative tabs wait on each other: " + left.keySet())).getKey();
			placed.add(next);
			tabs.add(left.remove(next));
		}
	}

	/** What a server start does: ServerStartingEvent, then the commands are registered anew. */
	public void startServer() {
		forgeBus.post(new ServerStartingEvent());
		commands.commands.clear();
		forgeBus.post(new RegisterCommandsEvent(commands));
	}

	public static void post(Event event) {
		if (instance != null)
			instance.forgeBus.post(event);
	}

	/** The client makes a particle whose type has a provider, as the game's particle engine does. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void addClientParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
		ParticleProvider provider = instance == null ? null : instance.particleProviders.get(options.m_6012_());
		if (provider != null) {
			Particle particle = provider.m_6966_(options, instance.clientLevel, x, y, z, dx, dy, dz);
			if (particle != null)
				instance.clientLevel.liveParticles.add(particle);
		}
	}

	public Player login(String name) {
		Player player = level.addFreshEntity(new Player(level, new GameProfile(UUID.randomUUID(), name)));
		player.setPos(0, 64, 0);
		players.add(player);
		forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void logout(Player player) {
		forgeBus.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		players.remove(player);
		level.entities.remove(player);
	}

	public <T extends Entity> T spawn(T entity, double x, double y, double z) {
		entity.setPos(x, y, z);
		return level.addFreshEntity(entity);
	}

	/** A right click with the item in the main hand. */
	public InteractionResultHolder<ItemStack> use(Player player) {
		return use(player, InteractionHand.MAIN_HAND);
	}

	/** As the game: nothing while the item cools down; RightClickItem; unless cancelled, the item's use. */
	public InteractionResultHolder<ItemStack> use(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_()) || forgeBus.post(new PlayerInteractEvent.RightClickItem(player, hand)))
			return InteractionResultHolder.m_19098_(stack);
		InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
		if (result.object() != stack)
			player.setItemInHand(hand, result.object());
		return result;
	}

	/** A right click on an entity with the main hand; true if the mod cancelled the vanilla interaction. */
	public boolean interact(Player player, Entity target) {
		return forgeBus.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target));
	}

	/** Runs a command as the player, with the player's op level; an unknown one is told to the player. */
	public int command(Player player, String command) {
		try {
			return commands.execute(command, new CommandSourceStack(player, player.m_9236_(), player.permissionLevel));
		} catch (IllegalArgumentException e) {
			player.m_5661_(Component.m_237113_(e.getMessage()), false);
			return -1;
		}
	}

	/** Runs a command from the server console: op level 4, no entity. */
	public int console(String command) {
		return commands.execute(command, new CommandSourceStack(null, level, 4));
	}

	public void die(LivingEntity entity) {
		entity.die(entity.m_269291_().m_269425_());
	}

	public void respawn(Player player) {
		player.revive();
		forgeBus.post(new PlayerEvent.PlayerRespawnEvent(player));
	}

	public void changeDimension(Player player) {
		forgeBus.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}

	/** Puts armour on in its slot (a helmet on the head). */
	public void wear(Player player, ItemStack armour) {
		player.setItemSlot(((ArmorItem) armour.m_41720_()).type.slot, armour);
	}

	/** The lines the game shows under an item. */
	public List<String> tooltip(ItemStack stack) {
		List<Component> lines = new ArrayList<>();
		stack.m_41720_().m_7373_(stack, level, lines, TooltipFlag.NORMAL);
		return lines.stream().map(Component::getString).toList();
	}

	/** One game tick: each player's tick as Forge wraps it, other living entities' effects, the clocks, the client's particles. */
	public void tick() {
		for (Player player : List.copyOf(players)) {
			forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
				ItemStack worn = player.m_6844_(slot);
				if (!worn.m_41619_())
					worn.m_41720_().onArmorTick(worn, level, player);
			}
			forgeBus.post(new LivingEvent.LivingTickEvent(player));
			player.tickEffects();
			forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			player.f_19797_++;
			player.m_36335_().tick();
		}
		for (Entity entity : List.copyOf(level.entities))
			if (entity instanceof LivingEntity living && !(entity instanceof Player)) {
				living.tickEffects();
				living.f_19797_++;
			}
		level.gameTime++;
		level.dayTime++;
		clientLevel.liveParticles.forEach(Particle::m_5989_);
		clientLevel.liveParticles.removeIf(particle -> particle.f_107220_);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}

	/** Boots the mod and prints what it loaded. */
	public static void main(String[] args) {
		Host host = get();
		System.out.println("Loaded " + host.mod.getClass().getName());
		for (CreativeModeTab tab : host.tabs) {
			System.out.println("Creative tab " + Registries.f_279569_.getKey(tab) + " \"" + tab.title.getString() + "\":");
			tab.buildContents().forEach(stack -> System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
		}
		System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getEntries().keySet());
		System.out.println("Commands: " + host.commands.commands.keySet().stream().map(c -> "/" + c).toList());
		System.out.println("Model layers: " + host.layers.keySet());
		host.particleProviders.forEach((type, provider) -> System.out.println(
				"Particle provider: " + ForgeRegistries.PARTICLE_TYPES.getKey(type) + " -> " + provider.getClass().getSimpleName()));
	}
}
