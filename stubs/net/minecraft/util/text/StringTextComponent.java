// Stand-in for Minecraft.
package net.minecraft.util.text;

public class StringTextComponent {

    private final String text;
    private Style style = Style.field_240709_b_;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public StringTextComponent func_240703_c_(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Gives the styled text, unlike Minecraft, whose toString is a debug form listing text,
     * siblings and style.
     */
    @Override
    public String toString() {
        return style.format(text);
    }
}
