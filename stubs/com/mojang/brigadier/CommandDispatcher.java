// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Commands are looked up by first word in a flat map, unlike Brigadier, which parses input through
 * a node tree.
 */
public class CommandDispatcher<S> {

    public interface Node<S> {

        void run(CommandContext<S> context);

        List<String> suggest(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
    }

    private final Map<String, Node<S>> commands = new ConcurrentHashMap<>();

    public void register(String name, Node<S> node) {
        commands.put(name, node);
    }

    public void execute(String input, S source) throws CommandSyntaxException {
        node(input).run(new CommandContext<>(source, input));
    }

    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        return node(input).suggest(new CommandContext<>(source, input), new SuggestionsBuilder());
    }

    private Node<S> node(String input) throws CommandSyntaxException {
        Node<S> node = commands.get(input.split(" ", 2)[0]);
        if (node == null) {
            throw new CommandSyntaxException("Unknown command: " + input);
        }
        return node;
    }
}
