// Replaces the maker's library.
package de.norrerex.atlantis.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.util.text.StringTextComponent;

public abstract class AtlantisCommand implements CommandDispatcher.Node<CommandSource> {

    public abstract String getName();

    public abstract void execute(CommandContext<CommandSource> context, String... args) throws CommandException;

    public abstract List<String> getTabCompletions(CommandContext<CommandSource> context, SuggestionsBuilder builder, String[] args) throws CommandSyntaxException;

    public void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(getName(), this);
    }

    @Override
    public void run(CommandContext<CommandSource> context) {
        execute(context, words(context.getInput()));
    }

    @Override
    public List<String> suggest(CommandContext<CommandSource> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        String[] args = words(context.getInput());
        String last = args.length == 0 ? "" : args[args.length - 1];
        return getTabCompletions(context, builder, args).stream().filter(s -> s.startsWith(last)).collect(Collectors.toList());
    }

    private static String[] words(String input) {
        String[] words = input.split(" ", -1);
        return Arrays.copyOfRange(words, 1, words.length);
    }

    public boolean match(String arg, String word) {
        return arg.equalsIgnoreCase(word);
    }

    public void send(CommandSource source, String message) {
        send(source, new StringTextComponent(message));
    }

    public void send(CommandSource source, StringTextComponent message) {
        source.sendFeedback(message);
    }
}
