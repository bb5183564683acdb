/*
 * Handles the findmyquests command. An admin holding the findmyquests.admin node who passes
 * exactly the argument reload causes Settings to be reloaded through the shared config and gets a
 * green confirmation. Every other input, including admins with other arguments and anyone lacking
 * the node, gets a gray version line and a second clickable line. Tab completion offers reload
 * under the same two conditions.
 */
package de.norrerex.findmyquests.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import de.norrerex.atlantis.command.AtlantisCommand;
import de.norrerex.atlantis.util.entity.PermissionUtils;
import de.norrerex.findmyquests.AtlantisProxy;
import de.norrerex.findmyquests.FindMyQuests;
import de.norrerex.findmyquests.file.Settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Command extends AtlantisCommand {

    @Override
    public String getName() {
        return FindMyQuests.MODID;
    }

    @Override
    public void execute(CommandContext<CommandSource> context, String... args) throws CommandException {
        CommandSource sender = context.getSource();

        // Both checks must pass; an admin typing an argument other than reload, or two arguments,
        // falls through to the version reply.
        if (args.length == 1 && PermissionUtils.canUse(sender, FindMyQuests.MODID + ".admin")) {
            if (match(args[0], "reload")) {
                AtlantisProxy.getConfig().load(Settings.class);
                send(sender, TextFormatting.GREEN + "Reloaded configuration.");
                // Returning here keeps the version lines from following the reload message.
                return;
            }
        }

        send(sender, TextFormatting.GRAY + FindMyQuests.MODNAME + " v" + FindMyQuests.MODVERSION);
        // The second line is a styled component with an OPEN_URL click event and a hover text
        // attached.
        send(sender, new StringTextComponent("By ExampleDev - invite.example").func_240703_c_(Style.field_240709_b_.func_240712_a_(TextFormatting.AQUA).func_240715_a_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://invite.example")).func_240716_a_(new HoverEvent(HoverEvent.Action.field_230550_a_, new StringTextComponent(TextFormatting.AQUA + "Click to visit Example Studio")))));
    }

    @Override
    public List<String> getTabCompletions(CommandContext<CommandSource> context, SuggestionsBuilder builder, String[] args) throws CommandSyntaxException {
        // Non-admins and any argument position past the first get an empty list.
        List<String> possibleArgs = new ArrayList<>();

        // Only the first argument gets a suggestion; reload is added as is, without filtering by
        // what was typed.
        if (args.length == 1 && PermissionUtils.canUse(context.getSource(), FindMyQuests.MODID + ".admin")) {
            possibleArgs.add("reload");
        }

        return possibleArgs;
    }
}
