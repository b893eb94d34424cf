// Stand-in for Minecraft's CommandManager (Commands): the dispatcher the mods register into, and
// how a typed command is run with its errors reported.
package net.minecraft;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.host.Out;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Lets every mod add its commands, as the server does when it starts. */
    public void registerAll() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_5364.field_25419);
    }

    /** Runs a command typed without its slash; errors are printed as the chat shows them. */
    public void execute(String command, class_2168 source) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            Out.line("[error] " + e.getRawMessage().getString());
            if (e.getContext() != null) {
                Out.line("[error] " + e.getContext());
            }
        }
    }

    public List<String> suggest(String partial, class_2168 source) {
        ParseResults<class_2168> parse = dispatcher.parse(partial, source);
        return dispatcher.getCompletionSuggestions(parse).join().getList().stream().map(Suggestion::getText).toList();
    }

    public enum class_5364 {
        field_25419
    }
}
