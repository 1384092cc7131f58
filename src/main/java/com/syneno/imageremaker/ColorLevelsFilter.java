package com.syneno.imageremaker;

/**
 * The element type of FilterList.filters. Nothing reads a member of it.
 */
class ColorLevelsFilter {
}
