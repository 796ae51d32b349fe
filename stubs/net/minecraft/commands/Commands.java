// Stand-in for Minecraft's command manager: the dispatcher, and `data get block` for the mod's own commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	/**
	 * A command with no entity behind it is the mod's own and is printed. `data get block` answers
	 * with the block entity's data; any other unknown command is not carried out.
	 */
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		if (source.getEntity() == null)
			source.getServer().say("command " + line);
		String[] words = line.split(" ");
		if (line.startsWith("data get block ") && words.length == 6) {
			BlockPos pos = BlockPos.containing(coordinate(words[3], source.getPosition().x()), coordinate(words[4], source.getPosition().y()), coordinate(words[5], source.getPosition().z()));
			BlockEntity blockEntity = source.getLevel().getBlockEntity(pos);
			if (blockEntity == null)
				source.sendFailure(Component.literal("The target block is not a block entity"));
			else
				source.sendSuccess(() -> Component.literal(pos.getX() + ", " + pos.getY() + ", " + pos.getZ() + " has the following block data: " + blockEntity.saveWithFullMetadata(source.getLevel().registryAccess())), false);
			return;
		}
		try {
			dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		}
	}

	private static double coordinate(String word, double origin) {
		if (word.startsWith("~"))
			return origin + (word.length() > 1 ? Double.parseDouble(word.substring(1)) : 0);
		return Double.parseDouble(word);
	}
}
