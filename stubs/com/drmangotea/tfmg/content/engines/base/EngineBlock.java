// Stand-in for the engine mod's EngineBlock.
package com.drmangotea.tfmg.content.engines.base;

import net.minecraft.world.level.block.Block;

public class EngineBlock extends Block {
}
