// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(long asLong) {

    public static BlockPos of(long packed) { return new BlockPos(packed); }
}
