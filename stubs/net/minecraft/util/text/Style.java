// Stand-in for Minecraft.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

/**
 * Turns color, click and hover into text around the message, unlike Minecraft, which keeps them as
 * fields.
 */
public class Style {

    public static final Style field_240709_b_ = new Style("", "");

    private final String before;
    private final String after;

    private Style(String before, String after) {
        this.before = before;
        this.after = after;
    }

    public Style func_240712_a_(TextFormatting color) {
        return new Style(color + before, after);
    }

    public Style func_240715_a_(ClickEvent click) {
        return new Style(before, after + " <" + click + ">");
    }

    public Style func_240716_a_(HoverEvent hover) {
        return new Style(before, after + " (" + hover + ")");
    }

    String format(String text) {
        return before + text + after;
    }
}
