// Stand-in for Brigadier (com.mojang.brigadier), written for this project's stubs.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Holds the command tree, parses input against it (words separated by single spaces),
 * runs the command of the last node reached, and suggests completions.
 */
public class CommandDispatcher<S> {
    public static final char ARGUMENT_SEPARATOR_CHAR = ' ';

    /** Raised when the input ends on a node that has no command (a missing argument). */
    private static final SimpleCommandExceptionType INCOMPLETE_COMMAND =
        new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));

    private final RootCommandNode<S> root;

    public CommandDispatcher() {
        this(new RootCommandNode<>());
    }

    public CommandDispatcher(RootCommandNode<S> root) {
        this.root = root;
    }

    /** Adds a command; one with the same name as an existing one is merged into it. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        ImmutableStringReader reader = parse.getReader();
        CommandContextBuilder<S> context = parse.getContext();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) {
                throw parse.getExceptions().values().iterator().next();
            }
            if (context.getNodes().isEmpty()) {
                throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);
            }
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(reader);
        }
        Command<S> command = context.getCommand();
        if (command == null) {
            if (context.getNodes().isEmpty()) {
                throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);
            }
            throw INCOMPLETE_COMMAND.createWithContext(reader);
        }
        return command.run(context.build(reader.getString()));
    }

    public ParseResults<S> parse(String command, S source) {
        return parse(new StringReader(command), source);
    }

    public ParseResults<S> parse(StringReader command, S source) {
        return parseNodes(root, new StringReader(command), new CommandContextBuilder<>(source));
    }

    /**
     * Tries each child of {@code node} that could match at the reader's cursor. A child that parses
     * is followed further when a separator and more input come after it. Of the ways that work, the
     * one that reads the whole input wins (then one without errors, then the first). If none works,
     * the result stops here and carries each child's error.
     */
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader reader, CommandContextBuilder<S> soFar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getRelevantNodes(reader)) {
            CommandContextBuilder<S> context = soFar.copy();
            StringReader attempt = new StringReader(reader);
            try {
                child.parse(attempt, context);
                if (attempt.canRead() && attempt.peek() != ARGUMENT_SEPARATOR_CHAR) {
                    throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator()
                        .createWithContext(attempt);
                }
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            context.withNode(child, StringRange.between(start, attempt.getCursor()));
            context.withCommand(child.getCommand());
            ParseResults<S> result;
            if (attempt.canRead(2)) {
                attempt.skip();
                result = parseNodes(child, attempt, context);
            } else {
                result = new ParseResults<>(context, attempt, Map.of());
            }
            if (best == null || isBetter(result, best)) {
                best = result;
            }
        }
        return best != null ? best : new ParseResults<>(soFar, reader, errors);
    }

    private static boolean isBetter(ParseResults<?> a, ParseResults<?> b) {
        boolean aDone = !a.getReader().canRead();
        boolean bDone = !b.getReader().canRead();
        if (aDone != bDone) {
            return aDone;
        }
        return a.getExceptions().isEmpty() && !b.getExceptions().isEmpty();
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        return getCompletionSuggestions(parse, parse.getReader().getTotalLength());
    }

    /**
     * Suggestions for the word being typed at {@code cursor}: every child of the last node that
     * ended before that word is asked, with a builder starting where the word starts.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor) {
        CommandContextBuilder<S> context = parse.getContext();
        CommandNode<S> parent = root;
        int start = 0;
        for (ParsedCommandNode<S> parsed : context.getNodes()) {
            StringRange range = parsed.getRange();
            if (range.getEnd() >= cursor) {
                start = range.getStart();
                break;
            }
            parent = parsed.getNode();
            start = range.getEnd() + 1;
        }

        String truncated = parse.getReader().getString().substring(0, cursor);
        CommandContext<S> built = context.build(truncated);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            try {
                futures.add(child.listSuggestions(built, new SuggestionsBuilder(truncated, start)));
            } catch (CommandSyntaxException e) {
                futures.add(Suggestions.empty());
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(ignored -> {
            List<Suggestions> all = new ArrayList<>();
            for (CompletableFuture<Suggestions> future : futures) {
                all.add(future.join());
            }
            return Suggestions.merge(truncated, all);
        });
    }
}
