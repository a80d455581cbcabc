/*
 * Builds chat messages from config entries. Each getString overload looks its key up in the
 * plugin's config through Bounty.p, which onEnable must have set, and hands the text to a matching
 * formattedString. That method runs the text through MessageFormat only when given a non-null
 * argument array. It then swaps the placeholder tags listed above for price, page, target, owner
 * and colour codes. The overloads differ in which tags they fill and in what order.
 */
package me.quabelia.api;

import java.text.MessageFormat;

import me.quabelia.Bounty;
import me.quabelia.datatypes.Bounties;

import org.bukkit.ChatColor;

/*
 * Reference guide
 * 
 * <bold> - Adds ChatColor.BOLD
 * <underline> - ChatColor.UNDERLINE
 * <strike> - ChatColor.STRIKETHROUGH
 * <magic> - ChatColor.MAGIC
 * <italic> - ChatColor.ITALIC
 * <reset> - ChatColor.RESET
 * 
 * <black> - ChatColor.BLACK
 * <white> - ChatColor.WHITE
 * <yellow> - ChatColor.YELLOW
 * <gold> - ChatColor.GOLD
 * <gray> - ChatColor.GRAY
 * <dark_gray> - ChatColor.DARK_GRAY
 * <dark_blue> - ChatColor.DARK_BLUE
 * <dark_aqua> - ChatColor.DARK_AQUA
 * <dark_red> - ChatColor.DARK_RED
 * <dark_purple> - ChatColor.DARK_PURPLE
 * <dark_green> - ChatColor.DARK_GREEN
 * <light_purple> - ChatColor.LIGHT_PURPLE
 * <red> - ChatColor.RED
 * <blue> - ChatColor.BLUE
 * <aqua> - ChatColor.AQUA
 * <green> - ChatColor.GREEN
 * 
 * <$> - Replaced by Number
 * <user=owner> - Owner of the bounty
 * <user=target> - Target of the bounty
 * <page> - current page number
 * 
 */

public final class OutputLoader {
	
	private OutputLoader() {
		
	}

	/**
	 * The short overloads from here to the Bounties one each forward an explicitly null argument
	 * array, so their text never goes through MessageFormat and only tag replacement applies.
	 */
	public static String getString(String key) {
		return getString(key, (Object[]) null);
	}
	
	public static String getString(int page, String key) {
		return getString(page, key, (Object[]) null);
	}
	
	public static String getString(String key, double price) {
		return getString(key, price, (Object[]) null);
	}
	
	public static String getString(String key, double price, String name) {
		return getString(name, price, key, (Object[]) null);
	}
	
	public static String getString(String key, String name) {
		return getString(name, key, (Object[]) null);
	}
	
	public static String getString(Bounties bounty, String key) {
		return getString(bounty, key, (Object[]) null);
	}
	
	/**
	 * The argument array is not passed on; formatting runs with null, so only the colour tags are
	 * replaced.
	 */
	public static String getString(String key, Object... arguments) {
		return formattedString(Bounty.p.getConfig().getString(key), (Object[]) null);
	}
	
	/**
	 * Colours are applied first and the page number second, both to text formatted with a null
	 * argument array.
	 */
	public static String getString(int page, String key, Object... arguments) {
		return formattedString(page, Bounty.p.getConfig().getString(key), (Object[]) null);
	}
	
	public static String getString(String key, double price, Object... arguments) {
		return formattedString(Bounty.p.getConfig().getString(key), price, arguments);
	}
	
	public static String getString(String name, double price, String key, Object... arguments) {
		return formattedString(name, price, Bounty.p.getConfig().getString(key), arguments);
	}
	
	public static String getString(String name, String key, Object... arguments) {
		return formattedString(name, Bounty.p.getConfig().getString(key), arguments);
	}
	
	public static String getString(Bounties bounty, String key, Object... arguments) {
		return formattedString(bounty, Bounty.p.getConfig().getString(key), arguments);
	}
	
	/**
	 * With a non-null array, the text is a MessageFormat pattern: {0}-style fields are filled and
	 * a single quote acts as an escape. Text reaching here with null skips that step, so
	 * apostrophes stay as written.
	 */
	private static String formattedString(String string, Object... arguments) {
		if (arguments != null) {
			MessageFormat formatter = new MessageFormat("");
			formatter.applyPattern(string);
			string = formatter.format(arguments);
		}
		string = addColor(string);
		return string;
	}
	
	private static String formattedString(int page, String string, Object... arguments) {
		if (arguments != null) {
			MessageFormat formatter = new MessageFormat("");
			formatter.applyPattern(string);
			string = formatter.format(arguments);
		}
		string = addColor(string);
		string = addPage(page, string);
		return string;
	}
	
	/**
	 * The target goes in after the colours, so a colour tag inside a name stays as plain text.
	 * Example: "<gold><user=target> <$>" with Steve and 5 gives the gold code followed by "Steve
	 * $5.0".
	 */
	private static String formattedString(String name, double price, 
			String string, Object... arguments) {
		if (arguments != null) {
			MessageFormat formatter = new MessageFormat("");
			formatter.applyPattern(string);
			string = formatter.format(arguments);
		}
		string = addColor(string);
		string = addTarget(name, string);
		string = addPrice(price, string);
		return string;
	}
	
