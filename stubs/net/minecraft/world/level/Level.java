// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    public final Map<BlockPos, BlockState> loaded = new HashMap<>();

    public boolean isLoaded(BlockPos pos) { return loaded.containsKey(pos); }
    /**
     * A position missing from the map gives null in this stub, unlike Minecraft, whose
     * getBlockState never returns null.
     */
    public BlockState getBlockState(BlockPos pos) { return loaded.get(pos); }
}
