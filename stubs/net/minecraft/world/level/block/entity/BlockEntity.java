// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

/**
 * This stub holds only a level, while Minecraft's BlockEntity also holds its type, position and
 * state.
 */
public class BlockEntity {

    protected Level level;

    public void setLevel(Level level) { this.level = level; }
}
