// Stand-in for SmartInventory (not served).
package com.simibubi.create.foundation.item;

public class SmartInventory {
}