	/**
	 * Here the target goes in before the colours, so a tag inside the name would be turned into a
	 * colour code.
	 */
	private static String formattedString(String name, String string, Object... arguments) {
		if (arguments != null) {
			MessageFormat formatter = new MessageFormat("");
			formatter.applyPattern(string);
			string = formatter.format(arguments);
		}
		string = addTarget(name, string);
		string = addColor(string);
		return string;
	}
	
	/**
	 * The price is filled before the colours; the text gets no target or page.
	 */
	private static String formattedString(String string, double price, 
			Object... arguments) {
		if (arguments != null) {
			MessageFormat formatter = new MessageFormat("");
			formatter.applyPattern(string);
			string = formatter.format(arguments);
		}
		string = addPrice(price, string);
		string = addColor(string);
		return string;
	}

	/**
	 * Public so callers can format text they already hold. The bounty and its target and owner
	 * must be non-null, since their names are read. Fills price, target and owner, then colours.
	 */
	public static String formattedString(Bounties bounty, String string, Object... arguments) {
		if (arguments != null) {
			MessageFormat formatter = new MessageFormat("");
			formatter.applyPattern(string);
			string = formatter.format(arguments);
		}
		string = addPrice(bounty.getPrice(), string);
		string = addTarget(bounty.getTarget().getName(), string);
		string = addOwner(bounty.getOwner().getName(), string);
		string = addColor(string);
		return string;
	}

	/**
	 * String.valueOf on a double always shows a fraction or exponent: 5 becomes "$5.0", 2.5
	 * becomes "$2.5", and 10000000 becomes "$1.0E7". Every "<$>" is replaced literally.
	 */
	private static String addPrice(double price, String input) {
		input = input.replace("<$>", "$" + String.valueOf(price));
		return input;
	}

	/**
	 * Replaces every "<page>" literally with the decimal page number.
	 */
	private static String addPage(int page, String input) {
		input = input.replace("<page>", String.valueOf(page));
		return input;
	}

	/**
	 * replaceAll reads the tag as a regex, which matches literally here, and reads name as a
	 * replacement string, in which "$" and "\" carry meaning.
	 */
	private static String addTarget(String name, String input) {
		input = input.replaceAll("<user=target>", name);
		return input;
	}
	
	/**
	 * Same rules as addTarget, applied to the owner tag.
	 */
	private static String addOwner(String name, String input) {
		input = input.replaceAll("<user=owner>", name);
		return input;
	}

	/**
	 * \Q and \E quote each tag so it matches literally, and every occurrence is replaced. Matching
	 * is case-sensitive, so "<Red>" or an unlisted tag stays as typed.
	 */
	private static String addColor(String input) {
		input = input.replaceAll("\\Q<bold>\\E", ChatColor.BOLD.toString());
		input = input.replaceAll("\\Q<underline>\\E", ChatColor.UNDERLINE.toString());
		input = input.replaceAll("\\Q<strike>\\E", ChatColor.STRIKETHROUGH.toString());
		input = input.replaceAll("\\Q<magic>\\E", ChatColor.MAGIC.toString());
		input = input.replaceAll("\\Q<italic>\\E", ChatColor.ITALIC.toString());
		input = input.replaceAll("\\Q<reset>\\E", ChatColor.RESET.toString());
		
		input = input.replaceAll("\\Q<black>\\E", ChatColor.BLACK.toString());
		input = input.replaceAll("\\Q<white>\\E", ChatColor.WHITE.toString());
		input = input.replaceAll("\\Q<yellow>\\E", ChatColor.YELLOW.toString());
		input = input.replaceAll("\\Q<gold>\\E", ChatColor.GOLD.toString());
		input = input.replaceAll("\\Q<gray>\\E", ChatColor.GRAY.toString());
		input = input.replaceAll("\\Q<dark_gray>\\E", ChatColor.DARK_GRAY.toString());
		input = input.replaceAll("\\Q<dark_blue>\\E", ChatColor.DARK_BLUE.toString());
		input = input.replaceAll("\\Q<dark_aqua>\\E", ChatColor.DARK_AQUA.toString());
		input = input.replaceAll("\\Q<dark_red>\\E", ChatColor.DARK_RED.toString());
		input = input.replaceAll("\\Q<dark_purple>\\E", ChatColor.DARK_PURPLE.toString());
		input = input.replaceAll("\\Q<dark_green>\\E", ChatColor.DARK_GREEN.toString());
		input = input.replaceAll("\\Q<light_purple>\\E", ChatColor.LIGHT_PURPLE.toString());
		
		input = input.replaceAll("\\Q<red>\\E", ChatColor.RED.toString());
		input = input.replaceAll("\\Q<blue>\\E", ChatColor.BLUE.toString());
		
		input = input.replaceAll("\\Q<aqua>\\E", ChatColor.AQUA.toString());
		input = input.replaceAll("\\Q<green>\\E", ChatColor.GREEN.toString());
		
		return input;
	}
}
