// Stand-in for Minecraft's NBT Tag (an IntTag).
package net.minecraft.nbt;

public record Tag(int value) {
    public String toString() { return Integer.toString(value); }
}
