// Stand-in for a Bukkit server with Vault, which a real server provides.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in that plugin.yml names, with a stand-in Vault economy unless told not to, and
 * takes typed lines in place of players and the console. The players it has seen are kept in
 * players.yml of its folder, and the plug-in's data under plugins/NAME/.
 */
public class StandInServer implements Server, PluginManager, ServicesManager {
	private record Handler(Listener listener, Method method) {
	}

	final PrintStream out;
	private final File playersFile;
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final StandInEconomy economy = new StandInEconomy();
	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Map<String, Object>> permissions;
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final JavaPlugin plugin;
	private boolean disabled;
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			// Every permission passes for this console, unlike Bukkit, where the console counts as
			// an op and a permission whose default is false is still refused.
			return true;
		}
	};

	/**
	 * Starts the server in the folder and enables the plug-in.
	 */
	@SuppressWarnings("unchecked")
	public StandInServer(File folder, boolean withVault, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		playersFile = new File(folder, "players.yml");
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(playersFile);
		for (String id : saved.getKeys(false)) {
			StandInPlayer player = new StandInPlayer(this, UUID.fromString(id), saved.getString(id + ".name"), true);
			player.op = Boolean.parseBoolean(saved.getString(id + ".op"));
			players.put(player.getName(), player);
			economy.balances.put(player.getUniqueId(), saved.getDouble(id + ".balance"));
		}
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new PluginCommand());
		}
		permissions = (Map<String, Map<String, Object>>) description.get("permissions");
		if (withVault) {
			plugins.put("Vault", new Plugin() {
			});
			services.put(Economy.class, economy);
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		plugin.onEnable();
	}

	/**
	 * Reads lines from standard input until "stop" or their end; "--without-vault" starts no Vault.
	 */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("run"), !Arrays.asList(args).contains("--without-vault"),
				System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.handle(line);
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		server.stop();
	}

	/**
	 * Takes one typed line: "join NAME", "op NAME", "kill VICTIM KILLER", "balance NAME",
	 * "NAME: COMMAND ARGS" for a player, or "COMMAND ARGS" for the console.
	 */
	public void handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+", 2);
		String rest = words.length > 1 ? words[1] : "";
		switch (words[0]) {
		case "":
			break;
		case "join":
			players.putIfAbsent(rest, new StandInPlayer(this, offlineId(rest), rest, true));
			break;
		case "op":
			known(rest).op = true;
			break;
		case "kill":
			String[] names = rest.split("\\s+");
			StandInPlayer victim = known(names[0]);
			victim.killer = known(names[1]);
			for (Handler handler : handlers) {
				if (handler.method.getParameterTypes()[0] == PlayerDeathEvent.class) {
					handler.method.invoke(handler.listener, new PlayerDeathEvent(victim));
				}
			}
			break;
		case "balance":
			out.println(rest + " has " + economy.balance(known(rest)));
			break;
		default:
			if (words[0].endsWith(":")) {
				dispatch(known(words[0].substring(0, words[0].length() - 1)), rest);
			} else {
				dispatch(console, line);
			}
		}
	}

	/**
	 * Disables the plug-in and saves the players.
	 */
	public void stop() throws IOException {
		disablePlugin(plugin);
		YamlConfiguration saved = new YamlConfiguration();
		for (StandInPlayer player : players.values()) {
			String id = player.getUniqueId().toString();
			saved.set(id + ".name", player.getName());
			saved.set(id + ".op", player.op);
			saved.set(id + ".balance", economy.balance(player));
		}
		saved.save(playersFile);
	}

	private void dispatch(CommandSender sender, String typed) {
		String[] words = typed.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		// The boolean result is dropped here; Bukkit sends the command's usage from plugin.yml
		// when onCommand returns false.
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private StandInPlayer known(String name) {
		StandInPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " has not joined");
		}
		return player;
	}

	/**
	 * The UUID that a server in offline mode gives the name.
	 */
	private static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Answers from the permission's default in plugin.yml: true for everyone, op for ops only.
	 */
	boolean permits(String permission, boolean op) {
		// Only the plugin.yml default is consulted, so an undeclared permission is refused even to
		// an op, unlike Bukkit, where an undeclared permission defaults to op.
		Object given = permissions.getOrDefault(permission, Map.of()).get("default");
		return "true".equals(String.valueOf(given)) || op && "op".equals(given);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public OfflinePlayer getOfflinePlayer(UUID id) {
		for (StandInPlayer player : players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return new StandInPlayer(this, id, null, false);
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		StandInPlayer player = players.get(name);
		return player != null ? player : new StandInPlayer(this, offlineId(name), name, false);
	}

	@Override
	public void broadcastMessage(String message) {
		out.println("[Broadcast] " + message);
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// Only public methods are found and handlers run in registration order, ignoring
			// priority; Bukkit also registers non-public handler methods and orders them by
			// EventPriority.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		// The argument is ignored: this stub disables its one plug-in, and only once, where Bukkit
		// disables whichever plug-in it is given.
		if (!disabled) {
			disabled = true;
			commands.clear();
			handlers.clear();
			this.plugin.onDisable();
		}
	}

	@Override
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Object provider = services.get(service);
		return provider == null ? null : new RegisteredServiceProvider<T>(service.cast(provider));
	}
}
